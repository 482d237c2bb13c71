/*
 * Binds the offer detail layout: a root LinearLayout holding an included toolbar and eighteen
 * views with ids, among them thirteen TextViews, a RecyclerView, a RelativeLayout, a LinearLayout,
 * a plain View and a Button. Each inflate or bind factory ends in the constructor, where
 * mapBindings fills a twenty-slot array that is cast field by field. No values are bound from
 * variables. The dirty flags exist only so that the nested toolbar binding is invalidated, tracked
 * and executed along with this one.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class FragmentOfferDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnBj;
    @NonNull
    public final RelativeLayout llOperateParent;
    @NonNull
    public final LinearLayout llm;
    /**
     * The root stays private; callers reach it through getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView t;
    @NonNull
    public final TextView t11;
    @NonNull
    public final TextView t2;
    @NonNull
    public final TextView t3;
    @NonNull
    public final TextView t4;
    @NonNull
    public final TextView t5;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvBaoPrice;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSerAddress;
    @NonNull
    public final TextView tvSerCategory;
    @NonNull
    public final TextView tvSerDes;
    @NonNull
    public final TextView tvSerName;
    @NonNull
    public final View v1;
    /**
     * Bit 0x1 is a change reported by the toolbar and 0x2 a full invalidation; -1 sets all bits,
     * so the binding starts out pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // Twenty slots: 0 the root, 1 the toolbar binding, 2 to 19 the views listed below; the
        // same 20 is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Each id maps to a slot that the constructor casts, for example R.id.tv_price to 5, read
        // back as tvPrice, and R.id.btn_bj to 19 as btnBj; adding a view needs a new slot here and
        // a larger count in both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.llm, 3);
        sViewsWithIds.put(R.id.t, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.t11, 6);
        sViewsWithIds.put(R.id.tv_bao_price, 7);
        sViewsWithIds.put(R.id.t2, 8);
        sViewsWithIds.put(R.id.tv_ser_name, 9);
        sViewsWithIds.put(R.id.t3, 10);
        sViewsWithIds.put(R.id.tv_ser_category, 11);
        sViewsWithIds.put(R.id.t4, 12);
        sViewsWithIds.put(R.id.tv_ser_des, 13);
        sViewsWithIds.put(R.id.t5, 14);
        sViewsWithIds.put(R.id.tv_ser_address, 15);
        sViewsWithIds.put(R.id.ll_operate_parent, 16);
        sViewsWithIds.put(R.id.tv_date, 17);
        sViewsWithIds.put(R.id.rv, 18);
        sViewsWithIds.put(R.id.btn_bj, 19);
    }

    public FragmentOfferDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the one observed local field, the toolbar binding, numbered 0 in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnBj = (Button) bindings[19];
        this.llOperateParent = (RelativeLayout) bindings[16];
        this.llm = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the root's layout tag means bind() on this view afterwards throws instead of
        // making a second binding.
        this.mboundView0.setTag(null);
        this.rv = (RecyclerView) bindings[18];
        this.t = (TextView) bindings[4];
        this.t11 = (TextView) bindings[6];
        this.t2 = (TextView) bindings[8];
        this.t3 = (TextView) bindings[10];
        this.t4 = (TextView) bindings[12];
        this.t5 = (TextView) bindings[14];
        this.top = (ToolbarBinding) bindings[1];
        // Marks the toolbar binding as nested in this one, so it is handled as part of this
        // binding.
        setContainedBinding(this.top);
        this.tvBaoPrice = (TextView) bindings[7];
        this.tvDate = (TextView) bindings[17];
        this.tvPrice = (TextView) bindings[5];
        this.tvSerAddress = (TextView) bindings[15];
        this.tvSerCategory = (TextView) bindings[11];
        this.tvSerDes = (TextView) bindings[13];
        this.tvSerName = (TextView) bindings[9];
        this.v1 = (View) bindings[2];
        setRootTag(root);
        // Comes after every field is set, so the first pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any earlier bits are replaced by 0x2, and the toolbar is invalidated in the same
            // call so both rebind together.
            mDirtyFlags = 2L;
        }
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock; if they are 0 the answer falls to the toolbar's
            // pending state.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Takes no variables: nothing is stored, and every id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Only fieldId 0 counts: it ORs in 0x1 and returns true, so flags of 2 become 3; other ids
        // return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped to 0 under the lock before any work, so a change during the pass
        // is kept for the next one; only the toolbar's bindings are then executed.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(top);
    }

    @NonNull
    public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot true the inflated root is added to that parent;
        // DataBindingUtil builds the binding through this class's constructor.
        return (FragmentOfferDetailBinding)DataBindingUtil.<FragmentOfferDetailBinding>inflate(inflater, R.layout.fragment_offer_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_* attributes are dropped; bind() then checks
        // the tag.
        return bind(inflater.inflate(R.layout.fragment_offer_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOfferDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOfferDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name this layout; any other tag, including null after an earlier bind,
        // throws with the found tag in the message.
        if (!"layout/fragment_offer_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOfferDetailBinding(bindingComponent, view);
    }
}
