/*
 * Shows the user's commission income and expense entries as a paged list with pull-to-refresh and
 * load-more. The flag field records whether the pending request is a load-more (true) or a
 * first-page load (false). onSuccess uses flag, not the page number, to choose between replacing
 * the list and appending to it. init sets up the list and then calls Refresh directly to fetch
 * page 1. Responses are parsed straight into MyPaymentDetailsEntity, and one lacking the list or
 * its commission entries is ignored apart from rolling back a load-more page.
 */
package module.appui.java.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import module.appui.java.adapter.MyPamentDetailsAdapter;
import module.appui.java.entitys.MyPaymentDetailsEntity;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityMyPaymentDetailsBinding;

/**
 * 收支明细界面
 */
public class ActivityMyPaymentDetails extends BaseFragment<ActivityMyPaymentDetailsBinding> implements HttpRequest {
    /**
     * True while the latest request came from load-more. onLoadMore sets it and Refresh clears it.
     */
    private boolean flag = false;
    private int page = 1;
    private MyPaymentDetailsEntity mEntity = new MyPaymentDetailsEntity();
    private MyPamentDetailsAdapter mAdapter = null;

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyPamentDetailsAdapter(null);
        mBinding.refresh.setEnableLoadMore(true);
        mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(mContext));
        mBinding.refresh.setRefreshFooter(new CustomRefreshFooter(mContext));
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                flag = true;
                initData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mBinding.refresh.setEnableLoadMore(true);
                Refresh();
            }
        });
    }

    /**
     * Public so a caller holding this fragment can reload from page 1. It resets both page and
     * flag before the request, so the reply replaces the list.
     */
    public void Refresh() {
        page = 1;
        flag = false;
        initData(page);
    }

    private void initData(int page) {
        HHttp.HGet("api/commission/item?token=" + HUserTool.getToken(mContext) + "&page=" + page, 1, this);
    }

    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getCommissionList());
        if (mEntity.getList().getCommissionList().size() == 0) {
            mBinding.refresh.setEnableLoadMore(false);
            View v = View.inflate(mContext, R.layout.item_foot_nodata, null);
            mAdapter.addFooterView(v);
            // Besides adding the footer, this marks the adapter's own load-more state as ended.
            mAdapter.loadMoreEnd();
        }
    }

    private void getUrlData() {
        mAdapter.setNewData(mEntity.getList().getCommissionList());
        mBinding.rvView.setAdapter(mAdapter);
        mAdapter.removeAllFooterView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_payment_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTopBar(mBinding.top.toolbar, "收支明细");
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        initView();
        Refresh();
    }

    @Override
    public void onSuccess(String data, int type) {
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        mEntity = GsonUtil.gson().fromJson(data, MyPaymentDetailsEntity.class);
        // A response missing any level of list.commissionList is dropped. If it came from a
        // load-more, page is stepped back, for example from 4 to 3, so the next pull-up asks for
        // page 4 again.
        if (mEntity == null || mEntity.getList() == null || mEntity.getList().getCommissionList() == null) {
            if (flag) {
                page -= 1;
            }
            return;
        }
        if (!flag) {
            // The empty-state view is shown only when the first page has zero entries. Appended
            // pages never change it.
            mBinding.includeDataNull.llDataNull.setVisibility(mEntity.getList().getCommissionList().size() == 0 ? View.VISIBLE : View.GONE);
            getUrlData();
        } else {
            getUrlAddData();
        }


    }

    @Override
    public void onFail(int errCode, String errMsg) {
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        // Only a load-more undoes its increment; a failed refresh leaves page at 1.
        if (flag) {
            page -= 1;
        }

    }
}
