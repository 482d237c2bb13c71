/*
 * Holds typed references to the views of a layout with a rating bar, five progress bars with value
 * labels, five image views, text rows and a recycler view, plus a nested binding for an included
 * toolbar layout. The static tables tell mapBindings which slot each view goes in and that slot 1
 * holds the toolbar's binding. The constructor casts the 38 slots into fields and registers that
 * nested binding. Invalidation, the pending-binding check and rebinding all pass through to the
 * toolbar binding. The toolbar binding is the one observed field, and its changes set bit 1 of the
 * dirty flags.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evneren.hcomm.view.CustomRatingBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import org.obvaren.nsf.R;

public class FragmentStar2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(38);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final ImageView iv5;
    @NonNull
    public final LinearLayout lle;
    @NonNull
    public final LinearLayout llq;
    @NonNull
    public final RelativeLayout llstars;
    @NonNull
    public final LinearLayout llw;
    @NonNull
    public final QMUIRadiusImageView logo;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * invalidateAll sets this to 2, and a reported toolbar change ORs in 1. The starting value of
     * -1 has every bit set, so a pending rebind is reported before the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout pb1;
    @NonNull
    public final LinearLayout pb2;
    @NonNull
    public final LinearLayout pb3;
    @NonNull
    public final LinearLayout pb4;
    @NonNull
    public final LinearLayout pb5;
    @NonNull
    public final ProgressBar progesss1;
    @NonNull
    public final ProgressBar progesss2;
    @NonNull
    public final ProgressBar progesss3;
    @NonNull
    public final ProgressBar progesss4;
    @NonNull
    public final ProgressBar progesss5;
    @NonNull
    public final TextView progesssValue1;
    @NonNull
    public final TextView progesssValue2;
    @NonNull
    public final TextView progesssValue3;
    @NonNull
    public final TextView progesssValue4;
    @NonNull
    public final TextView progesssValue5;
    @NonNull
    public final CustomRatingBar ratingbar1;
    @NonNull
    public final RelativeLayout rlp;
    @NonNull
    public final RecyclerView rv;
    /**
     * Binding for the included toolbar layout, which mapBindings creates in slot 1 instead of
     * finding it by id.
     */
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final View v1;

    static {
        // Under the root view in slot 0, an include tagged toolbar is bound into slot 1 using
        // R.layout.toolbar. This slot and layout must agree with the ToolbarBinding cast of
        // bindings[1] in the constructor.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Id entries start at 2 because slots 0 and 1 are already taken.
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.llstars, 4);
        sViewsWithIds.put(R.id.ratingbar1, 5);
        sViewsWithIds.put(R.id.tv_rule, 6);
        sViewsWithIds.put(R.id.rlp, 7);
        sViewsWithIds.put(R.id.llq, 8);
        sViewsWithIds.put(R.id.pb1, 9);
        sViewsWithIds.put(R.id.progesss_value1, 10);
        // Each progress row takes three consecutive slots in the order container, value text, bar.
        // For example, pb1 is 9, progesss_value1 is 10 and progesss1 is 11, and the constructor
        // reads them back at those indices.
        sViewsWithIds.put(R.id.progesss1, 11);
        sViewsWithIds.put(R.id.pb2, 12);
        sViewsWithIds.put(R.id.progesss_value2, 13);
        sViewsWithIds.put(R.id.progesss2, 14);
        sViewsWithIds.put(R.id.pb3, 15);
        sViewsWithIds.put(R.id.progesss_value3, 16);
        sViewsWithIds.put(R.id.progesss3, 17);
        sViewsWithIds.put(R.id.pb4, 18);
        sViewsWithIds.put(R.id.progesss_value4, 19);
        sViewsWithIds.put(R.id.progesss4, 20);
        sViewsWithIds.put(R.id.pb5, 21);
        sViewsWithIds.put(R.id.progesss_value5, 22);
        sViewsWithIds.put(R.id.progesss5, 23);
        sViewsWithIds.put(R.id.llw, 24);
        sViewsWithIds.put(R.id.iv1, 25);
        sViewsWithIds.put(R.id.iv2, 26);
        sViewsWithIds.put(R.id.iv3, 27);
        sViewsWithIds.put(R.id.iv4, 28);
        sViewsWithIds.put(R.id.iv5, 29);
        sViewsWithIds.put(R.id.lle, 30);
        sViewsWithIds.put(R.id.tv1, 31);
        sViewsWithIds.put(R.id.tv2, 32);
        sViewsWithIds.put(R.id.tv3, 33);
        sViewsWithIds.put(R.id.tv4, 34);
        sViewsWithIds.put(R.id.tv5, 35);
        sViewsWithIds.put(R.id.tv, 36);
        sViewsWithIds.put(R.id.rv, 37);
    }

    public FragmentStar2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes one observed local field: the included toolbar binding, watched as local field 0.
        super(bindingComponent, root, 1);
        // The 38 slots are the root, the toolbar binding and the 36 id entries.
        Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.iv1 = (ImageView) bindings[25];
        this.iv2 = (ImageView) bindings[26];
        this.iv3 = (ImageView) bindings[27];
        this.iv4 = (ImageView) bindings[28];
        this.iv5 = (ImageView) bindings[29];
        this.lle = (LinearLayout) bindings[30];
        this.llq = (LinearLayout) bindings[8];
        this.llstars = (RelativeLayout) bindings[4];
        this.llw = (LinearLayout) bindings[24];
        this.logo = (QMUIRadiusImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on this same root view, now that the view has
        // been mapped.
        this.mboundView0.setTag(null);
        this.pb1 = (LinearLayout) bindings[9];
        this.pb2 = (LinearLayout) bindings[12];
        this.pb3 = (LinearLayout) bindings[15];
        this.pb4 = (LinearLayout) bindings[18];
        this.pb5 = (LinearLayout) bindings[21];
        this.progesss1 = (ProgressBar) bindings[11];
        this.progesss2 = (ProgressBar) bindings[14];
        this.progesss3 = (ProgressBar) bindings[17];
        this.progesss4 = (ProgressBar) bindings[20];
        this.progesss5 = (ProgressBar) bindings[23];
        this.progesssValue1 = (TextView) bindings[10];
        this.progesssValue2 = (TextView) bindings[13];
        this.progesssValue3 = (TextView) bindings[16];
        this.progesssValue4 = (TextView) bindings[19];
        this.progesssValue5 = (TextView) bindings[22];
        this.ratingbar1 = (CustomRatingBar) bindings[5];
        this.rlp = (RelativeLayout) bindings[7];
        this.rv = (RecyclerView) bindings[37];
        this.top = (ToolbarBinding) bindings[1];
        // Records this binding as the container of the toolbar binding.
        setContainedBinding(this.top);
        this.tv = (TextView) bindings[36];
        this.tv1 = (TextView) bindings[31];
        this.tv2 = (TextView) bindings[32];
        this.tv3 = (TextView) bindings[33];
        this.tv4 = (TextView) bindings[34];
        this.tv5 = (TextView) bindings[35];
        this.tvRule = (TextView) bindings[6];
        this.v1 = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 marks a full invalidation. The toolbar binding keeps its own flags, so
            // it is invalidated separately before the rebind is queued.
            this.mDirtyFlags = 2;
        }
        this.top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work pending here or in the toolbar counts. The check of this binding's own flags
            // runs under the lock, and the toolbar is asked only after that lock is released.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar, the only observed field. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Only fieldId 0 marks this binding dirty, by ORing in bit 1: flags at 0 become 1, and
        // flags at 2 become 3. Any other fieldId returns false and leaves the flags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears this binding's flags. It has no expressions of its own, so the
            // rebind consists only of the toolbar's pending bindings.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs whatever bindings the included toolbar has pending, so a change in the toolbar
        // binding is applied in the same pass.
        executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentStar2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStar2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, into root when attachToRoot is set, and returns the
        // binding it builds for that layout, cast to this type.
        return (FragmentStar2Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_star2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentStar2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStar2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then has bind check the root's tag.
        return bind(inflater.inflate(R.layout.fragment_star2, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentStar2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStar2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of fragment_star2 carries this tag. Any other view, including one with a
        // null tag, raises an exception that names the tag it found.
        if ("layout/fragment_star2_0".equals(view.getTag())) {
            return new FragmentStar2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
