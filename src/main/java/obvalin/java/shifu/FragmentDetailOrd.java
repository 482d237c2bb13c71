/*
 * Pages through a list of order-success entries fetched from the server. The first lazy show,
 * pull-to-refresh and load-more all call requestData, which sends a GET with the "id" argument and
 * the current mCurPage. onSuccess parses the reply and passes the order list to the base class's
 * list overload. If the reply has an error code or cannot be parsed, it stops both the refresh and
 * load-more animations and shows a toast instead.
 */
package obvalin.java.shifu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.base.BaseLoadMoreFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import obvalin.java.adapter.SuccOrderAdaptrer;
import obvalin.java.entitys.ShifuDetailEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentShifuSuccessBinding;

public class FragmentDetailOrd extends BaseLoadMoreFragment<FragmentShifuSuccessBinding,ShifuDetailEntity.ListBean.DetailBean.OrderSuccessBean> implements HttpRequest {
    private String id;
    private ShifuDetailEntity mEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shifu_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        id = getArguments().getString("id","");
        initView();
    }

    @Override
    protected BaseQuickAdapter<ShifuDetailEntity.ListBean.DetailBean.OrderSuccessBean, BaseViewHolder> getAdapter() {
        return new SuccOrderAdaptrer(mData);
    }

    @Override
    protected boolean canScrollVertical(int direction) {
        // Reports the list as scrollable while the adapter is loading, even when the RecyclerView
        // itself cannot scroll in that direction.
        return mBinding.list.canScrollVertically(direction) || mAdapter.isLoading();
    }

    @Override
    protected SmartRefreshLayout getSwipeRefreshLayout() {
        return mBinding.swipe;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.list;
    }

    @Override
    public void onRefreshing() {
        // Refresh and load-more send the same request and differ only in mCurPage; this class sets
        // it only in onLazyInitView and onFail.
        requestData();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    private void initView() {
        setSwipeBackEnable(false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first visible load always starts from page 1.
        mCurPage = 1;
        requestData();
    }

    public void requestData() {
        // The id and page are concatenated into the query without encoding; request type 0 comes
        // back as the unused type argument of onSuccess.
        HHttp.HGet("api/service/master_item?id="+id+"&page="+mCurPage, 0, this);
    }

    @Override
    public void onSuccess(String data, int type) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optString gives "" when "code" is missing, so such a reply goes to the error branch.
            if(jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)){
                mEntity = GsonUtil.gson().fromJson(data, ShifuDetailEntity.class);
                onSuccess(mEntity.getList().getDetail().getOrder_success());
            }else{
                // Both finish calls are made because the reply may answer either a refresh or a
                // load-more.
                mBinding.swipe.finishRefresh();
                mBinding.swipe.finishLoadMore();
                HToast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mBinding.swipe.finishRefresh();
            mBinding.swipe.finishLoadMore();
            HToast(getString(R.string.net_error));
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
        // Steps the page back by one but never below 1: page 3 becomes 2, while page 1 stays 1.
        if (mCurPage > 1) {
            mCurPage--;
        }
        HToast(getString(R.string.net_error));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
