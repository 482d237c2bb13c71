/*
 * Shows one status's orders as a pull-to-refresh, load-more list built on BaseLoadMoreFragment,
 * which supplies mData, mCurPage and mAdapter. Each overridden hook (refresh, load more and lazy
 * init) simply calls requestData, which asks for page mCurPage of this fragment's status. A good
 * reply hands order_list to the base onSuccess(List). Failures stop the spinners, show a toast
 * and, for a later page, step mCurPage back.
 */
package shifu.java.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.base.BaseLoadMoreFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import obvalin.java.entitys.HHEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmengShifuOrderBinding;

import shifu.java.adapter.ShifuOrderListAdapter;
import shifu.java.entity.ShifuOrderListEntity;
import shifu.java.entity.ShifuOrderListEntity.ListBean.OrderListBean;

/**
 * One status tab of the master's orders (argument "status": 1 待预约 … 6 已关闭), paged, with the
 * row actions of ShifuOrderListAdapter. Reloads from page 1 on HHEvent "refresh".
 */
public class FragmentShifuOrder extends BaseLoadMoreFragment<FragmengShifuOrderBinding, OrderListBean>
        implements HttpRequest {
    /**
     * Read from the arguments in init and sent unchanged as the status query value; a missing
     * argument gives null, and the URL then carries "status=null".
     */
    private String mStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmeng_shifu_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        EventBus.getDefault().register(this);
        setSwipeBackEnable(false);
        mStatus = getArguments().getString("status");
    }

    @Override
    protected BaseQuickAdapter<OrderListBean, BaseViewHolder> getAdapter() {
        // Shares the base class's mData list rather than starting empty.
        return new ShifuOrderListAdapter(R.layout.shifu_order_list_item, mData);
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
    protected boolean canScrollVertical(int direction) {
        // Reports the list as scrollable while a load-more is running, even at the edge, so the
        // answer depends on the loading state as well as the scroll position.
        return mBinding.list.canScrollVertically(direction) || mAdapter.isLoading();
    }

    /**
     * Uses mCurPage as it stands and never changes it, so callers reset or advance the page first,
     * as requestUpdate does.
     */
    public void requestData() {
        HHttp.HGet("api/service_order/index?token=" + HUserTool.getToken(mContext) + "&page=" + mCurPage
                + "&status=" + mStatus + "&type=1", 0, this);
    }

    public void requestUpdate() {
        // Back to page 1, so an event-driven reload starts from the top whatever page was last
        // loaded.
        mCurPage = 1;
        requestData();
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                ShifuOrderListEntity entity = GsonUtil.gson().fromJson(result, ShifuOrderListEntity.class);
                // Calls the base class's onSuccess(List) overload, which is a different method
                // from this JSON callback.
                onSuccess(entity.getList().getOrder_list());
            } else {
                mBinding.swipe.finishRefresh();
                HToast(obj.optString("hint"));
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
        // Undoes the page step for a failed later page, e.g. mCurPage 3 becomes 2; page 1 is never
        // taken below 1.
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
        if (refresh.getMsg().equals("refresh")) {
            // Any "refresh" event, such as the one FragmentRefuseRefund posts, reloads from page
            // 1.
            requestUpdate();
        }
    }
}
