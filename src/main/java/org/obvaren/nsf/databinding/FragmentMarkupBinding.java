/*
 * Binds the fragment_markup layout, including a toolbar layout brought in by an include, which is
 * held as its own ToolbarBinding in top. mapBindings fills six slots: the root at 0, the included
 * binding at 1, and four views at 2 to 5. This binding observes top as local field 0: a change
 * reported by top sets bit 0x1, while invalidateAll sets 0x2 and also invalidates top.
 * executeBindings clears both bits and then executes top's pending bindings, so work queued on the
 * toolbar runs together with this binding.
 */
package org.obvaren.nsf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentMarkupBinding extends ViewDataBinding {

    /**
     * Sized 6 to match the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Inside the root, slot 0, the include tagged "toolbar" becomes slot 1 and is built from
        // R.layout.toolbar as a nested binding.
        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{org.obvaren.nsf.R.layout.toolbar});
        // Plain views follow the include's slot and take 2 to 5.
        sViewsWithIds.put(org.obvaren.nsf.R.id.v1, 2);
        sViewsWithIds.put(org.obvaren.nsf.R.id.et_price, 3);
        sViewsWithIds.put(org.obvaren.nsf.R.id.et_content, 4);
        sViewsWithIds.put(org.obvaren.nsf.R.id.btn_ok, 5);
    }

    /**
     * Bit 0x1 marks a change reported by top; bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.EditText etPrice;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The nested binding from slot 1; invalidation, pending checks and execution of this class are
     * all passed on to it.
     */
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final android.view.View v1;

    public FragmentMarkupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, index 0, which onFieldChange maps to top.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnOk = (android.widget.Button) bindings[5];
        this.etContent = (android.widget.EditText) bindings[4];
        this.etPrice = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.top = (ToolbarBinding) bindings[1];
        // Makes top a child of this binding, so the toolbar's bindings are handled through this
        // one.
        setContainedBinding(this.top);
        this.v1 = (android.view.View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        // Marks the included toolbar dirty too before this binding's rebind is requested.
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the binding's own flags are clear. A change still queued in the
        // toolbar keeps the whole binding pending.
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one observed. Any other id falls through to false and leaves
        // the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // field id 0 stands for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: after construction the flags are 0x2; a fieldId 0 report from top
                    // makes them 0x3, and the next executeBindings resets them to 0.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that this change needs a rebind; other field ids
            // return false.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared. This binding
        // writes to none of its own views.
        executeBindingsOn(top);
    }

    @NonNull
    public static FragmentMarkupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMarkupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMarkupBinding>inflate(inflater, org.obvaren.nsf.R.layout.fragment_markup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMarkupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMarkupBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.fragment_markup, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMarkupBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMarkupBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of fragment_markup passes. Once the constructor clears this tag, the same
        // view is rejected if bind is called on it again.
        if (!"layout/fragment_markup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMarkupBinding(bindingComponent, view);
    }

}
