/*
 * Binds the fragment_more_edit_des layout, which nests a toolbar layout with its own binding,
 * exposed as top, above a divider, the edit field and a count label. Unlike the flat bindings,
 * this one observes the child binding as local field 0. A change reported for it sets flag 0x1,
 * while flag 0x2 stands for a full invalidation. Invalidation, the pending check and each rebind
 * pass are all forwarded to the toolbar binding, so the two stay in step.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.nsf.BR;
import org.obvaren.nsf.R;

/**
 * Binding for layout fragment_more_edit_des: the master edits the self-introduction (50 chars).
 */
public class FragmentMoreEditDesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the bindings array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares that the root, slot 0, includes one layout: the view tagged toolbar, inflated
        // from R.layout.toolbar, whose binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 2 here because slot 1 is taken by the included toolbar.
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
    }
    // views
    @NonNull
    public final EditText etName;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nullable because it holds a child binding rather than a view; the methods below call it
     * without a null check.
     */
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final View v1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMoreEditDesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable field, local id 0, used for the toolbar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etName = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.top = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child so it is rebound together with this binding.
        setContainedBinding(this.top);
        this.tvNum = (TextView) bindings[4];
        this.v1 = (View) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets 0x2, the whole-layout flag, then invalidates the toolbar binding before requesting this
     * binding's own rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Also reports pending work while only the toolbar binding is dirty, even when this
        // binding's flags are zero.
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
        // Local field 0 is the toolbar binding, as registered through setContainedBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Only BR._all counts as a change: it sets flag 0x1 and returns true so a rebind follows;
        // any other field id is ignored.
        if (fieldId == BR._all) {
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
        // Runs the toolbar binding's pending work as part of this pass.
        executeBindingsOn(top);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentMoreEditDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMoreEditDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_more_edit_des, with its toolbar, into root, attaching only when asked.
        return DataBindingUtil.<FragmentMoreEditDesBinding>inflate(inflater, R.layout.fragment_more_edit_des, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMoreEditDesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMoreEditDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then validates the root's tag in bind.
        return bind(inflater.inflate(R.layout.fragment_more_edit_des, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMoreEditDesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMoreEditDesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for fragment_more_edit_des throws before the slot casts, the
        // toolbar's among them, are attempted.
        if (!"layout/fragment_more_edit_des_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMoreEditDesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
