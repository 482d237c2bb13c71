/*
 * Gives typed access to the widgets of the fragment_order_detail layout, including its scroll
 * container, header, order list and bottom buttons, and nests the toolbar binding. Static tables
 * fix which slot of a 12-entry bound-view array each view occupies. The constructor fills that
 * array in one tree walk and casts each slot to its field. With no variables bound,
 * executeBindings only rebinds the toolbar. Instances come from inflate or bind, and both require
 * the root tag for this layout.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class FragmentOrderDetailBinding extends ViewDataBinding {
    /**
     * The toolbar include is declared on the root (slot 0) with tag "toolbar", and its binding
     * goes into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 through 11, after the root and toolbar slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btn1;
    @NonNull
    public final TextView btn2;
    @NonNull
    public final RelativeLayout llHeader;
    @NonNull
    public final LinearLayout llbom;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView rvOrder;
    @NonNull
    public final NestedScrollView scrollRoot;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvOrderDetailMsg;
    @NonNull
    public final TextView tvOrderDetailStatusString;
    @NonNull
    public final View v1;
    /**
     * Bit 0 marks a toolbar change and bit 1 a full invalidation. The initial -1 keeps
     * hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        final String[] includes10 = new String[1];
        final int[] included_layouts10 = new int[1];
        final int[] included_layout_files10 = new int[1];
        // 12 slots: the root, the toolbar, and the nine id entries below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        includes10[0] = "toolbar";
        included_layout_files10[0] = 1;
        included_layouts10[0] = R.layout.toolbar;
        FragmentOrderDetailBinding.sIncludes.setIncludes(0, includes10, included_layout_files10, included_layouts10);
        (sViewsWithIds = new SparseIntArray()).put(R.id.v1, 2);
        FragmentOrderDetailBinding.sViewsWithIds.put(R.id.scroll_root, 3);
        FragmentOrderDetailBinding.sViewsWithIds.put(R.id.root, 4);
        FragmentOrderDetailBinding.sViewsWithIds.put(R.id.ll_header, 5);
        FragmentOrderDetailBinding.sViewsWithIds.put(R.id.tv_order_detail_status_string, 6);
        FragmentOrderDetailBinding.sViewsWithIds.put(R.id.tv_order_detail_msg, 7);
        FragmentOrderDetailBinding.sViewsWithIds.put(R.id.rv_order, 8);
        FragmentOrderDetailBinding.sViewsWithIds.put(R.id.llbom, 9);
        FragmentOrderDetailBinding.sViewsWithIds.put(R.id.btn1, 10);
        FragmentOrderDetailBinding.sViewsWithIds.put(R.id.btn2, 11);
    }

    public FragmentOrderDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Reserves one observed-field slot, local id 0, for the toolbar binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Slot numbers read below must match the static tables; a mismatch makes the casts fail or
        // bind the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, FragmentOrderDetailBinding.sIncludes, FragmentOrderDetailBinding.sViewsWithIds);
        this.btn1 = (TextView) bindings[10];
        this.btn2 = (TextView) bindings[11];
        this.llHeader = (RelativeLayout) bindings[5];
        this.llbom = (LinearLayout) bindings[9];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.root = (LinearLayout) bindings[4];
        this.rvOrder = (RecyclerView) bindings[8];
        this.scrollRoot = (NestedScrollView) bindings[3];
        this.top = (ToolbarBinding) bindings[1];
        // Makes the toolbar a child binding so it is observed and rebound with this one.
        this.setContainedBinding(this.top);
        this.tvOrderDetailMsg = (TextView) bindings[7];
        this.tvOrderDetailStatusString = (TextView) bindings[6];
        this.v1 = (View) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Replaces the flags with bit 1, invalidates the toolbar, and schedules a rebind rather than
     * running one now.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.top.invalidateAll();
        this.requestRebind();
    }

    /**
     * True while this binding has a dirty bit or the toolbar binding still has pending work.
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
     * No variables are declared, so every id returns true and the value is dropped.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Local id 0 is the toolbar; other ids fall through to false and request no rebind.
     */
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
     * Field id 0 sets dirty bit 0 and reports a change. Any other field id returns false.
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
     * Takes and zeroes the flags under the lock before rebinding the toolbar, so a change made
     * meanwhile is kept for the next pass.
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
    public static FragmentOrderDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true; the returned binding is cast to this
        // class.
        return (FragmentOrderDetailBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated root is left detached, and bind then checks its tag.
        return bind(inflater.inflate(R.layout.fragment_order_detail, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with no tag, fails this check; e.g. a
        // "layout/fragment_order_log_0" tag throws.
        if ("layout/fragment_order_detail_0".equals(view.getTag())) {
            return new FragmentOrderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
