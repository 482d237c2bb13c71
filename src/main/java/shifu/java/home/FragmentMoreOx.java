/*
 * Lists coin records page by page with pull-to-refresh and load-more. Each refresh or load-more
 * adjusts the shared page counter and then calls initOx, whose reply arrives in onSuccess as type
 * 1. Page 1 replaces the list and later pages append to it. A short first page or an empty later
 * page turns load-more off and puts a footer under the list. onFail rolls the counter back so that
 * the next load-more asks for the same page again.
 */
package shifu.java.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.evneren.hcomm.view.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentMoreOxBinding;

import shifu.java.adapter.IntegralAdapter;
import shifu.java.entity.QiandaoEntity;

/**
 * description: 牛币记录
 */
public class FragmentMoreOx extends BaseFragment<FragmentMoreOxBinding> implements HttpRequest {
    private IntegralAdapter adapter;

    /**
     * One-based page number sent with each request; onLoadMore raises it before asking and onFail
     * lowers it after a failed later page.
     */
    int page = 1;

    private QiandaoEntity mEntity = new QiandaoEntity();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_ox;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        //下拉刷新和加载更多
        mBinding.refresh.setEnableLoadMore(true);
        mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(mContext));
        mBinding.refresh.setRefreshFooter(new CustomRefreshFooter(mContext));
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initOx();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Load-more is re-enabled and the footers are cleared because an earlier short
                // page may have disabled load-more and added a footer.
                mBinding.refresh.setEnableLoadMore(true);
                adapter.removeAllFooterView();
                initOx();
            }
        });

        adapter = new IntegralAdapter(null);
        mBinding.rv.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mBinding.rv.setAdapter(adapter);

        //初始化顶部控件
        initTop();

        initOx();
    }


    private void initTop() {

        initTopBar(mBinding.top.toolbar, "牛币记录");


    }


    private void initOx() {
        // Request type 1 is the only type onSuccess handles here; replies of other types are
        // ignored after the animations stop.
        HHttp.HGet("api/integral/ox_coin?token=" + HUserTool.getToken(mContext) + "&page=" + page, 1, this);
    }


    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mEntity = GsonUtil.gson().fromJson(data, QiandaoEntity.class);

                    if (page == 1) {
                        // Page 1 replaces the whole list, so a refresh drops every record appended
                        // by earlier load-more pages.
                        adapter.setNewData(mEntity.getList().getRecordList());
                        // Fewer than 10 records on page 1 is treated as the last page; e.g. 7
                        // records disables load-more and shows the load-finished footer, and 0
                        // records shows the no-data footer instead.
                        if (mEntity.getList().getRecordList().size() < 10) {
                            adapter.removeAllFooterView();
                            mBinding.refresh.setEnableLoadMore(false);
                            View view;
                            if (mEntity.getList().getRecordList().size() == 0) {
                                //数据为0 则 显示无数据页面
                                view = View.inflate(mContext, R.layout.item_foot_nodata, null);
                            } else {
                                view = View.inflate(mContext, R.layout.item_foot_load_ok, null);
                            }
                            adapter.addFooterView(view);
                        }
                    } else {
                        // An empty later page ends paging; a non-empty one is appended even if
                        // short, so one more load-more is needed to reach the end.
                        if (mEntity.getList().getRecordList().size() == 0) {
                            mBinding.refresh.setEnableLoadMore(false);
                            adapter.removeAllFooterView();
                            View view = View.inflate(mContext, R.layout.item_foot_load_ok, null);
                            adapter.addFooterView(view);
                        } else {
                            adapter.addData(mEntity.getList().getRecordList());
                        }
                    }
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
        hideDialog();
        // E.g. if page 3 fails it drops to 2, so the next load-more raises it to 3 and retries
        // that page; a failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        HToast(getString(R.string.net_error));
    }

}
