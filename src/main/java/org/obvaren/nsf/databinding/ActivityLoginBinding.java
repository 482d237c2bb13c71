/*
 * Gives typed access to the views of the activity_login layout, whose root is a FrameLayout. The
 * layout holds a background image, two RoleButton role pickers each paired with a LinearLayout,
 * and a login form. The form has phone and password fields, a toggle area with an icon, a login
 * button and links for registration and forgotten passwords. The static block assigns each of 17
 * view ids a slot, and the constructor casts those slots into public fields. The binding declares
 * no variables and watches nothing. Its state is a single dirty bit, shared under the object lock
 * by invalidateAll, hasPendingBindings and executeBindings.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import module.login.java.view.RoleButton;

import org.obvaren.nsf.R;

/**
 * Binding for layout activity_login: the two role buttons (employer, master) over the header art,
 * and the login form that slides in once a role is picked.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no include, so every child view is found through the id table.
        sIncludes = null;
        // Ids take slots 1 to 17 in table order. For example, btn_gz is 5, btn_sf is 8, ll_denglu
        // is 10 and tv_login_login_forget_passwd is 17. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.rl1, 2);
        sViewsWithIds.put(R.id.iv1, 3);
        sViewsWithIds.put(R.id.iv2, 4);
        sViewsWithIds.put(R.id.btn_gz, 5);
        sViewsWithIds.put(R.id.llgz, 6);
        sViewsWithIds.put(R.id.v2, 7);
        sViewsWithIds.put(R.id.btn_sf, 8);
        sViewsWithIds.put(R.id.llsf, 9);
        sViewsWithIds.put(R.id.ll_denglu, 10);
        sViewsWithIds.put(R.id.et_login_login_phone, 11);
        sViewsWithIds.put(R.id.et_login_login_pwd, 12);
        sViewsWithIds.put(R.id.rl_login_login_yj, 13);
        sViewsWithIds.put(R.id.iv_login_login_yj, 14);
        sViewsWithIds.put(R.id.btn_login_login_login, 15);
        sViewsWithIds.put(R.id.btn_zhuce, 16);
        sViewsWithIds.put(R.id.tv_login_login_forget_passwd, 17);
    }
    // views
    @NonNull
    public final ImageView bg;
    @NonNull
    public final RoleButton btnGz;
    @NonNull
    public final Button btnLoginLoginLogin;
    @NonNull
    public final RoleButton btnSf;
    @NonNull
    public final TextView btnZhuce;
    @NonNull
    public final EditText etLoginLoginPhone;
    @NonNull
    public final EditText etLoginLoginPwd;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView ivLoginLoginYj;
    @NonNull
    public final LinearLayout llDenglu;
    @NonNull
    public final LinearLayout llgz;
    @NonNull
    public final LinearLayout llsf;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RelativeLayout rl1;
    @NonNull
    public final RelativeLayout rlLoginLoginYj;
    @NonNull
    public final TextView tvLoginLoginForgetPasswd;
    @NonNull
    public final View v2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 18 slots, one root plus 17 ids. Adding a view to the table means raising this
        // count past its slot number.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.bg = (ImageView) bindings[1];
        // btnGz (slot 5) and btnSf (slot 8) are cast to RoleButton. A plain view at either id
        // would throw ClassCastException here.
        this.btnGz = (RoleButton) bindings[5];
        this.btnLoginLoginLogin = (Button) bindings[15];
        this.btnSf = (RoleButton) bindings[8];
        // btnZhuce is held as a TextView, matching the type at slot 16. The cast holds for any
        // TextView subclass, such as Button.
        this.btnZhuce = (TextView) bindings[16];
        this.etLoginLoginPhone = (EditText) bindings[11];
        this.etLoginLoginPwd = (EditText) bindings[12];
        this.iv1 = (ImageView) bindings[3];
        this.iv2 = (ImageView) bindings[4];
        this.ivLoginLoginYj = (ImageView) bindings[14];
        // llDenglu, slot 10, is the LinearLayout holding the login form's fields.
        this.llDenglu = (LinearLayout) bindings[10];
        this.llgz = (LinearLayout) bindings[6];
        this.llsf = (LinearLayout) bindings[9];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is cleared once mapBindings has used it to find slot 0.
        this.mboundView0.setTag(null);
        this.rl1 = (RelativeLayout) bindings[2];
        this.rlLoginLoginYj = (RelativeLayout) bindings[13];
        this.tvLoginLoginForgetPasswd = (TextView) bindings[17];
        this.v2 = (View) bindings[7];
        // Puts this binding on the root. The invalidateAll that follows turns the all-ones initial
        // flags into 0x1 and asks for a rebind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag word is assigned, not ORed, since 0x1 is its only bit.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, so the scheduled pass can take the
        // lock itself.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the all-ones start value and 0x1 count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every call returns true and nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes nothing, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags atomically with respect to invalidateAll; the view fields
            // are not touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_login and returns its binding, attaching it to root
        // only when asked.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, the view is checked by bind before the binding is built.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from this layout carries exactly this tag. Any other view, including one without
        // a tag, causes a RuntimeException before the 18 slots are mapped.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
