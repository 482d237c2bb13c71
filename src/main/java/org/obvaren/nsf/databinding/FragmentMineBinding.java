/*
 * Gives typed access to the eleven id-carrying views of the fragment_mine layout: the header
 * icons, avatar and name, verification text, the two clickable rows with their amounts, and the
 * menu list. Inflation or bind checks the root's layout tag and then runs the constructor. The
 * constructor walks the view tree once into a twelve-slot array and casts every field from a fixed
 * slot. No variables are declared, so the dirty-flag methods only track whether a rebind is owed,
 * and executeBindings clears that state without writing to any view.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

/**
 * Binding for layout fragment_mine: the customer's account page: avatar, name and verification,
 * wallet and commission, and the menu list.
 */
public class FragmentMineBinding extends ViewDataBinding {

    /**
     * Null as the layout includes no nested binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 11 in this order, with slot 0 kept for the root. For example,
        // R.id.tv_money maps to 8, so the constructor casts bindings[8] to TextView for tvMoney.
        sViewsWithIds.put(R.id.v1, 1);
        sViewsWithIds.put(R.id.ic_setting, 2);
        sViewsWithIds.put(R.id.ic_msg, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.tv_rz, 6);
        sViewsWithIds.put(R.id.rl_qianbao, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.rl_yongjin, 9);
        sViewsWithIds.put(R.id.tv_yongjin, 10);
        sViewsWithIds.put(R.id.rvc, 11);
    }
    // views
    @NonNull
    public final ImageView icMsg;
    @NonNull
    public final ImageView icSetting;
    @NonNull
    public final ImageView logo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final RelativeLayout rlQianbao;
    @NonNull
    public final RelativeLayout rlYongjin;
    @NonNull
    public final RecyclerView rvc;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvRz;
    @NonNull
    public final TextView tvYongjin;
    @NonNull
    public final View v1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered, hence the 0.
        super(bindingComponent, root, 0);
        // Twelve slots: the root plus the eleven id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.icMsg = (ImageView) bindings[3];
        this.icSetting = (ImageView) bindings[2];
        this.logo = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[5];
        this.rlQianbao = (RelativeLayout) bindings[7];
        this.rlYongjin = (RelativeLayout) bindings[9];
        this.rvc = (RecyclerView) bindings[11];
        this.tvMoney = (TextView) bindings[8];
        this.tvRz = (TextView) bindings[6];
        this.tvYongjin = (TextView) bindings[10];
        // v1 is cast only to View, so any view type in the layout at that id is accepted.
        this.v1 = (View) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * The all-ones starting flags are replaced by 0x1, then a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero flag value means a pass is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for every variableId; the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False in every case, since no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; the pass changes none of the twelve views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_mine into root and attaches only if attachToRoot is true.
        return DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries the fragment_mine tag, so the fixed-slot casts only ever
        // meet this layout.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
