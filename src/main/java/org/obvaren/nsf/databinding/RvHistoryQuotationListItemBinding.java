/*
 * Exposes the views of the rv_history_quotation_list_item layout as typed final fields, so callers
 * reach each view without repeated lookups. The constructor walks the inflated tree once with
 * mapBindings, which uses sViewsWithIds to put each view with an id into a fixed slot of an array,
 * and each field is cast from its slot. The layout binds no variables, so mDirtyFlags only records
 * whether a rebind is pending, and executeBindings just clears it. Every inflate and bind overload
 * ends in the constructor, and bind rejects any view that lacks this layout's root tag.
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

public class RvHistoryQuotationListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so the ids start at 1. If the layout's ids change, this table, the array size
        // of 15 and the constructor's casts must all change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.t, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.t11, 3);
        sViewsWithIds.put(R.id.tv_bao_price, 4);
        sViewsWithIds.put(R.id.t2, 5);
        sViewsWithIds.put(R.id.tv_ser_name, 6);
        sViewsWithIds.put(R.id.t3, 7);
        sViewsWithIds.put(R.id.tv_ser_category, 8);
        sViewsWithIds.put(R.id.t4, 9);
        sViewsWithIds.put(R.id.tv_ser_des, 10);
        sViewsWithIds.put(R.id.t5, 11);
        sViewsWithIds.put(R.id.tv_ser_address, 12);
        sViewsWithIds.put(R.id.ll_operate_parent, 13);
        sViewsWithIds.put(R.id.tv_date, 14);
    }

    /**
     * Starts at -1, with all bits set, so a new binding reports pending work until executeBindings
     * first runs; invalidateAll later sets it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout llOperateParent;
    @NonNull
    public final LinearLayout llm;
    @NonNull
    public final TextView t;
    @NonNull
    public final TextView t11;
    @NonNull
    public final TextView t2;
    @NonNull
    public final TextView t3;
    @NonNull
    public final TextView t4;
    @NonNull
    public final TextView t5;
    @NonNull
    public final TextView tvBaoPrice;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSerAddress;
    @NonNull
    public final TextView tvSerCategory;
    @NonNull
    public final TextView tvSerDes;
    @NonNull
    public final TextView tvSerName;

    public RvHistoryQuotationListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View 
    root) {
        super(bindingComponent, root, 0);
        // The size 15 is the 14 ids in sViewsWithIds plus the root in slot 0. For example, the
        // view with id tv_date lands in slot 14 and becomes tvDate.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.llOperateParent = (RelativeLayout) bindings[13];
        this.llm = (LinearLayout) bindings[0];
        // Clears the tag that bind checks, so a later bind call on this same root throws instead
        // of building a second binding.
        this.llm.setTag(null);
        this.t = (TextView) bindings[1];
        this.t11 = (TextView) bindings[3];
        this.t2 = (TextView) bindings[5];
        this.t3 = (TextView) bindings[7];
        this.t4 = (TextView) bindings[9];
        this.t5 = (TextView) bindings[11];
        this.tvBaoPrice = (TextView) bindings[4];
        this.tvDate = (TextView) bindings[14];
        this.tvPrice = (TextView) bindings[2];
        this.tvSerAddress = (TextView) bindings[12];
        this.tvSerCategory = (TextView) bindings[8];
        this.tvSerDes = (TextView) bindings[10];
        this.tvSerName = (TextView) bindings[6];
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the starting -1, so this stays true from
            // construction until a pass clears the flags.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock means an invalidateAll that races with this pass
            // is either handled here or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static RvHistoryQuotationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvHistoryQuotationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RvHistoryQuotationListItemBinding)DataBindingUtil.<RvHistoryQuotationListItemBinding>inflate(inflater, R.layout.rv_history_quotation_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvHistoryQuotationListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvHistoryQuotationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means the XML root's layout attributes produce no LayoutParams.
        // The fresh root still has its tag, so it passes bind's check.
        return bind(inflater.inflate(R.layout.rv_history_quotation_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static RvHistoryQuotationListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvHistoryQuotationListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an untouched root of this layout carries this exact tag. Any other view, or a root
        // already bound, throws with the tag it actually has.
        if (!"layout/rv_history_quotation_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvHistoryQuotationListItemBinding(bindingComponent, view);
    }
}
