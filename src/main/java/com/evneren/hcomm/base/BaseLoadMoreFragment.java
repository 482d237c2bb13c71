/*
 * Wires a RecyclerView, a BaseQuickAdapter and a SmartRefreshLayout into one paged list, with this
 * class as the refresh and load-more listener. A pull down resets the page to 1 and calls
 * onRefreshing. A pull up increments the page and calls onLoadMore. The subclass fetches page
 * mCurPage and passes the result to onSuccess. onSuccess ends both animations, replaces or appends
 * the adapter data, and decides whether load-more stays enabled.
 */
package com.evneren.hcomm.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.R;
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.view.loadMore.CommonLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 自带下拉刷新、上拉加载的RecyclerView封装
 */
public abstract class BaseLoadMoreFragment<DB extends ViewDataBinding, K> extends BaseLazyFragment<DB>
        implements OnRefreshLoadMoreListener {

    protected BaseQuickAdapter<K, BaseViewHolder> mAdapter;
    protected List<K> mData;
    protected RecyclerView mRecycler;
    /**
     * One-based page counter shared by the listeners and onSuccess. A value of 1 means the next
     * result replaces the list; anything higher means it is appended.
     */
    protected int mCurPage = 1;
    protected SmartRefreshLayout mRefreshLayout;


    @Override
    protected void init(Bundle savedInstanceState) {
        mData = new ArrayList<>();
        // The three subclass hooks are called here and each result is used at once, so they must
        // return non-null objects by the time init runs.
        mAdapter = getAdapter();
        mRecycler = getRecyclerView();
        mRefreshLayout = getSwipeRefreshLayout();
        mRefreshLayout.setRefreshHeader(new CustomRefreshHeader(mContext));
        mRefreshLayout.setRefreshFooter(new CustomRefreshFooter(mContext));
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setEnableLoadMore(true);
        mAdapter.setLoadMoreView(new CommonLoadMoreView());
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * 修改布局管理器
     *
     * @param manager LayoutManager
     */
    protected void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    /**
     * 获取适配器对象
     *
     * @return BaseQuickAdapter<K, BaseViewHolder>
     */
    protected abstract BaseQuickAdapter<K, BaseViewHolder> getAdapter();

    /**
     * 获取列表的RecyclerView对象
     *
     * @return RecyclerView
     */
    protected abstract RecyclerView getRecyclerView();

    /**
     * 获取下拉刷新对象
     *
     * @return SmartRefreshLayout
     */
    protected abstract SmartRefreshLayout getSwipeRefreshLayout();

    /**
     * 上拉加载更多
     */
    public abstract void onLoadMore();

    /**
     * 刷新
     */
    public abstract void onRefreshing();

    /**
     * 数据加载成功后操作
     */
    protected void onSuccess(List<K> data) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Footers are cleared first so an end-of-list footer from an earlier page never stacks
        // with a new one.
        mAdapter.removeAllFooterView();
        if (mCurPage == 1) {
            mAdapter.setNewData(data);
            // A first page under 10 items ends paging. For example, 7 items disables load-more and
            // adds the load-ok footer, and 0 items adds the no-data footer instead. With 10 or
            // more items, load-more stays on.
            if (data.size() < 10) {
                mRefreshLayout.setEnableLoadMore(false);
                View view;
                if (data.size() == 0) {
                    view = View.inflate(mContext, R.layout.item_foot_nodata, null);
                } else {
                    view = View.inflate(mContext, R.layout.item_foot_load_ok, null);
                }
                mAdapter.addFooterView(view);
            }
        } else {
            // On later pages only an empty result ends paging. A short page, such as 3 items, is
            // appended and load-more stays on until a call returns nothing.
            if (data.size() == 0) {
                mRefreshLayout.setEnableLoadMore(false);
                View view = View.inflate(mContext, R.layout.item_foot_load_ok, null);
                mAdapter.addFooterView(view);
            } else {
                mAdapter.addData(data);
            }
        }

    }


    /**
     * 上拉加载监听
     *
     * @param refreshLayout RefreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter moves before the subclass fetch, so onLoadMore must request the incremented
        // page.
        mCurPage++;
        onLoadMore();
    }

    /**
     * 下拉刷新监听
     *
     * @param refreshLayout RefreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is turned back on because onSuccess may have disabled it when the previous
        // list ran out.
        mRefreshLayout.setEnableLoadMore(true);
        mCurPage = 1;
        onRefreshing();
    }
}
