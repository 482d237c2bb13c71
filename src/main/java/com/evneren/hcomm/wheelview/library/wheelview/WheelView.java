/*
 * Builds the picker as a vertical LinearLayout whose child rows are thrown away and rebuilt from
 * the adapter whenever the current item, the visible count, the adapter or its data changes. All
 * moves of the current item go through setCurrentItem, which clamps the index and then notifies
 * listeners. Touch handling turns drag distance into whole-row steps and turns taps into row
 * offsets from the centre. dispatchDraw paints the two selection lines over the children. No rows
 * appear until an adapter is set.
 */
package com.evneren.hcomm.wheelview.library.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.evneren.hcomm.wheelview.library.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: shows the adapter's items around the current one, which sits in the middle
 * between two lines. Dragging moves the current item one row per row height; tapping a row
 * makes it current. Changing listeners hear every change of the current item.
 */
public class WheelView extends LinearLayout {

    /**
     * Row height in dp. The constructor converts it to pixels with the display density, so 40 dp
     * at density 2.0 gives 80 px.
     */
    private static final int ITEM_HEIGHT_DP = 40;

    private WheelViewAdapter mViewAdapter;
    private int mCurrentItem;
    /**
     * rebuildItems builds count/2 rows on each side of the current item, so an even count such as
     * 4 still builds 5 rows.
     */
    private int mVisibleItems = 5;
    private final int mItemHeight;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final Paint mLinePaint = new Paint();

    /**
     * Per-gesture state. It holds the last Y seen and the drag distance not yet turned into whole
     * rows. mMoved records whether any row step happened, and once set it stops ACTION_UP from
     * treating the gesture as a tap.
     */
    private float mLastY;
    private float mDragged;
    private boolean mMoved;

    /**
     * Any data change or invalidation rebuilds the rows but leaves mCurrentItem as it is, even
     * when the new item count is smaller.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }

        @Override
        public void onInvalidated() {
            rebuildItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setWillNotDraw(false);
        mItemHeight = (int) (ITEM_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(2);
    }

    /**
     * A new adapter starts again at its first item.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // The old adapter is unregistered first so that its later data changes no longer rebuild
        // this wheel.
        if (mViewAdapter != null) {
            mViewAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mViewAdapter = viewAdapter;
        if (mViewAdapter != null) {
            mViewAdapter.registerDataSetObserver(mDataObserver);
        }
        // Resets to the first item without calling the changing listeners, unlike setCurrentItem.
        mCurrentItem = 0;
        rebuildItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        rebuildItems();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Moves to the index, kept inside the adapter's range, and tells the changing listeners.
     */
    public void setCurrentItem(int index) {
        // With no adapter or an empty one, the call does nothing and no listener is told.
        if (mViewAdapter == null || mViewAdapter.getItemsCount() == 0) {
            return;
        }
        // Clamps into range: with 10 items, -3 becomes 0 and 12 becomes 9.
        index = Math.max(0, Math.min(index, mViewAdapter.getItemsCount() - 1));
        // An unchanged index after clamping skips both the rebuild and the listeners, so dragging
        // past either end fires nothing.
        if (index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        // Rows are rebuilt before the listeners run, so a listener that reads getCurrentItem or
        // the children already sees the new state.
        rebuildItems();
        for (OnWheelChangedListener listener : mChangingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    private void rebuildItems() {
        removeAllViews();
        if (mViewAdapter == null) {
            return;
        }
        // Builds the rows from current-half to current+half. Indexes outside the adapter get its
        // empty item so that the current row stays in the middle; for example, current 0 with 5
        // visible gives two blank rows above it.
        int half = mVisibleItems / 2;
        for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
            View item;
            if (i >= 0 && i < mViewAdapter.getItemsCount()) {
                // Each rebuild passes null as convertView, so the adapter creates a new view for
                // every row.
                item = mViewAdapter.getItem(i, null, this);
            } else {
                item = mViewAdapter.getEmptyItem(null, this);
            }
            item.setAlpha(i == mCurrentItem ? 1f : 0.5f);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from intercepting the rest of this gesture once it starts on
                // the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastY = event.getY();
                mDragged = 0;
                mMoved = false;
                // Returning true for ACTION_DOWN is what makes the following MOVE and UP events
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up shows later items.
                mDragged += mLastY - event.getY();
                mLastY = event.getY();
                // The cast truncates toward zero and the remainder carries over. With 80 px rows,
                // 200 px gives 2 steps and leaves 40 px, while -100 px gives -1 step and leaves
                // -20 px.
                int steps = (int) (mDragged / mItemHeight);
                if (steps != 0) {
                    mMoved = true;
                    mDragged -= steps * mItemHeight;
                    setCurrentItem(mCurrentItem + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    // A tap on a row above or below the middle selects that row.
                    float centre = getHeight() / 2f;
                    // Gives the tap's distance from the middle in rounded rows. With 80 px rows, a
                    // tap 100 px below the centre gives round(1.25) = 1, the next item, and a tap
                    // 30 px above gives 0, the current item.
                    int rows = Math.round((event.getY() - centre) / mItemHeight);
                    setCurrentItem(mCurrentItem + rows);
                    // Calling performClick on a tap keeps click listeners and accessibility clicks
                    // working for this custom touch handling.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float centre = getHeight() / 2f;
        // The lines sit half a row above and below the vertical centre and frame the middle row.
        // With an odd row count and CENTER_VERTICAL gravity, that middle row is the current item.
        canvas.drawLine(0, centre - mItemHeight / 2f, getWidth(), centre - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centre + mItemHeight / 2f, getWidth(), centre + mItemHeight / 2f, mLinePaint);
    }
}
