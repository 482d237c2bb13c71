/*
 * Maps the views of the fragment_integral layout into typed fields and drives its included toolbar
 * binding. Two static tables fix the slot of the include (1) and of each view with an id (2 to 10)
 * in the array that mapBindings returns. The constructor reads those same slots, links the toolbar
 * binding and invalidates everything. After that, changes from the toolbar binding set a dirty bit
 * through onFieldChange, and executeBindings clears the bits and runs only the toolbar binding.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evneren.hcomm.sign.SignDate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.R;

public class FragmentIntegralBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnQd;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlMore;
    /**
     * Bit 0 (value 1) records a change from the toolbar binding, and bit 1 (value 2) a full
     * invalidation. The constructor starts it at -1, so every bit is set, and zero means clean.
     * Every access synchronizes on this.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final SignDate signDate;
    /**
     * Toolbar binding in slot 1; it is the only observed local field, number 0.
     */
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvFenshu;
    @NonNull
    public final TextView tvQiandaoDay;
    @NonNull
    public final View v1;
    static {
        // Eleven slots: root at 0, the toolbar include at 1, and the views with ids at 2 to 10,
        // matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Each id's slot must match the index the constructor reads, e.g. R.id.signDate at 8 and
        // bindings[8] cast to SignDate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.tv_fenshu, 5);
        sViewsWithIds.put(R.id.btn_qd, 6);
        sViewsWithIds.put(R.id.tv_qiandao_day, 7);
        sViewsWithIds.put(R.id.signDate, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.rl_more, 10);
    }

    public FragmentIntegralBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the superclass that one local field, the toolbar binding, is observed.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnQd = (Button) bindings[6];
        this.refresh = (SmartRefreshLayout) bindings[3];
        this.rlMore = (RelativeLayout) bindings[10];
        this.root = (LinearLayout) bindings[0];
        // Drops the layout tag from the root once mapping has used it.
        this.root.setTag((Object) null);
        this.rv = (RecyclerView) bindings[9];
        this.scroll = (NestedScrollView) bindings[4];
        this.signDate = (SignDate) bindings[8];
        this.top = (ToolbarBinding) bindings[1];
        // Registers this binding as the container of the toolbar binding.
        this.setContainedBinding(this.top);
        this.tvFenshu = (TextView) bindings[5];
        this.tvQiandaoDay = (TextView) bindings[7];
        this.v1 = (View) bindings[2];
        // Passes the constructor parameter root, which the LinearLayout field of the same name
        // shadows, so the binding can be looked up from the root view.
        this.setRootTag(root);
        // Must follow every assignment, since invalidateAll calls into top.
        this.invalidateAll();
    }

    /**
     * Overwrites the flags with bit 1, invalidates the toolbar binding, then schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.top.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks this binding's flags under the lock first; only when they are zero does it ask the
     * toolbar binding.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.top.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any id is accepted and ignored, as no variable is held here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Local field 0 is the toolbar binding; other ids return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTop((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Property id 0 sets bit 0 and returns true to request a rebind; other ids return false.
     */
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Snapshots and resets the flags under the lock, then runs the toolbar binding's pending
     * bindings, the only work this layout has.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_integral, attaching to root only if
        // attachToRoot is true.
        return (FragmentIntegralBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_integral, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching; the result goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_integral, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentIntegralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIntegralBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not tagged as the root of fragment_integral, including a view with
        // no tag at all.
        if (!"layout/fragment_integral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentIntegralBinding(bindingComponent, view);
        }
    }

}
