/*
 * Binds the fragment_refuse_refund layout, which holds a Button, an EditText, a plain View and an
 * included toolbar. The constructor maps the view tree into five slots, stores those views in
 * final fields and registers the toolbar binding from slot 1 as its child. Under the instance
 * lock, mDirtyFlags records a full invalidation as 2 and a toolbar change as 1; executeBindings
 * clears it and runs only the toolbar's pending bindings. The inflate methods build the tree, and
 * bind accepts only a view tagged for this layout, throwing otherwise.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.obvaren.nsf.R;

public class FragmentRefuseRefundBinding extends ViewDataBinding {
    /**
     * Five slots; the include entry puts the toolbar layout, found on the root at index 0, into
     * slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Maps v1, et_content and btn_ok to slots 2, 3 and 4, matching the casts in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etContent;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final View v1;
    /**
     * Two bits, read and written only while holding this object's lock: 2 after invalidateAll, 1
     * after a toolbar change, 0 once executeBindings has run.
     */
    private long mDirtyFlags;
    /**
     * Root LinearLayout from slot 0, kept private.
     */
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }

    public FragmentRefuseRefundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // All bits are set here, and invalidateAll below narrows this to 2.
        this.mDirtyFlags = -1L;
        // Slot 0 is the root, slot 1 the toolbar binding, and slots 2 to 4 the views from
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnOk = (Button)bindings[4];
        this.etContent = (EditText)bindings[3];
        this.rootLayout = (LinearLayout)bindings[0];
        // Removes the layout tag from the root once mapping is finished.
        this.rootLayout.setTag(null);
        this.top = (ToolbarBinding)bindings[1];
        this.setContainedBinding(this.top);
        this.v1 = (View)bindings[2];
        // Attaches this binding to the root view so it can be found from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment wipes any earlier toolbar bit, which this full invalidation
            // already covers.
            this.mDirtyFlags = 2;
        }
        // The toolbar is invalidated outside the lock before a rebind is scheduled.
        this.top.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Only reached when the local flags are 0, so the result then depends on the toolbar
        // alone.
        return this.top.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing, as no variable fields exist in this class.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            // Local field 0 is the toolbar binding; other local ids return false.
            case 0: {
                return this.onChangeTop((ToolbarBinding)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // fieldId 0 ORs in value 1 and asks for a rebind; any other fieldId returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Taking and zeroing the flags in one locked block leaves any later change pending for
            // the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentRefuseRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentRefuseRefundBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRefuseRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Resolves the binding from the layout id and attaches the view to root only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_refuse_refund, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRefuseRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentRefuseRefundBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRefuseRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the new root through bind.
        return FragmentRefuseRefundBinding.bind(inflater.inflate(R.layout.fragment_refuse_refund, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRefuseRefundBinding bind(@NonNull View view) {
        return FragmentRefuseRefundBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRefuseRefundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only this exact tag passes; a null tag makes equals return false.
        if ("layout/fragment_refuse_refund_0".equals(tag)) {
            return new FragmentRefuseRefundBinding(bindingComponent, view);
        }
        // Reports the tag that was found, for example ending in "null" when the view had none.
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
