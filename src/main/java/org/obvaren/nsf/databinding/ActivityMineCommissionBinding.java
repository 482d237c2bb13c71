/*
 * Binds the commission screen layout to typed fields for its buttons, text views, refresh
 * container and divider, plus an included toolbar binding. The constructor fills a 12-slot array
 * through mapBindings, using the include table and the id table, then casts each slot into a
 * field. Bit 0x2 means invalidate all and bit 0x1 means the toolbar changed. invalidateAll,
 * hasPendingBindings and executeBindings each consult or drive the toolbar binding as well as this
 * one. The static factories check the root tag before building an instance.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMineCommissionBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root at 0, the toolbar include at 1 and the ten id-tagged views at 2
        // to 11. The constructor's mapBindings call must use the same count.
        sIncludes = new IncludedLayouts(12);
        // Here the toolbar is included directly in the root, index 0, unlike layouts that nest it
        // one level down; its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {org.obvaren.nsf.R.layout.toolbar});
        // Each put ties a view id to the slot the constructor casts, for example tv_rest to slot
        // 4, which becomes tvRest.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.obvaren.nsf.R.id.v1, 2);
        sViewsWithIds.put(org.obvaren.nsf.R.id.refresh, 3);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_rest, 4);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_loss, 5);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_unconfirm, 6);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_transfer, 7);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_withdraw, 8);
        sViewsWithIds.put(org.obvaren.nsf.R.id.btn_ti, 9);
        sViewsWithIds.put(org.obvaren.nsf.R.id.btn_connection, 10);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_detail, 11);
    }
    // views
    @NonNull
    public final Button btnConnection;
    @NonNull
    public final Button btnTi;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refresh;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvLoss;
    @NonNull
    public final TextView tvRest;
    @NonNull
    public final TextView tvTransfer;
    @NonNull
    public final TextView tvUnconfirm;
    @NonNull
    public final TextView tvWithdraw;
    @NonNull
    public final View v1;

    private long mDirtyFlags = -1L;

    public ActivityMineCommissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which onFieldChange dispatches to onChangeTop.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnConnection = (Button) bindings[10];
        this.btnTi = (Button) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Cast to the refresh library's layout type, so the layout's view at this id must be that
        // type or construction fails with a ClassCastException.
        this.refresh = (SmartRefreshLayout) bindings[3];
        this.top = (ToolbarBinding) bindings[1];
        // Makes top a child binding, so its pending work is carried out by this binding's
        // executeBindings.
        setContainedBinding(this.top);
        this.tvDetail = (TextView) bindings[11];
        this.tvLoss = (TextView) bindings[5];
        this.tvRest = (TextView) bindings[4];
        this.tvTransfer = (TextView) bindings[7];
        this.tvUnconfirm = (TextView) bindings[6];
        this.tvWithdraw = (TextView) bindings[8];
        this.v1 = (View) bindings[2];
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, so the full-invalidate bit also covers any pending
                // toolbar bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so both bindings are dirty before requestRebind schedules a
        // pass.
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
        // A clean parent still reports pending work while the toolbar has any.
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered; any other id falls through and returns
                // false.
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // For a toolbar notice with fieldId 0, the method sets 0x1 and returns true so a rebind
        // follows. For any other fieldId it returns false with the flags unchanged.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no expressions of its own, so the pass consists of running the toolbar
        // binding's pending bindings.
        executeBindingsOn(top);
    }
    @NonNull
    public static ActivityMineCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMineCommissionBinding)DataBindingUtil.<ActivityMineCommissionBinding>inflate(inflater, org.obvaren.nsf.R.layout.activity_mine_commission, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMineCommissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent means the layout's root parameters are not resolved against any
        // container before bind checks its tag.
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.activity_mine_commission, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMineCommissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineCommissionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Null or foreign tags fail here with a RuntimeException quoting the tag.
        if (!"layout/activity_mine_commission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineCommissionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): top changed
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
