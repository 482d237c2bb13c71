/*
 * Gives typed access to the activity_login_registered layout: a root LinearLayout, an included
 * toolbar exposed as the nested ToolbarBinding top, and twenty-one views found by id. mapBindings
 * fills a 23-slot array in the order root, include, then id table, and the constructor casts each
 * slot into a public field. The nested binding is registered as contained and watched as local
 * field 0, so invalidation, the pending check and binding execution each also reach it. A
 * whole-object change on top sets bit 0x1L, while invalidateAll sets 0x2L. The static inflate and
 * bind methods create instances only from a view tagged with this layout.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.nsf.BR;
import org.obvaren.nsf.R;

public class ActivityLoginRegisteredBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 23 slots in all: root in 0, the toolbar include in 1, and 21 ids in 2 to 22; setIncludes
        // puts the include tagged "toolbar" under the root at index 1, inflated from
        // R.layout.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the constructor reads, so moving an id here without changing the
        // matching cast would hand a field the wrong view, for example cbx reads slot 18 and cbx2
        // slot 21.
        sViewsWithIds.put(R.id.et_phone_code, 2);
        sViewsWithIds.put(R.id.et_yanzheng_code, 3);
        sViewsWithIds.put(R.id.rv_login_yz_code, 4);
        sViewsWithIds.put(R.id.tv_login_yz_code, 5);
        sViewsWithIds.put(R.id.et_passwd_code, 6);
        sViewsWithIds.put(R.id.rl_login_login_yj, 7);
        sViewsWithIds.put(R.id.iv_login_login_yj, 8);
        sViewsWithIds.put(R.id.et_passwd_code2, 9);
        sViewsWithIds.put(R.id.rl_login_login_yj2, 10);
        sViewsWithIds.put(R.id.iv_login_login_yj2, 11);
        sViewsWithIds.put(R.id.et_yaoqing_code, 12);
        sViewsWithIds.put(R.id.rl_login_diqu, 13);
        sViewsWithIds.put(R.id.tv_sheng, 14);
        sViewsWithIds.put(R.id.tv_shi, 15);
        sViewsWithIds.put(R.id.tv_qu, 16);
        sViewsWithIds.put(R.id.btn_login_registered, 17);
        sViewsWithIds.put(R.id.cbx, 18);
        sViewsWithIds.put(R.id.tv_xieyi, 19);
        sViewsWithIds.put(R.id.llcbx2, 20);
        sViewsWithIds.put(R.id.cbx2, 21);
        sViewsWithIds.put(R.id.tv_xieyi2, 22);
    }

    /**
     * All 64 bits set, so the binding starts dirty before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final Button btnLoginRegistered;
    @NonNull
    public final AppCompatCheckBox cbx;
    @NonNull
    public final AppCompatCheckBox cbx2;
    @NonNull
    public final EditText etPasswdCode;
    @NonNull
    public final EditText etPasswdCode2;
    @NonNull
    public final EditText etPhoneCode;
    @NonNull
    public final EditText etYanzhengCode;
    @NonNull
    public final EditText etYaoqingCode;
    @NonNull
    public final ImageView ivLoginLoginYj;
    @NonNull
    public final ImageView ivLoginLoginYj2;
    @NonNull
    public final LinearLayout llcbx2;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Filled from slot 13 with a LinearLayout cast, so the view with this id in the layout must be
     * a LinearLayout or the constructor throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rlLoginDiqu;
    @NonNull
    public final RelativeLayout rlLoginLoginYj;
    @NonNull
    public final RelativeLayout rlLoginLoginYj2;
    @NonNull
    public final RelativeLayout rvLoginYzCode;
    /**
     * Filled from slot 1 with the included layout's binding object, not with a plain view.
     */
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvLoginYzCode;
    @NonNull
    public final TextView tvQu;
    @NonNull
    public final TextView tvSheng;
    @NonNull
    public final TextView tvShi;
    @NonNull
    public final TextView tvXieyi;
    @NonNull
    public final TextView tvXieyi2;

    public ActivityLoginRegisteredBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field: the nested top binding, handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // An id missing from the inflated tree leaves its slot null, and the cast below then
        // stores null in that field.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.btnLoginRegistered = (Button) bindings[17];
        this.cbx = (AppCompatCheckBox) bindings[18];
        this.cbx2 = (AppCompatCheckBox) bindings[21];
        this.etPasswdCode = (EditText) bindings[6];
        this.etPasswdCode2 = (EditText) bindings[9];
        this.etPhoneCode = (EditText) bindings[2];
        this.etYanzhengCode = (EditText) bindings[3];
        this.etYaoqingCode = (EditText) bindings[12];
        this.ivLoginLoginYj = (ImageView) bindings[8];
        this.ivLoginLoginYj2 = (ImageView) bindings[11];
        this.llcbx2 = (LinearLayout) bindings[20];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag places the binding on the
        // root.
        this.mboundView0.setTag(null);
        this.rlLoginDiqu = (LinearLayout) bindings[13];
        this.rlLoginLoginYj = (RelativeLayout) bindings[7];
        this.rlLoginLoginYj2 = (RelativeLayout) bindings[10];
        this.rvLoginYzCode = (RelativeLayout) bindings[4];
        this.top = (ToolbarBinding) bindings[1];
        // Attaches top as a child binding, so this binding runs its rebinds.
        setContainedBinding(this.top);
        this.tvLoginYzCode = (TextView) bindings[5];
        this.tvQu = (TextView) bindings[16];
        this.tvSheng = (TextView) bindings[14];
        this.tvShi = (TextView) bindings[15];
        this.tvXieyi = (TextView) bindings[19];
        this.tvXieyi2 = (TextView) bindings[22];
        // Stores the binding as the root's tag, so later lookups on the root view find this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the whole-binding bit 0x2L; bit 0x1L is for changes reported by top.
                mDirtyFlags = 0x2L;
        }
        // A full refresh also invalidates the nested toolbar binding, so the included views redraw
        // too.
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work held by the nested binding even when this binding's own flags are
        // already zero.
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted although nothing is stored, because the layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nested top binding registered by the constructor.
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1L and returns true; other field ids
        // leave the flags alone and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the same lock invalidateAll uses, so an
            // invalidation that arrives afterwards sets a new bit instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested toolbar's pending bindings as part of this pass, so the included views
        // update together with this binding.
        executeBindingsOn(top);
    }
    @NonNull
    public static ActivityLoginRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginRegisteredBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_login_registered, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginRegisteredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginRegisteredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil choosing this binding class for this layout resource.
        return (ActivityLoginRegisteredBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_login_registered, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginRegisteredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginRegisteredBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails this check and triggers a RuntimeException
        // naming the tag it carries.
        if (!"layout/activity_login_registered_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginRegisteredBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
    flag mapping end*/
}
