/*
 * Shows the signed-in user's commission amounts and links to the withdrawal, withdrawal-record,
 * income-detail and connections screens. init registers with EventBus, builds the top bar and then
 * starts the pull-to-refresh, whose listener sends a single GET to the commission index. The same
 * request is sent again whenever an HHEvent with message "REFRESH" or "refresh" arrives on the
 * main thread. onSuccess and onFail both stop the refresh spinner, and only a response whose code
 * matches the success constant fills the five amount fields. When the view is torn down, it posts
 * a "refresh" event and then unregisters.
 */
package module.appui.java.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxTextTool;

import obvalin.java.entitys.HHEvent;

import module.appui.java.fragment.FragmentWithdrawals;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityMineCommissionBinding;

public class ActivityMineCommission extends BaseFragment<ActivityMineCommissionBinding> implements HttpRequest {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_commission;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroyView, and event() is only called
        // while this fragment is registered.
        EventBus.getDefault().register(this);
        initTop();
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        mBinding.refresh.autoRefresh();
        initClick();
    }

    private void initTop() {
        initTopBar(mBinding.top.toolbar, "我的佣金");
        Button Identity= HComm.TopBarTextButton("提现记录", ContextCompat.getColor(mContext, R.color.color_home));
        LinearLayout mTitleContainerView = new LinearLayout(getContext());
        mTitleContainerView.setOrientation(LinearLayout.VERTICAL);
        // The wrapper takes the top bar's themed height with centered gravity, so the text button
        // sits vertically centered in the bar.
        mTitleContainerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, QMUIResHelper.getAttrDimen(getContext(), com.evneren.hcomm.R.attr.qmui_topbar_height)));
        mTitleContainerView.setGravity(Gravity.CENTER);
        mTitleContainerView.addView(Identity);
        // The library's empty_view_button id is reused as the id of the added right-side view.
        mBinding.top.toolbar.addRightView(mTitleContainerView, com.evneren.hcomm.R.id.empty_view_button);
        Identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The withdrawal-records fragment receives the string "1" under the key "urlshop".
                bundle.putString("urlshop", "1");
                ActivityMyWithdrawalsLosgs f = new ActivityMyWithdrawalsLosgs();
                f.setArguments(bundle);
                start(f);
            }
        });
    }

    private void initClick() {
        // Load-more is off because the screen shows one set of totals, not a paged list.
        mBinding.refresh.setEnableLoadMore(false);
        mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(mContext));
        mBinding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        mBinding.btnTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(new FragmentWithdrawals());
            }
        });

        mBinding.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(new ActivityMyPaymentDetails());
            }
        });

        // Rebuilds the layout's existing label text with an underline, so the link keeps whatever
        // text the layout defines.
        RxTextTool.getBuilder(mBinding.tvDetail.getText().toString())
                .setUnderline()
                .into(mBinding.tvDetail);

        mBinding.btnConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(new ActivityMyConnection());

            }
        });
    }


    private void initData() {
        // The token is read on each call and appended to the query. Request type 1 is passed, but
        // onSuccess does not inspect it.
        HHttp.HGet("api/commission/index?token=" + HUserTool.getToken(mContext), 1, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // Both spellings trigger the same reload, so a sender using either case refreshes the
        // totals.
        if (refresh.getMsg().equals("REFRESH")) {
            initData();
        }
        if (refresh.getMsg().equals("refresh")) {
            initData();
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        // The spinner is stopped before parsing, so it also ends when the body is not valid JSON
        // and the catch below runs.
        mBinding.refresh.finishRefresh();
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                // Amounts come from list.commission_info. optString returns an empty string for a
                // missing key, so a missing amount shows as the currency sign alone.
                JSONObject list = jsonObject.optJSONObject("list").optJSONObject("commission_info");
                mBinding.tvUnconfirm.setText("¥ " + list.optString("commission_unwithdrawals").toString());
                mBinding.tvWithdraw.setText("¥  " + list.optString("commission_withdraw").toString());
                mBinding.tvTransfer.setText("¥ " + list.optString("commission_transfer").toString());
                mBinding.tvRest.setText("¥ " + list.optString("commission_rest").toString());
                mBinding.tvLoss.setText("¥ " + list.optString("commission_loss").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        mBinding.refresh.finishRefresh();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells other subscribers listening for "refresh" to reload once this view goes away.
        EventBus.getDefault().post(new HHEvent("refresh"));
        EventBus.getDefault().unregister(this);
    }
}
