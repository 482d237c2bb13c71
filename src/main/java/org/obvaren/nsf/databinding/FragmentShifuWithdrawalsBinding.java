/*
 * Binds the shifu withdrawals layout: a LinearLayout root holding five included layouts (toolbar,
 * bank, balance, Alipay and WeChat-style wx), plus a TabLayout, an amount row with an EditText, a
 * TextView and a Button. mapBindings fills twelve slots from the static tables, and the
 * constructor casts them to fields and makes this binding the container of each include. A long
 * mask keeps one bit per include and one for full invalidation. invalidateAll and
 * hasPendingBindings fan out to all five includes, and executeBindings clears the mask and flushes
 * each include. The static inflate and bind methods create instances and check the layout tag.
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
import android.widget.TextView;

import org.obvaren.nsf.R;

public class FragmentShifuWithdrawalsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // All five includes sit directly in the root, slot 0. Each tag, slot and layout is matched
        // by position: toolbar to 1, bank to 2, balance to 3, alipay to 4, wx to 5.
        sIncludes.setIncludes(0,
                new String[] {"toolbar", "withdrawals_bank_layout", "withdrawals_balance_layout", "withdrawals_alipay_layout", "withdrawals_wx_layout"},
                new int[] {1, 2, 3, 4, 5},
                new int[] {R.layout.toolbar, R.layout.withdrawals_bank_layout, R.layout.withdrawals_balance_layout, R.layout.withdrawals_alipay_layout, R.layout.withdrawals_wx_layout});
        // The id'd views take the slots after the includes: v1 6, tab_layout 7, ll_money 8,
        // edit_money 9, tv_all 10, btn_ti 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.ll_money, 8);
        sViewsWithIds.put(R.id.edit_money, 9);
        sViewsWithIds.put(R.id.tv_all, 10);
        sViewsWithIds.put(R.id.btn_ti, 11);
    }

    /**
     * Bits 1, 2, 4, 8 and 16 mark changes from top, wx, alipay, bank and balance; 32 marks a full
     * invalidation. Starting at -1 leaves every bit set until the first pass.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final Button btnTi;

    @NonNull
    public final EditText editMoney;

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
    public final TabLayout tabLayout;

    @Nullable
    public final ToolbarBinding top;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final View v1;

    public FragmentShifuWithdrawalsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observed local fields, one per include. Their local ids (0 top, 1 wx, 2 alipay, 3
        // bank, 4 balance) are a different order from their array slots.
        super(bindingComponent, root, 5);

        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);

        this.btnTi = (Button) bindings[11];

        this.editMoney = (EditText) bindings[9];

        this.includeAlipay = (WithdrawalsAlipayLayoutBinding) bindings[4];
        setContainedBinding(this.includeAlipay);

        this.includeBalance = (WithdrawalsBalanceLayoutBinding) bindings[3];
        setContainedBinding(this.includeBalance);

        this.includeBank = (WithdrawalsBankLayoutBinding) bindings[2];
        setContainedBinding(this.includeBank);

        this.includeWx = (WithdrawalsWxLayoutBinding) bindings[5];
        setContainedBinding(this.includeWx);

        // The root, slot 0, is exposed as llItem.
        this.llItem = (LinearLayout) bindings[0];

        // Clears the layout tag, so bind rejects this root afterwards.
        this.llItem.setTag(null);

        this.llMoney = (LinearLayout) bindings[8];

        this.tabLayout = (TabLayout) bindings[7];

        this.top = (ToolbarBinding) bindings[1];
        setContainedBinding(this.top);

        this.tvAll = (TextView) bindings[10];

        this.v1 = (View) bindings[6];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 32 is the bit just above the five include bits; assigning it drops any pending
                // include bits, since a full pass covers them.
                mDirtyFlags = 32;
        }
        // Every include is invalidated before requestRebind, so one scheduled pass refreshes all
        // six bindings.
        top.invalidateAll();
        includeBank.invalidateAll();
        includeBalance.invalidateAll();
        includeAlipay.invalidateAll();
        includeWx.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks run in order and stop at the first pending one: local bits, then top, bank,
            // balance, alipay and wx.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (top.hasPendingBindings()) {
            return true;
        }
        if (includeBank.hasPendingBindings()) {
            return true;
        }
        if (includeBalance.hasPendingBindings()) {
            return true;
        }
        if (includeAlipay.hasPendingBindings()) {
            return true;
        }
        if (includeWx.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id and casts the source to that include's binding type. For
        // example, id 3 routes to the bank handler, not the binding in slot 3, which is balance.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeIncludeWx((WithdrawalsWxLayoutBinding) object, fieldId);
            case 2 :
                return onChangeIncludeAlipay((WithdrawalsAlipayLayoutBinding) object, fieldId);
            case 3 :
                return onChangeIncludeBank((WithdrawalsBankLayoutBinding) object, fieldId);
            case 4 :
                return onChangeIncludeBalance((WithdrawalsBalanceLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Field id 0 sets bit 1 and returns true so the base class requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeWx(WithdrawalsWxLayoutBinding IncludeWx, int fieldId) {
        // The wx include sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeAlipay(WithdrawalsAlipayLayoutBinding IncludeAlipay, int fieldId) {
        // The alipay include sets bit 4.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBank(WithdrawalsBankLayoutBinding IncludeBank, int fieldId) {
        // The bank include sets bit 8.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBalance(WithdrawalsBalanceLayoutBinding IncludeBalance, int fieldId) {
        // The balance include sets bit 16. Any other field id falls through to false in each of
        // these handlers.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask under the lock keeps bits set by changes arriving mid-pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view here has expressions, so the pass only flushes each include, in the same order
        // as invalidateAll.
        executeBindingsOn(top);
        executeBindingsOn(includeBank);
        executeBindingsOn(includeBalance);
        executeBindingsOn(includeAlipay);
        executeBindingsOn(includeWx);
    }

    @NonNull
    public static FragmentShifuWithdrawalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuWithdrawalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil inflates into it and attaches the view only if
        // attachToRoot is true.
        return DataBindingUtil.<FragmentShifuWithdrawalsBinding>inflate(inflater, R.layout.fragment_shifu_withdrawals, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShifuWithdrawalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuWithdrawalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the detached view through bind.
        return bind(inflater.inflate(R.layout.fragment_shifu_withdrawals, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShifuWithdrawalsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuWithdrawalsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry layout/fragment_shifu_withdrawals_0; a view from another layout or
        // an already-bound root throws before any mapping happens.
        if (!"layout/fragment_shifu_withdrawals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShifuWithdrawalsBinding(bindingComponent, view);
    }
}
