/*
 * Binds the store-selection login layout to typed view fields and an included toolbar binding; it
 * has no variables or expressions of its own. The constructor asks mapBindings to fill a slot
 * array laid out by the static tables, casts each slot into a field, registers the toolbar as a
 * contained binding and marks everything dirty. From then on, invalidateAll, hasPendingBindings
 * and executeBindings also forward to the toolbar binding, and a toolbar change sets bit 0x1 in
 * mDirtyFlags. Instances come only from the inflate and bind factories, which end in the
 * tag-checked constructor.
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

public class ActivityLoginSelestStoreBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots cover indices 0 to 6: the two layout roots at 0 and 1, the toolbar include
        // at 2 and the four id-tagged views at 3 to 6. The same 7 is passed to mapBindings.
        sIncludes = new IncludedLayouts(7);
        // The toolbar layout sits inside the view at index 1, and its binding lands in slot 2,
        // which the constructor reads as top.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {org.obvaren.nsf.R.layout.toolbar});
        // The slot numbers stored here must match the casts in the constructor, or a view would be
        // cast to the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.obvaren.nsf.R.id.btn_login_select_store_create, 3);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rv_login_select_store, 4);
        sViewsWithIds.put(org.obvaren.nsf.R.id.ll_login_select_store_no, 5);
        sViewsWithIds.put(org.obvaren.nsf.R.id.btn_login_select_store_create_store, 6);
    }
    // views
    @NonNull
    public final Button btnLoginSelectStoreCreate;
    @NonNull
    public final Button btnLoginSelectStoreCreateStore;
    @NonNull
    public final LinearLayout llLoginSelectStoreNo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final RecyclerView rvLoginSelectStore;
    @Nullable
    public final ToolbarBinding top;

    /**
     * Starts with all bits set, so the binding reads as dirty until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginSelestStoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observed local field, id 0, which onFieldChange routes to the
        // toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnLoginSelectStoreCreate = (Button) bindings[3];
        this.btnLoginSelectStoreCreateStore = (Button) bindings[6];
        this.llLoginSelectStoreNo = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvLoginSelectStore = (RecyclerView) bindings[4];
        this.top = (ToolbarBinding) bindings[2];
        setContainedBinding(this.top);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, so a pending toolbar-change bit is
                // absorbed into the full-invalidate bit.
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
        // Pending work in the toolbar binding counts even when this binding's own flags are clear.
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which lets the base class schedule a rebind.
     * Any other id returns false and leaves the flags alone.
     */
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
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
        // Reading and clearing under one lock means a bit set concurrently by onChangeTop is
        // either consumed now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(top);
    }
    @NonNull
    public static ActivityLoginSelestStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginSelestStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginSelestStoreBinding)DataBindingUtil.<ActivityLoginSelestStoreBinding>inflate(inflater, org.obvaren.nsf.R.layout.activity_login_selest_store, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginSelestStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginSelestStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.activity_login_selest_store, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginSelestStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginSelestStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or a root from another layout, fails this check and raises a
        // RuntimeException that names the tag found.
        if (!"layout/activity_login_selest_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginSelestStoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): top changed
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
