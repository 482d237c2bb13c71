/*
 * Shows a paged list of the user's service orders, filtered by a rights status from the arguments
 * and a fixed type of 2 in the query. The first request comes from lazy initialisation, and
 * pull-to-refresh and load-more reuse the same request with the inherited page counter mCurPage.
 * The fragment registers with EventBus in init and unregisters in onDestroyView. While registered,
 * a "refresh" event, such as the one FragmentRefund posts after a successful submit, resets to
 * page 1 and reloads. Successful replies pass the order list to the base class's list handling,
 * and failures stop the indicators and show a toast.
 */
package obvalin.java.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.evneren.hcomm.base.BaseLoadMoreFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HLog;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import obvalin.java.adapter.RefundOrderListAdapter;
import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.OrderListEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmengMyOrderBinding;

@NBSInstrumented
public class FragmentRefundOrder extends BaseLoadMoreFragment<FragmengMyOrderBinding, OrderListEntity.ListBean.OrderListBean> implements HttpRequest {

    private ViewStub vsNoData;
    /**
     * Set only in setUserVisibleHint; until that runs it is null, and the string concatenation in
     * requestData then sends "rights_status=null".
     */
    private String mStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmeng_my_order;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Required for event() to receive HHEvent posts, and paired with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        setSwipeBackEnable(false);
        vsNoData = mBinding.vsNoData.getViewStub();
    }

    @Override
    protected BaseQuickAdapter<OrderListEntity.ListBean.OrderListBean, BaseViewHolder> getAdapter() {
        return new RefundOrderListAdapter(R.layout.refund_order_list_item,mData);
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
    protected void onLazyInit() {
        super.onLazyInit();
        requestData();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-read on every visibility change, so the next request uses the argument's current
        // status.
        mStatus = getArguments().getString("status");
    }

    @Override
    protected boolean canScrollVertical(int direction) {
        return mBinding.list.canScrollVertically(direction) || mAdapter.isLoading();
    }

    public void requestData() {
        // The type parameter is fixed at 2, while page and rights_status vary per request.
        HHttp.HGet("api/" + "service_order/employer_index?" + "token=" + HUserTool.getToken(mContext) + "&page=" + mCurPage + "&rights_status=" + mStatus + "&type=" + 2, 0, this);
    }

    public void requestUpdate() {
        // Restarts paging at the first page before reloading after an external change.
        mCurPage = 1;
        requestData();
    }
    @Override
    public void onSuccess(String data, int type) {
        try {
            // Only request type 0 is parsed; other types leave the refresh and load-more
            // indicators untouched.
            if (type == 0) {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data);
                // Non-success codes end the refresh or load-more and show the error hint.
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    Gson gson = GsonUtil.gson();
                    onSuccess(((OrderListEntity) NBSGsonInstrumentation.fromJson(gson, data, OrderListEntity.class)).getList().getOrder_list());
                } else {
                    mBinding.swipe.finishRefresh();
                    mBinding.swipe.finishLoadMore();
                    HToast(jsonObject.optString("hint"));
                }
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
        // Steps the page back after a failure, e.g. 3 to 2, so the next load-more retries that
        // page; page 1 stays at 1.
        if (mCurPage > 1) {
            mCurPage--;
        }
        HToast(getString(R.string.net_error));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching this fragment after its view is destroyed.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // Any other message, for example "pop", is ignored here.
        if (refresh.getMsg().equals("refresh")) {
            HLog.e("aaa FragmentMyOrder event line:145 ");
            requestUpdate();
        }
    }
}
