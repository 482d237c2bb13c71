/*
 * Binds the open-account selection layout to its list, divider view and an included toolbar
 * binding, without variables or expressions of its own. mapBindings fills four slots: the root,
 * the toolbar include, and the two id-tagged views. The constructor registers the toolbar as a
 * contained binding and invalidates everything. Change tracking keeps two bits, 0x1 for a toolbar
 * change and 0x2 for a full invalidate, and every pass forwards work to the toolbar binding. The
 * inflate and bind factories lead to the constructor only after the root tag is verified.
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

public class ActivityMineSelectOpenAccountBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 for the root, 1 for the toolbar include and 2 and 3 for v1 and rv_view.
        sIncludes = new IncludedLayouts(4);
        // The toolbar sits directly under the root at index 0, and its binding takes slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {org.obvaren.nsf.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.obvaren.nsf.R.id.v1, 2);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rv_view, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvView;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final View v1;

    /**
     * All bits start set, and the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMineSelectOpenAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[3];
        this.top = (ToolbarBinding) bindings[1];
        // Registers top as a child, so its rebinds run through this binding.
        setContainedBinding(this.top);
        this.v1 = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set outright to 0x2, which also absorbs a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work from the toolbar even when this binding has none.
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value without storing it, and reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true to request a rebind; other ids return
        // false.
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
        // Snapshot and reset share one lock, so a concurrent toolbar bit is kept either for this
        // pass or for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no own expressions, the pass only runs the toolbar binding's pending work.
        executeBindingsOn(top);
    }
    @NonNull
    public static ActivityMineSelectOpenAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineSelectOpenAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMineSelectOpenAccountBinding)DataBindingUtil.<ActivityMineSelectOpenAccountBinding>inflate(inflater, org.obvaren.nsf.R.layout.activity_mine_select_open_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMineSelectOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineSelectOpenAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.activity_mine_select_open_account, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMineSelectOpenAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineSelectOpenAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Checks the tag the layout places on its root; a missing or different tag throws.
        if (!"layout/activity_mine_select_open_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineSelectOpenAccountBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): top changed
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
