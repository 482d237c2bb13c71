/*
 * Gives typed access to the fragment_order_log layout, which holds a SmartRefreshLayout wrapping a
 * RecyclerView, and nests the toolbar binding. Static tables place the root, the toolbar and three
 * id-bearing views in a five-slot array, and the constructor casts each slot into its field after
 * one tree walk. Nothing is bound beyond the toolbar, so rebinding just forwards to it. inflate
 * and bind hand out instances only for a root tagged with this layout.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.R;

public class FragmentOrderLogBinding extends ViewDataBinding {
    /**
     * One include on the root (slot 0): tag "toolbar", layout R.layout.toolbar, and its binding in
     * slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps v1, swipe and list to slots 2, 3 and 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout swipe;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final View v1;
    /**
     * Bit 0 is a toolbar change and bit 1 a full invalidation. The initial -1 counts as pending
     * until the first rebind.
     */
    private long mDirtyFlags = -1;

    static {
        final String[] includes10 = new String[1];
        final int[] included_layouts10 = new int[1];
        final int[] included_layout_files10 = new int[1];
        // Five slots: the root, the toolbar, v1, swipe and list.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        includes10[0] = "toolbar";
        included_layout_files10[0] = 1;
        included_layouts10[0] = R.layout.toolbar;
        FragmentOrderLogBinding.sIncludes.setIncludes(0, includes10, included_layout_files10, included_layouts10);
        (sViewsWithIds = new SparseIntArray()).put(R.id.v1, 2);
        FragmentOrderLogBinding.sViewsWithIds.put(R.id.swipe, 3);
        FragmentOrderLogBinding.sViewsWithIds.put(R.id.list, 4);
    }

    public FragmentOrderLogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed-field slot, local id 0, is reserved for the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, FragmentOrderLogBinding.sIncludes, FragmentOrderLogBinding.sViewsWithIds);
        this.list = (RecyclerView) bindings[4];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.swipe = (SmartRefreshLayout) bindings[3];
        this.top = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding so its changes and rebinds pass through here.
        this.setContainedBinding(this.top);
        this.v1 = (View) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the flags to bit 1 only, invalidates the toolbar, and schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.top.invalidateAll();
        this.requestRebind();
    }

    /**
     * Pending while either this binding's flags are nonzero or the toolbar has pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables exist, so every id is reported as accepted and the value is ignored.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean b = false;
        switch (localFieldId) {
            case 0: {
                b = this.onChangeTop((ToolbarBinding) object, fieldId);
                break;
            }
        }
        return b;
    }

    /**
     * Only field id 0 marks the toolbar dirty, as bit 0; other ids return false.
     */
    private boolean onChangeTop(final ToolbarBinding Top, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock, then rebinds the toolbar, its only work.
     */
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentOrderLogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderLogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentOrderLogBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_order_log, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderLogBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderLogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_order_log, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderLogBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderLogBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // For example, a root tagged "layout/fragment_order_detail_0" fails here and bind throws.
        if ("layout/fragment_order_log_0".equals(view.getTag())) {
            return new FragmentOrderLogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
