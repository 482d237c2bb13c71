package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for QMUI 1.x's QMUITabSegment (not served): a row of text tabs bound to a ViewPager.
 * The tabs take the adapter's page titles; tapping a tab shows its page, and the current page's
 * tab is drawn in the selected colour, the others in the normal colour. In fixed mode the tabs
 * share the width equally; in scrollable mode they keep their own width, spaced apart, and the row
 * scrolls.
 */
public class QMUITabSegment extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final LinearLayout mTabs;
    private int mMode = MODE_FIXED;
    private int mItemSpaceInScrollMode;
    private int mNormalColor = Color.BLACK;
    private int mSelectedColor = Color.BLUE;
    private ViewPager mViewPager;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        mMode = mode;
        layoutTabs();
    }

    public void setItemSpaceInScrollMode(int space) {
        mItemSpaceInScrollMode = space;
        layoutTabs();
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        colorTabs();
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        colorTabs();
    }

    /**
     * Binds to the pager; with useAdapterTitle the tabs are the adapter's page titles.
     */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        mTabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                final int index = i;
                TextView tab = new TextView(getContext());
                tab.setText(adapter.getPageTitle(i));
                tab.setGravity(Gravity.CENTER);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tab.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                mTabs.addView(tab);
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                colorTabs(position);
            }
        });
        layoutTabs();
        colorTabs(viewPager.getCurrentItem());
    }

    private void layoutTabs() {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            LinearLayout.LayoutParams lp;
            if (mMode == MODE_FIXED) {
                lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            } else {
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                lp.leftMargin = i == 0 ? 0 : mItemSpaceInScrollMode;
            }
            mTabs.getChildAt(i).setLayoutParams(lp);
        }
    }

    private void colorTabs() {
        colorTabs(mViewPager == null ? -1 : mViewPager.getCurrentItem());
    }

    private void colorTabs(int selected) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTextColor(i == selected ? mSelectedColor : mNormalColor);
        }
    }
}
