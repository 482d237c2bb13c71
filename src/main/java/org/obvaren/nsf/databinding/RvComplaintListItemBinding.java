/*
 * Gives typed access to the views of the rv_complaint_list_item layout, which holds only text
 * views inside two containers. The static inflate and bind methods lead to the constructor. There
 * the base class sorts the inflated tree into a 12-slot array using the sViewsWithIds table, and
 * the slots become public final fields. No data is bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty value.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class RvComplaintListItemBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // 11 ids fill slots 1 to 11 and the root holds 0, which gives an array of 12. For example,
        // R.id.tv_ser_jieguo is put at 9 and read into tvSerJieguo.
        sViewsWithIds.put(R.id.t, 1);
        sViewsWithIds.put(R.id.tv_order_num, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.t2, 4);
        sViewsWithIds.put(R.id.tv_ser_name, 5);
        sViewsWithIds.put(R.id.t3, 6);
        sViewsWithIds.put(R.id.tv_ser_liyou, 7);
        sViewsWithIds.put(R.id.t4, 8);
        sViewsWithIds.put(R.id.tv_ser_jieguo, 9);
        sViewsWithIds.put(R.id.ll_operate_parent, 10);
        sViewsWithIds.put(R.id.tv_date, 11);
    }

    @NonNull
    public final RelativeLayout llOperateParent;
    @NonNull
    public final LinearLayout llm;
    @NonNull
    public final TextView t;
    @NonNull
    public final TextView t2;
    @NonNull
    public final TextView t3;
    @NonNull
    public final TextView t4;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvSerJieguo;
    @NonNull
    public final TextView tvSerLiyou;
    @NonNull
    public final TextView tvSerName;
    @NonNull
    public final TextView tvStatus;

    /**
     * All bits start set, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1;

    public RvComplaintListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each index the constructor reads must be a slot from the table or 0 for the root; the
        // casts fail if the layout's widget types change.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.llOperateParent = (RelativeLayout) bindings[10];
        this.llm = (LinearLayout) bindings[0];
        // Drops the layout tag used by mapBindings, so bind later rejects this same view.
        this.llm.setTag(null);
        this.t = (TextView) bindings[1];
        this.t2 = (TextView) bindings[4];
        this.t3 = (TextView) bindings[6];
        this.t4 = (TextView) bindings[8];
        this.tvDate = (TextView) bindings[11];
        this.tvOrderNum = (TextView) bindings[2];
        this.tvSerJieguo = (TextView) bindings[9];
        this.tvSerLiyou = (TextView) bindings[7];
        this.tvSerName = (TextView) bindings[5];
        this.tvStatus = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and asks the base class to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so the value is ignored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the constructor registers 0 fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the flags under the lock, which ends the pending state; there are no views to
        // update.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RvComplaintListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvComplaintListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout id and, when attachToRoot is true, adds it to root.
        return (RvComplaintListItemBinding)DataBindingUtil.<RvComplaintListItemBinding>inflate(inflater, R.layout.rv_complaint_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvComplaintListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvComplaintListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the tag through bind.
        return bind(inflater.inflate(R.layout.rv_complaint_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static RvComplaintListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvComplaintListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a missing or different tag, including on a view that was already bound once,
        // and reports the tag it saw.
        if (!"layout/rv_complaint_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvComplaintListItemBinding(bindingComponent, view);
    }
}
