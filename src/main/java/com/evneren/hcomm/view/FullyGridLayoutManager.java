package com.evneren.hcomm.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid manager for a RecyclerView inside a scroll view. Auto-measure (on in the support
 * layout managers) measures it to its full content height, so every row is laid out and the
 * outer view scrolls.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
