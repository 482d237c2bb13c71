/*
 * Pages through comments from api/service/comment_list on top of BaseLoadMoreFragment, which
 * supplies mData, mAdapter, mCurPage and the refresh and load-more hooks. Pull-down and load-more
 * both call requestData with whatever mCurPage holds. requestUpdate first resets it to 1, and init
 * and both EventBus handlers use requestUpdate. A successful reply hands the parsed comment list
 * to the base class's onSuccess(List); a failure closes both indicators and steps mCurPage back.
 * The EventBus subscription lasts from init until onDestroyView.
 */
package obvalin.java.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseLoadMoreFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import obvalin.java.adapter.CommentListAdapter;
import obvalin.java.entitys.CommentListEntity;
import obvalin.java.entitys.H2Event;
import obvalin.java.entitys.HHEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmengCommentListBinding;

public class FragmentCommentList extends BaseLoadMoreFragment<FragmengCommentListBinding, CommentListEntity.ListBean.CommentListBean> implements HttpRequest {
    /**
     * Taken from the binding's stub proxy; it is not inflated here.
     */
    private ViewStub vsNoData;


    @Override
    protected int getLayoutId() {
        return R.layout.fragmeng_comment_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs before the EventBus registration and the first request, so the base class's init
        // work is finished before any reply can arrive.
        super.init(savedInstanceState);
        EventBus.getDefault().register(this);
        vsNoData = mBinding.vsNoData.getViewStub();
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "评价管理");
        requestUpdate();
    }

    @Override
    protected BaseQuickAdapter<CommentListEntity.ListBean.CommentListBean, BaseViewHolder> getAdapter() {
        // Built over mData, the list the base class holds, so the adapter and the base class share
        // one list.
        return new CommentListAdapter(R.layout.rv_comment_list_item, mData);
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
        // Refresh and load-more send the same request; the page fetched depends only on mCurPage
        // at the moment of the call.
        requestData();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    @Override
    protected boolean canScrollVertical(int direction) {
        //直接交由c层判断是否滑动到顶部和底部
        return mBinding.list.canScrollVertically(direction) || mAdapter.isLoading();
    }

    public void requestData() {
        // With mCurPage 3 the query ends "&page=3"; type 0 is the only type onSuccess acts on.
        HHttp.HGet("api/service/comment_list?token=" + HUserTool.getToken(mContext) + "&page=" + mCurPage, 0, this);
    }

    public void requestUpdate() {
        // Reset before sending, so an update always starts again from the first page.
        mCurPage = 1;
        requestData();
    }


    @Override
    public void onSuccess(String data, int type) {
        if (type == 0) {
            try {
                JSONObject js = new JSONObject(data);
                if (js.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    CommentListEntity mEntity = GsonUtil.gson().fromJson(data, CommentListEntity.class);
                    List<CommentListEntity.ListBean.CommentListBean> mLists = mEntity.getList().getComment_list();
                    // Resolves by argument type to the base class's onSuccess(List) overload, not
                    // to this method.
                    onSuccess(mLists);
                } else {
                    HToast(js.optString("hint"));
                }
            } catch (JSONException e) {
                // A malformed body closes both indicators and shows the network-error string, the
                // same as a failed request.
                e.printStackTrace();
                mBinding.swipe.finishRefresh();
                mBinding.swipe.finishLoadMore();
                HToast(getString(R.string.net_error));
            }
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // Both the refresh header and the load-more footer are closed here.
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
        // Steps back one page but never below 1: a failure while on page 3 leaves 2, while a
        // failure on page 1 leaves 1.
        if (mCurPage > 1)
            mCurPage--;
        HToast(getString(R.string.net_error));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // Only the exact message "refresh" reloads; any other message is ignored.
        if (refresh.getMsg().equals("refresh")) {
            Loger.e("aaa FragmentCommentList event line:142  ");
            requestUpdate();
        }
    }


    /**
     * H2Event is handled the same way as HHEvent: a "refresh" message reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event1(H2Event refresh) {
        if (refresh.getMsg().equals("refresh")) {
            requestUpdate();
        }
    }

}
