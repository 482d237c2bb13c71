/*
 * Wraps the inflated address-edit layout so callers reach its views through typed fields instead
 * of lookups. The static inflate and bind methods create an instance. The constructor has
 * mapBindings walk the view tree and fill an array whose slots follow the ID table in the static
 * block, then casts each slot into a field. A dirty-flag word, guarded by this object's lock,
 * records whether a binding pass is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. No variables or observable fields are bound, so a pass writes nothing
 * to the views.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class ActivityAddressEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView btn;
    @NonNull
    public final EditText etAddressDetail;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etProvice;
    @NonNull
    public final LinearLayout lin;
    @NonNull
    public final LinearLayout linProvice;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View v1;
    /**
     * Starts with every bit set, so the binding counts as pending. The constructor's invalidateAll
     * narrows it to 1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.v1, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.lin_provice, 7);
        sViewsWithIds.put(R.id.et_provice, 8);
        sViewsWithIds.put(R.id.et_address_detail, 9);
    }

    public ActivityAddressEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus the nine IDs above. The casts below throw
        // ClassCastException if the layout gives one of these IDs a different view class.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btn = (TextView) bindings[4];
        this.etAddressDetail = (EditText) bindings[9];
        this.etName = (EditText) bindings[5];
        this.etPhone = (EditText) bindings[6];
        this.etProvice = (EditText) bindings[8];
        this.lin = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag, the same tag that bind checks before it constructs.
        this.lin.setTag(null);
        this.linProvice = (LinearLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.v1 = (View) bindings[1];
        // Records this binding on the root view so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a later pass that ends in executeBindings rather than running it now.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any variable ID.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty from
        // here.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting the flags is the whole pass, and hasPendingBindings returns false
            // afterwards until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally under root, and picks the binding class
        // from the layout ID. The cast relies on that mapping.
        return (ActivityAddressEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_address_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params that depend on a parent are not applied, then
        // goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_address_edit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddressEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted. Any other tag,
        // including null, reaches the exception.
        if ("layout/activity_address_edit_0".equals(view.getTag())) {
            return new ActivityAddressEditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
