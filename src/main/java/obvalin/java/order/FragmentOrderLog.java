/*
 * Shows a paged log of events for one order, identified by an id taken from the fragment arguments
 * when the view is lazily initialised. The first request, pull-to-refresh and load-more all call
 * requestData, which sends the inherited page counter mCurPage with the id and user token. A
 * successful reply is parsed into OrderLogEntity, and only its order log list is passed to the
 * base class's list handling. Error codes, bad JSON and network failures all stop the refresh and
 * load-more indicators and show a toast, and a network failure also steps the page counter back.
 */
package obvalin.java.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseLoadMoreFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import obvalin.java.adapter.OrderLogItemAdapter;
import obvalin.java.entitys.OrderLogEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentOrderLogBinding;

@NBSInstrumented
public class FragmentOrderLog extends BaseLoadMoreFragment<FragmentOrderLogBinding, OrderLogEntity.ListBean.OrderLogBean> implements HttpRequest {
    /**
     * Empty until onLazyInitView reads it from the arguments; it is concatenated into the query
     * string as-is, without URL encoding.
     */
    private String id = "";
    /**
     * Holds the most recently parsed response; only its order log list is used after parsing.
     */
    private OrderLogEntity mEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_log;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initTopBar(mBinding.top.toolbar,"订单流程");
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
    }
    public void requestData() {
        // Request type 0 is echoed back as the type argument of onSuccess, which this class
        // ignores because it issues only one kind of request.
        HHttp.HGet("api/service_order/order_log?id=" + id + "&page=" + mCurPage + "&token=" + HUserTool.getToken(mContext), 0, this);
    }
    @Override
    protected BaseQuickAdapter<OrderLogEntity.ListBean.OrderLogBean, BaseViewHolder> getAdapter() {
        return new OrderLogItemAdapter(R.layout.rv_refud_order_detail_log_item,mData);
    }
    @Override
    protected boolean canScrollVertical(int direction) {
        // Reports the list as scrollable while the adapter is loading more, even when the
        // RecyclerView itself cannot scroll in that direction.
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
        requestData();
    }
    @Override
    public void onLoadMore() {
        requestData();
    }
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Falls back to an empty id when the argument is missing, so the first request goes out
        // with "id=".
        id = getArguments().getString("id", "");
        requestData();
    }

    @Override
    public void onSuccess(String data, int type) {
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data);
            // Only a success code is parsed into the entity and handed to the base list handling;
            // any other code shows the server's hint and ends the refresh or load-more state.
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                Gson gson = GsonUtil.gson();
                mEntity = (OrderLogEntity) NBSGsonInstrumentation.fromJson(gson, data, OrderLogEntity.class);
                // Hands the parsed rows to the base class's list overload of onSuccess, which owns
                // adding them to mData and ending the loading state.
                onSuccess(mEntity.getList().getOrder_log());
            } else {
                mBinding.swipe.finishRefresh();
                mBinding.swipe.finishLoadMore();
                HToast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is treated like a network error.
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
        // Undoes the page advance after a failure so the next load-more asks for the same page,
        // e.g. a failed page 3 leaves mCurPage at 2; page 1 is never decremented.
        if (mCurPage > 1) {
            mCurPage--;
        }
        HToast(getString(R.string.net_error));
    }
}
