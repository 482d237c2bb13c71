/*
 * Shows a paged list of withdrawal records in a fragment and picks one of two GET endpoints from
 * the "urlshop" argument. init prepares the views, loads page 1 through Refresh, and then wires up
 * pull-to-refresh and load-more. The page and flag fields are shared between the request side and
 * the onSuccess and onFail callbacks. When flag is false the response replaces the list and
 * updates the two amount views. When it is true the response is appended, and page is rolled back
 * if the request fails.
 */
package module.appui.java.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import module.appui.java.adapter.MyWithdrawalsLosgsAdapter;
import module.appui.java.entitys.MyWithdrawalsLosgsEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityWithdrawalsLosgsBinding;

@NBSInstrumented
public class ActivityMyWithdrawalsLosgs extends BaseFragment<ActivityWithdrawalsLosgsBinding> implements HttpRequest {
    private MyWithdrawalsLosgsEntity mEntity = null;//我的提现日志
    /**
     * Page number sent with the next request. It starts at 1, load-more increments it, and a
     * failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * False for a first-page load and true for load-more. The callbacks read it to choose between
     * replacing and appending, and to decide whether to roll back page.
     */
    private boolean flag = false;
    private MyWithdrawalsLosgsAdapter mAdapter = null;
    private String mFlag = "";//1返佣


    private void initClick() {
        mBinding.refresh.setEnableLoadMore(true);
        mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(mContext));
        mBinding.refresh.setRefreshFooter(new CustomRefreshFooter(mContext));
        mBinding.refresh.setOnRefreshLoadMoreListener(
                new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // page is incremented before the request is sent, so a failed load-more
                        // must undo it; onSuccess and onFail do this while flag is true.
                        page++;
                        flag = true;
                        initData(page);
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        mBinding.refresh.setEnableLoadMore(true);
                        Refresh();
                    }
                }
        );
    }

    private void initView() {
        // Only the value "1" selects the commission record endpoint in initData; any other string
        // selects the merchants present_record endpoint.
        mFlag = getArguments().getString("urlshop");
        mEntity = new MyWithdrawalsLosgsEntity();
        mAdapter = new MyWithdrawalsLosgsAdapter(mContext, null);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        initTopBar(mBinding.top.toolbar, "提现记录");
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
    }

    private void initData(int page) {
        String url;
        if (mFlag.equals("1")) { //返佣
            url = "api/commission/record?token=";
        } else {
            url = "api/merchants/present_record?token=";
        }
        // Request type 1 is passed to HHttp, but the callbacks never check it, so both endpoints
        // share the same response handling.
        HHttp.HGet(url + HUserTool.getToken(mContext) + "&page=" + page, 1, this);
    }

    private void getUrlData() {
        // The two amount views are filled only when commission_info has exactly two entries; for
        // any other size they keep their previous values.
        if (mEntity.getList().getCommission_info().size() == 2) {
            mBinding.tvPriceZ.setmPrice(mEntity.getList().getCommission_info().get(0).getMoney(), 25, 15, false);
            mBinding.tvPriceD.setmPrice(mEntity.getList().getCommission_info().get(1).getMoney(), 25, 15, false);
        }
        mAdapter.setNewData(mEntity.getList().getWithdrawals_list());
        mBinding.rvView.setAdapter(mAdapter);
        // Removes the no-data footer that an earlier exhausted load-more may have added, so a
        // refreshed list starts without it.
        mAdapter.removeAllFooterView();
    }

    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getWithdrawals_list());
        // An empty page marks the end of the data: load-more is switched off and a footer is shown
        // until the next Refresh turns loading back on.
        if (mEntity.getList().getWithdrawals_list().size() == 0) {
            mBinding.refresh.setEnableLoadMore(false);
            View view = View.inflate(mContext, R.layout.item_foot_nodata, null);
            mAdapter.addFooterView(view);
            mAdapter.loadMoreEnd();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawals_losgs;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        // Refresh runs before initClick, so the first load is started before the refresh listener
        // exists; the load does not depend on that listener.
        Refresh();
        initClick();
    }

    public void Refresh() {
        mBinding.refresh.setEnableLoadMore(true);
        page = 1;
        flag = false;//false为下拉刷新
        initData(page);
    }


    @Override
    public void onSuccess(String data, int type) {
        // Both spinners are stopped first so they end even when parsing throws or the server
        // reports an error.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                Gson gson = GsonUtil.gson();
                mEntity = gson.fromJson(data, MyWithdrawalsLosgsEntity.class);
                if (!flag) {
                    getUrlData();
                } else {
                    getUrlAddData();
                }
            } else {
                HToast(jsonObject.optString("hint"));
                if (flag) {
                    // Only a load-more is rolled back. For example, if page 3 is rejected, page
                    // returns to 2, so the next pull requests page 3 again.
                    page--;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // Applies the same rollback as a rejected response in onSuccess, here for transport
        // failures.
        if (flag) {
            page--;
        }
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
    }

}
