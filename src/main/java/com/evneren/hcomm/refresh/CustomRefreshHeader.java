/*
 * Serves as the pull-to-refresh header of a SmartRefreshLayout by being the view itself: getView
 * returns this TextView, and onStateChanged swaps its text as the layout moves through its refresh
 * states.
 */
package com.evneren.hcomm.refresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The lists' pull-down header: one line of text telling the refresh state.
 */
public class CustomRefreshHeader extends TextView implements RefreshHeader {

    public CustomRefreshHeader(Context context) {
        super(context);
        // 16dp of vertical padding, converted to pixels by the screen density.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText("下拉刷新");
    }

    @Override
    public TextView getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only the new state matters; None and PullDownToRefresh share the idle prompt, so the
        // text goes back to it after a refresh ends, and any state not listed leaves the current
        // text unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                setText("释放立即刷新");
                break;
            case Refreshing:
                setText("正在刷新...");
                break;
            case RefreshFinish:
                setText("刷新完成");
                break;
            default:
                break;
        }
    }
}
