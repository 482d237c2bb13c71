/*
 * Binds the fragment_bond_pay layout: it finds the views once, exposes them as final fields, and
 * holds the included toolbar layout's binding as top. The constructor maps the view tree into an
 * eight-slot array, marks everything dirty and asks for a rebind. executeBindings has no
 * expressions of its own and only forwards to the nested binding. Dirty bits live in mDirtyFlags
 * under this object's lock, and a change reported by top sets bit 0x1. Instances come from the
 * static inflate and bind methods, which reach the constructor only when the root carries the
 * expected layout tag.
 */
package org.obvaren.nsf.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.obvaren.nsf.R;

public class FragmentBondPayBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all. Slot 0 (the root) includes the toolbar layout, whose binding goes in
        // slot 1, so the id table below starts at slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot the constructor reads back; for example btn_ok maps to slot 6,
        // which becomes btnOk.
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.tv_reduce, 3);
        sViewsWithIds.put(R.id.tv_pay_num, 4);
        sViewsWithIds.put(R.id.tv_add, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
        sViewsWithIds.put(R.id.tv1, 7);
    }
    // views
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.RelativeLayout tvAdd;
    @NonNull
    public final android.widget.TextView tvPayNum;
    @NonNull
    public final android.widget.RelativeLayout tvReduce;
    @NonNull
    public final android.view.View v1;
    /**
     * Binding of the included toolbar layout, read from slot 1 and registered as a contained
     * binding so its state is tracked together with this one.
     */
    @Nullable
    public final org.obvaren.nsf.databinding.ToolbarBinding top;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // runtime variables
    private long mDirtyFlags = -1L;

    public FragmentBondPayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the tree under root once and fills the 8-slot array by id and by include, so each
        // cast below reads an already located view.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnOk = (android.widget.Button) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.top = (org.obvaren.nsf.databinding.ToolbarBinding) bindings[1];
        // Routes the toolbar binding's change callbacks here; they arrive in onFieldChange as
        // local field 0.
        setContainedBinding(this.top);
        this.tv1 = (android.widget.TextView) bindings[7];
        this.tvAdd = (android.widget.RelativeLayout) bindings[5];
        this.tvPayNum = (android.widget.TextView) bindings[4];
        this.tvReduce = (android.widget.RelativeLayout) bindings[3];
        this.v1 = (android.view.View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidation cascades: the toolbar binding is marked dirty as well, then a rebind of
        // this binding is scheduled.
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
        // Pending work in top counts as pending here, because executeBindings is what runs it.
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
    /**
     * Only field id 0 sets bit 0x1 and returns true to ask for a rebind; any other field id
     * changes nothing and returns false.
     */
    private boolean onChangeTop(org.obvaren.nsf.databinding.ToolbarBinding Top, int fieldId) {
        switch (fieldId) {
            case 0 :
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
        // Takes and zeroes the flags in one locked step, so a change flagged after this point
        // starts a fresh pass and is not lost; for example 0x3 is taken and mDirtyFlags becomes 0.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(top);
    }
        public static @NonNull FragmentBondPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        public static @NonNull FragmentBondPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            return ((FragmentBondPayBinding)android.databinding.DataBindingUtil.<org.obvaren.nsf.databinding.FragmentBondPayBinding>inflate(inflater, org.obvaren.nsf.R.layout.fragment_bond_pay, root, attachToRoot, bindingComponent));
        }
        public static @NonNull FragmentBondPayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        public static @NonNull FragmentBondPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // Inflates with no parent and without attaching, then goes through bind so the same
            // tag check applies.
            return bind(inflater.inflate(org.obvaren.nsf.R.layout.fragment_bond_pay, null, false), bindingComponent);
        }
        public static @NonNull FragmentBondPayBinding bind(@NonNull android.view.View view) {
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        public static @NonNull FragmentBondPayBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // The tag must equal layout/fragment_bond_pay_0 exactly. A view from another layout,
            // or one with no tag (equals(null) is false), throws RuntimeException before any field
            // is set.
            if (!"layout/fragment_bond_pay_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new FragmentBondPayBinding(bindingComponent, view);
        }
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
    flag mapping end*/
}
