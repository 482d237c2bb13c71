/*
 * Lists past quotations using BaseLoadMoreFragment for paging. This subclass supplies the layout,
 * adapter, refresh layout and RecyclerView, and both refresh and load-more call requestData with
 * the base class's mCurPage. Replies are parsed, and their list is passed to the base class's
 * onSuccess(List) overload. init and a "refresh" HHEvent both reset to page 1 through
 * requestUpdate.
 */
package shifu.java.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import obvalin.java.entitys.HHEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmengHistoryQuotationBinding;

import shifu.java.adapter.HistoryQuotationListAdapter;
import shifu.java.entity.HistoryQuotationEntity;

public class FragmentHistoricalQuotation extends BaseLoadMoreFragment<FragmengHistoryQuotationBinding, HistoryQuotationEntity.ListBean> implements HttpRequest {

    private ViewStub vsNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmeng_history_quotation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // This registration lets event(HHEvent) receive posts, and it is matched by the unregister
        // in onDestroyView.
        EventBus.getDefault().register(this);
        vsNoData = mBinding.vsNoData.getViewStub();
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "历史报价");
        requestUpdate();
    }

    @Override
    protected BaseQuickAdapter<HistoryQuotationEntity.ListBean, BaseViewHolder> getAdapter() {
        // The adapter is built on the base class's mData list.
        return new HistoryQuotationListAdapter(R.layout.rv_history_quotation_list_item, this.mData);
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
    protected boolean canScrollVertical(int direction) {

        // Reports scrollable when the list itself can scroll in that direction or while the
        // adapter is loading more.
        return mBinding.list.canScrollVertically(direction) || mAdapter.isLoading();
    }

    public void requestData() {

        // Request type 0 sends the reply to the type 0 branch of onSuccess.
        HHttp.HGet("api/service/historical_quotation?token=" + HUserTool.getToken(mContext) + "&page=" + mCurPage, 0, this);
    }

    public void requestUpdate() {
        // Forcing page 1 before the request is what makes both init and the "refresh" event start
        // over from the first page.
        mCurPage = 1;
        requestData();
    }

    @Override
    public void onSuccess(String data, int type) {
        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    Gson gson = GsonUtil.gson();
                    HistoryQuotationEntity bean = gson.fromJson(data, HistoryQuotationEntity.class);
                    // This passes the parsed ListBean list to the base class's one-argument
                    // onSuccess, a separate overload from this HttpRequest callback.
                    onSuccess(bean.getList());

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
        // Both indicators are stopped and a failed load-more steps the page back, then a network
        // error toast is shown.
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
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
        // Only the "refresh" message restarts from page 1; other messages are ignored.
        if (refresh.getMsg().equals("refresh")) {
            requestUpdate();
        }
    }
}
