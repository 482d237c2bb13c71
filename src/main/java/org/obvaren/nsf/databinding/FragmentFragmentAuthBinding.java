/*
 * Wraps the views of the fragment_fragment_auth layout in typed fields and keeps the included
 * toolbar binding in step with this one. Both inflate and bind reach the constructor, bind only
 * after checking the root's layout tag. The constructor walks the inflated tree once into a
 * 40-slot array, casts each slot into its field, clears the root's string tag and marks everything
 * dirty. Change notices from the toolbar binding arrive through onFieldChange and set dirty bit 0.
 * executeBindings clears the dirty bits and only runs the toolbar's pending bindings, so this
 * class writes no values into its own views and its only state is mDirtyFlags, guarded by the
 * instance lock.
 */
package org.obvaren.nsf.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds views only: no layout variable is read anywhere, so the state besides the view fields is
 * the dirty bits and the contained toolbar binding.
 */
public class FragmentFragmentAuthBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count 40 must equal the size passed to mapBindings: slot 0 is the root, slot 1
        // the included toolbar, and slots 2 to 39 the views with ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(40);
        // The toolbar layout is included directly under the view in slot 0 and its binding lands
        // in slot 1; it is the only include, so top is the only contained binding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {org.obvaren.nsf.R.layout.toolbar});
        // Maps each resource id to the array slot its view fills, so mapBindings can place views
        // found by id; the slots must agree with the indexes the constructor reads, e.g.
        // R.id.btn_ok goes to 39 and is read back as bindings[39] into btnOk.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.obvaren.nsf.R.id.v1, 2);
        sViewsWithIds.put(org.obvaren.nsf.R.id.cc, 3);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rectProgressBar, 4);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rectProgressBar_red, 5);
        sViewsWithIds.put(org.obvaren.nsf.R.id.ll1, 6);
        sViewsWithIds.put(org.obvaren.nsf.R.id.iv1, 7);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv1, 8);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv11, 9);
        sViewsWithIds.put(org.obvaren.nsf.R.id.ll2, 10);
        sViewsWithIds.put(org.obvaren.nsf.R.id.iv2, 11);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv2, 12);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv22, 13);
        sViewsWithIds.put(org.obvaren.nsf.R.id.ll3, 14);
        sViewsWithIds.put(org.obvaren.nsf.R.id.iv3, 15);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv3, 16);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv33, 17);
        sViewsWithIds.put(org.obvaren.nsf.R.id.llshenghe, 18);
        sViewsWithIds.put(org.obvaren.nsf.R.id.ivsh, 19);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_sh, 20);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_reason, 21);
        sViewsWithIds.put(org.obvaren.nsf.R.id.btn_sh, 22);
        sViewsWithIds.put(org.obvaren.nsf.R.id.llauth, 23);
        sViewsWithIds.put(org.obvaren.nsf.R.id.et_user_name, 24);
        sViewsWithIds.put(org.obvaren.nsf.R.id.et_user_phone, 25);
        sViewsWithIds.put(org.obvaren.nsf.R.id.ic_face, 26);
        sViewsWithIds.put(org.obvaren.nsf.R.id.qq1, 27);
        sViewsWithIds.put(org.obvaren.nsf.R.id.ic_back, 28);
        sViewsWithIds.put(org.obvaren.nsf.R.id.qq2, 29);
        sViewsWithIds.put(org.obvaren.nsf.R.id.ic_hold, 30);
        sViewsWithIds.put(org.obvaren.nsf.R.id.qq3, 31);
        sViewsWithIds.put(org.obvaren.nsf.R.id.ll_prove, 32);
        sViewsWithIds.put(org.obvaren.nsf.R.id.ic_prove, 33);
        sViewsWithIds.put(org.obvaren.nsf.R.id.iv_prove, 34);
        sViewsWithIds.put(org.obvaren.nsf.R.id.qq4, 35);
        sViewsWithIds.put(org.obvaren.nsf.R.id.ic_video, 36);
        sViewsWithIds.put(org.obvaren.nsf.R.id.iv_video, 37);
        sViewsWithIds.put(org.obvaren.nsf.R.id.qq5, 38);
        sViewsWithIds.put(org.obvaren.nsf.R.id.btn_ok, 39);
    }
    // views
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final android.widget.Button btnSh;
    @NonNull
    public final android.view.View cc;
    @NonNull
    public final android.widget.EditText etUserName;
    @NonNull
    public final android.widget.EditText etUserPhone;
    @NonNull
    public final android.widget.ImageView icBack;
    @NonNull
    public final android.widget.ImageView icFace;
    @NonNull
    public final android.widget.ImageView icHold;
    @NonNull
    public final android.widget.ImageView icProve;
    @NonNull
    public final android.widget.ImageView icVideo;
    @NonNull
    public final android.widget.ImageView iv1;
    @NonNull
    public final android.widget.ImageView iv2;
    @NonNull
    public final android.widget.ImageView iv3;
    @NonNull
    public final android.widget.ImageView ivProve;
    @NonNull
    public final android.widget.ImageView ivVideo;
    @NonNull
    public final android.widget.ImageView ivsh;
    @NonNull
    public final android.widget.LinearLayout ll1;
    @NonNull
    public final android.widget.LinearLayout ll2;
    @NonNull
    public final android.widget.LinearLayout ll3;
    @NonNull
    public final android.widget.LinearLayout llProve;
    @NonNull
    public final android.widget.LinearLayout llauth;
    @NonNull
    public final android.widget.RelativeLayout llshenghe;
    /**
     * The layout root, the same view the constructor receives as root, kept private.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView qq1;
    @NonNull
    public final android.widget.TextView qq2;
    @NonNull
    public final android.widget.TextView qq3;
    @NonNull
    public final android.widget.TextView qq4;
    @NonNull
    public final android.widget.TextView qq5;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIProgressBar rectProgressBar;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIProgressBar rectProgressBarRed;
    /**
     * The constructor assigns this from slot 1, and invalidateAll, hasPendingBindings and
     * executeBindings call into it with no null check, so the include must be present in the
     * inflated tree.
     */
    @Nullable
    public final org.obvaren.nsf.databinding.ToolbarBinding top;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv11;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv22;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv33;
    @NonNull
    public final android.widget.TextView tvReason;
    @NonNull
    public final android.widget.TextView tvSh;
    @NonNull
    public final android.view.View v1;

    /**
     * Expects root to be the top of a fragment_fragment_auth tree still carrying its layout tag;
     * bind checks this before calling.
     */
    public FragmentFragmentAuthBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, slot 0, which the included toolbar binding
        // takes and which onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1);
        // Walks the tree under root once and returns 40 entries, each the view or included binding
        // for that slot; the casts below use fixed indexes, so a layout change means changing
        // these indexes together with sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.btnOk = (android.widget.Button) bindings[39];
        this.btnSh = (android.widget.Button) bindings[22];
        this.cc = (android.view.View) bindings[3];
        this.etUserName = (android.widget.EditText) bindings[24];
        this.etUserPhone = (android.widget.EditText) bindings[25];
        this.icBack = (android.widget.ImageView) bindings[28];
        this.icFace = (android.widget.ImageView) bindings[26];
        this.icHold = (android.widget.ImageView) bindings[30];
        this.icProve = (android.widget.ImageView) bindings[33];
        this.icVideo = (android.widget.ImageView) bindings[36];
        this.iv1 = (android.widget.ImageView) bindings[7];
        this.iv2 = (android.widget.ImageView) bindings[11];
        this.iv3 = (android.widget.ImageView) bindings[15];
        this.ivProve = (android.widget.ImageView) bindings[34];
        this.ivVideo = (android.widget.ImageView) bindings[37];
        this.ivsh = (android.widget.ImageView) bindings[19];
        this.ll1 = (android.widget.LinearLayout) bindings[6];
        this.ll2 = (android.widget.LinearLayout) bindings[10];
        this.ll3 = (android.widget.LinearLayout) bindings[14];
        this.llProve = (android.widget.LinearLayout) bindings[32];
        this.llauth = (android.widget.LinearLayout) bindings[23];
        this.llshenghe = (android.widget.RelativeLayout) bindings[18];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag string on the root, so a later bind on the same view fails the tag
        // check instead of making a second binding.
        this.mboundView0.setTag(null);
        this.qq1 = (android.widget.TextView) bindings[27];
        this.qq2 = (android.widget.TextView) bindings[29];
        this.qq3 = (android.widget.TextView) bindings[31];
        this.qq4 = (android.widget.TextView) bindings[35];
        this.qq5 = (android.widget.TextView) bindings[38];
        this.rectProgressBar = (com.qmuiteam.qmui.widget.QMUIProgressBar) bindings[4];
        this.rectProgressBarRed = (com.qmuiteam.qmui.widget.QMUIProgressBar) bindings[5];
        this.top = (org.obvaren.nsf.databinding.ToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child, so its change notices come back through
        // onFieldChange.
        setContainedBinding(this.top);
        this.tv1 = (android.widget.TextView) bindings[8];
        this.tv11 = (android.widget.TextView) bindings[9];
        this.tv2 = (android.widget.TextView) bindings[12];
        this.tv22 = (android.widget.TextView) bindings[13];
        this.tv3 = (android.widget.TextView) bindings[16];
        this.tv33 = (android.widget.TextView) bindings[17];
        this.tvReason = (android.widget.TextView) bindings[21];
        this.tvSh = (android.widget.TextView) bindings[20];
        this.v1 = (android.view.View) bindings[2];
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // Starts with a pending rebind for this binding and the toolbar, so the first frame runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit from the flag map below; assignment replaces every
                // other bit, including the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        // Forwards the invalidation so the toolbar binding also rebinds, not just this one.
        top.invalidateAll();
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the toolbar, is observed; any other localFieldId returns false, meaning no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((org.obvaren.nsf.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(org.obvaren.nsf.databinding.ToolbarBinding TopObj, int fieldId) {
        // Field id 0 marks the whole toolbar binding as changed: only then is bit 0x1 set and true
        // returned to ask for a rebind; other field ids are ignored.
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
            // Reads and clears the flags in one locked step, so a change arriving during the
            // rebind sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bits read above choose nothing here; the only work is running the toolbar binding's
        // pending bindings.
        executeBindingsOn(top);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentFragmentAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null unless one was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFragmentAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so with a parent and attachToRoot true the layout is added
        // to root before it is bound.
        return (FragmentFragmentAuthBinding)android.databinding.DataBindingUtil.<FragmentFragmentAuthBinding>inflate(inflater, org.obvaren.nsf.R.layout.fragment_fragment_auth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFragmentAuthBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFragmentAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML root's layout params are not resolved against a
        // parent, then binds through the tag check.
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.fragment_fragment_auth, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFragmentAuthBinding bind(@NonNull android.view.View view) {
        // Same tag check, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFragmentAuthBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout root carries this tag until the constructor clears it, so a view from another
        // layout, or one already bound, throws here.
        if (!"layout/fragment_fragment_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFragmentAuthBinding(bindingComponent, view);
    }
}
