package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served): a ViewGroup around its content view (the child
 * from XML). Pulling the content down past the header's height (when the content is at its top)
 * refreshes; pulling it up past the footer's height (when load-more is on and the content is at
 * its end) loads more. While refreshing the header is shown above the content (which moves down by
 * the header's height); while loading the footer is shown below it. autoRefresh starts a refresh
 * on the next turn of the main loop; finishRefresh/finishLoadMore put the content back. After
 * finishLoadMoreWithNoMoreData (or setNoMoreData(true)) pulling up loads no more until
 * setNoMoreData(false). The header and footer hear every state change.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    private View mContent;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mNoMoreData;

    private RefreshState mState = RefreshState.None;
    private boolean mDragging;
    private float mDownY;
    private int mDragSpinner;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        mRefreshHeader = (RefreshHeader) replaceEdge(mRefreshHeader, header);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        mRefreshFooter = (RefreshFooter) replaceEdge(mRefreshFooter, footer);
        return this;
    }

    private RefreshInternal replaceEdge(RefreshInternal old, RefreshInternal edge) {
        if (old != null) {
            removeView(old.getView());
        }
        View view = edge.getView();
        LayoutParams lp = view.getLayoutParams();
        addView(view, lp != null ? lp
                : new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mContent = null;
        moveSpinner();
        return edge;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None) {
            return false;
        }
        // This stub opens the header in one step on the next main-loop turn. SmartRefreshLayout
        // waits a short delay and animates the header open before it starts the refresh.
        post(() -> {
            if (mState == RefreshState.None) {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The header closes at once here. SmartRefreshLayout keeps the finished header shown
        // briefly and animates the content back.
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            setState(RefreshState.None);
            moveSpinner();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            setState(RefreshState.None);
            moveSpinner();
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored in this stub. SmartRefreshLayout passes it to the footer
        // when loading finishes.
        return finishLoadMore();
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        // Only the flag changes here. SmartRefreshLayout also tells the footer that there is no
        // more data.
        mNoMoreData = noMoreData;
        return this;
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        moveSpinner();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        moveSpinner();
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    /**
     * How far the content is moved: down by the header while refreshing, up by the footer while
     * loading, by the drag while pulling.
     */
    private int getSpinner() {
        switch (mState) {
            case Refreshing:
                return edgeHeight(mRefreshHeader);
            case Loading:
                return -edgeHeight(mRefreshFooter);
            case PullDownToRefresh:
            case ReleaseToRefresh:
            case PullUpToLoad:
            case ReleaseToLoad:
                return mDragSpinner;
            default:
                return 0;
        }
    }

    private static int edgeHeight(RefreshInternal edge) {
        return edge == null ? 0 : edge.getView().getMeasuredHeight();
    }

    private void moveSpinner() {
        int spinner = getSpinner();
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setVisibility(spinner < 0 ? VISIBLE : INVISIBLE);
        }
        requestLayout();
    }

    private boolean isEdge(View child) {
        return (mRefreshHeader != null && child == mRefreshHeader.getView())
                || (mRefreshFooter != null && child == mRefreshFooter.getView());
    }

    private View getContent() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (!isEdge(getChildAt(i))) {
                    mContent = getChildAt(i);
                    break;
                }
            }
        }
        return mContent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragging = canStartDrag(ev.getY() - mDownY);
                break;
            default:
                break;
        }
        return mDragging;
    }

    private boolean canStartDrag(float dy) {
        View content = getContent();
        if (mState != RefreshState.None || content == null) {
            return false;
        }
        if (dy > mTouchSlop) {
            return !content.canScrollVertically(-1);
        }
        // Loading more starts only from a pull-up in this stub. SmartRefreshLayout by default also
        // starts it on its own when the content is scrolled to its end.
        return dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData
                && !content.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return true;
        }
        float dy = ev.getY() - mDownY;
        if (!mDragging) {
            mDragging = action == MotionEvent.ACTION_MOVE && canStartDrag(dy);
            if (!mDragging) {
                return true;
            }
        }
        // The content follows the finger linearly at half the drag distance. SmartRefreshLayout
        // damps the pull more as it grows and animates the content back on release, where this
        // stub snaps it back.
        int spinner = (int) (dy * DRAG_RATE);
        if (action == MotionEvent.ACTION_MOVE) {
            if (spinner >= 0) {
                mDragSpinner = spinner;
                setState(spinner >= trigger(mRefreshHeader)
                        ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            } else if (mEnableLoadMore) {
                mDragSpinner = spinner;
                setState(-spinner >= trigger(mRefreshFooter)
                        ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
            moveSpinner();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            mDragSpinner = 0;
            if (action == MotionEvent.ACTION_UP && mState == RefreshState.ReleaseToRefresh) {
                startRefresh();
            } else if (action == MotionEvent.ACTION_UP && mState == RefreshState.ReleaseToLoad) {
                startLoadMore();
            } else {
                setState(RefreshState.None);
                moveSpinner();
            }
        }
        return true;
    }

    private int trigger(RefreshInternal edge) {
        return Math.max(edgeHeight(edge), mTouchSlop);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isEdge(child)) {
                measureChildWithMargins(child, widthMeasureSpec, 0, unspecified, 0);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spinner = getSpinner();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int childTop;
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                childTop = top + spinner - h;
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                childTop = bottom + spinner;
            } else {
                childTop = top + lp.topMargin + spinner;
            }
            child.layout(left, childTop, left + w, childTop + h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
