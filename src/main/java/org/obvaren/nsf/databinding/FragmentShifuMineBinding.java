/*
 * Builds the view binding for fragment_shifu_mine: the root LinearLayout plus 25 view fields, with
 * no includes, variables or observed fields. The static block gives each view id a slot in the
 * 26-entry array that mapBindings fills in the constructor, and each field is cast from its slot.
 * A single dirty bit drives the cycle: invalidateAll sets it and schedules a pass, executeBindings
 * clears it, and hasPendingBindings reports whether it is set. inflate and bind create instances,
 * and bind throws unless the view's tag names this layout.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import org.obvaren.nsf.R;

public class FragmentShifuMineBinding extends ViewDataBinding {

    /**
     * Null, set in the static block, because no layout is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot table for slots 1 to 25.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView icSetting;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final LinearLayout llLogo;
    @NonNull
    public final LinearLayout llfen;
    @NonNull
    public final LinearLayout llstar;
    /**
     * A QMUIRadiusImageView from the QMUI library, taken from slot 5.
     */
    @NonNull
    public final QMUIRadiusImageView logo;
    /**
     * Root LinearLayout, slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final RelativeLayout rlBg;
    @NonNull
    public final RelativeLayout rlChengxin;
    @NonNull
    public final RelativeLayout rlChengzhang;
    @NonNull
    public final RelativeLayout rlQianbao;
    @NonNull
    public final RelativeLayout rlYongjin;
    @NonNull
    public final RecyclerView rvc;
    @NonNull
    public final ImageView siv1;
    @NonNull
    public final ImageView siv2;
    @NonNull
    public final ImageView siv3;
    @NonNull
    public final ImageView siv4;
    @NonNull
    public final ImageView siv5;
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final TextView tvMark;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvRz;
    @NonNull
    public final TextView tvYongjin;
    @NonNull
    public final View v1;
    // 标志位
    private long mDirtyFlags = -1L;

    public FragmentShifuMineBinding(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // Zero observed local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);

        // 26 slots: 0 is the root and 1 to 25 come from sViewsWithIds. Each cast below must use
        // the index the static block assigns, e.g. R.id.siv3 maps to 9 and becomes siv3. A wrong
        // index either fails the cast or wires the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);

        this.icSetting = (ImageView) bindings[2];
        this.iv1 = (ImageView) bindings[22];
        this.iv2 = (ImageView) bindings[24];
        this.llLogo = (LinearLayout) bindings[4];
        this.llfen = (LinearLayout) bindings[14];
        this.llstar = (LinearLayout) bindings[6];
        this.logo = (QMUIRadiusImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag after lookup, so bind on this same root would now throw.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[12];
        this.rlBg = (RelativeLayout) bindings[3];
        this.rlChengxin = (RelativeLayout) bindings[21];
        this.rlChengzhang = (RelativeLayout) bindings[23];
        this.rlQianbao = (RelativeLayout) bindings[17];
        this.rlYongjin = (RelativeLayout) bindings[19];
        this.rvc = (RecyclerView) bindings[25];
        this.siv1 = (ImageView) bindings[7];
        this.siv2 = (ImageView) bindings[8];
        this.siv3 = (ImageView) bindings[9];
        this.siv4 = (ImageView) bindings[10];
        this.siv5 = (ImageView) bindings[11];
        this.tvCategory = (TextView) bindings[16];
        this.tvMark = (TextView) bindings[15];
        this.tvMoney = (TextView) bindings[18];
        this.tvRz = (TextView) bindings[13];
        this.tvYongjin = (TextView) bindings[20];
        this.v1 = (View) bindings[1];
        // Stores this binding on the root view for later lookup from the view.
        setRootTag(root);
        // Replaces the initial -1 flags with the single dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentShifuMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifuMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping R.layout.fragment_shifu_mine to this class.
        return (FragmentShifuMineBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shifu_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShifuMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifuMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_shifu_mine, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShifuMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifuMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any root not tagged "layout/fragment_shifu_mine_0", including a null tag or a
        // root whose tag the constructor already cleared.
        if (!"layout/fragment_shifu_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShifuMineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        // No included layouts.
        sIncludes = null;
        // Slots start at 1 because 0 is the root. For example, R.id.rvc maps to 25, the last slot,
        // cast into the RecyclerView rvc.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 1);
        sViewsWithIds.put(R.id.ic_setting, 2);
        sViewsWithIds.put(R.id.rl_bg, 3);
        sViewsWithIds.put(R.id.ll_logo, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.llstar, 6);
        sViewsWithIds.put(R.id.siv1, 7);
        sViewsWithIds.put(R.id.siv2, 8);
        sViewsWithIds.put(R.id.siv3, 9);
        sViewsWithIds.put(R.id.siv4, 10);
        sViewsWithIds.put(R.id.siv5, 11);
        sViewsWithIds.put(R.id.name, 12);
        sViewsWithIds.put(R.id.tv_rz, 13);
        sViewsWithIds.put(R.id.llfen, 14);
        sViewsWithIds.put(R.id.tv_mark, 15);
        sViewsWithIds.put(R.id.tv_category, 16);
        sViewsWithIds.put(R.id.rl_qianbao, 17);
        sViewsWithIds.put(R.id.tv_money, 18);
        sViewsWithIds.put(R.id.rl_yongjin, 19);
        sViewsWithIds.put(R.id.tv_yongjin, 20);
        sViewsWithIds.put(R.id.rl_chengxin, 21);
        sViewsWithIds.put(R.id.iv1, 22);
        sViewsWithIds.put(R.id.rl_chengzhang, 23);
        sViewsWithIds.put(R.id.iv2, 24);
        sViewsWithIds.put(R.id.rvc, 25);
    }
}
