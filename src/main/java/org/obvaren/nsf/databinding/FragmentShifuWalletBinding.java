/*
 * Binds the shifu wallet layout: a LinearLayout root with an included toolbar, a view v1, four
 * TextViews, a SmartRefreshLayout and a RecyclerView. mapBindings fills a nine-slot array from the
 * static include and id tables, and the constructor casts each slot into a field; only the root is
 * kept private. Dirty state is a single long. invalidateAll and the toolbar change callback set
 * its bits, hasPendingBindings reads it together with the toolbar's state, and executeBindings
 * clears it and forwards the pass to the toolbar. The inflate overloads funnel into
 * DataBindingUtil or into bind, which checks the root's layout tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.R;

public class FragmentShifuWalletBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root, slot 0, contains the include tagged toolbar, whose binding is stored in slot 1
        // and inflated from R.layout.toolbar.
        sIncludes.setIncludes(0,
                new String[] {"toolbar"},
                new int[] {1},
                new int[] {R.layout.toolbar});
        // Slot order follows the layout: v1 2, tv_money 3, tv1 4, tv_today_entry 5, tv_withdrawal
        // 6, swipe 7, rvc 8. A field cast from the wrong slot would throw ClassCastException at
        // construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.tv_today_entry, 5);
        sViewsWithIds.put(R.id.tv_withdrawal, 6);
        sViewsWithIds.put(R.id.swipe, 7);
        sViewsWithIds.put(R.id.rvc, 8);
    }

    /**
     * Bit 1 means the toolbar reported a change and bit 2 means everything is invalid. The initial
     * -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final RecyclerView rvc;

    @NonNull
    public final SmartRefreshLayout swipe;

    @Nullable
    public final ToolbarBinding top;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvTodayEntry;

    @NonNull
    public final TextView tvWithdrawal;

    @NonNull
    public final View v1;
    /**
     * The root view is private here, unlike the other views, so callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentShifuWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Observes one local field, the toolbar binding under id 0.
        super(bindingComponent, root, 1);

        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.mboundView0 = (LinearLayout) bindings[0];

        // Clearing the tag means a second bind on this same root fails the tag check.
        this.mboundView0.setTag(null);

        this.rvc = (RecyclerView) bindings[8];

        this.swipe = (SmartRefreshLayout) bindings[7];

        this.top = (ToolbarBinding) bindings[1];
        // Makes this binding the container of the included toolbar binding.
        setContainedBinding(this.top);

        this.tv1 = (TextView) bindings[4];
        this.tvMoney = (TextView) bindings[3];
        this.tvTodayEntry = (TextView) bindings[5];
        this.tvWithdrawal = (TextView) bindings[6];

        this.v1 = (View) bindings[2];

        // Attaches this binding to the root; invalidateAll then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the full-invalidation bit 2 and discards any pending toolbar bit 1, which
                // the full pass also covers.
                mDirtyFlags = 2;
        }
        // The toolbar is invalidated too, so it rebinds in the same scheduled pass.
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A set local bit returns early; otherwise the answer comes from the toolbar binding.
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

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the toolbar, is handled; other ids return false and trigger
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Field id 0 marks bit 1 and returns true so a rebind is requested; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed atomically, so changes during the pass are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work is flushing the included toolbar's bindings.
        executeBindingsOn(top);
    }

    @NonNull
    public static FragmentShifuWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentShifuWalletBinding>inflate(inflater, R.layout.fragment_shifu_wallet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShifuWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_shifu_wallet, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShifuWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects the tag layout/fragment_shifu_wallet_0 on the root; any other tag, including
        // null, throws a RuntimeException that names the tag found.
        if (!"layout/fragment_shifu_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShifuWalletBinding(bindingComponent, view);
    }
}
