/*
 * Binds the bank-card row of the withdrawal screen: the root LinearLayout llBank plus three inner
 * views looked up by id. Callers get it through inflate or bind, and both reach the constructor.
 * The constructor fills the four fields from the slot array that mapBindings builds from
 * sViewsWithIds. The dirty-flag handling is the same lock-guarded single flag as in the other
 * withdrawal bindings: it is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, and no variables feed it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

/**
 * Binding for layout withdrawals_bank_layout: the chosen bank card of a withdrawal.
 */
public class WithdrawalsBankLayoutBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is taken by the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the indexes read in the constructor. For example,
        // iv_img is put at 2 and read back from bindings[2].
        sViewsWithIds.put(R.id.ll_select, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.tv_bank_account, 3);
    }
    // views
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final LinearLayout llBank;
    @NonNull
    public final LinearLayout llSelect;
    @NonNull
    public final TextView tvBankAccount;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WithdrawalsBankLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast relies on the layout's view type. If the XML changed iv_img to another widget,
        // this line would throw ClassCastException.
        this.ivImg = (ImageView) bindings[2];
        this.llBank = (LinearLayout) bindings[0];
        // Only the root carries the layout tag that bind checks. Clearing it makes a repeat bind
        // on this view throw, and setRootTag stores the binding on the root instead.
        this.llBank.setTag(null);
        this.llSelect = (LinearLayout) bindings[1];
        this.tvBankAccount = (TextView) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so 0x1 covers everything. requestRebind schedules
                // executeBindings to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, where every bit is set, until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock. No view here has a bound value
            // to refresh.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static WithdrawalsBankLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WithdrawalsBankLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and builds
        // this binding from the root's tag.
        return DataBindingUtil.<WithdrawalsBankLayoutBinding>inflate(inflater, R.layout.withdrawals_bank_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WithdrawalsBankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WithdrawalsBankLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ params are dropped. bind then verifies
        // the tag.
        return bind(inflater.inflate(R.layout.withdrawals_bank_layout, null, false), bindingComponent);
    }
    @NonNull
    public static WithdrawalsBankLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WithdrawalsBankLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views from other layouts and views already bound, whose tag is now null. The
        // RuntimeException message shows the tag that was found.
        if (!"layout/withdrawals_bank_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawalsBankLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
