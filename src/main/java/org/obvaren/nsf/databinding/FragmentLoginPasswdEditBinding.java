/*
 * Binds the views of the fragment_login_passwd_edit layout, a form of four EditTexts with an ok
 * button, to typed fields and manages its included toolbar binding. mapBindings fills a 14-slot
 * array using the static include and id tables. The constructor casts the slots into fields, keeps
 * the root only privately, links the toolbar binding and invalidates everything. Toolbar changes
 * then set a dirty bit through onFieldChange, and executeBindings clears the bits and runs the
 * toolbar binding, as nothing of this layout's own is bound.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class FragmentLoginPasswdEditBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etPasswdCode;
    @NonNull
    public final EditText etPasswdCode2;
    @NonNull
    public final EditText etPhoneCode;
    @NonNull
    public final EditText etYanzhengCode;
    @NonNull
    public final ImageView ivLoginLoginYj;
    @NonNull
    public final ImageView ivLoginLoginYj2;
    /**
     * Bit 0 (value 1) is set by a toolbar change and bit 1 (value 2) by invalidateAll. It is -1
     * after construction, so every bit is set, and it reads 0 once executeBindings has run. It is
     * guarded by the lock on this.
     */
    private long mDirtyFlags;
    /**
     * Root LinearLayout from slot 0, kept private, unlike the public views.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlLoginLoginYj;
    @NonNull
    public final RelativeLayout rlLoginLoginYj2;
    @NonNull
    public final RelativeLayout rvLoginYzCode;
    /**
     * Toolbar binding in slot 1, observed as local field 0.
     */
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvLoginYzCode;
    @NonNull
    public final View v1;
    static {
        // Fourteen slots: root 0, toolbar include 1, and views with ids 2 to 13; the constructor
        // passes the same count to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Ids map to slots read back by the constructor; for instance R.id.btn_ok goes to 13 and
        // is cast from bindings[13] to Button, so both sides must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.et_phone_code, 3);
        sViewsWithIds.put(R.id.et_yanzheng_code, 4);
        sViewsWithIds.put(R.id.rv_login_yz_code, 5);
        sViewsWithIds.put(R.id.tv_login_yz_code, 6);
        sViewsWithIds.put(R.id.et_passwd_code, 7);
        sViewsWithIds.put(R.id.rl_login_login_yj, 8);
        sViewsWithIds.put(R.id.iv_login_login_yj, 9);
        sViewsWithIds.put(R.id.et_passwd_code2, 10);
        sViewsWithIds.put(R.id.rl_login_login_yj2, 11);
        sViewsWithIds.put(R.id.iv_login_login_yj2, 12);
        sViewsWithIds.put(R.id.btn_ok, 13);
    }

    public FragmentLoginPasswdEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the toolbar binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[13];
        this.etPasswdCode = (EditText) bindings[7];
        this.etPasswdCode2 = (EditText) bindings[10];
        this.etPhoneCode = (EditText) bindings[3];
        this.etYanzhengCode = (EditText) bindings[4];
        this.ivLoginLoginYj = (ImageView) bindings[9];
        this.ivLoginLoginYj2 = (ImageView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, the tag that bind checked.
        this.mboundView0.setTag((Object) null);
        this.rlLoginLoginYj = (RelativeLayout) bindings[8];
        this.rlLoginLoginYj2 = (RelativeLayout) bindings[11];
        this.rvLoginYzCode = (RelativeLayout) bindings[5];
        this.top = (ToolbarBinding) bindings[1];
        // Makes this binding the container of the toolbar binding.
        this.setContainedBinding(this.top);
        this.tvLoginYzCode = (TextView) bindings[6];
        this.v1 = (View) bindings[2];
        // Here root is the plain View parameter, since the root field is named mboundView0; it
        // ties this binding to the root view for later lookup.
        this.setRootTag(root);
        // Runs after top is assigned, because invalidateAll calls top.invalidateAll().
        this.invalidateAll();
    }

    /**
     * Replaces the flags with bit 1, invalidates the toolbar binding, and requests a rebind that
     * later runs executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.top.invalidateAll();
        this.requestRebind();
    }

    /**
     * Own dirty bits come first, under the lock; only when none are set is the toolbar binding's
     * state returned.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.top.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true for every id and keeps no value, as no variable field exists here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Id 0 is the toolbar binding; anything else is not observed and returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTop((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 sets bit 0 and returns true so that a rebind is scheduled; other property ids
     * leave the flags alone.
     */
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Reads and resets the flags under the lock, so changes that arrive during the run are kept
     * for the next pass, then runs the toolbar binding.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentLoginPasswdEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginPasswdEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.fragment_login_passwd_edit through DataBindingUtil and casts the
        // binding it returns.
        return (FragmentLoginPasswdEditBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login_passwd_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLoginPasswdEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginPasswdEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent or attaching, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.fragment_login_passwd_edit, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLoginPasswdEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginPasswdEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of fragment_login_passwd_edit carries this tag; any other view, or one whose
        // tag is null, throws a RuntimeException that shows the tag it found.
        if (!"layout/fragment_login_passwd_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentLoginPasswdEditBinding(bindingComponent, view);
        }
    }

}
