/*
 * Inflates or wraps the fragment_shifu_order_parent_layout layout and exposes its root
 * LinearLayout, a QMUITabSegment, a ViewPager, a plain View and a nested ToolbarBinding as fields.
 * mapBindings fills five slots using the static tables, and the constructor casts each slot into
 * its field. A lock-guarded dirty-flag word records invalidation and toolbar changes;
 * executeBindings clears it and runs only the toolbar's pending bindings.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.obvaren.nsf.R;

public class FragmentShifuOrderParentLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final QMUITabSegment tab;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final View v1;
    @NonNull
    public final ViewPager vp;
    private long mDirtyFlags;

    static {
        // Five slots: 0 the layout root, 1 the included toolbar, and 2 to 4 the views with ids
        // below. The constructor's indices and the count of 5 passed to mapBindings must match
        // this.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }

    public FragmentShifuOrderParentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, the toolbar, as dispatched in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Here the root field is slot 0, the layout root itself; its layout tag is cleared once
        // the view is bound.
        this.root.setTag(null);
        this.tab = (QMUITabSegment) bindings[3];
        this.top = (ToolbarBinding) bindings[1];
        setContainedBinding(this.top);
        this.v1 = (View) bindings[2];
        this.vp = (ViewPager) bindings[4];
        // Tags the constructor's view parameter with this binding, so it can be found from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 replaces all earlier bits and marks a full refresh.
            this.mDirtyFlags = 2;
        }
        this.top.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while own flags are non-zero or while the toolbar binding still has work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Changes with a field id other than 0 are ignored and leave the flags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORs in value 1, so a toolbar change after invalidateAll leaves the flags at 3 until
            // the next pass.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock so a change recorded afterwards stays recorded for the next
            // pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentShifuOrderParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuOrderParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the parent for layout parameters and attaches only when
        // attachToRoot is true.
        return (FragmentShifuOrderParentLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shifu_order_parent_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShifuOrderParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuOrderParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_shifu_order_parent_layout, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShifuOrderParentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuOrderParentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, including null, makes this throw a RuntimeException.
        if ("layout/fragment_shifu_order_parent_layout_0".equals(view.getTag())) {
            return new FragmentShifuOrderParentLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
