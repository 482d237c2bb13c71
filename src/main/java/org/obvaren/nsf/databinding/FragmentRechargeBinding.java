/*
 * Binds the recharge fragment layout: a root LinearLayout, an included toolbar held as a child
 * binding, and four views by id, including an EditText, a RecyclerView and a Button. The
 * constructor maps all slots in one tree walk, registers the toolbar as contained and then marks
 * everything dirty. One dirty-flag word, locked on this object, is set by invalidateAll and
 * toolbar change callbacks and cleared by the bind pass. That pass touches no views of its own and
 * only runs the toolbar's bindings.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import org.obvaren.nsf.R;

public class FragmentRechargeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The "toolbar" include inside the root's view is bound from R.layout.toolbar into slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Ids map to slots, so R.id.et_price goes to index 3 and R.id.btnCz to index 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.et_price, 3);
        sViewsWithIds.put(R.id.rvc, 4);
        sViewsWithIds.put(R.id.btnCz, 5);
    }

    @NonNull
    public final Button btnCz;
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final RecyclerView rvc;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final View v1;
    /**
     * Starts with all bits set; invalidateAll then leaves 2, and a toolbar change adds 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, taken by the toolbar as local id 0.
        super(bindingComponent, root, 1);
        // Returns views and the child binding in slot order; each field below is a cast of one
        // slot.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCz = (Button) bindings[5];
        this.etPrice = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvc = (RecyclerView) bindings[4];
        this.top = (ToolbarBinding) bindings[1];
        // The toolbar's change notifications are routed to this binding's onFieldChange once it is
        // registered here.
        setContainedBinding(this.top);
        this.v1 = (View) bindings[2];
        setRootTag(root);
        // Ensures a first pass is scheduled, so the toolbar binds without the caller asking.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 wipes a pending toolbar bit, which is harmless because a full pass
            // covers it.
            this.mDirtyFlags = 2L;
        }
        this.top.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock; when they are zero, the toolbar's pending state
        // answers instead.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.top.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are kept, so any id and value is dropped and true comes back.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Anything other than local id 0 is not observed and yields false.
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTop(ToolbarBinding top, int fieldId) {
        // Field id 0 is a whole-object change on the toolbar; OR-ing 1 keeps other bits, so 2
        // becomes 3.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock means a change that arrives mid-pass sets a fresh bit and
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRechargeBinding)DataBindingUtil.<FragmentRechargeBinding>inflate(inflater, R.layout.fragment_recharge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the inflated root gets no layout params from a container; the view then
        // goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_recharge, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from a different layout fails here with a RuntimeException naming its actual tag.
        if (!"layout/fragment_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRechargeBinding(bindingComponent, view);
    }
}
