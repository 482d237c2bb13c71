/*
 * Exposes the input fields, the code-request row, two password fields, each with a RelativeLayout
 * holding an ImageView, and the confirm button of layout fragment_wallet_passwd_edit, plus the
 * included toolbar's binding. The constructor maps fourteen slots, hooks the toolbar in as a child
 * binding and invalidates both. Flag 0x2 marks a full rebind and flag 0x1 a full change in the
 * toolbar, which is the single observed local field. Rebinds only run the toolbar's bindings, so
 * the text fields, icons and button are left for the caller to wire up.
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

import org.obvaren.nsf.BR;
import org.obvaren.nsf.R;

/**
 * Binding for layout fragment_wallet_passwd_edit: setting the wallet password with an SMS code.
 */
public class FragmentWalletPasswdEditBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 counts slot 0 for the root, slot 1 for the toolbar and slots 2 to 13 for the ids
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include tagged "toolbar" inside the root gets slot 1 and is inflated from
        // R.layout.toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to one slot, and the constructor reads the same numbers, so btn_ok has to
        // stay in slot 13, and so on for the others.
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
    // views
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
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlLoginLoginYj;
    @NonNull
    public final RelativeLayout rlLoginLoginYj2;
    @NonNull
    public final RelativeLayout rvLoginYzCode;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvLoginYzCode;
    @NonNull
    public final View v1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentWalletPasswdEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves local field id 0 for the toolbar, which onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // The returned array has 14 entries; a slot above 13 in sViewsWithIds would fall outside
        // it.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[13];
        // The two password fields sit in slots 7 and 10, and each is followed by its
        // RelativeLayout (8, 11) and ImageView (9, 12).
        this.etPasswdCode = (EditText) bindings[7];
        this.etPasswdCode2 = (EditText) bindings[10];
        this.etPhoneCode = (EditText) bindings[3];
        this.etYanzhengCode = (EditText) bindings[4];
        this.ivLoginLoginYj = (ImageView) bindings[9];
        this.ivLoginLoginYj2 = (ImageView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.rlLoginLoginYj = (RelativeLayout) bindings[8];
        this.rlLoginLoginYj2 = (RelativeLayout) bindings[11];
        this.rvLoginYzCode = (RelativeLayout) bindings[5];
        this.top = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.top);
        this.tvLoginYzCode = (TextView) bindings[6];
        this.v1 = (View) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1 as well; the full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so the next pass rebinds the include.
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
        // Pending work in the toolbar makes this binding report pending as well.
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Reacts only to BR._all. Example: with flags 0x2 pending, a full toolbar change makes
        // them 0x3, and hasPendingBindings stays true until the next pass.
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed under the lock before the toolbar runs, so a change
            // raised during its pass survives to the next one.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings; no value is written to the fields of this layout.
        executeBindingsOn(top);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentWalletPasswdEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWalletPasswdEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentWalletPasswdEditBinding>inflate(inflater, R.layout.fragment_wallet_passwd_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWalletPasswdEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWalletPasswdEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the root's layout_ attributes are not applied, and the view then
        // goes through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_wallet_passwd_edit, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWalletPasswdEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWalletPasswdEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the tag "layout/fragment_wallet_passwd_edit_0"; a view with any other tag,
        // or none, throws a RuntimeException naming the tag found.
        if (!"layout/fragment_wallet_passwd_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWalletPasswdEditBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
