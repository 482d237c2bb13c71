/*
 * Binds the fragment_statistics layout by resolving nine TextViews, view v1 and the included
 * toolbar into typed fields once, at construction. The static tables give each of them a slot in a
 * 12-slot array that mapBindings fills. Dirty flags track only the toolbar: its changes set bit
 * 0x1, invalidateAll sets bit 0x2, and executeBindings clears both and runs the toolbar's pending
 * bindings. The inflate and bind factories create instances, and bind first checks the root's
 * layout tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class FragmentStatisticsBinding extends ViewDataBinding {
    /**
     * The root LinearLayout in slot 0 includes the toolbar layout, whose binding goes in slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvOfferNum;
    @NonNull
    public final TextView tvOfferToday;
    @NonNull
    public final TextView tvOfferYest;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvOrderToday;
    @NonNull
    public final TextView tvOrderYest;
    @NonNull
    public final TextView tvPriceNum;
    @NonNull
    public final TextView tvPriceYest;
    @NonNull
    public final TextView tvPriveToday;
    @NonNull
    public final View v1;
    /**
     * 0x1 means a toolbar change and 0x2 means invalidate everything; zero means idle. Guarded by
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // 12 slots: 0 is the root, 1 is the toolbar, and 2 to 11 are the id'd views. For example,
        // R.id.tv_price_num maps to 11 and is read back as tvPriceNum.
        IncludedLayouts includedLayouts = new IncludedLayouts(12);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.tv_order_yest, 3);
        sViewsWithIds.put(R.id.tv_order_today, 4);
        sViewsWithIds.put(R.id.tv_order_num, 5);
        sViewsWithIds.put(R.id.tv_offer_yest, 6);
        sViewsWithIds.put(R.id.tv_offer_today, 7);
        sViewsWithIds.put(R.id.tv_offer_num, 8);
        sViewsWithIds.put(R.id.tv_price_yest, 9);
        sViewsWithIds.put(R.id.tv_prive_today, 10);
        sViewsWithIds.put(R.id.tv_price_num, 11);
    }

    public FragmentStatisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves local field 0 for the toolbar binding, which setContainedBinding registers
        // below.
        super(bindingComponent, root, 1);
        mDirtyFlags = -1;
        // Fills the slots from the tables in one walk of the tree. A layout that changes a view's
        // type breaks the matching cast.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's marker tag once mapping is done.
        mboundView0.setTag((Object) null);
        top = (ToolbarBinding) bindings[1];
        setContainedBinding(top);
        tvOfferNum = (TextView) bindings[8];
        tvOfferToday = (TextView) bindings[7];
        tvOfferYest = (TextView) bindings[6];
        tvOrderNum = (TextView) bindings[5];
        tvOrderToday = (TextView) bindings[4];
        tvOrderYest = (TextView) bindings[3];
        tvPriceNum = (TextView) bindings[11];
        tvPriceYest = (TextView) bindings[9];
        tvPriveToday = (TextView) bindings[10];
        v1 = (View) bindings[2];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, then invalidates the toolbar binding and posts a rebind.
            mDirtyFlags = 2;
        }
        top.invalidateAll();
        requestRebind();
    }

    /**
     * Stays true from construction until the first executeBindings, and whenever the toolbar
     * binding has its own pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Nothing is stored; true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0
                :
                return onChangeTop((org.obvaren.nsf.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, the "all properties" id, sets bit 0x1 and returns true to request a rebind.
     */
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock means a change arriving mid-pass is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's bindings are the only ones run.
        executeBindingsOn(top);
    }

    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentStatisticsBinding) DataBindingUtil.<FragmentStatisticsBinding>inflate(inflater, R.layout.fragment_statistics, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then validates through bind.
        return bind(inflater.inflate(R.layout.fragment_statistics, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentStatisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStatisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws a RuntimeException that shows the tag found.
        if (!"layout/fragment_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStatisticsBinding(bindingComponent, view);
    }
}
