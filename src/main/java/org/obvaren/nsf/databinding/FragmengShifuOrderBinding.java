/*
 * Gives typed access to the refresh layout and the list of the order layout; there are no
 * variables, no included layouts and no observed fields. The constructor maps the tree once into a
 * three-slot array and marks the binding dirty. After that, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one bit in mDirtyFlags, since no expressions or child
 * bindings exist to run. Instances come from the static inflate and bind methods, which end in the
 * tag-checked constructor call.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.R;

/**
 * Binding for layout fragmeng_shifu_order: one status tab of the master's orders in a refresh
 * list.
 */
public class FragmengShifuOrderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only the id map places views in slots.
        sIncludes = null;
        // Puts swipe in slot 1 and list in slot 2; the constructor reads the same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.list, 2);
    }
    // views
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout swipe;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmengShifuOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, matching onFieldChange, which returns false for every call.
        super(bindingComponent, root, 0);
        // Three slots: 0 the root FrameLayout, 1 swipe, 2 list.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // After this the root no longer carries its layout tag, so calling this class's bind on it
        // again throws.
        this.mboundView0.setTag(null);
        this.swipe = (SmartRefreshLayout) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Runs as the last constructor step; it replaces the initial all-ones flags with 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only between an invalidation and the next executeBindings, since nothing else sets the
     * flag.
     */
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flag under the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmengShifuOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmengShifuOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the parent only supplies layout parameters.
        return DataBindingUtil.<FragmengShifuOrderBinding>inflate(inflater, R.layout.fragmeng_shifu_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmengShifuOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmengShifuOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root is detached; bind then checks its tag.
        return bind(inflater.inflate(R.layout.fragmeng_shifu_order, null, false), bindingComponent);
    }
    @NonNull
    public static FragmengShifuOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmengShifuOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view not inflated from this layout, or for a root already bound once, whose
        // tag is then null.
        if (!"layout/fragmeng_shifu_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmengShifuOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
