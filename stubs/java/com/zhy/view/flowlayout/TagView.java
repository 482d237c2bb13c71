package com.zhy.view.flowlayout;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for FlowLayout's tag holder (not served): the frame TagFlowLayout puts around each view
 * its adapter makes; the adapter's view is its only child.
 */
public class TagView extends FrameLayout {

    public TagView(Context context) {
        super(context);
    }
}
