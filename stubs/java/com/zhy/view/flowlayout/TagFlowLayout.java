package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;

/**
 * Stand-in for FlowLayout's selectable tag flow (not served). setAdapter puts each adapter view
 * in a TagView (which takes over the view's layout params). Each row is single-choice: tapping
 * a clickable tag selects it, unselecting the row's previous tag first; tapping the selected tag
 * unselects it. The adapter hears each change. The positions selected are kept in the private
 * mSelectedView, which the app also updates by reflection.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private HashSet<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mSelectedView.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            if (lp != null) {
                tagView.setLayoutParams(lp);
            }
            tag.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tagView.addView(tag);
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.isClickable()) {
                        toggle(position);
                    }
                }
            });
            addView(tagView);
        }
    }

    private void toggle(int position) {
        if (mSelectedView.remove(position)) {
            mTagAdapter.unSelected(position, tagAt(position));
            return;
        }
        for (Integer selected : new HashSet<>(mSelectedView)) {
            mSelectedView.remove(selected);
            mTagAdapter.unSelected(selected, tagAt(selected));
        }
        mSelectedView.add(position);
        mTagAdapter.onSelected(position, tagAt(position));
    }

    private View tagAt(int position) {
        return ((TagView) getChildAt(position)).getChildAt(0);
    }
}
