/*
 * Binds the activity_set_address_map layout and exposes its top bar, search field, map view,
 * center image and RecyclerView as typed fields. mapBindings uses the id table to fill 11 slots,
 * with slot 0 for the root and 1 to 10 for the views in table order, and the constructor casts
 * each slot to its field type. The binding declares no variables and observes no fields, so its
 * dirty-flag methods only track whether a rebind was requested. Callers get instances through
 * inflate or bind, and both paths end in the root-tag check in bind.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.amap.api.maps.MapView;

import module.store.java.view.DrawableCenterEditText;

import org.obvaren.nsf.R;

public class ActivitySetAddressMapBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so the indices run from 1 to 10 and the constructor asks mapBindings
        // for 11 slots.
        sViewsWithIds.put(R.id.vv, 1);
        sViewsWithIds.put(R.id.rel_top, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.lin_top_center, 5);
        sViewsWithIds.put(R.id.edittext, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        // This binding only holds a reference to the map view and calls none of its methods.
        sViewsWithIds.put(R.id.aMapView, 8);
        sViewsWithIds.put(R.id.iv_center, 9);
        sViewsWithIds.put(R.id.rv_around, 10);
    }
    // views
    @NonNull
    public final MapView aMapView;
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView ivCenter;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout linTopCenter;
    @NonNull
    public final RelativeLayout lineTop;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final RecyclerView rvAround;
    @NonNull
    public final View vv;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySetAddressMapBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange returns false for every id.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Each index must match sViewsWithIds; for example, aMapView was put at 8 and rvAround at
        // 10.
        this.aMapView = (MapView) bindings[8];
        this.edittext = (DrawableCenterEditText) bindings[6];
        this.imgBack = (ImageView) bindings[4];
        this.ivCenter = (ImageView) bindings[9];
        this.ivSearch = (ImageView) bindings[7];
        this.linTopCenter = (LinearLayout) bindings[5];
        this.lineTop = (RelativeLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag from the root after capturing it, so calling bind again on the same
        // view fails.
        this.rootLayout.setTag(null);
        this.relTop = (RelativeLayout) bindings[2];
        this.rvAround = (RecyclerView) bindings[10];
        this.vv = (View) bindings[1];
        // Attaches this binding to the root so the view can be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag bit in use; requestRebind then schedules executeBindings.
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
        boolean variableSet = true;
            // No variable is stored, and true is returned for every id.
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
            // The flags are read and reset under the lock so that a concurrent invalidateAll is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySetAddressMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetAddressMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes the parent and the attach flag through, so the root's layout params come from
        // that parent.
        return (ActivitySetAddressMapBinding)android.databinding.DataBindingUtil.<ActivitySetAddressMapBinding>inflate(inflater, R.layout.activity_set_address_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetAddressMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetAddressMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_set_address_map, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySetAddressMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetAddressMapBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {

        // The tag is compared exactly, and any other value throws with the tag that was found.
        if (!"layout/activity_set_address_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetAddressMapBinding(bindingComponent, view);
    }

}
