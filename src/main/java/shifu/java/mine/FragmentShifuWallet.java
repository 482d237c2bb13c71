/*
 * Shows a wallet screen with three balance figures and a paged list of commission entries, fetched
 * from the wallet endpoint. Pull-to-refresh sets page to 1 and load-more increments it, then both
 * call initData, whose reply comes back to onSuccess with tag 0. The shared page counter decides
 * whether a reply replaces the list or appends to it, and onFail steps page back. The fragment
 * listens on EventBus from init until onDestroyView and reloads page 1 when an HHEvent carrying
 * "refresh" arrives.
 */
package shifu.java.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import obvalin.java.entitys.H2Event;
import obvalin.java.entitys.HHEvent;

import module.appui.java.fragment.FragmentShifuWithdrawals;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentShifuWalletBinding;

import shifu.java.adapter.ShifuWalletAdapter;
import shifu.java.entity.ShifuWalletEntity;

public class FragmentShifuWallet  extends BaseFragment<FragmentShifuWalletBinding> implements HttpRequest {


    /**
     * One-based page number sent with each request; refresh, load-more, the event handler and both
     * reply callbacks all read or change it.
     */
    int page = 1;
    private ShifuWalletAdapter mWalletAdapter;
    /**
     * Replaced by each successful parse, so it only ever holds the latest page's reply.
     */
    private ShifuWalletEntity mEntity = new ShifuWalletEntity();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shifu_wallet;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity,  mBinding.v1);
        initTop();
        // Registration is needed for event() to receive HHEvent posts.
        EventBus.getDefault().register(this);

        // The adapter starts without data; the first successful reply fills it.
        mWalletAdapter = new ShifuWalletAdapter(null);
        mBinding.rvc.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvc.setAdapter(mWalletAdapter);

        mBinding.swipe.setRefreshHeader(new CustomRefreshHeader(mContext));
        mBinding.swipe.setRefreshFooter(new CustomRefreshFooter(mContext));
        mBinding.swipe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is advanced before the request is sent. If the request fails, onFail steps
                // it back, so 2 becomes 3 and then 2 again, and the next load-more asks for page 3
                // once more.
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });

        initData();
        initClick();

    }

    private void initTop() {
        initTopBar(mBinding.top.toolbar,  "我的钱包");
        Button rightButton =  HComm.TopBarTextButton("提现", ContextCompat.getColor(mContext,R.color.color_home));
        LinearLayout mTitleContainerView = new LinearLayout(getContext());
        mTitleContainerView.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                QMUIResHelper.getAttrDimen(getContext(), com.evneren.hcomm.R.attr.qmui_topbar_height));
        mTitleContainerView.setLayoutParams(layoutParams);
        mTitleContainerView.setGravity(Gravity.CENTER);
        mTitleContainerView.addView(rightButton);
        // The button sits in a container as tall as the top bar with centred gravity, so it lines
        // up vertically with the title.
        mBinding.top.toolbar.addRightView(mTitleContainerView,com.evneren.hcomm.R.id.empty_view_button);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start( new FragmentShifuWithdrawals());
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Broadcasts a refresh to HHEvent subscribers as this screen closes; it is posted after
        // unregistering.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new HHEvent("refresh"));
    }
    private void initData() {
        // The token and page travel as query parameters; tag 0 sends the reply to the list branch
        // of onSuccess.
        HHttp.HGet("api/mine/master_wallet?token=" + HUserTool.getToken(mContext)+"&page="+page, 0, this);
    }


    private void initClick() {

    }

    /**
     * Runs on the main thread because it updates views and starts a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent event) {
        hideDialog();
        if (event.getMsg().equals(("refresh"))) {
            page = 1;
            initData();
        }
    }



    @Override
    public void onSuccess(final String response, int tag) {
        hideDialog();
        // Both indicators are stopped because either a refresh or a load-more may have started
        // this request.
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
        JSONObject object;
        if (tag == 0) {
            try {
                object = new JSONObject(response);
                // A reply is parsed into the entity only when its code equals the success
                // constant; otherwise the server's hint is shown as a toast.
                if (object.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mEntity =GsonUtil.gson().fromJson(response, ShifuWalletEntity.class);
                    mBinding.tvMoney.setText(mEntity.getList().getCommission_info().getCommission_rest());
                    mBinding.tvTodayEntry.setText(mEntity.getList().getCommission_info().getToday_income());
                    mBinding.tvWithdrawal.setText(mEntity.getList().getCommission_info().getCommission_transfer());
                    // On page 1 the list is replaced and the no-more-data flag is cleared, which
                    // an earlier empty page may have set; later pages are appended.
                    if(page==1){
                        mBinding.swipe.setNoMoreData(false);
                        mWalletAdapter.setNewData(mEntity.getList().getCommission_list());
                    }else {
                        mWalletAdapter.addData(mEntity.getList().getCommission_list());
                    }
                    // An empty page ends paging. For example, if page 3 comes back empty, the
                    // footer switches to its no-more-data state and page stays at 3 until a
                    // refresh resets it.
                    if (mEntity.getList().getCommission_list().size() == 0) {
                        mWalletAdapter.loadMoreEnd();
                        mBinding.swipe.finishLoadMoreWithNoMoreData();
                    }


                } else {
                    HToast(object.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // For tag 1 both outcomes toast the server's hint; on success an H2Event addressed to
        // "FragmentUser" is also posted.
        if (tag == 1) {
            try {
                object = new JSONObject(response);
                if (object.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(object.optString("hint"));
                    EventBus.getDefault().post(new H2Event("FragmentUser", ""));
                } else {
                    HToast(object.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int code, String errMsg) {
        hideDialog();
        // The guard keeps page at 1 or higher. A failed refresh stays on page 1, while a failed
        // load-more goes back to the last page that loaded.
        if (page > 1) {
            page--;
        }
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
    }
}
