/*
 * Shows the wallet balance and a paged history list. initData GETs the current page with request
 * code 0; pull-to-refresh resets page to 1, and load-more increments it before asking. onSuccess
 * replaces the list for page 1 and appends for later pages, and it steps page back when the server
 * reports an error or the request fails. An HHEvent "refresh" or "pay_refresh" reloads from the
 * first page, and the top-up button opens FragmentRecharge.
 */
package obvalin.java.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import obvalin.java.adapter.WalletAdapter;
import obvalin.java.entitys.H2Event;
import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.WalletEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentWalletBinding;

public class FragmentWallet extends BaseFragment<FragmentWalletBinding> implements HttpRequest {
    /**
     * Page number starting at 1, shared by refresh, load-more, the event handler and the failure
     * rollback.
     */
    int page = 1;
    private WalletEntity mEntity = new WalletEntity();
    private WalletAdapter mWalletAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "我的钱包");
        EventBus.getDefault().register(this);
        // The adapter starts with no data, and onSuccess fills it.
        mWalletAdapter = new WalletAdapter(null);
        mBinding.rvc.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvc.setAdapter(mWalletAdapter);
        mBinding.swipe.setRefreshHeader(new CustomRefreshHeader(mContext));
        mBinding.swipe.setRefreshFooter(new CustomRefreshFooter(mContext));
        mBinding.swipe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; onFail or the server-error branch steps it back.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops listening, then notifies HHEvent subscribers with "refresh" when the view
        // goes away.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new HHEvent("refresh"));
    }

    private void initData() {
        // Request code 0 routes the reply to the list branch of onSuccess.
        HHttp.HGet("api/mine/wallet?token=" + HUserTool.getToken(mContext) + "&page=" + page, 0, this);
    }

    private void initClick() {
        mBinding.btnCz.setOnClickListener(v -> {
            // When HComm.onClick() returns true, the tap is ignored and no recharge screen is
            // pushed.
            if (HComm.onClick()) {
                return;
            }
            FragmentRecharge fragmentRecharge = new FragmentRecharge();
            start(fragmentRecharge);
        });
    }

    /**
     * onDestroyView unregisters before posting its own "refresh", so that post does not reach this
     * handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        hideDialog();
        String msg = refresh.getMsg();
        if (msg.equals("refresh")) {
            page = 1;
            initData();
        }
        if (msg.equals("pay_refresh")) {
            page = 1;
            initData();
        }
    }

    @Override
    public void onSuccess(String info, int requestCode) {
        hideDialog();
        // Both indicators are finished, whichever gesture started the request.
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
        if (requestCode == 0) {
            try {
                JSONObject jsonObject = new JSONObject(info);
                String str = jsonObject.optString("code");
                if (str.equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mEntity = GsonUtil.gson().fromJson(info, WalletEntity.class);
                    mBinding.tvMoney.setText(mEntity.getList().getBalance());
                    // A fresh load replaces the rows. For example, after pages 1 to 3 are loaded,
                    // a refresh sets page to 1 and setNewData discards all three pages.
                    if (page == 1) {
                        mWalletAdapter.setNewData(mEntity.getList().getBalance_list());
                    } else {
                        mWalletAdapter.addData(mEntity.getList().getBalance_list());
                    }

                    // An empty page is treated as the end of the history and reported through the
                    // adapter's loadMoreEnd.
                    if (mEntity.getList().getBalance_list().size() == 0) {
                        mWalletAdapter.loadMoreEnd();
                    }
                } else {
                    // Stepping back means the next load-more asks for the same page again; page
                    // never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Code 1 reply: on success the hint is shown and an H2Event "FragmentUser" is posted.
        if (requestCode == 1) {
            try {
                JSONObject jsonObject = new JSONObject(info);
                String str = jsonObject.optString("code");
                if (str.equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.optString("hint"));
                    EventBus.getDefault().post(new H2Event("FragmentUser", ""));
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
        hideDialog();
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
        // Same rollback as the server-error branch, so a failed load-more can be retried on the
        // same page.
        if (page > 1) {
            page--;
        }
    }


}
