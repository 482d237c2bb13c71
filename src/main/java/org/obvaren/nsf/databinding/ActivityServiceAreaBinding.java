/*
 * Binds the activity_service_area layout, which embeds the toolbar layout as a child binding next
 * to a divider view and a RecyclerView. The static tables tell mapBindings to fill four slots: 0
 * for the root, 1 for the included toolbar binding, and 2 and 3 for the plain views. The included
 * binding is attached with setContainedBinding, and invalidateAll, hasPendingBindings and
 * executeBindings each also act on it. A change it reports sets this binding's dirty bit 0x1.
 * Instances come from the inflate and bind methods, which require the root's layout tag.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.obvaren.nsf.R;

public class ActivityServiceAreaBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // Index 0 is the root layout that holds the include; the include tagged "toolbar" goes
        // into slot 1 and uses the toolbar layout.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {org.obvaren.nsf.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain views take the slots after the include, so v1 is 2 and rv is 3.
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @Nullable
    public final org.obvaren.nsf.databinding.ToolbarBinding top;
    @NonNull
    public final View v1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    /**
     * Bit 0x1 marks a change reported by the included toolbar, and bit 0x2 marks a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityServiceAreaBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to
        // onChangeTop.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rv = (android.support.v7.widget.RecyclerView) bindings[3];
        this.top = (org.obvaren.nsf.databinding.ToolbarBinding) bindings[1];
        setContainedBinding(this.top);
        this.v1 = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 alone, then invalidates the toolbar too so that both
                // rebind together.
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
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are zero.
        if (top.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeTop((org.obvaren.nsf.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(org.obvaren.nsf.databinding.ToolbarBinding Top, int fieldId) {
        // Only field id 0 from the toolbar marks this binding dirty; any other id returns false
        // and triggers no rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass, after the local flags have
        // been cleared.
        executeBindingsOn(top);
    }

    @NonNull
    public static ActivityServiceAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityServiceAreaBinding)android.databinding.DataBindingUtil.<ActivityServiceAreaBinding>inflate(inflater, R.layout.activity_service_area, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityServiceAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_service_area, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityServiceAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceAreaBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {

        // The tag must match exactly, or this throws with the tag that was found.
        if (!"layout/activity_service_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceAreaBinding(bindingComponent, view);
    }

}
