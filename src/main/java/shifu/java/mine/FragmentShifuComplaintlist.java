/*
 * Shows a paged list of complaints fetched from api/service/complaint_list and feeds each page to
 * the inherited load-more machinery. init registers with EventBus, sets up the status bar and
 * toolbar, and loads page 1. Refresh and load-more both call requestData with the current
 * mCurPage. A response tagged 0 is code-checked, parsed into ComplaintListEntity and handed to the
 * base class. Both indicators are then stopped, whatever the outcome. onFail steps the page back,
 * with a floor of 1. An HHEvent "refresh" reloads from page 1.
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

import obvalin.java.entitys.ComplaintListEntity;
import obvalin.java.entitys.HHEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmengShifuComplaintListBinding;

import shifu.java.adapter.ShifuComplaintListAdapter;

/**
 * 师傅投诉列表
 */
@NBSInstrumented
public class FragmentShifuComplaintlist extends BaseLoadMoreFragment<FragmengShifuComplaintListBinding,
        ComplaintListEntity.ListBean.ComplaintListBean> implements HttpRequest {
    private ViewStub vsNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmeng_shifu_complaint_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The base init runs before the binding's views are used below.
        super.init(savedInstanceState);
        // Paired with the unregister call in onDestroyView, which releases EventBus's reference to
        // this fragment.
        EventBus.getDefault().register(this);

        vsNoData = mBinding.vsNoData.getViewStub();
        ImmersionBar.setStatusBarView(mActivity,mBinding.v1);
        initTopBar(mBinding.top.toolbar,"我的投诉");
        requestUpdate();
    }

    @Override
    protected BaseQuickAdapter<ComplaintListEntity.ListBean.ComplaintListBean, BaseViewHolder> getAdapter() {
        // Gives the adapter the inherited mData list and the complaint row layout.
        return new ShifuComplaintListAdapter(R.layout.rv_shifu_complaint_list_item, this.mData);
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
        // Refresh and load-more share one request, so only mCurPage decides which page is fetched.
        requestData();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    @Override
    protected boolean canScrollVertical(int direction) {
        // The list counts as scrollable while the adapter is loading, even when the RecyclerView
        // cannot move.
        return this.mBinding.list.canScrollVertically(direction) || this.mAdapter.isLoading();
    }

    public void requestData(){
        // Page 2 becomes "...&page=2". No type parameter is sent, and the tag is 0.
        HHttp.HGet("api/service/complaint_list?token="+
                HUserTool.getToken(mContext)+"&page=" + mCurPage,
                0,this);
    }

    public void requestUpdate(){
        // Resetting to 1 before the request makes this a full reload.
        mCurPage = 1;
        requestData();
    }

    @Override
    public void onSuccess(String data, int type) {
        if (type == 0){
            try {
                JSONObject jsonObject =  new JSONObject(data);
                // A missing "code" yields an empty string from optString, so the server's hint is
                // shown instead.
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)){
                    Gson gson = GsonUtil.gson();
                    ComplaintListEntity rb = gson.fromJson(data,ComplaintListEntity.class);
                    // The complaint list goes to the inherited one-argument onSuccess overload.
                    onSuccess(rb.getList().getComplaint_list());
                }else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs after success, an error code, or a JSON parse failure alike, so the spinners
            // always stop for a tag-0 response.
            mBinding.swipe.finishRefresh();
            mBinding.swipe.finishLoadMore();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
        // The page is never lowered below 1; a failed page 4 leaves mCurPage at 3.
        if (mCurPage > 1)
            mCurPage--;
        HToast(getString(R.string.net_error));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // Only the message "refresh" triggers a reload from page 1, delivered on the main thread.
        if (refresh.getMsg().equals("refresh")) {
            Loger.e("aaa FragmentCommentList event line:142  ");
            requestUpdate();
        }
    }
}
