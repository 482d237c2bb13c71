/*
 * Wraps the activity_my_payment_details layout. It maps the root and its child views by index into
 * final fields. Two included layouts, the toolbar and the include_data_null block, are held as
 * nested bindings. Every lifecycle step (invalidate, pending check, change handling and the
 * binding pass) covers both nested bindings in the same order, toolbar first. This object binds no
 * values of its own; it only tracks dirty bits and forwards each pass to the two includes.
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
import android.widget.LinearLayout;

public class ActivityMyPaymentDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 6 must equal the count passed to mapBindings, since the include indices (1, 2)
        // and the id indices (3 to 5) share one array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit directly under the root at index 0. The tag at each position pairs
        // with the index and layout at the same position: "toolbar" goes to 1 and
        // "include_data_null" goes to 2.
        sIncludes.setIncludes(0,
            new String[] {"toolbar", "include_data_null"},
            new int[] {1, 2},
            new int[] {org.obvaren.nsf.R.layout.toolbar, org.obvaren.nsf.R.layout.include_data_null});
        // Views with ids fill indices 3 to 5, after the root and the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.obvaren.nsf.R.id.v1, 3);
        sViewsWithIds.put(org.obvaren.nsf.R.id.refresh, 4);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rv_view, 5);
    }
    @Nullable
    public final org.obvaren.nsf.databinding.IncludeDataNullBinding includeDataNull;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @Nullable
    public final org.obvaren.nsf.databinding.ToolbarBinding top;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvView;
    /**
     * The root LinearLayout is private; getRoot() returns it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final View v1;

    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): includeDataNull
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyPaymentDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: slot 0 is the toolbar and slot 1 is include_data_null,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.includeDataNull = (org.obvaren.nsf.databinding.IncludeDataNullBinding) bindings[2];
        // Ties include_data_null to this binding as a contained child; the toolbar gets the same
        // call below.
        setContainedBinding(this.includeDataNull);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's tag cleared, a repeated bind() on this view fails the tag check and
        // throws.
        this.mboundView0.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        this.rvView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.top = (org.obvaren.nsf.databinding.ToolbarBinding) bindings[1];
        setContainedBinding(this.top);
        this.v1 = (View) bindings[3];
        setRootTag(root);
        // Overwrites the all-ones starting flags and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags become exactly 0x4, one bit above the two per-include bits; each
                // include is then invalidated directly rather than through a flag.
                mDirtyFlags = 0x4L;
        }
        top.invalidateAll();
        includeDataNull.invalidateAll();
        // Queues executeBindings to run later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as any source has work: first this object's flags, then the
        // toolbar, then include_data_null. It returns false only when all three are clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (top.hasPendingBindings()) {
            return true;
        }
        if (includeDataNull.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and answers true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 routes to the toolbar handler and 1 to the include_data_null handler; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((org.obvaren.nsf.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeIncludeDataNull((org.obvaren.nsf.databinding.IncludeDataNullBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(org.obvaren.nsf.databinding.ToolbarBinding Top, int fieldId) {
        // Field id 0 ORs in bit 0x1; other ids change nothing and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeDataNull(org.obvaren.nsf.databinding.IncludeDataNullBinding IncludeDataNull, int fieldId) {
        // Field id 0 ORs in bit 0x2. For example, flags of 0x4 become 0x6 if this fires before the
        // pass runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset in one locked step, so bits set while the pass runs
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the pending work of both includes, in the same order as invalidateAll.
        executeBindingsOn(top);
        executeBindingsOn(includeDataNull);
    }
    @NonNull
    public static ActivityMyPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyPaymentDetailsBinding)DataBindingUtil.<ActivityMyPaymentDetailsBinding>inflate(inflater, org.obvaren.nsf.R.layout.activity_my_payment_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.activity_my_payment_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyPaymentDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyPaymentDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match this layout's tag string exactly; a null or foreign tag throws with
        // that tag in the message.
        if (!"layout/activity_my_payment_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyPaymentDetailsBinding(bindingComponent, view);
    }
}
