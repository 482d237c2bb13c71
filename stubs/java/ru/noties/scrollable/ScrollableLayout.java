/*
 * Clamps every scroll offset to 0..maxY in scrollTo, and the layout pass re-applies that clamp
 * after measuring. onMeasure takes maxY from the first child's height with margins.
 * onInterceptTouchEvent claims a drag only past the touch slop and when takesDrag agrees, after
 * which onTouchEvent turns each move into scrollBy. A fling runs on the Scroller through
 * computeScroll, which stops the fling at maxY and passes on the rest once.
 */
package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Stand-in for Scrollable's ScrollableLayout (not served). Its children are stacked top to
 * bottom; the first is the header, and the last is given the height left when the header is
 * scrolled away, so the layout scrolls by up to the header's height (maxY). Dragging up scrolls
 * the header away before the content gets the gesture; dragging down brings it back once the
 * CanScrollVerticallyDelegate says the content is at its top. A fling that reaches maxY hands
 * its remaining distance and time to the OnFlingOverListener. Every scroll is reported to the
 * OnScrollChangedListener.
 */
public class ScrollableLayout extends FrameLayout {

    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private CanScrollVerticallyDelegate mCanScrollVerticallyDelegate;
    private OnFlingOverListener mOnFlingOverListener;
    private OnScrollChangedListener mOnScrollChangedListener;
    private int mMaxScrollY;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private boolean mDragging;
    private boolean mFlingOverReported;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        mCanScrollVerticallyDelegate = delegate;
    }

    public void setOnFlingOverListener(OnFlingOverListener listener) {
        mOnFlingOverListener = listener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        int others = getPaddingTop() + getPaddingBottom();
        mMaxScrollY = 0;
        for (int i = 0; i < count - 1; i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            int childHeight = heightWithMargins(child);
            if (i == 0) {
                mMaxScrollY = childHeight;
            } else {
                others += childHeight;
            }
        }
        if (count > 0) {
            View last = getChildAt(count - 1);
            LayoutParams lp = (LayoutParams) last.getLayoutParams();
            int lastHeight = Math.max(0, height - others - lp.topMargin - lp.bottomMargin);
            measureChildWithMargins(last, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(lastHeight, MeasureSpec.EXACTLY), 0);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childLeft = getPaddingLeft() + lp.leftMargin;
            int childTop = y + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            y += heightWithMargins(child);
        }
        scrollTo(0, getScrollY());
    }

    private static int heightWithMargins(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, mMaxScrollY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(t, oldt, mMaxScrollY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mDragging = false;
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                if (Math.abs(dy) > mTouchSlop && takesDrag(dy)) {
                    mDragging = true;
                    mLastY = event.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    /** Whether a drag by dy (positive = finger moving down) moves the header. */
    private boolean takesDrag(float dy) {
        if (dy < 0) {
            return getScrollY() < mMaxScrollY;
        }
        boolean contentCanScrollUp = mCanScrollVerticallyDelegate != null
                && mCanScrollVerticallyDelegate.canScrollVertically(-1);
        return getScrollY() > 0 && !contentCanScrollUp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(0, (int) (mLastY - event.getY()));
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) -mVelocityTracker.getYVelocity();
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    fling(velocity);
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private void endDrag() {
        mDragging = false;
        mVelocityTracker.recycle();
        mVelocityTracker = null;
    }

    private void fling(int velocityY) {
        mFlingOverReported = false;
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, Integer.MAX_VALUE / 2);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!mScroller.computeScrollOffset()) {
            return;
        }
        int y = mScroller.getCurrY();
        if (y >= mMaxScrollY && !mFlingOverReported) {
            mFlingOverReported = true;
            scrollTo(0, mMaxScrollY);
            if (mOnFlingOverListener != null && mScroller.getFinalY() > mMaxScrollY) {
                long left = mScroller.getDuration() - mScroller.timePassed();
                mOnFlingOverListener.onFlingOver(mScroller.getFinalY() - mMaxScrollY, Math.max(0, left));
            }
            mScroller.forceFinished(true);
            return;
        }
        scrollTo(0, y);
        postInvalidateOnAnimation();
    }
}
