/*
 * Wraps the activity_my_connection layout. It takes a root view, either newly inflated or handed
 * in, finds its child views by index through the static tables, and exposes them as final fields.
 * The included toolbar is held as a nested ToolbarBinding. Construction maps every view in one
 * call and then invalidates, which schedules the first pass. Each later pass only clears this
 * object's flags and forwards the work to the toolbar binding.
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
import android.widget.TextView;

public class ActivityMyConnectionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 7 must equal the count given to mapBindings, because indices 0 to 6 here and in
        // sViewsWithIds address the same bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Inside the view at index 0, the include tagged "toolbar" is bound at index 1 from the
        // toolbar layout.
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {org.obvaren.nsf.R.layout.toolbar});
        // Views with ids take indices 2 to 6, after the root (0) and the include (1); the
        // constructor reads each field from the slot given here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.obvaren.nsf.R.id.vv, 2);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tab_layout, 3);
        sViewsWithIds.put(org.obvaren.nsf.R.id.refresh, 4);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rv_view, 5);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_price, 6);
    }
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @Nullable
    public final org.obvaren.nsf.databinding.ToolbarBinding top;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvView;
    @NonNull
    public final TextView tvPrice;
    /**
     * The root LinearLayout stays private; callers reach it through getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final View vv;

    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyConnectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields: slot 0 is the toolbar, whose changes
        // arrive through onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later bind() on the same view fails the tag check
        // and throws.
        this.mboundView0.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        this.rvView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.top = (org.obvaren.nsf.databinding.ToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained in this one, so it is handled as part of this
        // binding.
        setContainedBinding(this.top);
        this.tvPrice = (TextView) bindings[6];
        this.vv = (View) bindings[2];
        setRootTag(root);
        // Replaces the all-ones starting flags with a set value and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, so afterwards they are exactly 0x2 whatever
                // was pending; the toolbar is invalidated on its own just below.
                mDirtyFlags = 0x2L;
        }
        top.invalidateAll();
        // Asks the framework to run executeBindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit of this object is set or the toolbar still has work;
            // right after construction the flags are 0x2, so it stays true until a pass clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id marks nothing and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((org.obvaren.nsf.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(org.obvaren.nsf.databinding.ToolbarBinding Top, int fieldId) {
        // Only field id 0 sets bit 0x1; if 0x2 is still pending the flags become 0x3. Any other id
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so a change arriving during the
        // pass sets fresh bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass.
        executeBindingsOn(top);
    }
    @NonNull
    public static ActivityMyConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyConnectionBinding)DataBindingUtil.<ActivityMyConnectionBinding>inflate(inflater, org.obvaren.nsf.R.layout.activity_my_connection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.activity_my_connection, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyConnectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyConnectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's tag string. A view from another layout throws,
        // and so does one already bound, since its tag is now null.
        if (!"layout/activity_my_connection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyConnectionBinding(bindingComponent, view);
    }
}
