/*
 * Binds the fragment_more_user_info layout to typed view fields. The static block tells
 * mapBindings which array slot each view fills, and the constructor casts those slots into fields.
 * The included toolbar gets its own ToolbarBinding, which this object nests. The layout declares
 * no variables, so the flag methods only track invalidation of this binding and the toolbar, and
 * executeBindings just forwards to the toolbar. Every static inflate and bind overload ends in the
 * constructor.
 */
package org.obvaren.nsf.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentMoreUserInfoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots, the same count passed to mapBindings: slot 0 is the root, slot 1 the
        // included toolbar, and slots 2 to 16 the id views below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // The root at slot 0 holds one include tagged "toolbar"; its binding lands in slot 1 and
        // is inflated from R.layout.toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {org.obvaren.nsf.R.layout.toolbar});
        // Maps view id to slot, e.g. R.id.swipe to 3, which the constructor reads back as
        // bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.obvaren.nsf.R.id.v1, 2);
        sViewsWithIds.put(org.obvaren.nsf.R.id.swipe, 3);
        sViewsWithIds.put(org.obvaren.nsf.R.id.iv_my_head, 4);
        sViewsWithIds.put(org.obvaren.nsf.R.id.iv1, 5);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl, 6);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv1, 7);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_account_name, 8);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl_name, 9);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_name, 10);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl_phone, 11);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_phone, 12);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl_diqu, 13);
        sViewsWithIds.put(org.obvaren.nsf.R.id.t1, 14);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_diqu, 15);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl_password, 16);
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
    public final android.widget.RelativeLayout rlDiqu;
    @NonNull
    public final android.widget.RelativeLayout rlName;
    @NonNull
    public final android.widget.RelativeLayout rlPassword;
    @NonNull
    public final android.widget.RelativeLayout rlPhone;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout swipe;
    @NonNull
    public final android.widget.TextView t1;
    @Nullable
    public final org.obvaren.nsf.databinding.ToolbarBinding top;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tvAccountName;
    @NonNull
    public final android.widget.TextView tvDiqu;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.view.View v1;

    public FragmentMoreUserInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the toolbar
        // binding.
        super(bindingComponent, root, 1);
        // Walks the view tree once, placing each view and the included binding at the slots set up
        // in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.iv1 = (android.widget.ImageView) bindings[5];
        this.ivMyHead = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's "layout/..._0" tag, so bind's tag check no longer matches this view
        // afterwards.
        this.mboundView0.setTag(null);
        this.rl = (android.widget.RelativeLayout) bindings[6];
        this.rlDiqu = (android.widget.RelativeLayout) bindings[13];
        this.rlName = (android.widget.RelativeLayout) bindings[9];
        this.rlPassword = (android.widget.RelativeLayout) bindings[16];
        this.rlPhone = (android.widget.RelativeLayout) bindings[11];
        this.swipe = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.t1 = (android.widget.TextView) bindings[14];
        this.top = (org.obvaren.nsf.databinding.ToolbarBinding) bindings[1];
        // Makes the toolbar binding report to this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.top);
        this.tv1 = (android.widget.TextView) bindings[7];
        this.tvAccountName = (android.widget.TextView) bindings[8];
        this.tvDiqu = (android.widget.TextView) bindings[15];
        this.tvName = (android.widget.TextView) bindings[10];
        this.tvPhone = (android.widget.TextView) bindings[12];
        this.v1 = (android.view.View) bindings[2];
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set; a pending toolbar bit 0x1 is overwritten.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, because its bindings run only through executeBindingsOn
        // here.
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first; the toolbar is asked only when this
            // binding has nothing pending.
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
        // The layout has no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((org.obvaren.nsf.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(org.obvaren.nsf.databinding.ToolbarBinding Top, int fieldId) {
        // Field id 0 marks the whole toolbar as changed: flag 0x1 is set and true is returned so a
        // rebind is requested; other field ids change nothing.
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
            // Flags are read and cleared in one locked step, so changes arriving while the toolbar
            // runs set fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings; this layout has no expressions of its own.
        executeBindingsOn(top);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Top
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentMoreUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMoreUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it when attachToRoot is true,
        // and builds this binding from the result.
        return android.databinding.DataBindingUtil.<FragmentMoreUserInfoBinding>inflate(inflater, org.obvaren.nsf.R.layout.fragment_more_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMoreUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMoreUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view comes back detached, then goes through bind's tag
        // check.
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.fragment_more_user_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMoreUserInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMoreUserInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The constant-first equals makes a null tag fail cleanly; a view from another layout, or
        // a root whose tag the constructor already cleared, throws here.
        if (!"layout/fragment_more_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMoreUserInfoBinding(bindingComponent, view);
    }

}
