/*
 * Binds the fragment_shifus_manage layout: a root LinearLayout holding an included toolbar, a
 * plain view, a QMUITabSegment and a ViewPager, each exposed as a typed field. mapBindings fills
 * five slots from the static include and id tables, and the constructor casts them and registers
 * the toolbar binding as a contained child. The toolbar is the only observed field. Its changes
 * set bit 0x1, invalidateAll sets bit 0x2 and also invalidates the toolbar, and executeBindings
 * clears the flags and runs the toolbar's pending bindings.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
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

public class FragmentShifusManageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 is the toolbar include, and 2 to 4 are the views
        // with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"},new int[]{1}, new int[]{org.obvaren.nsf.R.layout.toolbar});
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

    public FragmentShifusManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, local id 0, which is the included toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag associates this binding with it.
        this.root.setTag(null);
        this.tab = (QMUITabSegment) bindings[3];
        this.top = (ToolbarBinding) bindings[1];
        // The toolbar's rebind requests are routed through this binding, its container.
        setContainedBinding(this.top);
        this.v1 = (View) bindings[2];
        this.vp = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit. 0x1 is reserved for toolbar changes.
            mDirtyFlags = 0x2L;
        }
        // The included toolbar is refreshed together with this binding.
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
        // Toolbar work counts as pending here, since executeBindings runs it.
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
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
        switch (fieldId) {
            // Field id 0 on the toolbar sets bit 0x1, for example flags 0x2 become 0x3, and
            // returns true to ask for a rebind. Other ids return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under one lock so a concurrent update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the toolbar has bindings to run.
        executeBindingsOn(top);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentShifusManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifusManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The given parent supplies layout parameters during inflation, and the view is attached
        // only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentShifusManageBinding>inflate(inflater, R.layout.fragment_shifus_manage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShifusManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifusManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then goes through bind and its tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_shifus_manage, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShifusManageBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifusManageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, including a missing tag, raises a
        // RuntimeException.
        if (!"layout/fragment_shifus_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShifusManageBinding(bindingComponent, view);
    }
}
