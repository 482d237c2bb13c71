/*
 * Wraps the views of the fragment_home1 layout, among them a SmartRefreshLayout and a
 * RecyclerView, in typed fields and keeps the included failure_layout binding, held in include, in
 * step with this one. Both inflate and bind lead, after a root-tag check, to the constructor,
 * which maps the tree into a 12-slot array, casts each slot into its field and invalidates. Change
 * notices from the included binding set dirty bit 0 through onFieldChange. executeBindings clears
 * the dirty bits and only runs the included binding's pending work.
 */
package org.obvaren.nsf.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentHome1Binding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots: slot 0 is the root, slot 1 the included failure layout, and slots 2 to 11 the
        // views with ids listed below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"failure_layout"},
            new int[] {1},
            new int[] {org.obvaren.nsf.R.layout.failure_layout});
        // Each id maps to the slot the constructor reads, e.g. R.id.rv_view goes to 11 and is read
        // as bindings[11] into rvView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.obvaren.nsf.R.id.v1, 2);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl_toolbar, 3);
        sViewsWithIds.put(org.obvaren.nsf.R.id.ll_loc, 4);
        sViewsWithIds.put(org.obvaren.nsf.R.id.IvLoc, 5);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_loc, 6);
        sViewsWithIds.put(org.obvaren.nsf.R.id.ll_search, 7);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_sou, 8);
        sViewsWithIds.put(org.obvaren.nsf.R.id.iv_sou, 9);
        sViewsWithIds.put(org.obvaren.nsf.R.id.refresh, 10);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rv_view, 11);
    }
    // views
    @NonNull
    public final android.widget.ImageView IvLoc;
    /**
     * Filled from slot 1; invalidateAll, hasPendingBindings and executeBindings use it with no
     * null check, so the included layout must be in the tree.
     */
    @Nullable
    public final org.obvaren.nsf.databinding.FailureLayoutBinding include;
    @NonNull
    public final android.widget.ImageView ivSou;
    @NonNull
    public final android.widget.LinearLayout llLoc;
    @NonNull
    public final android.widget.RelativeLayout llSearch;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.widget.RelativeLayout rlToolbar;
    /**
     * The layout root, exposed as a public field; it is bindings[0], the same view the constructor
     * gets as its root argument.
     */
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvView;
    @NonNull
    public final android.widget.TextView tvLoc;
    @NonNull
    public final android.widget.TextView tvSou;
    @NonNull
    public final android.view.View v1;

    public FragmentHome1Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, slot 0, which the included failure layout binding takes.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.IvLoc = (android.widget.ImageView) bindings[5];
        this.include = (org.obvaren.nsf.databinding.FailureLayoutBinding) bindings[1];
        // Registers include as a child, so its changes reach onFieldChange as localFieldId 0.
        setContainedBinding(this.include);
        this.ivSou = (android.widget.ImageView) bindings[9];
        this.llLoc = (android.widget.LinearLayout) bindings[4];
        this.llSearch = (android.widget.RelativeLayout) bindings[7];
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10];
        this.rlToolbar = (android.widget.RelativeLayout) bindings[3];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Inside the constructor the parameter root hides this field, so this.root is required;
        // clearing its tag makes a second bind of the same view fail the tag check.
        this.root.setTag(null);
        this.rvView = (android.support.v7.widget.RecyclerView) bindings[11];
        this.tvLoc = (android.widget.TextView) bindings[6];
        this.tvSou = (android.widget.TextView) bindings[8];
        this.v1 = (android.view.View) bindings[2];
        // This root is the constructor parameter, the same view as bindings[0].
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit; assignment replaces every other bit, including the
                // initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidation down so the failure layout also rebinds.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the failure layout binding counts as pending here too.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; other localFieldId values return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((org.obvaren.nsf.databinding.FailureLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(org.obvaren.nsf.databinding.FailureLayoutBinding IncludeObj, int fieldId) {
        // Field id 0 for the included binding sets bit 0x1 and returns true to ask for a rebind;
        // other ids are ignored.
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
            // Read and clear under the lock, so a change during the rebind marks a fresh pass
            // instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the included binding's pending bindings run; no view of this layout is written.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentHome1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHome1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot true, DataBindingUtil adds the layout to root before
        // binding it.
        return (FragmentHome1Binding)android.databinding.DataBindingUtil.<FragmentHome1Binding>inflate(inflater, org.obvaren.nsf.R.layout.fragment_home1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHome1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHome1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind against the layout tag.
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.fragment_home1, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHome1Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHome1Binding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of fragment_home1 still holds this tag; another layout's view, or one
        // already bound after its tag was cleared, throws.
        if (!"layout/fragment_home1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHome1Binding(bindingComponent, view);
    }
}
