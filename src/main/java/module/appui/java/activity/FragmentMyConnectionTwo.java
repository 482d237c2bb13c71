/*
 * Shows a paged member list and contribution total from the api/commission/second endpoint, with
 * the same page-counter flow as FragmentMyConnectionOne. newFragmentMyConnectionTwo hands out one
 * static instance, cleared in onDestroy. The view state is rebuilt each time the fragment becomes
 * visible. Page 1 replaces list and total and re-enables load more; later pages are appended, and
 * an empty page ends loading with a no-data footer. Failures step the page counter back so the
 * same page is asked for again.
 */
package module.appui.java.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import module.appui.java.adapter.MyConnectionTwoAdapter;
import module.appui.java.entitys.ConnectionEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentMyConnectionTwoBinding;

public class FragmentMyConnectionTwo extends BaseFragment<FragmentMyConnectionTwoBinding> implements HttpRequest {
    /**
     * Shared instance; onDestroy clears it only when this object is the stored one, so destroying
     * an older instance does not drop a newer one.
     */
    private static FragmentMyConnectionTwo mFragmentMyConnectionTwo = null;
    private int page = 1;
    private MyConnectionTwoAdapter mAdapter = null;
    private ConnectionEntity mEntity = null;

    /**
     * Returns one shared static instance, so every call gives back the same fragment until it
     * is destroyed.
     */
    public static FragmentMyConnectionTwo newFragmentMyConnectionTwo() {
        if (null == mFragmentMyConnectionTwo) {
            mFragmentMyConnectionTwo = new FragmentMyConnectionTwo();
        }
        return mFragmentMyConnectionTwo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFragmentMyConnectionTwo == this) {
            mFragmentMyConnectionTwo = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_connection_two;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mBinding is null until the view is bound, so a hint before that is ignored; after it,
        // each time the fragment becomes visible initView runs again and autoRefresh reloads from
        // page 1.
        if (isVisibleToUser && mBinding != null) {
            initView();
        }
    }

    private void initView() {
        // Runs from init and on every visible hint, so each call replaces the entity, adapter and
        // refresh listener.
        mEntity = new ConnectionEntity();
        mBinding.rvView1.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyConnectionTwoAdapter(mContext, null);
        //加载视图
        mBinding.refresh.setEnableLoadMore(true);
        mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(mContext));
        mBinding.refresh.setRefreshFooter(new CustomRefreshFooter(mContext));
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                initData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load more is not re-enabled here; getUrlData does that once page 1 arrives.
                page = 1;
                initData(page);
            }
        });
        //自动刷新
        mBinding.refresh.autoRefresh();
    }

    private void initData(int page) {
        HHttp.HGet("api/commission/second?token="+HUserTool.getToken(mContext)+"&page="+page,1,this);
    }

    /**
     * 请求第一页数据
     */
    private void getUrlData() {
        mAdapter.setNewData(mEntity.getList().getMember_list());
        mBinding.rvView1.setAdapter(mAdapter);
        mBinding.tvPrice.setText(mEntity.getList().getContribute_total());
        mAdapter.removeAllFooterView();//移除上拉添加的view
        // Undoes the stop on load more that an empty page sets in getUrlAddData.
        mBinding.refresh.setEnableLoadMore(true);
    }

    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getMember_list());
        // An empty appended page stops further pull-up and shows the no-data footer.
        if(mEntity.getList().getMember_list().size() == 0)
        {
            mBinding.refresh.setEnableLoadMore(false);
            View view = View.inflate(mContext, R.layout.item_foot_nodata, null);
            mAdapter.addFooterView(view);
        }
    }

    /**
     * 数据加载回调
     */
    @Override
    public void onSuccess(String response, int method) {
        hideDialog();
        mBinding.refresh.finishRefresh();//数据加载完成，不再显示刷新动画
        try {
            JSONObject obj = new JSONObject(response);
            String code = obj.optString("code");
            // Only the success code parses the body; page 1 replaces the data, later pages append.
            if (code.equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                Gson gson = GsonUtil.gson();
                mEntity = gson.fromJson(response, ConnectionEntity.class);
                if (page == 1) {
                    getUrlData();
                    mBinding.refresh.finishRefresh();//数据加载完成，不再显示刷新动画
                } else {
                    getUrlAddData();
                    mBinding.refresh.finishLoadMore();//数据加载完成，不再显示加载动画
                }
            } else {
                if (page > 1) {
                    page -= 1;
                }
                // A non-success code ends the load-more animation with finishLoadMore() and keeps
                // the stepped-back page, so the next pull-up retries it.
                mBinding.refresh.finishLoadMore();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (page > 1) {
                page -= 1;
            }
            mBinding.refresh.finishLoadMore();
        }
    }

    @Override
    public void onFail(int statusCode, String error_msg) {
        hideDialog();
        mBinding.refresh.finishRefresh();//不再显示刷新动画
        mBinding.refresh.finishLoadMore();//不再显示加载动画
        // Example: a failed page 4 becomes 3, so the next pull-up requests 4 again.
        if (page > 1) {
            page -= 1;
        }
    }
}
