/*
 * Binds the fragment_select_master layout: a SmartRefreshLayout wrapping a RecyclerView, a plain
 * View, an included toolbar and a ViewStub for an empty-data view. The constructor maps the tree
 * into six slots, registers the toolbar binding from slot 1 as its child, and wraps the stub in a
 * ViewStubProxy linked back to this binding. mDirtyFlags, guarded by the instance lock, records a
 * full invalidation (2) or a toolbar change (1); executeBindings clears it, runs the toolbar's
 * bindings, and also runs the stub's binding once the stub has produced one. The inflate and bind
 * methods build the instance, and bind requires this layout's tag on the root.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.R;

public class FragmentSelectMasterBinding extends ViewDataBinding {
    /**
     * Six slots; the toolbar include on the root at index 0 maps to slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    /**
     * Maps v1, swipe, list and vs_no_data to slots 2 to 5; these must match the constructor casts,
     * above all slot 5, which is cast to ViewStub.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final SmartRefreshLayout swipe;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final View v1;
    /**
     * Holds the ViewStub from slot 5; it has a view and binding only after the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy vsNoData;
    /**
     * Holds value 2 after invalidateAll and value 1 after a toolbar change, and is accessed only
     * under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.vs_no_data, 5);
    }

    public FragmentSelectMasterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Every bit is set until invalidateAll at the end replaces it with 2.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.list = (RecyclerView)bindings[4];
        this.root = (LinearLayout)bindings[0];
        // The public root is slot 0, so this clears the layout tag that bind matched.
        this.root.setTag(null);
        this.swipe = (SmartRefreshLayout)bindings[3];
        this.top = (ToolbarBinding)bindings[1];
        // Registers the toolbar as a binding contained in this one.
        this.setContainedBinding(this.top);
        this.v1 = (View)bindings[2];
        // Wraps the raw stub so that its inflation can be observed and the inflated binding
        // reached through getBinding.
        this.vsNoData = new ViewStubProxy((ViewStub)bindings[5]);
        // Links the proxy to this binding, which is needed before the stub is inflated so that the
        // inflated layout can be tied back here.
        this.vsNoData.setContainingBinding(this);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, since a full invalidation also covers a toolbar change.
            this.mDirtyFlags = 2;
        }
        this.top.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With flags at 0 the toolbar decides; the stub's binding is not consulted here.
        return this.top.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled without keeping the value, because this class has no
        // variable fields.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            // Only local field 0, the toolbar, is observed; other ids return false.
            case 0: {
                return this.onChangeTop((ToolbarBinding)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // fieldId 0 ORs in value 1, so after invalidateAll the flags read 3; any other fieldId
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing under one lock leaves any change made afterwards pending for the
            // next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.top);
        // getBinding stays null until the stub is inflated, so the empty-data view is bound only
        // after it has been shown.
        if (this.vsNoData.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.vsNoData.getBinding());
        }
    }

    @NonNull
    public static FragmentSelectMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentSelectMasterBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding from the layout id and attaches to root only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_select_master, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSelectMasterBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentSelectMasterBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks the tag through bind.
        return FragmentSelectMasterBinding.bind(inflater.inflate(R.layout.fragment_select_master, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSelectMasterBinding bind(@NonNull View view) {
        return FragmentSelectMasterBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectMasterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null tag or any other layout's tag fails this check and reaches the throw below.
        if ("layout/fragment_select_master_0".equals(tag)) {
            return new FragmentSelectMasterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
