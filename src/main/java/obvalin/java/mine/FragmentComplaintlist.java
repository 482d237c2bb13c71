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

import obvalin.java.adapter.ComplaintListAdapter;
import obvalin.java.entitys.ComplaintListEntity;
import obvalin.java.entitys.HHEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmengComplaintListBinding;

/**
 * Description: 我的投诉
 */

public class FragmentComplaintlist extends BaseLoadMoreFragment<FragmengComplaintListBinding, ComplaintListEntity.ListBean.ComplaintListBean> implements HttpRequest {

    private ViewStub vsNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmeng_complaint_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        EventBus.getDefault().register(this);
        vsNoData = mBinding.vsNoData.getViewStub();
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar,"我的投诉");
        requestUpdate();
    }

    @Override
    protected BaseQuickAdapter<ComplaintListEntity.ListBean.ComplaintListBean, BaseViewHolder> getAdapter() {
        return new ComplaintListAdapter(R.layout.rv_complaint_list_item, mData);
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
        return mBinding.list.canScrollVertically(direction) || mAdapter.isLoading();
    }


    public void requestData() {
        HHttp.HGet("api/service/complaint_list?token=" + HUserTool.getToken(mContext) + "&page=" + mCurPage, 0, this);
    }


    public void requestUpdate() {
        mCurPage = 1;
        requestData();
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        if (requestCode == 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    ComplaintListEntity userEntity = GsonUtil.gson().fromJson(result, ComplaintListEntity.class);
                    onSuccess(userEntity.getList().getComplaint_list());
                    return;
                }
                HToast(jsonObject.optString("hint"));


            } catch (JSONException e) {
                e.printStackTrace();
            }
            mBinding.swipe.finishRefresh();
            mBinding.swipe.finishLoadMore();
        }
    }

    @Override
    public void onFail(int requestCode, String errorWhat) {
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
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
        if (refresh.getMsg().equals("refresh")) {
            Loger.e("aaa FragmentCommentList event line:142  " );
            requestUpdate();
        }
    }
}
