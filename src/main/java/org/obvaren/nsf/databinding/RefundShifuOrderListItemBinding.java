/*
 * Gives typed access to the views of the refund_shifu_order_list_item layout. Every static inflate
 * and bind method ends in the constructor. There the base class walks the view tree into an array
 * using the id table in sViewsWithIds, and each slot is cast into a public final field. The layout
 * binds no variables or expressions, so the flag methods only record one pending rebind and clear
 * it.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class RefundShifuOrderListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each view id with its slot in the array that mapBindings fills, and slot 0 is the
     * root, which needs no entry. For example, R.id.tv_ser_price goes to 13, so tvSerPrice is read
     * from bindings[13].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.t, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_order_num, 3);
        sViewsWithIds.put(R.id.t2, 4);
        sViewsWithIds.put(R.id.tv_ser_name, 5);
        sViewsWithIds.put(R.id.t3, 6);
        sViewsWithIds.put(R.id.tv_ser_category, 7);
        sViewsWithIds.put(R.id.t4, 8);
        sViewsWithIds.put(R.id.tv_ser_reason, 9);
        sViewsWithIds.put(R.id.t5, 10);
        sViewsWithIds.put(R.id.tv_fb_time, 11);
        sViewsWithIds.put(R.id.ll_operate_parent, 12);
        sViewsWithIds.put(R.id.tv_ser_price, 13);
        sViewsWithIds.put(R.id.btn1, 14);
        sViewsWithIds.put(R.id.btn2, 15);
    }

    @NonNull
    public final Button btn1;
    @NonNull
    public final Button btn2;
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
    public final TextView t5;
    @NonNull
    public final TextView tvFbTime;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvSerCategory;
    @NonNull
    public final TextView tvSerName;
    @NonNull
    public final TextView tvSerPrice;
    @NonNull
    public final TextView tvSerReason;
    @NonNull
    public final TextView tvStatus;

    /**
     * Starts at -1, with every bit set, so a new binding counts as pending until executeBindings
     * first sets it to 0.
     */
    private long mDirtyFlags = -1;

    public RefundShifuOrderListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is root slot 0 plus slots 1 to 15 from the table. Each cast below must match the
        // widget the layout has for that id, or a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btn1 = (Button) bindings[14];
        this.btn2 = (Button) bindings[15];
        this.llOperateParent = (RelativeLayout) bindings[12];
        this.llm = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, so a later bind on
        // the same view fails its tag check.
        this.llm.setTag(null);
        this.t = (TextView) bindings[1];
        this.t2 = (TextView) bindings[4];
        this.t3 = (TextView) bindings[6];
        this.t4 = (TextView) bindings[8];
        this.t5 = (TextView) bindings[10];
        this.tvFbTime = (TextView) bindings[11];
        this.tvOrderNum = (TextView) bindings[3];
        this.tvSerCategory = (TextView) bindings[7];
        this.tvSerName = (TextView) bindings[5];
        this.tvSerPrice = (TextView) bindings[13];
        this.tvSerReason = (TextView) bindings[9];
        this.tvStatus = (TextView) bindings[2];
        // Stores this binding on the root view so it can be looked up from the view later.
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, and there are no child bindings
     * to ask.
     */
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
     * The layout declares no variables, so nothing is stored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags under the lock, because no view takes a bound value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * With attachToRoot true the row is added to root; otherwise root only supplies layout params.
     */
    @NonNull
    public static RefundShifuOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RefundShifuOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RefundShifuOrderListItemBinding)DataBindingUtil.<RefundShifuOrderListItemBinding>inflate(inflater, R.layout.refund_shifu_order_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RefundShifuOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the row gets no container layout params, and then passes through
     * bind's tag check.
     */
    @NonNull
    public static RefundShifuOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.refund_shifu_order_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static RefundShifuOrderListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RefundShifuOrderListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag throws, including null or a tag already cleared by an earlier bind; the
        // message shows the tag found.
        if (!"layout/refund_shifu_order_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RefundShifuOrderListItemBinding(bindingComponent, view);
    }
}
