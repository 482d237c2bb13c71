/*
 * Shows the daily sign-in screen: a pull-to-refresh layout over a calendar, a score, a streak
 * count and a record list, all filled from one index request. init sets up the refresh layout, the
 * list adapter and the top bar, then fires the index GET. onSuccess parses the reply into mEntity,
 * and getData pushes it into the views. The rules button reads mEntity when tapped, and the sign
 * button reads it when tapped. A successful sign post triggers a fresh index fetch, which redraws
 * everything.
 */
package shifu.java.home;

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
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.sign.DateUtil;
import com.evneren.hcomm.sign.SignEvent;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.view.FullyLinearLayoutManager;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentIntegralBinding;
import org.obvaren.nsf.ui.fragment.web.CommonWebFragment;

import shifu.java.adapter.IntegralAdapter;
import shifu.java.entity.QiandaoEntity;

/**
 * description: 积分页面
 */
public class FragmentIntegral extends BaseFragment<FragmentIntegralBinding> implements HttpRequest {
    /**
     * Shows the sign-in records from the index reply; it is created empty and filled by getData.
     */
    private IntegralAdapter adapter;

    /**
     * Reset to 1 on pull-to-refresh, but the index request sends no page, so nothing in this class
     * reads it.
     */
    int page = 1;

    /**
     * Calendar cells taken from the sign date view; getData marks them and writes them back.
     */
    private List<SignEvent> days = new ArrayList<>();

    /**
     * Holds the last successful index reply; each successful type 0 response replaces it whole.
     */
    private QiandaoEntity mEntity = new QiandaoEntity();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        //下拉刷新和加载更多
        mBinding.refresh.setEnableLoadMore(false);
        mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(mContext));
        mBinding.refresh.setRefreshFooter(new CustomRefreshFooter(mContext));
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more stays off because the whole screen comes from a single index response.
                mBinding.refresh.setEnableLoadMore(false);
                page = 1;
                initData();
            }
        });

        adapter = new IntegralAdapter(null);
        mBinding.rv.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mBinding.rv.setAdapter(adapter);

        //初始化顶部控件
        initTop();

        initData();
    }


    private void initTop() {

        initTopBar(mBinding.top.toolbar, "每日签到");

        Button textButton = HComm.TopBarTextButton("签到规则", ContextCompat.getColor(mContext, R.color.color_home));
        LinearLayout mTitleContainerView = new LinearLayout(getContext());
        mTitleContainerView.setOrientation(LinearLayout.VERTICAL);
        // The container is as tall as the top bar height attribute and centers the button
        // vertically within that height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                QMUIResHelper.getAttrDimen(getContext(), com.evneren.hcomm.R.attr.qmui_topbar_height));
        mTitleContainerView.setLayoutParams(layoutParams);
        mTitleContainerView.setGravity(Gravity.CENTER);

        mTitleContainerView.addView(textButton);

        mBinding.top.toolbar.addRightView(mTitleContainerView, com.evneren.hcomm.R.id.empty_view_button);

        textButton.setOnClickListener(v -> {
            CommonWebFragment webFragment = new CommonWebFragment();
            Bundle bundle = new Bundle();
            // The address is read at tap time, so it comes from whatever index reply mEntity holds
            // then.
            bundle.putString("url", mEntity.getList().getWeb_url());
            webFragment.setArguments(bundle);
            start(webFragment);
        });


    }


    private void getData() {
        //获取当月的天数
        int i = DateUtil.getCurrentMonthLastDay();
        // Marking is skipped when the sign list is empty, leaving the calendar cells as the view
        // supplied them.
        if (mEntity.getList().getSign().size() > 0) {
            days = mBinding.signDate.getEventList();
            // The bound adds the first-day value minus one to the day count, so cells before day
            // one are also walked; e.g. a first-day value of 3 with 30 days visits indexes 0 to
            // 31.
            for (int j = 0; j < DateUtil.getFirstDayOfMonth() - 1 + i; j++) {
                // A cell is marked signed when its day value appears in the server's sign list.
                if (mEntity.getList().getSign().contains(days.get(j).getDay())) {
                    days.get(j).setSign_day("1");
                }
            }
            mBinding.signDate.setEventList(days);
        }


        // A remind value of "1" only changes the button's text and color; the listener below is
        // still set.
        if (mEntity.getList().getRemind().equals("1")) {
            mBinding.btnQd.setText("已签到");
            mBinding.btnQd.setTextColor(mContext.getResources().getColor(R.color.app_text_light));
        }
        mBinding.btnQd.setOnClickListener(v -> {
            // Only a remind value of "0" posts; any other value makes the tap do nothing.
            if (mEntity.getList().getRemind().equals("0")) {
                showDialog();
                //post接口
                Map<String, String> params = new HashMap<>();
                params.put("token", HUserTool.getToken(mContext));
                // Request type 2 routes the reply to the sign branch of onSuccess.
                HHttp.HPost("api/integral/sign", params, 2, this);

            }

        });

        mBinding.tvFenshu.setText(mEntity.getList().getScore());
        mBinding.tvQiandaoDay.setText(mEntity.getList().getContinuousDays() + "");
        adapter.setNewData(mEntity.getList().getRecordList());
        adapter.removeAllFooterView();
        adapter.loadMoreComplete();
        // The more-records row is only ever switched visible, and only when more than two records
        // came back.
        if (mEntity.getList().getRecordList().size() > 2) {
            mBinding.rlMore.setVisibility(View.VISIBLE);
        }
        mBinding.rlMore.setOnClickListener(v -> {
            start(new FragmentMoreOx());
        });


    }

    public void initData() {
        // Request type 0 routes the reply to the index branch of onSuccess; it runs on first load,
        // on pull-to-refresh and after a successful sign.
        HHttp.HGet("api/integral/index?token=" + HUserTool.getToken(mContext), 0, this);
    }


    @Override
    public void onSuccess(String data, int type) {
        // The dialog and both refresh animations stop first for every reply, so a pull-to-refresh
        // ends even when the server reports an error code.
        hideDialog();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mEntity = GsonUtil.gson().fromJson(data, QiandaoEntity.class);
                    getData();
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException ignored) {

            }
        } else if (type == 2) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.optString("hint"));
                    // A successful sign reloads the index so the calendar, score, streak and
                    // button state show the new sign-in.
                    initData();
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // Failure stops the same dialog and animations as success, so the screen never stays in a
        // loading state.
        hideDialog();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        HToast(getString(R.string.net_error));
    }
}
