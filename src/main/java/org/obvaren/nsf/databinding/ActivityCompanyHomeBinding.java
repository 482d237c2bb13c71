/*
 * Holds typed references to the views of the activity_company_home layout and keeps an included
 * failure_layout binding in step with it. The static tables tell mapBindings which slot each id
 * and the include fill in a 24-slot array, and the constructor casts those slots into the final
 * fields, so a slot number in the static block must match the index read in the constructor.
 * mDirtyFlags, guarded by synchronizing on this, gets bits from invalidateAll and from change
 * notices of the included binding. executeBindings clears those bits and then runs the included
 * binding's pending work. The static inflate and bind methods create instances, and bind rejects
 * any view not tagged as this layout's root.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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

import module.store.java.view.DrawableCenterEditText;

import org.obvaren.nsf.R;

import ru.noties.scrollable.ScrollableLayout;

public class ActivityCompanyHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 24 slots hold the root (0), the included binding (1) and the ids mapped to 2 through
        // 23 below; the constructor passes the same count to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The view in slot 0 contains one include named failure_layout, whose binding is stored in
        // slot 1 and inflated from R.layout.failure_layout.
        sIncludes.setIncludes(0, new String[]{"failure_layout"}, new int[]{1}, new int[]{R.layout.failure_layout});
        sViewsWithIds = new SparseIntArray();
        // These numbers are the indexes read back in the constructor, e.g. R.id.btn_collect lands
        // in slot 17, which becomes btnCollect.
        sViewsWithIds.put(R.id.vv, 2);
        sViewsWithIds.put(R.id.rel_top, 3);
        sViewsWithIds.put(R.id.line_top, 4);
        sViewsWithIds.put(R.id.imgBack, 5);
        sViewsWithIds.put(R.id.lin_top_center, 6);
        sViewsWithIds.put(R.id.edittext, 7);
        sViewsWithIds.put(R.id.iv_search, 8);
        sViewsWithIds.put(R.id.btnsearch, 9);
        sViewsWithIds.put(R.id.mScrollableLayout, 10);
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.img_company_bg, 12);
        sViewsWithIds.put(R.id.img_head, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.tv_fans, 15);
        sViewsWithIds.put(R.id.tv_tips, 16);
        sViewsWithIds.put(R.id.btn_collect, 17);
        sViewsWithIds.put(R.id.tabs, 18);
        sViewsWithIds.put(R.id.viewpager, 19);
        sViewsWithIds.put(R.id.lin_bottom, 20);
        sViewsWithIds.put(R.id.rel_1, 21);
        sViewsWithIds.put(R.id.rel_2, 22);
        sViewsWithIds.put(R.id.rel_3, 23);
    }

    @NonNull
    public final Button btnCollect;
    @NonNull
    public final ImageView btnsearch;
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgCompanyBg;
    @NonNull
    public final ImageView imgHead;
    /**
     * Annotated nullable, yet invalidateAll, hasPendingBindings and executeBindings call it with
     * no null check, so the layout has to keep the failure_layout include.
     */
    @Nullable
    public final FailureLayoutBinding include;
    @NonNull
    public final RelativeLayout ivSearch;
    @NonNull
    public final LinearLayout linBottom;
    @NonNull
    public final LinearLayout linTopCenter;
    /**
     * Value 1 is set when the included binding reports a change and value 2 by invalidateAll;
     * starting at -1 sets every bit, so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout lineTop;
    @NonNull
    public final ScrollableLayout mScrollableLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rel1;
    @NonNull
    public final RelativeLayout rel2;
    @NonNull
    public final RelativeLayout rel3;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView tvFans;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewpager;
    @NonNull
    public final View vv;

    public ActivityCompanyHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the included binding, which returns as
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings walks the tree under root and fills the array from sIncludes and
        // sViewsWithIds, so each index cast below has to agree with those tables.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnCollect = (Button) bindings[17];
        this.btnsearch = (ImageView) bindings[9];
        this.edittext = (DrawableCenterEditText) bindings[7];
        this.header = (RelativeLayout) bindings[11];
        this.imgBack = (ImageView) bindings[5];
        this.imgCompanyBg = (ImageView) bindings[12];
        this.imgHead = (ImageView) bindings[13];
        this.include = (FailureLayoutBinding) bindings[1];
        // Links the included binding to this one so the rebinds it requests are routed through
        // this binding.
        setContainedBinding(this.include);
        this.ivSearch = (RelativeLayout) bindings[8];
        this.linBottom = (LinearLayout) bindings[20];
        this.linTopCenter = (LinearLayout) bindings[6];
        this.lineTop = (RelativeLayout) bindings[4];
        this.mScrollableLayout = (ScrollableLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag that bind() matched on, so a later bind() on this same view
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.rel1 = (RelativeLayout) bindings[21];
        this.rel2 = (RelativeLayout) bindings[22];
        this.rel3 = (RelativeLayout) bindings[23];
        this.relTop = (RelativeLayout) bindings[3];
        this.tabs = (TabLayout) bindings[18];
        this.tvFans = (TextView) bindings[15];
        this.tvTips = (TextView) bindings[16];
        this.tvTitle = (TextView) bindings[14];
        this.viewpager = (ViewPager) bindings[19];
        this.vv = (View) bindings[2];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending include-change bit is dropped; the include
            // itself is invalidated on the next line.
            this.mDirtyFlags = 2;
        }
        // Invalidates the included binding as well, so both layouts rebind together.
        this.include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock; the included binding is asked afterwards,
            // outside it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id and value is accepted and nothing is stored, so setting a variable has no
        // effect on this binding.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeInclude((FailureLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInclude(FailureLayoutBinding IncludeLayout, int fieldId) {
        // Only field id 0 counts as a change of the included binding; other ids return false and
        // leave the flags alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORs in value 1 so that a pending invalidateAll bit (value 2) survives.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a change that arrives during the pass
        // marks the binding dirty again instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(this.include);
    }

    @NonNull
    public static ActivityCompanyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_company_home and builds the binding from the
        // result; attachToRoot decides whether the inflated tree is added to root.
        return (ActivityCompanyHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_company_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_company_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A freshly inflated activity_company_home root carries this tag; any other tag, including
        // the null left after an earlier binding, throws a RuntimeException that names the tag
        // found.
        if ("layout/activity_company_home_0".equals(view.getTag())) {
            return new ActivityCompanyHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
