/*
 * Binds the fragment_category_product layout: it locates twenty-three views by id plus one
 * included failure_layout binding, and exposes them as final fields for the hosting code to use
 * directly. The constructor fills a 25-slot array in one walk of the tree, assigns each field from
 * its slot, then invalidates so that a first binding pass is scheduled. The only dynamic part is
 * the nested include binding. Its change callbacks set bit 0x1 in mDirtyFlags, and executeBindings
 * clears the flags and runs the nested binding. Entry points are the static inflate and bind
 * overloads, and bind rejects any view whose tag does not name this layout.
 */
package org.obvaren.nsf.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.obvaren.nsf.R;

public class FragmentCategoryProductBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 slots: slot 0 is the root, slot 1 receives the failure_layout include, and slots 2 to
        // 24 come from the id table below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0,
            new String[] {"failure_layout"},
            new int[] {1},
            new int[] {R.layout.failure_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must match the indexes the constructor reads; for example
        // rvProduct maps to slot 22 and loadend to slot 24, the highest, which is why the array
        // has 25 entries.
        sViewsWithIds.put(R.id.expandlist, 2);
        sViewsWithIds.put(R.id.liner, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.limg, 6);
        sViewsWithIds.put(R.id.ivCarousel, 7);
        sViewsWithIds.put(R.id.lineTop2, 8);
        sViewsWithIds.put(R.id.lliner, 9);
        sViewsWithIds.put(R.id.tvcommon, 10);
        sViewsWithIds.put(R.id.llPrice, 11);
        sViewsWithIds.put(R.id.tvprice, 12);
        sViewsWithIds.put(R.id.ivprice, 13);
        sViewsWithIds.put(R.id.llClick, 14);
        sViewsWithIds.put(R.id.tvclick, 15);
        sViewsWithIds.put(R.id.ivclick, 16);
        sViewsWithIds.put(R.id.llNews, 17);
        sViewsWithIds.put(R.id.tvnews, 18);
        sViewsWithIds.put(R.id.ivnews, 19);
        sViewsWithIds.put(R.id.llgrid, 20);
        sViewsWithIds.put(R.id.ivgrid, 21);
        sViewsWithIds.put(R.id.rvProduct, 22);
        sViewsWithIds.put(R.id.lineTop1, 23);
        sViewsWithIds.put(R.id.loadend, 24);
    }
    // views
    @NonNull
    public final android.widget.ExpandableListView expandlist;
    /**
     * Binding of the included failure_layout, taken from slot 1. invalidateAll, hasPendingBindings
     * and executeBindings all call through to it.
     */
    @Nullable
    public final org.obvaren.nsf.databinding.FailureLayoutBinding include;
    /**
     * Carousel view of a custom type. The cast at construction fails if the layout holds a
     * different class under this id.
     */
    @NonNull
    public final module.store.java.view.ImageCycleViewHome1 ivCarousel;
    @NonNull
    public final android.widget.ImageView ivclick;
    @NonNull
    public final android.widget.ImageView ivgrid;
    @NonNull
    public final android.widget.ImageView ivnews;
    @NonNull
    public final android.widget.ImageView ivprice;
    @NonNull
    public final android.widget.LinearLayout limg;
    @NonNull
    public final android.widget.LinearLayout lineTop1;
    @NonNull
    public final android.widget.LinearLayout lineTop2;
    @NonNull
    public final android.widget.RelativeLayout liner;
    @NonNull
    public final android.widget.LinearLayout llClick;
    @NonNull
    public final android.widget.LinearLayout llNews;
    @NonNull
    public final android.widget.LinearLayout llPrice;
    @NonNull
    public final android.widget.LinearLayout llgrid;
    @NonNull
    public final android.widget.LinearLayout lliner;
    @NonNull
    public final android.widget.TextView loadend;
    /**
     * Pull-to-refresh container from the SmartRefreshLayout library, mapped from slot 4.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvProduct;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvclick;
    @NonNull
    public final android.widget.TextView tvcommon;
    @NonNull
    public final android.widget.TextView tvnews;
    @NonNull
    public final android.widget.TextView tvprice;

    /**
     * Root LinearLayout from slot 0. It has no id of its own, so it is kept private and only its
     * tag is touched.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // runtime variables
    private long mDirtyFlags = -1L;

    public FragmentCategoryProductBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed local field, used by the include binding as local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // One pass over the tree under root fills all 25 slots using sIncludes and sViewsWithIds,
        // so every cast below reads an already located view.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.expandlist = (android.widget.ExpandableListView) bindings[2];
        this.include = (org.obvaren.nsf.databinding.FailureLayoutBinding) bindings[1];
        // Links the include binding to this one so that its changes arrive in onFieldChange.
        setContainedBinding(this.include);
        this.ivCarousel = (module.store.java.view.ImageCycleViewHome1) bindings[7];
        this.ivclick = (android.widget.ImageView) bindings[16];
        this.ivgrid = (android.widget.ImageView) bindings[21];
        this.ivnews = (android.widget.ImageView) bindings[19];
        this.ivprice = (android.widget.ImageView) bindings[13];
        this.limg = (android.widget.LinearLayout) bindings[6];
        this.lineTop1 = (android.widget.LinearLayout) bindings[23];
        this.lineTop2 = (android.widget.LinearLayout) bindings[8];
        this.liner = (android.widget.RelativeLayout) bindings[3];
        this.llClick = (android.widget.LinearLayout) bindings[14];
        this.llNews = (android.widget.LinearLayout) bindings[17];
        this.llPrice = (android.widget.LinearLayout) bindings[11];
        this.llgrid = (android.widget.LinearLayout) bindings[20];
        this.lliner = (android.widget.LinearLayout) bindings[9];
        this.loadend = (android.widget.TextView) bindings[24];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag below then ties root to
        // this binding.
        this.mboundView0.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        this.rvProduct = (android.support.v7.widget.RecyclerView) bindings[22];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[5];
        this.tvclick = (android.widget.TextView) bindings[15];
        this.tvcommon = (android.widget.TextView) bindings[10];
        this.tvnews = (android.widget.TextView) bindings[18];
        this.tvprice = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Sets the dirty bits and requests the first pass, so the include binding is executed even
        // if nothing changes later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so the rebind requested next also refreshes it.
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
        // Reports true while the include still has work, since only this binding's executeBindings
        // runs it.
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
        // Local field 0 is the include binding; any other id falls through and returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((org.obvaren.nsf.databinding.FailureLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 ORs in 0x1 (for example 0x2 becomes 0x3) and returns true to trigger a rebind;
     * any other field id is ignored.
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
        // Reading and zeroing under the lock makes the hand-off atomic: a flag set later by
        // onChangeInclude starts a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions of this layout's own are applied; this pass only runs the include
        // binding's pending work.
        executeBindingsOn(include);
    }
        public static @NonNull FragmentCategoryProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        public static @NonNull FragmentCategoryProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // With a parent given, DataBindingUtil inflates the layout and builds the binding;
            // attachToRoot decides whether the view is added to root.
            return ((FragmentCategoryProductBinding)android.databinding.DataBindingUtil.<org.obvaren.nsf.databinding.FragmentCategoryProductBinding>inflate(inflater, org.obvaren.nsf.R.layout.fragment_category_product, root, attachToRoot, bindingComponent));
        }
        public static @NonNull FragmentCategoryProductBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        public static @NonNull FragmentCategoryProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // Inflates with no parent and without attaching, then relies on bind for the tag check
            // and construction.
            return bind(inflater.inflate(org.obvaren.nsf.R.layout.fragment_category_product, null, false), bindingComponent);
        }
        public static @NonNull FragmentCategoryProductBinding bind(@NonNull android.view.View view) {
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        public static @NonNull FragmentCategoryProductBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // Only a root tagged exactly layout/fragment_category_product_0 is accepted. Any other
            // tag, including none, throws before any view is mapped.
            if (!"layout/fragment_category_product_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new FragmentCategoryProductBinding(bindingComponent, view);
        }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
