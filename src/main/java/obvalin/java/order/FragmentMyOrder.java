/*
 * Lists the user's orders as employer, one page at a time, filtered by the status string from the
 * "status" argument, with pull-to-refresh and load-more. setUserVisibleHint reads the status and
 * onLazyInit makes the first load, so the status is in place before data is requested. Replies to
 * request type 0 are parsed into OrderListEntity rows for the base class. An HHEvent or H2Event
 * with message "refresh" reloads the list from page 1.
 */
package obvalin.java.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.base.BaseLoadMoreFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HLog;
import com.evneren.hcomm.utils.HUserTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import obvalin.java.adapter.MyOrderListAdapter;
import obvalin.java.entitys.H2Event;
import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.OrderListEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmengMyOrderBinding;

public class FragmentMyOrder extends BaseLoadMoreFragment<FragmengMyOrderBinding, OrderListEntity.ListBean.OrderListBean> implements HttpRequest {
    private ViewStub vsNoData;
    private String mStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmeng_my_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registered here and unregistered in onDestroyView; while registered, every tab instance
        // reacts to refresh events, not only the visible one.
        EventBus.getDefault().register(this);
        setSwipeBackEnable(false);
        vsNoData = mBinding.vsNoData.getViewStub();
    }

    @Override
    protected BaseQuickAdapter<OrderListEntity.ListBean.OrderListBean, BaseViewHolder> getAdapter() {
        return new MyOrderListAdapter(R.layout.my_order_list_item, mData);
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
        // The first load of this tab comes here rather than in init. It relies on
        // setUserVisibleHint having already stored mStatus; otherwise the query carries
        // "status=null".
        requestData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager calls this for each page as it is set up, so mStatus is filled from the
        // arguments before the tab loads. It is read again on every visibility change.
        mStatus = getArguments().getString("status");
    }

    @Override
    protected boolean canScrollVertical(int direction) {
        return mBinding.list.canScrollVertically(direction) || mAdapter.isLoading();
    }

    public void requestData() {
        // The status value and type=1 stay fixed for each tab; the parent passes "-1" for its
        // first tab.
        HHttp.HGet("api/service_order/employer_index?token=" + HUserTool.getToken(mContext) + "&page=" + mCurPage + "&status=" + mStatus + "&type=1", 0, this);
    }

    public void requestUpdate() {
        mCurPage = 1;
        requestData();
    }

    @Override
    public void onSuccess(String data, int type) {
        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    OrderListEntity entity = GsonUtil.gson().fromJson(data, OrderListEntity.class);
                    onSuccess(entity.getList().getOrder_list());
                } else {
                    // A non-success code also stops both indicators before the server's hint is
                    // shown.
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
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
        // Steps the page counter back by one but never below 1: 3 becomes 2, while 1 stays 1.
        if (mCurPage > 1) {
            mCurPage--;
        }
        HToast(getString(R.string.net_error));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // Any "refresh" post, such as the one sent after a hiring payment, reloads this tab from
        // page 1.
        if (refresh.getMsg().equals("refresh")) {
            HLog.e("aaa FragmentMyOrder event line:145 ");
            requestUpdate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event1(H2Event refresh) {
        // An H2Event carrying "refresh" triggers the same page-1 reload.
        if (refresh.getMsg().equals("refresh")) {
            HLog.e("aaa FragmentMyOrder event line:149 ");
            requestUpdate();
        }
    }
}
