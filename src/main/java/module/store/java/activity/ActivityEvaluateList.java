/*
 * Shows a paged list of comments for the item whose id comes in the intent, fetched with GET
 * requests to /goods/comment_index. The page counter is shared by pull-to-refresh, load-more and
 * the response callbacks. The listeners set the counter before calling initData. onSuccess and
 * onFail move it back when a later page comes back empty or the request fails. Closing the screen
 * posts a "product" HHEvent on EventBus.
 */
package module.store.java.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import obvalin.java.entitys.HHEvent;

import module.store.java.adapter.EvaluateListAdapter;
import module.store.java.entity.EvaluateListEntity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityEvaluateListBinding;

public class ActivityEvaluateList extends BaseActivity<ActivityEvaluateListBinding> implements HttpRequest {

    Context context;
    private EvaluateListAdapter mAdapter;
    private EvaluateListEntity mEntity;
    private String id;
    private int page = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        context = mContext;
        ImmersionBar.setTitleBar(mActivity, mBinding.vv);
        // Requires the intent to carry an extras bundle; the id selects whose comments are listed.
        id = getIntent().getExtras().getString("id");
        //标题栏
        initToolBar(mBinding.toolbar,"");
        initView();
    }

    private void initData(){
        // The current value of page is read when the URL is built, so callers must set page before
        // calling this.
        HHttp.HGet(Constant.getAppId(mContext)+"/goods/comment_index?id="+id+"&token="+HUserTool.getToken(context)+"&page="+page,0,this);
    }
    private void initView(){
        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new EvaluateListAdapter(context,null);
        mBinding.list.setAdapter(mAdapter);

        showDialog();
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setRefreshHeader(new CustomRefreshHeader(context));
        mBinding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(context));
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting it; the callbacks undo this if that page
                // fails or is empty.
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh turns load-more back on in case an empty page had turned it off, then
                // restarts from page 1.
                mBinding.refreshLayout.setEnableLoadMore(true);
                page = 1;
                initData();
            }
        });
        initData();
    }

    @Override
    public void onSuccess(String json, int type) {
        hideDialog();
        // Both indicators are stopped on every response, since the request may come from either
        // gesture.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optString("code").equals("40000")){
                Gson gson = GsonUtil.gson();
                mEntity = gson.fromJson(json, EvaluateListEntity.class);
                //评论列表数据赋值
                if (page == 1){
                    mBinding.includeDataNull.llDataNull.setVisibility( mEntity.getList().getComment_list().size() == 0 ? View.VISIBLE : View.GONE);
                    mAdapter.setNewData(mEntity.getList().getComment_list());
                }else {
                    mAdapter.addData(mEntity.getList().getComment_list());
                    // An empty later page means the end was reached, e.g. page 3 empty sets page
                    // back to 2 and turns off load-more until the next refresh.
                    if (mEntity.getList().getComment_list().size() == 0){
                        page = page - 1;
                        mBinding.refreshLayout.setEnableLoadMore(false);
                    }
                }
            }else {
                HToast(jsonObject.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        // Steps back after a failed load-more so the next pull asks for the same page again, e.g.
        // a failed page 2 leaves page at 1. Page 1 is never reduced.
        if (page > 1){
            page = page - 1;
        }
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted when the screen is destroyed, however it is closed.
        EventBus.getDefault().post(new HHEvent("product"));
    }
}
