/*
 * Holds typed references to the views of the activity_secondary_classify layout so callers can
 * reach them without looking each one up. The static id table gives each view a slot index, and
 * the constructor passes it to mapBindings, which walks the inflated tree once and fills a 13-slot
 * array whose slot 0 is the root. Instances are created through the static inflate or bind
 * methods, and bind rejects any view whose tag does not mark it as the root of this layout. No
 * variables or observable fields are bound, so executeBindings only clears the dirty flags.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import module.store.java.view.DrawableCenterEditText;

import org.obvaren.nsf.R;

public class ActivitySecondaryClassifyBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers start at 1 because mapBindings keeps slot 0 for the root view; the highest
        // slot is 12, which is why the constructor asks for 13 slots.
        sViewsWithIds.put(R.id.v1, 1);
        sViewsWithIds.put(R.id.rl_tool, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.line_top, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.edittext, 6);
        sViewsWithIds.put(R.id.btn_search, 7);
        sViewsWithIds.put(R.id.line_v2, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.btn_shopcar, 10);
        sViewsWithIds.put(R.id.ivImage, 11);
        sViewsWithIds.put(R.id.tv_wait_num, 12);
    }
    // views
    @NonNull
    public final RelativeLayout back;
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final RelativeLayout btnShopcar;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout lineTop;
    @NonNull
    public final View lineV2;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlTool;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvWaitNum;
    @NonNull
    public final View v1;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it; invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySecondaryClassifyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange returning false for every id.
        super(bindingComponent, root, 0);
        // Each cast below reads the slot its id was given in sViewsWithIds, so changing an index
        // there means changing it here too; for example, R.id.back was put at 5 and is read from
        // bindings[5].
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.back = (RelativeLayout) bindings[5];
        this.btnSearch = (TextView) bindings[7];
        this.btnShopcar = (RelativeLayout) bindings[10];
        this.content = (FrameLayout) bindings[9];
        this.edittext = (DrawableCenterEditText) bindings[6];
        this.ivImage = (ImageView) bindings[11];
        this.lineTop = (LinearLayout) bindings[4];
        this.lineV2 = (View) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked once the root has been captured, so calling bind
        // again on the same view fails the tag check.
        this.rootLayout.setTag(null);
        this.rlTool = (RelativeLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[3];
        this.tvWaitNum = (TextView) bindings[12];
        this.v1 = (View) bindings[1];
        // Stores this binding on the root view so the view can later be mapped back to its
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses; any nonzero value makes
                // hasPendingBindings return true until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a rebind requested during this
            // call sets fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySecondaryClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySecondaryClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySecondaryClassifyBinding)android.databinding.DataBindingUtil.<ActivitySecondaryClassifyBinding>inflate(inflater, R.layout.activity_secondary_classify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySecondaryClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySecondaryClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not resolved against one, and
        // then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_secondary_classify, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySecondaryClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySecondaryClassifyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {

        // The tag is compared as an exact string, and a view from any other layout fails here with
        // the found tag in the message.
        if (!"layout/activity_secondary_classify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySecondaryClassifyBinding(bindingComponent, view);
    }

}
