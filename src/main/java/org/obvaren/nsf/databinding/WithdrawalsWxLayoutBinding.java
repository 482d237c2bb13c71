/*
 * Holds typed references to the inputs, radio buttons, image and containers of
 * withdrawals_wx_layout, filled from one walk of the inflated tree. The constructor asks
 * mapBindings for a 12-slot array whose layout is fixed by sViewsWithIds, then casts each slot to
 * its widget type. The layout binds no data, so the dirty flag only records whether a rebind is
 * pending. The inflate and bind overloads all reach the constructor, and bind first checks the
 * root's tag.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class WithdrawalsWxLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root, llWx. For example, et_wx_name is slot 11
        // and is cast to EditText.
        sViewsWithIds.put(R.id.ll_wx_rb, 1);
        sViewsWithIds.put(R.id.rb_self_motion, 2);
        sViewsWithIds.put(R.id.rb_hand_movement, 3);
        sViewsWithIds.put(R.id.ll_self_motion, 4);
        sViewsWithIds.put(R.id.ll_authorization, 5);
        sViewsWithIds.put(R.id.iv_wx_img, 6);
        sViewsWithIds.put(R.id.tv_wx_account, 7);
        sViewsWithIds.put(R.id.tv_accredit, 8);
        sViewsWithIds.put(R.id.ll_hand_movement, 9);
        sViewsWithIds.put(R.id.et_wx_account, 10);
        sViewsWithIds.put(R.id.et_wx_name, 11);
    }

    /**
     * Every bit is set at construction, so a pass is reported as pending until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText etWxAccount;
    @NonNull
    public final EditText etWxName;
    @NonNull
    public final ImageView ivWxImg;
    @NonNull
    public final LinearLayout llAuthorization;
    @NonNull
    public final LinearLayout llHandMovement;
    @NonNull
    public final LinearLayout llSelfMotion;
    @NonNull
    public final LinearLayout llWx;
    @NonNull
    public final LinearLayout llWxRb;
    @NonNull
    public final RadioButton rbHandMovement;
    @NonNull
    public final RadioButton rbSelfMotion;
    @NonNull
    public final TextView tvAccredit;
    @NonNull
    public final TextView tvWxAccount;

    public WithdrawalsWxLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View 
    root) {
        super(bindingComponent, root, 0);
        // The size 12 is the 11 ids above plus the root. Adding an id to the layout means growing
        // this size and the table together.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etWxAccount = (EditText) bindings[10];
        this.etWxName = (EditText) bindings[11];
        this.ivWxImg = (ImageView) bindings[6];
        // The casts depend on the XML types. For example, slot 5 must be a LinearLayout, and slot
        // 2 must be a RadioButton.
        this.llAuthorization = (LinearLayout) bindings[5];
        this.llHandMovement = (LinearLayout) bindings[9];
        this.llSelfMotion = (LinearLayout) bindings[4];
        this.llWx = (LinearLayout) bindings[0];
        // The root's layout tag is cleared here, so a repeat bind on this view fails its tag
        // check.
        this.llWx.setTag(null);
        this.llWxRb = (LinearLayout) bindings[1];
        this.rbHandMovement = (RadioButton) bindings[3];
        this.rbSelfMotion = (RadioButton) bindings[2];
        this.tvAccredit = (TextView) bindings[8];
        this.tvWxAccount = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The lock makes this write atomic with the read-and-reset in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change notification never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // After this reset, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static WithdrawalsWxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
    ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WithdrawalsWxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
    ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WithdrawalsWxLayoutBinding)DataBindingUtil.<WithdrawalsWxLayoutBinding>inflate(inflater, R
        .layout.withdrawals_wx_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WithdrawalsWxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WithdrawalsWxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
    DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout attributes get no LayoutParams. It then
        // passes bind's tag check as a fresh root.
        return bind(inflater.inflate(R.layout.withdrawals_wx_layout, null, false), bindingComponent);
    }
    @NonNull
    public static WithdrawalsWxLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WithdrawalsWxLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent 
    bindingComponent) {
        // Views without this exact tag, including roots already bound, throw with the tag they
        // carry.
        if (!"layout/withdrawals_wx_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawalsWxLayoutBinding(bindingComponent, view);
    }
}
