/*
 * Serves as the load-more footer of a SmartRefreshLayout by being the view itself: getView returns
 * this TextView, and onStateChanged swaps its text as the layout moves through its load states.
 */
package com.evneren.hcomm.refresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The lists' pull-up footer: one line of text telling the load-more state.
 */
public class CustomRefreshFooter extends TextView implements RefreshFooter {

    public CustomRefreshFooter(Context context) {
        super(context);
        // 16dp of vertical padding, converted to pixels by the screen density.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText("上拉加载更多");
    }

    @Override
    public TextView getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only the new state matters; None and PullUpToLoad share the idle prompt, so the text
        // goes back to it after a load ends, and any state not listed leaves the current text
        // unchanged.
        switch (newState) {
            case None:
            case PullUpToLoad:
                setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                setText("释放立即加载");
                break;
            case Loading:
                setText("正在加载...");
                break;
            case LoadFinish:
                setText("加载完成");
                break;
            default:
                break;
        }
    }
}
