/*
 * Binds the fragment_more_user_info_shifu layout to typed view fields. mapBindings fills a 34-slot
 * array using the id-to-slot table built in the static block, and the constructor casts each slot
 * into a public field. The included toolbar is kept as a nested ToolbarBinding. No variables are
 * declared, so invalidateAll, hasPendingBindings, onFieldChange and executeBindings only manage a
 * two-bit dirty mask and pass work to the toolbar. Callers obtain instances through the static
 * inflate overloads or through bind, which first checks the root's layout tag.
 */
package org.obvaren.nsf.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentMoreUserInfoShifuBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty-four slots: 0 is the root LinearLayout, 1 the toolbar include, and 2 through 33
        // the id views listed below; this count must equal the one given to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(34);
        // Declares that the root (slot 0) contains one include with tag "toolbar", bound into slot
        // 1 from R.layout.toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {org.obvaren.nsf.R.layout.toolbar});
        // Each entry maps a view id to its slot, e.g. R.id.siv3 to 19, so the constructor's
        // bindings[19] is that ImageView; adding a view to the layout means a new entry here and a
        // matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.obvaren.nsf.R.id.v1, 2);
        sViewsWithIds.put(org.obvaren.nsf.R.id.swipe, 3);
        sViewsWithIds.put(org.obvaren.nsf.R.id.iv_my_head, 4);
        sViewsWithIds.put(org.obvaren.nsf.R.id.iv1, 5);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl, 6);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv1, 7);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_account_name, 8);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl_name, 9);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tt, 10);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_name, 11);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl_sign, 12);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv11, 13);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_sign, 14);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl_star, 15);
        sViewsWithIds.put(org.obvaren.nsf.R.id.vv1, 16);
        sViewsWithIds.put(org.obvaren.nsf.R.id.siv1, 17);
        sViewsWithIds.put(org.obvaren.nsf.R.id.siv2, 18);
        sViewsWithIds.put(org.obvaren.nsf.R.id.siv3, 19);
        sViewsWithIds.put(org.obvaren.nsf.R.id.siv4, 20);
        sViewsWithIds.put(org.obvaren.nsf.R.id.siv5, 21);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tvw, 22);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl_phone, 23);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_phone, 24);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl_diqu, 25);
        sViewsWithIds.put(org.obvaren.nsf.R.id.t1, 26);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_diqu, 27);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl_serview_diqu, 28);
        sViewsWithIds.put(org.obvaren.nsf.R.id.t2, 29);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_ser_address, 30);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl_category, 31);
        sViewsWithIds.put(org.obvaren.nsf.R.id.t5, 32);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_ser_category, 33);
    }
    // views
    @NonNull
    public final android.widget.ImageView iv1;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView ivMyHead;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rl;
    @NonNull
    public final android.widget.RelativeLayout rlCategory;
    @NonNull
    public final android.widget.RelativeLayout rlDiqu;
    @NonNull
    public final android.widget.RelativeLayout rlName;
    @NonNull
    public final android.widget.RelativeLayout rlPhone;
    @NonNull
    public final android.widget.RelativeLayout rlServiewDiqu;
    @NonNull
    public final android.widget.RelativeLayout rlSign;
    @NonNull
    public final android.widget.RelativeLayout rlStar;
    @NonNull
    public final android.widget.ImageView siv1;
    @NonNull
    public final android.widget.ImageView siv2;
    @NonNull
    public final android.widget.ImageView siv3;
    @NonNull
    public final android.widget.ImageView siv4;
    @NonNull
    public final android.widget.ImageView siv5;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout swipe;
    @NonNull
    public final android.widget.TextView t1;
    @NonNull
    public final android.widget.TextView t2;
    @NonNull
    public final android.widget.TextView t5;
    @Nullable
    public final org.obvaren.nsf.databinding.ToolbarBinding top;
    @NonNull
    public final android.widget.TextView tt;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv11;
    @NonNull
    public final android.widget.TextView tvAccountName;
    @NonNull
    public final android.widget.TextView tvDiqu;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvSerAddress;
    @NonNull
    public final android.widget.TextView tvSerCategory;
    @NonNull
    public final android.widget.TextView tvSign;
    @NonNull
    public final android.widget.TextView tvw;
    @NonNull
    public final android.view.View v1;
    @NonNull
    public final android.widget.TextView vv1;

    public FragmentMoreUserInfoShifuBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is reserved; id 0 is the toolbar binding, handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns the views and included binding at the slots
        // given by sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.iv1 = (android.widget.ImageView) bindings[5];
        this.ivMyHead = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4];
        // The root comes from slot 0; its tag is then cleared, so a later bind on the same view
        // fails the tag check.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rl = (android.widget.RelativeLayout) bindings[6];
        this.rlCategory = (android.widget.RelativeLayout) bindings[31];
        this.rlDiqu = (android.widget.RelativeLayout) bindings[25];
        this.rlName = (android.widget.RelativeLayout) bindings[9];
        this.rlPhone = (android.widget.RelativeLayout) bindings[23];
        this.rlServiewDiqu = (android.widget.RelativeLayout) bindings[28];
        this.rlSign = (android.widget.RelativeLayout) bindings[12];
        this.rlStar = (android.widget.RelativeLayout) bindings[15];
        // The five ImageViews siv1 to siv5 take consecutive slots 17 to 21, matching the order of
        // their entries in sViewsWithIds.
        this.siv1 = (android.widget.ImageView) bindings[17];
        this.siv2 = (android.widget.ImageView) bindings[18];
        this.siv3 = (android.widget.ImageView) bindings[19];
        this.siv4 = (android.widget.ImageView) bindings[20];
        this.siv5 = (android.widget.ImageView) bindings[21];
        this.swipe = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.t1 = (android.widget.TextView) bindings[26];
        this.t2 = (android.widget.TextView) bindings[29];
        this.t5 = (android.widget.TextView) bindings[32];
        // Slot 1 holds the ToolbarBinding, not a View; registering it as contained lets its rebind
        // requests reach this binding.
        this.top = (org.obvaren.nsf.databinding.ToolbarBinding) bindings[1];
        setContainedBinding(this.top);
        this.tt = (android.widget.TextView) bindings[10];
        this.tv1 = (android.widget.TextView) bindings[7];
        this.tv11 = (android.widget.TextView) bindings[13];
        this.tvAccountName = (android.widget.TextView) bindings[8];
        this.tvDiqu = (android.widget.TextView) bindings[27];
        this.tvName = (android.widget.TextView) bindings[11];
        this.tvPhone = (android.widget.TextView) bindings[24];
        this.tvSerAddress = (android.widget.TextView) bindings[30];
        this.tvSerCategory = (android.widget.TextView) bindings[33];
        this.tvSign = (android.widget.TextView) bindings[14];
        this.tvw = (android.widget.TextView) bindings[22];
        this.v1 = (android.view.View) bindings[2];
        this.vv1 = (android.widget.TextView) bindings[16];
        // Links this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Overwrites the all-ones initial mask with 0x2 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 remains set, dropping any pending toolbar bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // The nested toolbar is invalidated as well, since nothing but executeBindingsOn in this
        // class drives it.
        top.invalidateAll();
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when either this mask is nonzero or the toolbar has its own
            // pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, any variable id returns true and the value is
        // discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; changes on any other local field id are reported as no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((org.obvaren.nsf.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(org.obvaren.nsf.databinding.ToolbarBinding Top, int fieldId) {
        // Field id 0 stands for a change to the whole toolbar binding, which sets bit 0x1 and
        // returns true to request a rebind; other field ids return false and leave the mask alone.
        if (fieldId == 0) {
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
            // Snapshotting and zeroing under one lock means a change during the toolbar run sets
            // new bits instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work is the toolbar's pending bindings; this layout binds no expressions
        // itself.
        executeBindingsOn(top);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Top
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentMoreUserInfoShifuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMoreUserInfoShifuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_more_user_info_shifu under root, attaching
        // when attachToRoot is true, and returns this binding.
        return android.databinding.DataBindingUtil.<FragmentMoreUserInfoShifuBinding>inflate(inflater, org.obvaren.nsf.R.layout.fragment_more_user_info_shifu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMoreUserInfoShifuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMoreUserInfoShifuBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and routes the root through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.fragment_more_user_info_shifu, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMoreUserInfoShifuBinding bind(@NonNull android.view.View view) {
        // Uses the default component when none is given.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMoreUserInfoShifuBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Comparing the constant to the tag handles a null tag; a view from another layout, or one
        // already bound (tag cleared), throws.
        if (!"layout/fragment_more_user_info_shifu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMoreUserInfoShifuBinding(bindingComponent, view);
    }

}
