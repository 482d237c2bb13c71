/*
 * Binds the withdrawals screen layout: a root linear layout holding a toolbar include, four
 * included sub-layouts, a tab layout, an amount entry field, a button and text views, each exposed
 * as a field. The constructor maps the inflated tree into a 14-slot array, attaches the five child
 * bindings and starts a rebind. A change reported by a child sets one bit in mDirtyFlags.
 * executeBindings clears the bits and then runs each child's bindings in a fixed order. The static
 * inflate and bind methods check the root's layout tag before building an instance.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class FragmentWithdrawalsBinding extends ViewDataBinding {
    /**
     * For each parent slot, lists the child layouts included under it and the slot each child's
     * binding fills; built in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 7 to 13 so mapBindings can place those views by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final WithdrawalsAlipayLayoutBinding includeAlipay;
    @Nullable
    public final WithdrawalsBalanceLayoutBinding includeBalance;
    @Nullable
    public final WithdrawalsBankLayoutBinding includeBank;
    @Nullable
    public final WithdrawalsWxLayoutBinding includeWx;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final LinearLayout llMoney;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final TabLayout tabLayout;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvWithdrawalRecord;
    @NonNull
    public final Button btnTi;
    @NonNull
    public final View v1;
    @NonNull
    public final EditText editMoney;
    /**
     * Bit set of pending work: 1, 2, 4, 8 and 16 mark a change from top, includeWx, includeAlipay,
     * includeBank and includeBalance, and 32 marks a full invalidation; read and written under
     * this object's lock.
     */
    private long mDirtyFlags;

    public FragmentWithdrawalsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the number of observed children, matching the local field ids 0 to 4
        // handled in onFieldChange.
        super(bindingComponent, root, 5);
        // All bits are set until invalidateAll below replaces the value with 32.
        this.mDirtyFlags = -1L;
        // Walks the view tree into 14 slots using the include table and id map; each index read
        // below is fixed by the static block, e.g. the toolbar binding lands in slot 2 and btnTi
        // in slot 13.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnTi = (Button) bindings[13];
        this.editMoney = (EditText) bindings[11];
        this.includeAlipay = (WithdrawalsAlipayLayoutBinding) bindings[5];
        // Registers this binding as the child's container, so the child is tied to this binding's
        // rebinds.
        setContainedBinding(this.includeAlipay);
        this.includeBalance = (WithdrawalsBalanceLayoutBinding) bindings[4];
        setContainedBinding(this.includeBalance);
        this.includeBank = (WithdrawalsBankLayoutBinding) bindings[3];
        setContainedBinding(this.includeBank);
        this.includeWx = (WithdrawalsWxLayoutBinding) bindings[6];
        setContainedBinding(this.includeWx);
        this.llItem = (LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapping, now that the view has been captured.
        this.llItem.setTag(null);
        this.llMoney = (LinearLayout) bindings[10];
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tabLayout = (TabLayout) bindings[9];
        this.top = (ToolbarBinding) bindings[2];
        setContainedBinding(this.top);
        this.tvAll = (TextView) bindings[12];
        this.tvWithdrawalRecord = (TextView) bindings[8];
        this.v1 = (View) bindings[7];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first rebind of this binding and of every child.
        invalidateAll();
    }

    /**
     * Replaces the flags with 32 alone, dropping any child bits already set, then invalidates each
     * child in turn and asks for a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.top.invalidateAll();
        this.includeBank.invalidateAll();
        this.includeBalance.invalidateAll();
        this.includeAlipay.invalidateAll();
        this.includeWx.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding has a bit set or a child has pending work, checking the
     * children in the order top, bank, balance, alipay, wx.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.top.hasPendingBindings()) {
            return true;
        } else if (this.includeBank.hasPendingBindings()) {
            return true;
        } else if (this.includeBalance.hasPendingBindings()) {
            return true;
        } else if (this.includeAlipay.hasPendingBindings()) {
            return true;
        } else {
            if (this.includeWx.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Routes a change notice by the local field id of each observed child: 0 top, 1 includeWx, 2
     * includeAlipay, 3 includeBank, 4 includeBalance; any other id returns false and leaves the
     * flags unchanged.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeIncludeWx((WithdrawalsWxLayoutBinding) object, fieldId);
            case 2:
                return onChangeIncludeAlipay((WithdrawalsAlipayLayoutBinding) object, fieldId);
            case 3:
                return onChangeIncludeBank((WithdrawalsBankLayoutBinding) object, fieldId);
            case 4:
                return onChangeIncludeBalance((WithdrawalsBalanceLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 counts: e.g. with flags at 32, a top change with field id 0 ORs in 1, giving
     * 33, and returns true; any other field id returns false.
     */
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule as onChangeTop, setting bit 2.
     */
    private boolean onChangeIncludeWx(WithdrawalsWxLayoutBinding IncludeWx, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeIncludeAlipay(WithdrawalsAlipayLayoutBinding IncludeAlipay, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeIncludeBank(WithdrawalsBankLayoutBinding IncludeBank, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Same rule with bit 16, the highest child bit, so it never collides with bit 32 from
     * invalidateAll.
     */
    private boolean onChangeIncludeBalance(WithdrawalsBalanceLayoutBinding IncludeBalance, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change reported while the children
            // rebind sets fresh bits for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Children run in the same order that invalidateAll uses.
        executeBindingsOn(this.top);
        executeBindingsOn(this.includeBank);
        executeBindingsOn(this.includeBalance);
        executeBindingsOn(this.includeAlipay);
        executeBindingsOn(this.includeWx);
    }

    @NonNull
    public static FragmentWithdrawalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; see the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach choice and returns
        // the binding it builds for it.
        return (FragmentWithdrawalsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_withdrawals, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWithdrawalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_withdrawals, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWithdrawalsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawalsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a null or different tag fails equals and throws,
        // naming the tag found.
        if ("layout/fragment_withdrawals_0".equals(view.getTag())) {
            return new FragmentWithdrawalsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The slot count 14 must match the size the constructor passes to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        sIncludes = includedLayouts;
        // Under slot 0, the bank, balance, alipay and wx layouts fill slots 3, 4, 5 and 6 in that
        // order.
        includedLayouts.setIncludes(0, new String[]{"withdrawals_bank_layout", "withdrawals_balance_layout", "withdrawals_alipay_layout", "withdrawals_wx_layout"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.withdrawals_bank_layout, R.layout.withdrawals_balance_layout, R.layout.withdrawals_alipay_layout, R.layout.withdrawals_wx_layout});
        // The toolbar is included under slot 1 and fills slot 2.
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids map to slots 7 to 13, the indices from which the constructor reads v1 through btnTi.
        sparseIntArray.put(R.id.v1, 7);
        sViewsWithIds.put(R.id.tv_withdrawal_record, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.ll_money, 10);
        sViewsWithIds.put(R.id.edit_money, 11);
        sViewsWithIds.put(R.id.tv_all, 12);
        sViewsWithIds.put(R.id.btn_ti, 13);
    }
}
