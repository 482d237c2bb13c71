/*
 * Gives typed access to the views of the fragment_shifus_detail layout, including a nested
 * ToolbarBinding for its included toolbar layout. The static tables tell mapBindings which slot
 * each view and the include occupy. The constructor casts all 33 slots into fields and registers
 * the toolbar binding as a contained child. The toolbar is the single observed field: a change in
 * it sets a flag bit here, hasPendingBindings also asks it, and executeBindings hands it its
 * pending work, since this layout binds no expressions of its own.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evneren.hcomm.view.CustomRatingBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.obvaren.nsf.R;

public class FragmentShifusDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding has 33 slots: the root, the include and 31 views with ids. Entry 0 declares
        // that the root view holds one include named toolbar, placed in slot 1 and inflated from
        // the toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[]{"toolbar"},new int[]{1}, new int[]{org.obvaren.nsf.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 is the included toolbar, so view ids take slots 2 to 32.
        sViewsWithIds.put(R.id.vv, 2);
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.btn_gz, 5);
        sViewsWithIds.put(R.id.v2, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.v1, 8);
        sViewsWithIds.put(R.id.ratingbar1, 9);
        sViewsWithIds.put(R.id.vv2, 10);
        sViewsWithIds.put(R.id.img_goods_status, 11);
        sViewsWithIds.put(R.id.tv_address, 12);
        sViewsWithIds.put(R.id.v11, 13);
        sViewsWithIds.put(R.id.vv1, 14);
        sViewsWithIds.put(R.id.tv_service_num, 15);
        sViewsWithIds.put(R.id.tv_tuidanlv, 16);
        sViewsWithIds.put(R.id.vv3, 17);
        sViewsWithIds.put(R.id.tv_service_score, 18);
        sViewsWithIds.put(R.id.tv1, 19);
        sViewsWithIds.put(R.id.tv_haopinglv, 20);
        sViewsWithIds.put(R.id.vv4, 21);
        sViewsWithIds.put(R.id.iv_renzheng, 22);
        sViewsWithIds.put(R.id.tv_renzheng, 23);
        sViewsWithIds.put(R.id.iv_baozheng, 24);
        sViewsWithIds.put(R.id.tv_baozheng, 25);
        sViewsWithIds.put(R.id.tabSegment, 26);
        sViewsWithIds.put(R.id.view_pager, 27);
        sViewsWithIds.put(R.id.llbom, 28);
        sViewsWithIds.put(R.id.lshoucang, 29);
        sViewsWithIds.put(R.id.ivshoucang, 30);
        sViewsWithIds.put(R.id.shoucang, 31);
        sViewsWithIds.put(R.id.tv_py, 32);
    }
    @NonNull
    public final Button btnGz;
    @NonNull
    public final ImageView imgGoodsStatus;
    @NonNull
    public final ImageView ivBaozheng;
    @NonNull
    public final ImageView ivRenzheng;
    @NonNull
    public final ImageView ivshoucang;
    @NonNull
    public final LinearLayout llbom;
    @NonNull
    public final QMUIRadiusImageView logo;
    @NonNull
    public final LinearLayout lshoucang;
    /**
     * The layout's outer LinearLayout is kept private. The public field named root is a different
     * view: the RelativeLayout whose id is root, in slot 3.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CustomRatingBar ratingbar1;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView shoucang;
    @NonNull
    public final QMUITabSegment tabSegment;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvBaozheng;
    @NonNull
    public final TextView tvHaopinglv;
    @NonNull
    public final TextView tvPy;
    @NonNull
    public final TextView tvRenzheng;
    @NonNull
    public final TextView tvServiceNum;
    @NonNull
    public final TextView tvServiceScore;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTuidanlv;
    @NonNull
    public final TextView v1;
    @NonNull
    public final View v11;
    @NonNull
    public final RelativeLayout v2;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final View vv;
    @NonNull
    public final LinearLayout vv1;
    @NonNull
    public final LinearLayout vv2;
    @NonNull
    public final LinearLayout vv3;
    @NonNull
    public final LinearLayout vv4;

    public FragmentShifusDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, local id 0, which is the included toolbar binding dispatched in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.btnGz = (Button) bindings[5];
        this.imgGoodsStatus = (ImageView) bindings[11];
        this.ivBaozheng = (ImageView) bindings[24];
        this.ivRenzheng = (ImageView) bindings[22];
        this.ivshoucang = (ImageView) bindings[30];
        this.llbom = (LinearLayout) bindings[28];
        this.logo = (QMUIRadiusImageView) bindings[4];
        this.lshoucang = (LinearLayout) bindings[29];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag associates this binding with it.
        this.mboundView0.setTag(null);
        this.ratingbar1 = (CustomRatingBar) bindings[9];
        this.root = (RelativeLayout) bindings[3];
        this.shoucang = (TextView) bindings[31];
        this.tabSegment = (QMUITabSegment) bindings[26];
        this.top = (ToolbarBinding) bindings[1];
        // This makes this binding the toolbar's container, so rebind requests raised by the
        // toolbar are routed through here.
        setContainedBinding(this.top);
        this.tv1 = (TextView) bindings[19];
        this.tvAddress = (TextView) bindings[12];
        this.tvBaozheng = (TextView) bindings[25];
        this.tvHaopinglv = (TextView) bindings[20];
        this.tvPy = (TextView) bindings[32];
        this.tvRenzheng = (TextView) bindings[23];
        this.tvServiceNum = (TextView) bindings[15];
        this.tvServiceScore = (TextView) bindings[18];
        this.tvTitle = (TextView) bindings[7];
        this.tvTuidanlv = (TextView) bindings[16];
        this.v1 = (TextView) bindings[8];
        this.v11 = (View) bindings[13];
        this.v2 = (RelativeLayout) bindings[6];
        this.viewPager = (ViewPager) bindings[27];
        this.vv = (View) bindings[2];
        this.vv1 = (LinearLayout) bindings[14];
        this.vv2 = (LinearLayout) bindings[10];
        this.vv3 = (LinearLayout) bindings[17];
        this.vv4 = (LinearLayout) bindings[21];
        setRootTag(root);
        // Sets the full-invalidation bit, invalidates the toolbar and schedules a rebind, so the
        // new binding starts with pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full invalidation, while bit 0x1 is kept for toolbar changes, as the
            // flag mapping below records.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full refresh also covers the included views.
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
        // The toolbar's pending work counts as pending here, because executeBindings runs it. For
        // example, flags of 0 with a dirty toolbar still give true.
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables. Every id is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // For example, with flags at 0, field id 0 on the toolbar turns them into 0x1
                    // and returns true so a rebind is needed. Other field ids leave the flags
                    // alone and return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside one lock keeps a concurrent invalidateAll or onChangeTop from
        // being lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run whatever bits were set, because this layout has no
        // expressions of its own to evaluate.
        executeBindingsOn(top);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentShifusDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When the caller gives no binding component, the application-wide default from
        // DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifusDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The given parent supplies layout parameters during inflation, and the view is attached
        // only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentShifusDetailBinding>inflate(inflater, R.layout.fragment_shifus_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShifusDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifusDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then goes through bind, so the tag
        // check below still applies.
        return bind(inflater.inflate(R.layout.fragment_shifus_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShifusDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifusDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // raises a RuntimeException before any slot is cast.
        if (!"layout/fragment_shifus_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShifusDetailBinding(bindingComponent, view);
    }
}
