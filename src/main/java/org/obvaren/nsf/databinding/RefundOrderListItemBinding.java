/*
 * Binds one refund order list row: a root linear layout plus twelve views located by id (text
 * views, a relative layout and two buttons), each held in a final field. Nothing is observed and
 * no variable is kept, so the sole state is mDirtyFlags, set to 1 by invalidateAll and back to 0
 * by executeBindings. Use inflate or bind to create it; both reject a root view whose tag does not
 * name this layout.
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

public class RefundOrderListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    public final TextView tvDate;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvSerPrice;
    @NonNull
    public final TextView tvSerShifu;
    @NonNull
    public final TextView tvSerTitle;
    @NonNull
    public final TextView tvStatus;
    /**
     * Pending-work flag guarded by this object's lock: 1 after invalidateAll, 0 after
     * executeBindings.
     */
    private long mDirtyFlags;

    public RefundOrderListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Thirteen slots: root at 0 and id views at 1 to 12, e.g. tvStatus at 2 and tvDate at 10.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btn1 = (Button) bindings[11];
        this.btn2 = (Button) bindings[12];
        this.llOperateParent = (RelativeLayout) bindings[9];
        this.llm = (LinearLayout) bindings[0];
        // Drops the mapping tag from the root now that it is captured.
        this.llm.setTag(null);
        this.t = (TextView) bindings[1];
        this.t2 = (TextView) bindings[4];
        this.t3 = (TextView) bindings[6];
        this.tvDate = (TextView) bindings[10];
        this.tvOrderNum = (TextView) bindings[3];
        this.tvSerPrice = (TextView) bindings[8];
        this.tvSerShifu = (TextView) bindings[7];
        this.tvSerTitle = (TextView) bindings[5];
        this.tvStatus = (TextView) bindings[2];
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Starts with the flag at 1 and requests the first rebind.
        invalidateAll();
    }

    /**
     * Sets the single flag and requests a rebind; no child bindings exist to invalidate.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Pending only after invalidateAll and until executeBindings runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock and applies nothing, since no expression is bound.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RefundOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefundOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row with the given parent and attach choice and returns its
        // binding.
        return (RefundOrderListItemBinding) DataBindingUtil.inflate(inflater, R.layout.refund_order_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RefundOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefundOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then passes the view through bind for the tag check.
        return bind(inflater.inflate(R.layout.refund_order_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static RefundOrderListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefundOrderListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different root tag fails equals and throws with the tag it found.
        if ("layout/refund_order_list_item_0".equals(view.getTag())) {
            return new RefundOrderListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Each id maps to the slot the constructor casts it from, counting from 1.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.t, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_order_num, 3);
        sViewsWithIds.put(R.id.t2, 4);
        sViewsWithIds.put(R.id.tv_ser_title, 5);
        sViewsWithIds.put(R.id.t3, 6);
        sViewsWithIds.put(R.id.tv_ser_shifu, 7);
        sViewsWithIds.put(R.id.tv_ser_price, 8);
        sViewsWithIds.put(R.id.ll_operate_parent, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.btn1, 11);
        sViewsWithIds.put(R.id.btn2, 12);
    }
}
