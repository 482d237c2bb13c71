/*
 * Binds the fragment_company_productlist layout, whose root is a SmartRefreshLayout holding a
 * NestedScrollView, rows of LinearLayout, TextView and ImageView fields and a RecyclerView. With
 * no included layouts and no observed fields, the constructor only maps the tree into fifteen
 * slots, casts each to its field and invalidates. Dirty state is a lock-guarded long where value 1
 * means a full invalidation, and the execution pass simply clears it. Nothing here has a contained
 * binding, so pending checks and execution involve only this binding's own flags.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.R;

public class FragmentCompanyProductlistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public final ImageView ivclick;
    @NonNull
    public final ImageView ivgrid;
    @NonNull
    public final ImageView ivnews;
    @NonNull
    public final ImageView ivprice;
    @NonNull
    public final LinearLayout llClick;
    @NonNull
    public final LinearLayout llNews;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llgrid;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvclick;
    @NonNull
    public final TextView tvcommon;
    @NonNull
    public final TextView tvnews;
    @NonNull
    public final TextView tvprice;

    static {
        // No include layouts, so slot 1 onward goes straight to id-only views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fifteen slots: the root at 0 and ids at 1 through 14; each number is the index the
        // constructor casts for that field, for example R.id.rvProduct at 14 becomes rvProduct.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tvcommon, 2);
        sViewsWithIds.put(R.id.llPrice, 3);
        sViewsWithIds.put(R.id.tvprice, 4);
        sViewsWithIds.put(R.id.ivprice, 5);
        sViewsWithIds.put(R.id.llClick, 6);
        sViewsWithIds.put(R.id.tvclick, 7);
        sViewsWithIds.put(R.id.ivclick, 8);
        sViewsWithIds.put(R.id.llNews, 9);
        sViewsWithIds.put(R.id.tvnews, 10);
        sViewsWithIds.put(R.id.ivnews, 11);
        sViewsWithIds.put(R.id.llgrid, 12);
        sViewsWithIds.put(R.id.ivgrid, 13);
        // rvProduct uses the last slot, so a new id-only view needs a new index here and a larger
        // count in the mapBindings call.
        sViewsWithIds.put(R.id.rvProduct, 14);
    }

    public FragmentCompanyProductlistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The local field count is 0, so no field is observed and onFieldChange never has an id to
        // handle.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll at the end of the constructor assigns 1.
        mDirtyFlags = -1;
        // sIncludes is null here, which tells mapBindings there is no include to bind.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivclick = (ImageView) bindings[8];
        this.ivgrid = (ImageView) bindings[13];
        this.ivnews = (ImageView) bindings[11];
        this.ivprice = (ImageView) bindings[5];
        this.llClick = (LinearLayout) bindings[6];
        this.llNews = (LinearLayout) bindings[9];
        this.llPrice = (LinearLayout) bindings[3];
        this.llgrid = (LinearLayout) bindings[12];
        // The refresh layout is slot 0, the root itself; its tag is cleared and setRootTag below
        // attaches this binding to it instead.
        this.refresh = (SmartRefreshLayout) bindings[0];
        this.refresh.setTag(null);
        this.rvProduct = (RecyclerView) bindings[14];
        this.scrollView = (NestedScrollView) bindings[1];
        this.tvclick = (TextView) bindings[7];
        this.tvcommon = (TextView) bindings[2];
        this.tvnews = (TextView) bindings[10];
        this.tvprice = (TextView) bindings[4];
        setRootTag(root);
        // Unlike layouts with a toolbar, there is no child binding to invalidate, so this only
        // needs the fields in place.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // With no observed fields, a single value of 1 stands for the full invalidation.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are consulted because it contains no child binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled and nothing is kept.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every id reports no change and no rebind is
        // scheduled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // Reads and resets the flags under the lock; with no bound views and no child binding,
        // clearing them is the whole pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCompanyProductlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompanyProductlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout id and the cast holds because that layout maps to
        // this binding; root and attachToRoot keep their LayoutInflater meaning.
        return (FragmentCompanyProductlistBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_company_productlist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCompanyProductlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompanyProductlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then routes the view through bind for its tag check.
        return bind(inflater.inflate(R.layout.fragment_company_productlist, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCompanyProductlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompanyProductlistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts the view only when its tag equals this layout's tag string; a null or different
        // tag throws a RuntimeException containing that tag.
        if ("layout/fragment_company_productlist_0".equals(view.getTag())) {
            return new FragmentCompanyProductlistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
