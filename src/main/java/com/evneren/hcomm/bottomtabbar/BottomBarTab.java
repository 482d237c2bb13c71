/*
 * Builds a vertical tab view in code: a 24dp icon above an 11sp centred title, padded 4dp top and
 * bottom. setSelected is overridden so each selection change repaints icon and title in one
 * colour. BottomBar sets the tab's position and reads it back in the tab's click handler.
 */
package com.evneren.hcomm.bottomtabbar;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.hcomm.R;

/**
 * One tab of BottomBar: an icon over a title, tinted with the home colour while selected.
 */
public class BottomBarTab extends LinearLayout {

    private final ImageView mIcon;
    private final TextView mTitle;
    /**
     * Stays -1 until BottomBar.addItem assigns the tab's index.
     */
    private int mTabPosition = -1;

    public BottomBarTab(Context context, @DrawableRes int icon, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Density turns dp into pixels; at density 2.0 this is 8 px, with any fraction dropped by
        // the cast.
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mIcon = new ImageView(context);
        mIcon.setImageResource(icon);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(mIcon, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(11);
        mTitle.setGravity(Gravity.CENTER);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Called here so a new tab starts in the unselected colour instead of the image's own
        // colours.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = ContextCompat.getColor(getContext(), selected ? R.color.color_home : R.color.app_text_light);
        // The colour filter tints the whole icon, so any drawable takes the tab's current colour.
        mIcon.setColorFilter(color);
        mTitle.setTextColor(color);
    }

    void setTabPosition(int position) {
        mTabPosition = position;
    }

    int getTabPosition() {
        return mTabPosition;
    }
}
