/*
 * Builds a row of tabs in the order they are added and tracks which one is selected. addItem
 * numbers each tab by its index and wires its click to setCurrentItem, which moves the selected
 * state between tabs and then tells the listener. mCurrentPosition starts at 0, so the first tab
 * added is shown selected without any callback.
 */
package com.evneren.hcomm.bottomtabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screens' bottom tab bar: tabs share the width equally, one is selected at a time, and
 * the listener hears selections, unselections and reselections.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /**
     * Starts at 0 and addItem never changes it; while the bar is empty, setCurrentItem's range
     * check returns before this value is used.
     */
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The position is the tab count before adding, so tabs are numbered 0, 1, 2 in the order
        // they are added.
        tab.setTabPosition(mTabs.size());
        tab.setOnClickListener(v -> setCurrentItem(tab.getTabPosition()));
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTabs.add(tab);
        // Only the tab whose index equals the current position is marked, which on a fresh bar is
        // the first one, and no listener is told about it.
        if (mTabs.size() - 1 == mCurrentPosition) {
            tab.setSelected(true);
        }
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mListener = onTabSelectedListener;
    }

    /**
     * Selects the tab at position; selecting the current tab again counts as a reselection.
     */
    public void setCurrentItem(int position) {
        // Positions outside the added tabs are ignored, with no callback.
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        // The old position is saved before mCurrentPosition is overwritten, because both callbacks
        // need it; example: going from tab 0 to tab 2 calls onTabSelected(2, 0), then
        // onTabUnselected(0).
        int prePosition = mCurrentPosition;
        mTabs.get(prePosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        mCurrentPosition = position;
        if (mListener != null) {
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
