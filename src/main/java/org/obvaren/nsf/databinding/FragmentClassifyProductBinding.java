/*
 * Binds the fragment_classify_product layout, which holds a toolbar area with a back button, a
 * search field and a search button, a list, a refreshable product list, a cart button with a
 * count, and one included failure_layout. The constructor maps 17 slots in a single walk of the
 * tree, assigns the fields, and calls invalidateAll to schedule the first pass. Apart from the
 * include binding nothing is bound dynamically: changes the include reports set bit 0x1 in
 * mDirtyFlags, and executeBindings clears the flags and runs the include. The static inflate and
 * bind methods are the way to obtain an instance, and bind checks the root's layout tag first.
 */
package org.obvaren.nsf.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.obvaren.nsf.R;

public class FragmentClassifyProductBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots: slot 0 is the root, slot 1 receives the failure_layout include, and slots 2 to
        // 16 come from the id table below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"failure_layout"},
            new int[] {1},
            new int[] {R.layout.failure_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's slot must match the index the constructor reads; for example tv_wait_num maps
        // to slot 16, the last, and becomes tvWaitNum.
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.bar_placeholder, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.line_top, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.edittext, 7);
        sViewsWithIds.put(R.id.btn_search, 8);
        sViewsWithIds.put(R.id.listviews, 9);
        sViewsWithIds.put(R.id.loadend, 10);
        sViewsWithIds.put(R.id.refresh, 11);
        sViewsWithIds.put(R.id.rvProduct, 12);
        sViewsWithIds.put(R.id.goclassify, 13);
        sViewsWithIds.put(R.id.btn_shopcar, 14);
        sViewsWithIds.put(R.id.ivImage, 15);
        sViewsWithIds.put(R.id.tv_wait_num, 16);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.view.View barPlaceholder;
    @NonNull
    public final android.widget.TextView btnSearch;
    @NonNull
    public final android.widget.RelativeLayout btnShopcar;
    /**
     * Search field of a custom EditText type. The cast at construction fails if the layout uses
     * another class under this id.
     */
    @NonNull
    public final module.store.java.view.DrawableCenterEditText edittext;
    @NonNull
    public final android.widget.TextView goclassify;
    /**
     * Binding of the included failure_layout, read from slot 1. Invalidation, pending checks and
     * execution all forward to it.
     */
    @Nullable
    public final org.obvaren.nsf.databinding.FailureLayoutBinding include;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.LinearLayout lineTop;
    @NonNull
    public final android.widget.ListView listviews;
    @NonNull
    public final android.widget.TextView loadend;
    /**
     * Root LinearLayout from slot 0. It carries no id, so it stays private and is used only to
     * clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvProduct;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvWaitNum;
    @NonNull
    public final android.view.View v1;

    // runtime variables
    private long mDirtyFlags = -1L;

    public FragmentClassifyProductBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, which the include uses as local field 0.
        super(bindingComponent, root, 1);
        // Fills all 17 slots from one walk of the tree under root, driven by sIncludes and
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[6];
        this.barPlaceholder = (android.view.View) bindings[3];
        this.btnSearch = (android.widget.TextView) bindings[8];
        this.btnShopcar = (android.widget.RelativeLayout) bindings[14];
        this.edittext = (module.store.java.view.DrawableCenterEditText) bindings[7];
        this.goclassify = (android.widget.TextView) bindings[13];
        this.include = (org.obvaren.nsf.databinding.FailureLayoutBinding) bindings[1];
        // Links the include so that its change callbacks arrive in onFieldChange.
        setContainedBinding(this.include);
        this.ivImage = (android.widget.ImageView) bindings[15];
        this.lineTop = (android.widget.LinearLayout) bindings[5];
        this.listviews = (android.widget.ListView) bindings[9];
        this.loadend = (android.widget.TextView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then associates root with this
        // binding.
        this.mboundView0.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11];
        this.rvProduct = (android.support.v7.widget.RecyclerView) bindings[12];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.tvWaitNum = (android.widget.TextView) bindings[16];
        this.v1 = (android.view.View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the nested binding dirty too, so the rebind requested next refreshes it as well.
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
        // Pending work in the include makes this binding report pending, since only
        // executeBindings here runs it.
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
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((org.obvaren.nsf.databinding.FailureLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1 (for example 0x2 becomes 0x3) and returns true to request a rebind;
     * other field ids return false and leave the flags alone.
     */
    private boolean onChangeInclude(org.obvaren.nsf.databinding.FailureLayoutBinding Include, int fieldId) {
        switch (fieldId) {
            case 0 :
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
        // Swaps the flags to 0 in one locked step, so a change flagged after this point schedules
        // a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work of the pass is running the include binding's pending bindings.
        executeBindingsOn(include);
    }
        public static @NonNull FragmentClassifyProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        public static @NonNull FragmentClassifyProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            return ((FragmentClassifyProductBinding)android.databinding.DataBindingUtil.<org.obvaren.nsf.databinding.FragmentClassifyProductBinding>inflate(inflater, org.obvaren.nsf.R.layout.fragment_classify_product, root, attachToRoot, bindingComponent));
        }
        public static @NonNull FragmentClassifyProductBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        public static @NonNull FragmentClassifyProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // Inflates with no parent and without attaching, then passes the view to bind for the
            // tag check.
            return bind(inflater.inflate(org.obvaren.nsf.R.layout.fragment_classify_product, null, false), bindingComponent);
        }
        public static @NonNull FragmentClassifyProductBinding bind(@NonNull android.view.View view) {
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        public static @NonNull FragmentClassifyProductBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // Accepts only a root tagged exactly layout/fragment_classify_product_0. Another
            // layout's view, or one with no tag, throws RuntimeException.
            if (!"layout/fragment_classify_product_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new FragmentClassifyProductBinding(bindingComponent, view);
        }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
