/*
 * Wraps an inflated activity_order_look_reason tree: a LinearLayout root with three children found
 * by id, a Toolbar, a TextView and a plain View. These are public final fields for other code to
 * fill in. Construction maps the tree through the id table, clears the root's layout tag, and
 * marks the binding dirty. With no variables or observed fields, executeBindings only resets the
 * dirty flags under the lock.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

/**
 * Binding for layout activity_order_look_reason: shows the reason given for an order.
 */
public class ActivityOrderLookReasonBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, as no included layout needs its own binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers come from these puts: vv gets 1, toolbar 2, tv 3; the root always takes 0.
        sViewsWithIds.put(R.id.vv, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tv;
    @NonNull
    public final View vv;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityOrderLookReasonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids above, so bindings has indexes 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the plain tag wipes the "layout/activity_order_look_reason_0" marker, so bind()
        // on this same view later fails.
        this.mboundView0.setTag(null);
        // bindings[2] is the toolbar slot from the table; the cast throws if the layout's view
        // there is not a Toolbar.
        this.toolbar = (Toolbar) bindings[2];
        this.tv = (TextView) bindings[3];
        this.vv = (View) bindings[1];
        // Attaches this binding to the root view under a separate tag key.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a single flag, 0x1 stands for all bindings being stale.
                mDirtyFlags = 0x1L;
        }
        // Asks for a later executeBindings pass rather than binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field begins as all ones, so this returns true from construction until
            // executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared here; whatever id is passed, true comes back and nothing is
        // kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps an invalidateAll made
            // meanwhile for the next pass; no view reads dirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityOrderLookReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderLookReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil; attachToRoot controls whether the
        // view joins root.
        return DataBindingUtil.<ActivityOrderLookReasonBinding>inflate(inflater, R.layout.activity_order_look_reason, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderLookReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderLookReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated unattached and must pass the tag check in bind().
        return bind(inflater.inflate(R.layout.activity_order_look_reason, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderLookReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderLookReasonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view lacking this exact tag, such as one from another layout or one already bound and
        // so tag-cleared, causes a RuntimeException.
        if (!"layout/activity_order_look_reason_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderLookReasonBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
