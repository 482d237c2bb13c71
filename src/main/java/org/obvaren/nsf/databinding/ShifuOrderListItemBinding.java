/*
 * Binds the views of shifu_order_list_item, including two Buttons, to typed final fields in one
 * pass over the inflated tree. mapBindings fills a 16-slot array: slot 0 holds the root, and
 * sViewsWithIds decides the other slots, which the constructor casts into the fields. No variables
 * are bound, so the dirty flag only tracks whether a rebind is pending. The static inflate
 * overloads reach the constructor through DataBindingUtil or bind, and bind refuses views that do
 * not carry this layout's root tag.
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

public class ShifuOrderListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the array indexes read in the constructor. For example,
        // btn1 maps to 14, and bindings[14] is cast to Button.
        sViewsWithIds.put(R.id.t, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_order_num, 3);
        sViewsWithIds.put(R.id.t2, 4);
        sViewsWithIds.put(R.id.tv_ser_name, 5);
        sViewsWithIds.put(R.id.t3, 6);
        sViewsWithIds.put(R.id.tv_ser_category, 7);
        sViewsWithIds.put(R.id.t4, 8);
        sViewsWithIds.put(R.id.tv_ser_address, 9);
        sViewsWithIds.put(R.id.t5, 10);
        sViewsWithIds.put(R.id.tv_ser_time, 11);
        sViewsWithIds.put(R.id.ll_operate_parent, 12);
        sViewsWithIds.put(R.id.tv_ser_price, 13);
        sViewsWithIds.put(R.id.btn1, 14);
        sViewsWithIds.put(R.id.btn2, 15);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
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
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvSerAddress;
    @NonNull
    public final TextView tvSerCategory;
    @NonNull
    public final TextView tvSerName;
    @NonNull
    public final TextView tvSerPrice;
    @NonNull
    public final TextView tvSerTime;
    @NonNull
    public final TextView tvStatus;

    public ShifuOrderListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) 
    {
        super(bindingComponent, root, 0);
        // The size 16 is the 15 ids in sViewsWithIds plus the root in slot 0. The largest id slot,
        // 15 for btn2, must stay below this size.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Each cast assumes the layout's view type at that slot. If btn1 becomes a different
        // widget in the XML, this line throws ClassCastException.
        this.btn1 = (Button) bindings[14];
        this.btn2 = (Button) bindings[15];
        this.llOperateParent = (RelativeLayout) bindings[12];
        this.llm = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, so a second bind on the same view
        // throws instead of creating another binding.
        this.llm.setTag(null);
        this.t = (TextView) bindings[1];
        this.t2 = (TextView) bindings[4];
        this.t3 = (TextView) bindings[6];
        this.t4 = (TextView) bindings[8];
        this.t5 = (TextView) bindings[10];
        this.tvOrderNum = (TextView) bindings[3];
        this.tvSerAddress = (TextView) bindings[9];
        this.tvSerCategory = (TextView) bindings[7];
        this.tvSerName = (TextView) bindings[5];
        this.tvSerPrice = (TextView) bindings[13];
        this.tvSerTime = (TextView) bindings[11];
        this.tvStatus = (TextView) bindings[2];
        setRootTag(root);
        // The binding is attached to its root before invalidateAll schedules the first pass.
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
            // Tests only for zero, so both the initial -1 and the 1 set by invalidateAll count as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the same lock that invalidateAll uses, so an
            // invalidation during a pass is never half-applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ShifuOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup 
    root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShifuOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup 
    root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
        // returns the binding it creates, cast to this type.
        return (ShifuOrderListItemBinding)DataBindingUtil.<ShifuOrderListItemBinding>inflate(inflater, R
        .layout.shifu_order_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShifuOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShifuOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
    DataBindingComponent bindingComponent) {
        // No parent is given, so the XML root's layout attributes yield no LayoutParams. The new
        // root keeps its tag and passes bind's check.
        return bind(inflater.inflate(R.layout.shifu_order_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static ShifuOrderListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShifuOrderListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent 
    bindingComponent) {
        // Any view but an unbound root of this layout fails here, and the exception reports the
        // tag actually found.
        if (!"layout/shifu_order_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShifuOrderListItemBinding(bindingComponent, view);
    }
}
