/*
 * Gives typed access to the eight id-tagged views of the logistics layout and its root; it has no
 * variables, includes or observed fields. The constructor reads each view from the slot that
 * sViewsWithIds assigns to its id and then marks the binding dirty. Dirty tracking uses the single
 * bit 0x1: invalidateAll sets it and executeBindings clears it, with no views to update. Callers
 * enter through the static inflate and bind factories, and both paths end in the tag-checked
 * constructor.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ActivityLogisticsBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 8 hold the id-tagged views, which is why mapBindings
        // is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.obvaren.nsf.R.id.vv, 1);
        sViewsWithIds.put(org.obvaren.nsf.R.id.toolbar, 2);
        sViewsWithIds.put(org.obvaren.nsf.R.id.img, 3);
        sViewsWithIds.put(org.obvaren.nsf.R.id.scroll, 4);
        sViewsWithIds.put(org.obvaren.nsf.R.id.name, 5);
        sViewsWithIds.put(org.obvaren.nsf.R.id.number, 6);
        sViewsWithIds.put(org.obvaren.nsf.R.id.status, 7);
        sViewsWithIds.put(org.obvaren.nsf.R.id.recyclerview, 8);
    }
    // views
    @NonNull
    public final ImageView img;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView number;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final TextView status;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View vv;

    private long mDirtyFlags = -1L;

    public ActivityLogisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so nothing can reach onFieldChange with a field to track.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.img = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has found it.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[5];
        this.number = (TextView) bindings[6];
        this.recyclerview = (RecyclerView) bindings[8];
        this.scroll = (ScrollView) bindings[4];
        this.status = (TextView) bindings[7];
        this.toolbar = (Toolbar) bindings[2];
        this.vv = (View) bindings[1];
        setRootTag(root);
        // Marks the new binding dirty and requests its first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // With no contained bindings, only this binding's own flags decide the answer.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value without storing it, and reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every notice, so no change notice ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, because no view here is driven by an expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the two-argument overload, this one lets the framework attach the inflated view
        // to root when attachToRoot is true.
        return (ActivityLogisticsBinding)DataBindingUtil.<ActivityLogisticsBinding>inflate(inflater, org.obvaren.nsf.R.layout.activity_logistics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the result to bind, which checks the root tag before
        // constructing.
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.activity_logistics, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLogisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLogisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag and makes this throw.
        if (!"layout/activity_logistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLogisticsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
