/*
 * Holds typed references to the views of the activity_determine_order layout, whose root contains
 * a container holding an included toolbar layout. The static tables tell mapBindings where the
 * include and each id go in a 12-slot array, and the constructor casts each slot into a field and
 * registers the toolbar binding as a child. mDirtyFlags, guarded by synchronizing on this, gets
 * value 1 when the toolbar binding reports a change and value 2 on invalidateAll. executeBindings
 * clears those bits and then runs the toolbar binding's pending work. Static inflate and bind
 * methods create instances, and bind checks the root tag first.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.R;

public class ActivityDetermineOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: the root (0), the container (1), the toolbar binding (2) and the ids in 3
        // to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include named toolbar sits inside the view in slot 1 rather than the root, and its
        // binding is stored in slot 2, inflated from R.layout.toolbar.
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.rv_view, 5);
        sViewsWithIds.put(R.id.ll_Bottom, 6);
        sViewsWithIds.put(R.id.btn_submit_order, 7);
        sViewsWithIds.put(R.id.tv_heji_price, 8);
        sViewsWithIds.put(R.id.ll_hint, 9);
        // These numbers are the indexes cast in the constructor, e.g. R.id.btn_submit_order in
        // slot 7 becomes btnSubmitOrder.
        sViewsWithIds.put(R.id.tv_hint, 10);
        sViewsWithIds.put(R.id.btn_hint, 11);
    }

    @NonNull
    public final Button btnHint;
    @NonNull
    public final Button btnSubmitOrder;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llHint;
    /**
     * Value 1 marks a toolbar change and value 2 a full invalidation; -1 sets all bits, so
     * bindings are pending until the first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvView;
    /**
     * Annotated nullable, but invalidateAll, hasPendingBindings and executeBindings call it with
     * no null check, so the layout has to keep the toolbar include.
     */
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvHejiPrice;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final View v1;

    public ActivityDetermineOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, the toolbar binding, which arrives as localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnHint = (Button) bindings[11];
        this.btnSubmitOrder = (Button) bindings[7];
        this.llBottom = (LinearLayout) bindings[6];
        this.llHint = (LinearLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // The root and the container are untagged once mapped; with the root tag gone, a later
        // bind() on this view throws.
        this.mboundView1.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[4];
        this.rvView = (RecyclerView) bindings[5];
        this.top = (ToolbarBinding) bindings[2];
        // Links the toolbar binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.top);
        this.tvHejiPrice = (TextView) bindings[8];
        this.tvHint = (TextView) bindings[10];
        this.v1 = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, dropping any toolbar-change bit, and then invalidates
            // the toolbar so both rebind together.
            this.mDirtyFlags = 2;
        }
        this.top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's bits or the toolbar binding's own state say so.
        return this.top.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field; other ids report no change.
                return onChangeTop((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Only field id 0 marks the toolbar as changed; other ids leave the flags alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // The OR keeps an outstanding invalidation bit (value 2).
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under one lock, so a change arriving during the pass marks the binding
        // dirty again.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run within this pass.
        executeBindingsOn(this.top);
    }

    @NonNull
    public static ActivityDetermineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetermineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_determine_order and builds the binding;
        // attachToRoot decides whether the tree is added to root.
        return (ActivityDetermineOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_determine_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDetermineOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetermineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_determine_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDetermineOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetermineOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not tagged layout/activity_determine_order_0, including one whose tag was cleared
        // by an earlier binding, makes bind throw a RuntimeException naming the tag found.
        if ("layout/activity_determine_order_0".equals(view.getTag())) {
            return new ActivityDetermineOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
