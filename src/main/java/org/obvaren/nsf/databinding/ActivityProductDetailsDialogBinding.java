/*
 * Binds the product options dialog layout to typed view references in the same way. A static table
 * gives each tagged view id a slot, the constructor fills the fields from the 21-slot array that
 * mapBindings returns, and the static inflate and bind methods check the layout tag before
 * building an instance. With no binding variables, the remaining overrides only track the dirty
 * flag that invalidateAll sets and executeBindings clears.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class ActivityProductDetailsDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 20 are listed here and slot 0 is the root, giving the 21 slots the constructor
     * requests. For example, R.id.et_num is entry 14 and becomes etNum through bindings[14].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_titleName, 1);
        sViewsWithIds.put(R.id.tv_size, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.tv_num_num, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.tv_buymin, 6);
        sViewsWithIds.put(R.id.btn_close, 7);
        sViewsWithIds.put(R.id.alp, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.spec_container, 10);
        sViewsWithIds.put(R.id.lin_count, 11);
        sViewsWithIds.put(R.id.price_view, 12);
        sViewsWithIds.put(R.id.btn_l, 13);
        sViewsWithIds.put(R.id.et_num, 14);
        sViewsWithIds.put(R.id.btn_r, 15);
        sViewsWithIds.put(R.id.Lin, 16);
        sViewsWithIds.put(R.id.lin_goshop, 17);
        sViewsWithIds.put(R.id.lin_buy, 18);
        sViewsWithIds.put(R.id.Lin_ok, 19);
        sViewsWithIds.put(R.id.btn_ok, 20);
    }
    // views
    @NonNull
    public final LinearLayout Lin;
    @NonNull
    public final LinearLayout LinOk;
    @NonNull
    public final RelativeLayout alp;
    @NonNull
    public final RelativeLayout btnClose;
    @NonNull
    public final LinearLayout btnL;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final RelativeLayout btnR;
    /**
     * Unlike in the detail binding, the root in slot 0 is public, so callers reach the dialog's
     * top view through this field.
     */
    @NonNull
    public final LinearLayout dialogRoot;
    @NonNull
    public final TextView etNum;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView linBuy;
    @NonNull
    public final LinearLayout linCount;
    @NonNull
    public final TextView linGoshop;
    @NonNull
    public final LinearLayout priceView;
    @NonNull
    public final LinearLayout specContainer;
    @NonNull
    public final TextView tvBuymin;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvNumNum;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTitleName;
    @NonNull
    public final TextView tvType;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Each field is cast from its slot. btnClose, btnR and alp are RelativeLayouts and btnL is a
     * LinearLayout, so a different view type at any of those slots would throw ClassCastException
     * here.
     */
    public ActivityProductDetailsDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.Lin = (LinearLayout) bindings[16];
        this.LinOk = (LinearLayout) bindings[19];
        this.alp = (RelativeLayout) bindings[8];
        this.btnClose = (RelativeLayout) bindings[7];
        this.btnL = (LinearLayout) bindings[13];
        this.btnOk = (Button) bindings[20];
        this.btnR = (RelativeLayout) bindings[15];
        // The layout marker that bind compared is cleared from the root before setRootTag attaches
        // this binding to it.
        this.dialogRoot = (LinearLayout) bindings[0];
        this.dialogRoot.setTag(null);
        this.etNum = (TextView) bindings[14];
        this.image = (ImageView) bindings[9];
        this.linBuy = (TextView) bindings[18];
        this.linCount = (LinearLayout) bindings[11];
        this.linGoshop = (TextView) bindings[17];
        this.priceView = (LinearLayout) bindings[12];
        this.specContainer = (LinearLayout) bindings[10];
        this.tvBuymin = (TextView) bindings[6];
        this.tvNum = (TextView) bindings[3];
        this.tvNumNum = (TextView) bindings[4];
        this.tvSize = (TextView) bindings[2];
        this.tvTitleName = (TextView) bindings[1];
        this.tvType = (TextView) bindings[5];
        setRootTag(root);
        // invalidate flags
        invalidateAll();
    }

    /**
     * One dirty bit is set under the lock, then a rebind is scheduled through the base class.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until the first executeBindings, since mDirtyFlags starts at -1 and invalidateAll sets
     * bit 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so every call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a bit set afterwards waits for the next pass;
     * no view is set from data here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast is needed because DataBindingUtil returns a general binding type chosen by layout
     * id.
     */
    @NonNull
    public static ActivityProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityProductDetailsDialogBinding)DataBindingUtil.<ActivityProductDetailsDialogBinding>inflate(inflater, R.layout.activity_product_details_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached with no parent, so the tag check in bind still runs on the fresh view.
     */
    @NonNull
    public static ActivityProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_product_details_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProductDetailsDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException showing the found tag when the view was not inflated from this
     * dialog layout.
     */
    @NonNull
    public static ActivityProductDetailsDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_product_details_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductDetailsDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
