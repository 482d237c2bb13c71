/*
 * Shows a paged list of comments fetched from api/service/comment_list with type=1, and passes
 * each page to the inherited load-more machinery. init registers with EventBus, sets up the status
 * bar and toolbar, and loads page 1 through requestUpdate. Pull-to-refresh and load-more both call
 * requestData, which sends whatever mCurPage holds at that moment. Responses tagged 0 are checked
 * for their code with JSONObject and then parsed with Gson into CommentListEntity. onFail stops
 * both indicators and steps the page counter back, and an HHEvent carrying "refresh" restarts from
 * page 1.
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
import com.evneren.hcomm.utils.Loger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import obvalin.java.entitys.CommentListEntity;
import obvalin.java.entitys.HHEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmengShifuCommentListBinding;

import shifu.java.adapter.CommentShifuListAdapter;

/**
 * 师傅评价管理列表
 */
@NBSInstrumented
public class FragmentShifuCommentList extends BaseLoadMoreFragment<FragmengShifuCommentListBinding,
        CommentListEntity.ListBean.CommentListBean> implements HttpRequest {
    private ViewStub vsNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmeng_shifu_comment_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The base init runs first, before the binding's views are used below.
        super.init(savedInstanceState);
        // Paired with the unregister call in onDestroyView; EventBus keeps a reference to every
        // registered subscriber until it is unregistered.
        EventBus.getDefault().register(this);

        vsNoData = mBinding.vsNoData.getViewStub();
        ImmersionBar.setStatusBarView(mActivity,mBinding.v1);
        initTopBar(mBinding.top.toolbar,"评价管理");
        // The first load always asks for page 1.
        requestUpdate();
    }

    @Override
    protected BaseQuickAdapter<CommentListEntity.ListBean.CommentListBean, BaseViewHolder> getAdapter() {
        // Hands the inherited mData list to the adapter together with the row layout.
        return new CommentShifuListAdapter(R.layout.rv_comment_shifu_list_item, this.mData);
    }

    @Override
    protected SmartRefreshLayout getSwipeRefreshLayout() {
        return this.mBinding.swipe;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return this.mBinding.list;
    }


    @Override
    public void onRefreshing() {
        // Refresh and load-more send the same request, so the page fetched depends only on
        // mCurPage when the call is made.
        requestData();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    @Override
    protected boolean canScrollVertical(int direction) {
        // The list reports that it can scroll while the adapter is still loading, even when the
        // RecyclerView itself cannot move further in that direction.
        return this.mBinding.list.canScrollVertically(direction) || this.mAdapter.isLoading();
    }

    public void requestData(){
        // For page 3 this requests "...&page=3&type=1"; the tag 0 comes back as the type argument
        // of onSuccess.
        HHttp.HGet("api/service/comment_list?token="+ HUserTool.getToken(mContext)+"&page=" +
                mCurPage+"&type=1",0,this);
    }

    public void requestUpdate(){
        mCurPage = 1;
        requestData();
    }

    @Override
    public void onSuccess(String data, int type) {
        // This fragment only sends requests tagged 0, so any other tag is ignored.
        if (type == 0){
            try {
                JSONObject jsonObject =  new JSONObject(data);
                // optString returns an empty string when "code" is missing, so such a response
                // takes the hint branch.
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)){
                    Gson gson = GsonUtil.gson();
                    CommentListEntity rb = gson.fromJson(data,CommentListEntity.class);
                    // Passes the parsed comment list to the inherited one-argument onSuccess
                    // overload.
                    onSuccess(rb.getList().getComment_list());
                }else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                // Malformed JSON is printed, the indicators are stopped and a toast is shown.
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
        // The counter never goes below 1; for example, a failed load of page 3 leaves mCurPage at
        // 2.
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
        // Only the message "refresh" reloads the list, and it does so from page 1. ThreadMode.MAIN
        // delivers the event on the main thread.
        if (refresh.getMsg().equals("refresh")) {
            Loger.e("aaa FragmentCommentList event line:142  ");
            requestUpdate();
        }
    }
}
