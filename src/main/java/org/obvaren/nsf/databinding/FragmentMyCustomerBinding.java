/*
 * Binds the fragment_my_customer layout, which has a toolbar include, a divider-like View at v1,
 * two TextViews and a Button, to typed fields. The static block builds a 6-slot plan that
 * mapBindings fills from the view tree, and the constructor casts each slot into a field. With no
 * variables declared, the dirty mask only records invalidation, and executeBindings only runs the
 * nested toolbar binding. The inflate and bind overloads all end in the constructor after bind
 * checks the root's layout tag.
 */
package org.obvaren.nsf.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentMyCustomerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 toolbar include, 2 to 5 the id views; the same 6 is passed to
        // mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {org.obvaren.nsf.R.layout.toolbar});
        // Maps each id to its slot, e.g. R.id.btn_call to 5, read back as bindings[5] and cast to
        // Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.obvaren.nsf.R.id.v1, 2);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_kf, 3);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_phone, 4);
        sViewsWithIds.put(org.obvaren.nsf.R.id.btn_call, 5);
    }
    // views
    @NonNull
    public final android.widget.Button btnCall;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final org.obvaren.nsf.databinding.ToolbarBinding top;
    @NonNull
    public final android.widget.TextView tvKf;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.view.View v1;

    public FragmentMyCustomerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, id 0, for the toolbar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCall = (android.widget.Button) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, so binding the same view a second time throws in bind.
        this.mboundView0.setTag(null);
        this.top = (org.obvaren.nsf.databinding.ToolbarBinding) bindings[1];
        // Lets the nested toolbar's rebind requests propagate to this binding.
        setContainedBinding(this.top);
        this.tvKf = (android.widget.TextView) bindings[3];
        this.tvPhone = (android.widget.TextView) bindings[4];
        this.v1 = (android.view.View) bindings[2];
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested toolbar is invalidated too, since only executeBindingsOn here runs it.
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this mask is nonzero, otherwise if the toolbar reports pending bindings.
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
        // No variables exist, so every id is accepted and nothing is kept.
        return true;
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
        // Field id 0 means the whole toolbar changed; bit 0x1 is set and true requests a rebind.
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
            // Reading and clearing under one lock leaves later changes as fresh bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the toolbar's pending bindings run; this layout has no bound expressions.
        executeBindingsOn(top);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Top
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentMyCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMyCustomerBinding>inflate(inflater, org.obvaren.nsf.R.layout.fragment_my_customer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is detached, then passes through bind's tag check.
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.fragment_my_customer, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMyCustomerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyCustomerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag, another layout's root, or an already bound root fails this check and throws.
        if (!"layout/fragment_my_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyCustomerBinding(bindingComponent, view);
    }

}
