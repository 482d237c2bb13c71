/*
 * Flips through a list of single-line text views with a fade, one every three seconds.
 * startWithList rebuilds the children each time it is called. Because the children are added in
 * list order, the click listener's displayed-child index is the position in the list.
 */
package com.evneren.hcomm.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Scrolls one line of text at a time (a news ticker). A click reports the position of the line
 * shown.
 */
public class MarqueeViewHome extends ViewFlipper {

    /**
     * Milliseconds between flips.
     */
    private static final int INTERVAL = 3000;

    private OnItemClickListener mOnItemClickListener;

    public MarqueeViewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
        setOnClickListener(v -> {
            // The child count check keeps a click on an empty ticker from reporting a position.
            if (mOnItemClickListener != null && getChildCount() > 0) {
                mOnItemClickListener.OnItemClick(getDisplayedChild());
            }
        });
    }

    public void startWithList(List<String> list) {
        // Stopping and clearing first lets a new list replace a running one.
        stopFlipping();
        removeAllViews();
        for (String text : list) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setSingleLine();
            // Long lines are cut with an ellipsis, so each item keeps to one line.
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.DKGRAY);
            addView(textView);
        }
        // A single line is shown without flipping; an empty list leaves the view blank and
        // stopped.
        if (list.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
