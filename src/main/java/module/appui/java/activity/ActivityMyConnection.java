/*
 * Lists the user's connections page by page with pull-to-refresh and load-more, and shows a
 * contribution total from the same response. Each gesture calls initData with the current page.
 * onSuccess then uses that shared page field to decide whether to replace the list and total (page
 * 1) or append to the list (later pages). The page counter is advanced before a load-more request
 * and moved back when the request fails or the response code is not success, so the next load-more
 * asks for the same page again.
 */
package module.appui.java.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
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

import module.appui.java.adapter.MyConnectionAdapter;
import module.appui.java.entitys.ConnectionEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityMyConnectionBinding;

public class ActivityMyConnection extends BaseFragment<ActivityMyConnectionBinding> implements HttpRequest {

    /**
     * Page currently requested or last loaded. It starts at 1 and is read by onSuccess to choose
     * between replacing and appending.
     */
    private int page = 1;
    private MyConnectionAdapter mAdapter = null;
    private ConnectionEntity mEntity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_connection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        ImmersionBar.setTitleBar(mActivity, mBinding.vv);
        initTopBar(mBinding.top.toolbar,"我的人脉");
        mEntity = new ConnectionEntity();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty. Data arrives through setNewData on the first successful page, and the
        // adapter is attached to the RecyclerView only at that point.
        mAdapter = new MyConnectionAdapter(mContext, null);
        mBinding.refresh.setEnableLoadMore(true);
        mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(mContext));
        mBinding.refresh.setRefreshFooter(new CustomRefreshFooter(mContext));
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. For example, at page 2 a pull-up requests page
                // 3, and if that fails onFail sets page back to 2.
                page += 1;
                initData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enables the load-more that an empty page may have switched off.
                mBinding.refresh.setEnableLoadMore(true);
                page = 1;
                initData(page);
            }
        });
        mBinding.refresh.autoRefresh();
    }

    private void initData(int page) {
        HHttp.HGet("api/commission/first?token=" + HUserTool.getToken(mContext) + "&page=" + page, 1, this);
    }

    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getMember_list());
        // An empty page marks the end: load-more is switched off and a no-data footer is appended.
        // getUrlData removes that footer on the next refresh.
        if (mEntity.getList().getMember_list().size() == 0) {
            mBinding.refresh.setEnableLoadMore(false);
            View v = View.inflate(mContext, R.layout.item_foot_nodata, null);
            mAdapter.addFooterView(v);
        }
    }

    private void getUrlData() {
        mAdapter.setNewData(mEntity.getList().getMember_list());
        mBinding.rvView.setAdapter(mAdapter);
        // contribute_total is only updated on page 1, so appended pages keep the total shown by
        // the first one.
        mBinding.tvPrice.setText(mEntity.getList().getContribute_total().toString());
        mAdapter.removeAllFooterView();
    }

    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        try {
            JSONObject objectMy = new JSONObject(data);
            if (objectMy.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                mEntity = GsonUtil.gson().fromJson(data, ConnectionEntity.class);
                if (page == 1) {
                    getUrlData();
                    mBinding.refresh.finishRefresh();
                } else {
                    getUrlAddData();
                    mBinding.refresh.finishLoadMore();
                }
            } else if (page > 1) {
                // A non-success code on a load-more rolls the counter back. On page 1 nothing
                // changes, and the old list stays.
                page -= 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        // Keeps page at least 1: a failed refresh leaves it at 1, and a failed load-more undoes
        // its increment.
        if (page > 1) {
            page -= 1;
        }
    }
}
