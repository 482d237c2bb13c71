/*
 * Gives typed access to the views of rv_shifu_complaint_list_item by mapping the inflated tree
 * once into a 12-slot array and casting each slot to a final field. No variables or observable
 * fields are bound, so the only state is a dirty flag. invalidateAll sets the flag and requests a
 * rebind, hasPendingBindings reads it, and executeBindings clears it. Instances come from the
 * inflate or bind overloads, which all reach the constructor after the root's tag is checked.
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

public class RvShifuComplaintListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so ids are numbered from 1 to 11. For example,
        // tv_status is slot 3, which the constructor casts into tvStatus.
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

    /**
     * All bits are set at creation, so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;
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

    public RvShifuComplaintListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View 
    root) {
        super(bindingComponent, root, 0);
        // Slot count 12 is the 11 ids above plus the root. Editing the layout's ids requires
        // updating this number, the table and the casts together.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.llOperateParent = (RelativeLayout) bindings[10];
        this.llm = (LinearLayout) bindings[0];
        // Removing the layout tag after mapping makes a repeat bind on this root fail its tag
        // check.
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value would do, because hasPendingBindings tests only for zero and
                // executeBindings resets the flags whole.
                mDirtyFlags = 0x1L;
        }
        // Defers the pass to executeBindings rather than running it now.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static RvShifuComplaintListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
    ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns whatever component was registered there,
        // which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvShifuComplaintListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
    ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RvShifuComplaintListItemBinding)DataBindingUtil.<RvShifuComplaintListItemBinding>inflate
        (inflater, R.layout.rv_shifu_complaint_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvShifuComplaintListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvShifuComplaintListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
    DataBindingComponent bindingComponent) {
        // The root is inflated unattached and with no parent, then passed to bind, so its layout
        // attributes get no LayoutParams until a parent adds it.
        return bind(inflater.inflate(R.layout.rv_shifu_complaint_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static RvShifuComplaintListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvShifuComplaintListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent 
    bindingComponent) {
        // A view from another layout, or a root whose tag was already cleared, throws. The message
        // includes the tag found, which may print as null.
        if (!"layout/rv_shifu_complaint_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvShifuComplaintListItemBinding(bindingComponent, view);
    }
}
