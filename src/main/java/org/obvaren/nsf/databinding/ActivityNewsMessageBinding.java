/*
 * Wraps the activity_news_message layout: ten views, including a toolbar, edit toggle, refresh
 * container, list, no-data panel and a bottom row with a checkbox and delete text. It has no
 * includes, so every field is a plain view cast from one mapBindings array. The binding keeps only
 * a single dirty bit. A pass just clears that bit, so after the first pass the object does no view
 * work and serves as typed access to the views.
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

public class ActivityNewsMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts to bind.
        sIncludes = null;
        // Views with ids take indices 1 to 9; index 0 is the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.obvaren.nsf.R.id.v1, 1);
        sViewsWithIds.put(org.obvaren.nsf.R.id.news_toolbar, 2);
        sViewsWithIds.put(org.obvaren.nsf.R.id.btn_edit, 3);
        sViewsWithIds.put(org.obvaren.nsf.R.id.refresh, 4);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rv_msg, 5);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl_nodata, 6);
        sViewsWithIds.put(org.obvaren.nsf.R.id.ll_layout, 7);
        sViewsWithIds.put(org.obvaren.nsf.R.id.cbx_collect_all, 8);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tvDelete, 9);
    }
    @NonNull
    public final android.widget.ToggleButton btnEdit;
    @NonNull
    public final android.widget.CheckBox cbxCollectAll;
    @NonNull
    public final android.support.v7.widget.Toolbar newsToolbar;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.widget.RelativeLayout rlNodata;
    @NonNull
    public final android.widget.LinearLayout llLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMsg;
    /**
     * The private root view, reachable through getRoot().
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final View v1;
    @NonNull
    public final android.widget.TextView tvDelete;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNewsMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no local fields are observed, which is why onFieldChange handles no ids.
        super(bindingComponent, root, 0);
        // The count 10 covers the root plus the nine ids; a smaller count would leave no slot for
        // the highest index.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnEdit = (android.widget.ToggleButton) bindings[3];
        this.cbxCollectAll = (android.widget.CheckBox) bindings[8];
        this.llLayout = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag makes any second bind() on this view throw, because a null tag
        // fails the check.
        this.mboundView0.setTag(null);
        this.newsToolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        this.rlNodata = (android.widget.RelativeLayout) bindings[6];
        this.rvMsg = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvDelete = (android.widget.TextView) bindings[9];
        this.v1 = (View) bindings[1];
        setRootTag(root);
        // Sets the single flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists; invalidating sets it back, and there is nothing nested to
                // forward to.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings to run later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no nested bindings, this is true only while bit 0x1 is set: after construction
        // until the first pass, and again after each invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every id falls through and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag under the lock is all the pass does; once it runs, hasPendingBindings
        // reports false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityNewsMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNewsMessageBinding)DataBindingUtil.<ActivityNewsMessageBinding>inflate(inflater, org.obvaren.nsf.R.layout.activity_news_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewsMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.activity_news_message, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewsMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's tag string is accepted; anything else throws
        // with the tag it found.
        if (!"layout/activity_news_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewsMessageBinding(bindingComponent, view);
    }
}
