/*
 * Binds the failure_layout tree and exposes its LinearLayout root as layout and the btn_ok view as
 * btnOk, so callers can reach them directly; no variables or expressions are bound. Views are
 * created through inflate or bind: bind checks the root tag and calls the constructor, which maps
 * both views into a two-slot array, clears the root tag and marks the binding dirty. The
 * dirty-flag methods only set and clear one bit under a lock, because executeBindings has nothing
 * to write into the views.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import org.obvaren.nsf.R;

/**
 * Binding for layout failure_layout: the "loading failed" panel with its retry button.
 */
public class FailureLayoutBinding extends ViewDataBinding {

    /**
     * No include exists, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btn_ok goes to slot 1 because slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_ok, 1);
    }
    // views
    @NonNull
    public final Button btnOk;
    @NonNull
    public final LinearLayout layout;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FailureLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 must be at least the highest slot index plus one; with 1, filling slot 1 for
        // btn_ok would overflow the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The cast succeeds only while btn_ok in the layout is a Button, and bindings[0] likewise
        // must be a LinearLayout.
        this.btnOk = (Button) bindings[1];
        this.layout = (LinearLayout) bindings[0];
        // This clears the marker tag that bind matched against before setRootTag links the root to
        // this binding.
        this.layout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is flag 0, the only flag in the mapping, so this marks the whole binding
                // dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction or invalidateAll until executeBindings next clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so this reports true for every id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can reach this method with a real slot.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a concurrent invalidateAll is
            // never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FailureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This falls back to the app-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FailureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.failure_layout under root, attaching it only when
        // attachToRoot is true.
        return DataBindingUtil.<FailureLayoutBinding>inflate(inflater, R.layout.failure_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FailureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FailureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then passed through bind's tag check.
        return bind(inflater.inflate(R.layout.failure_layout, null, false), bindingComponent);
    }
    @NonNull
    public static FailureLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FailureLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry "layout/failure_layout_0"; a view from any other layout throws a
        // RuntimeException that quotes the tag it found.
        if (!"layout/failure_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FailureLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
