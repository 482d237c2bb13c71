/*
 * The line stays on its own line below.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for Fragmentation's SwipeBackLayout (not served): a FrameLayout around a screen's
 * content. A drag that starts at an enabled edge moves the content along; let go past a third of
 * the width, it runs the swipe-back action (finish or pop), else the content slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;

    private final int mEdgeSize;
    private final int mTouchSlop;
    private int mEdgeOrientation = EDGE_LEFT;
    private boolean mEnable = true;
    private Runnable mOnSwipeBack;

    private int mTrackingEdge;
    private float mDownX;
    private boolean mDragging;

    public SwipeBackLayout(Context context) {
        super(context);
        mEdgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEdgeOrientation(int orientation) {
        mEdgeOrientation = orientation;
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    public void setOnSwipeBack(Runnable onSwipeBack) {
        mOnSwipeBack = onSwipeBack;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDragging = false;
                mTrackingEdge = 0;
                if ((mEdgeOrientation & EDGE_LEFT) != 0 && mDownX <= mEdgeSize) {
                    mTrackingEdge = EDGE_LEFT;
                } else if ((mEdgeOrientation & EDGE_RIGHT) != 0 && mDownX >= getWidth() - mEdgeSize) {
                    mTrackingEdge = EDGE_RIGHT;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mDragging = pastSlop(ev.getX() - mDownX);
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnable || mTrackingEdge == 0) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        if (!mDragging) {
            mDragging = ev.getActionMasked() == MotionEvent.ACTION_MOVE && pastSlop(dx);
            if (!mDragging) {
                return true;
            }
        }
        float offset = mTrackingEdge == EDGE_LEFT ? Math.max(0, dx) : Math.min(0, dx);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveContent(offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Letting go puts the content straight back, and a long enough swipe then runs the
                // action with the content already in place, unlike Fragmentation's layout, which
                // uses a drag helper to slide the content back or off the screen first.
                moveContent(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(offset) > getWidth() / 3f && mOnSwipeBack != null) {
                    mOnSwipeBack.run();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private boolean pastSlop(float dx) {
        return (mTrackingEdge == EDGE_LEFT && dx > mTouchSlop)
                || (mTrackingEdge == EDGE_RIGHT && -dx > mTouchSlop);
    }

    private void moveContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationX(offset);
        }
    }
}
