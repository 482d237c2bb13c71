/*
 * Shows a paged list of refund orders filtered by the "status" argument, using the paging state
 * (mCurPage, mData, mAdapter) kept in BaseLoadMoreFragment. The first load runs on lazy init, and
 * pull-to-refresh and load-more each call requestData. A successful response is parsed into
 * OrderListBean items and passed to the base class's onSuccess(List). A failure stops both
 * indicators and steps the page back. An HHEvent with message "refresh", received while registered
 * between init and onDestroyView, reloads from page 1.
 */
package shifu.java.order;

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
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import obvalin.java.entitys.HHEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmengShifuRefundOrderBinding;

import shifu.java.adapter.ShifuRefundOrderListAdapter;
import shifu.java.entity.ShifuOrderListEntity;
import shifu.java.entity.ShifuOrderListEntity.ListBean.OrderListBean;

public class FragmentShifuRefundOrder extends BaseLoadMoreFragment<FragmengShifuRefundOrderBinding, OrderListBean>
        implements HttpRequest {
    /**
     * Read from the arguments in setUserVisibleHint instead of init, so requestData relies on that
     * call having happened first.
     */
    private String mStatus;
    private ViewStub vsNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmeng_shifu_refund_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        EventBus.getDefault().register(this);
        setSwipeBackEnable(false);
        vsNoData = mBinding.vsNoData.getViewStub();
    }

    @Override
    protected BaseQuickAdapter<OrderListBean, BaseViewHolder> getAdapter() {
        // The adapter is built on the base class's mData list, so items the base class adds show
        // up in this list.
        return new ShifuRefundOrderListAdapter(R.layout.refund_shifu_order_list_item, mData);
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
        // The page sent is whatever mCurPage holds at this moment; this class does not change it
        // here.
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
        mStatus = getArguments().getString("status");
    }

    @Override
    protected boolean canScrollVertical(int direction) {
        // Also reports that it can scroll while the adapter is loading more items, even when the
        // list itself cannot scroll.
        return mBinding.list.canScrollVertically(direction) || mAdapter.isLoading();
    }

    public void requestData() {
        // Request code 0 is the only code onSuccess handles. type=2 is fixed, and the page and
        // status change between calls.
        HHttp.HGet("api/service_order/index?" + "token=" + HUserTool.getToken(mContext) + "&page=" + mCurPage + "&" +
                "rights_status=" + mStatus + "&" + "type=2", 0, this);
    }

    public void requestUpdate() {
        // The page resets to 1 before the request, so a refresh always starts again from the first
        // page.
        mCurPage = 1;
        requestData();
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        if (requestCode == 0) {
            try {
                JSONObject obj = new JSONObject(result);
                // Only a response whose code equals the success constant is parsed; otherwise the
                // server's "hint" text is shown as a toast.
                if (obj.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    Gson gson = GsonUtil.gson();
                    ShifuOrderListEntity entity = gson.fromJson(result, ShifuOrderListEntity.class);
                    List<OrderListBean> list = entity.getList().getOrder_list();
                    // Calls the base class's list overload, which is a different method from this
                    // string callback.
                    onSuccess(list);
                } else {
                    HToast(obj.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Both indicators are stopped because this class does not track which of the two
                // was running.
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
        // Steps the page back by one, never below 1. A failure on page 3 leaves mCurPage at 2, so
        // the next load-more asks for page 3 again.
        if (mCurPage > 1) {
            mCurPage--;
        }
        HToast(getString(R.string.net_error));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init, so the subscription lasts only as long as the
        // view.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // Any message other than "refresh" is ignored.
        if (refresh.getMsg().equals("refresh")) {
            Loger.e("aaa FragmentShifuRefundOrder event line:150  ");
            requestUpdate();
        }
    }
}
