/*
 * Binds a layout whose root LinearLayout holds an included toolbar binding and three views with
 * ids: a plain View, a QMUITabSegment and a ViewPager. Every static inflate or bind path ends in
 * the constructor, which has mapBindings fill a five-slot array (0 root, 1 toolbar, 2 to 4 the
 * views with ids) and casts each slot into a field. No variables are bound here. The dirty flags
 * only track whether the nested toolbar binding still has work, and executeBindings hands that
 * work on to it.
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

public class FragmentMyOrderParentLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 5 must equal the count passed to mapBindings; index 0 (the root) contains the
        // include named "toolbar", whose binding for R.layout.toolbar lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Each id maps to the slot the constructor reads back, for example R.id.tab to slot 3 cast
        // to QMUITabSegment; a slot here that disagrees with that cast puts the wrong view in a
        // field or fails the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }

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
    /**
     * Bit 0x1 means the toolbar binding reported a change and 0x2 means a full invalidation;
     * starting at -1 sets every bit, so work counts as pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyOrderParentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; local field 0 is the toolbar binding that
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so a later bind() on this same view fails that
        // check and throws.
        this.root.setTag(null);
        this.tab = (QMUITabSegment) bindings[3];
        this.top = (ToolbarBinding) bindings[1];
        setContainedBinding(this.top);
        this.v1 = (View) bindings[2];
        this.vp = (ViewPager) bindings[4];
        setRootTag(root);
        // Runs last so every field is assigned before the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 0x2, then invalidates the toolbar as well, so a
            // rebind covers both.
            mDirtyFlags = 2L;
        }
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock first, then the toolbar is asked, so pending work in either
            // one returns true.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports the change as handled; for example flags of 0
        // become 1, so hasPendingBindings then returns true.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits for the next pass; the toolbar's bindings then run, since this
        // layout sets no view values itself.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(top);
    }

    @NonNull
    public static FragmentMyOrderParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyOrderParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMyOrderParentLayoutBinding)DataBindingUtil.<FragmentMyOrderParentLayoutBinding>inflate(inflater, R.layout.fragment_my_order_parent_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyOrderParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyOrderParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_* attributes from the XML are not
        // applied, then goes through bind() for the tag check.
        return bind(inflater.inflate(R.layout.fragment_my_order_parent_layout, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyOrderParentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyOrderParentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one this class has already bound, fails here, and the
        // message shows the tag that was found.
        if (!"layout/fragment_my_order_parent_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyOrderParentLayoutBinding(bindingComponent, view);
    }
}
