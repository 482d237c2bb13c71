/*
 * Binds fragmeng_history_quotation, whose LinearLayout root stacks an included toolbar, a v1 view,
 * a SmartRefreshLayout swipe wrapping the RecyclerView list, and a vs_no_data ViewStub held in a
 * ViewStubProxy. The include produces a child ToolbarBinding named top. This binding forwards
 * invalidation, pending checks and binding passes to top, and it runs the stub's binding only
 * after the stub is inflated. Observed slot 0 watches top and sets flag 0 on a full change, while
 * flag 1 records a full invalidation of this binding. There are no variables, so nothing is stored
 * by setVariable.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.BR;
import org.obvaren.nsf.R;

/**
 * Binding for layout fragmeng_history_quotation: the master's past quotes in a refresh list under
 * the title bar, with the no-data stub.
 */
public class FragmengHistoryQuotationBinding extends ViewDataBinding {

    /**
     * The include table directs the toolbar include into its own binding slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The six slots are 0 for the root, 1 for the toolbar include, and 2 to 5 for v1, swipe,
        // list and vs_no_data in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include's parent is slot 0, its name is "toolbar", its binding goes to slot 1 and
        // its layout is R.layout.toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.vs_no_data, 5);
    }
    // views
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout swipe;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final View v1;
    @NonNull
    public final ViewStubProxy vsNoData;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmengHistoryQuotationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of locally observed slots, and it matches slot 0 for top in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // 6 is the array size and must exceed the highest slot used, 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipe = (SmartRefreshLayout) bindings[3];
        // Slot 1 holds the include's ToolbarBinding rather than a View.
        this.top = (ToolbarBinding) bindings[1];
        // Marking top as contained sends its rebind requests through this binding.
        setContainedBinding(this.top);
        this.v1 = (View) bindings[2];
        // The proxy wraps the ViewStub, and getBinding stays null until the stub is inflated.
        this.vsNoData = new ViewStubProxy((ViewStub) bindings[5]);
        // The proxy needs its containing binding so that a binding made on inflation joins this
        // binding's passes.
        this.vsNoData.setContainingBinding(this);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, meaning invalidate all; top is then invalidated on its own
                // because it tracks separate flags.
                mDirtyFlags = 0x2L;
        }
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
        // This also reports pending work when only the toolbar has pending work.
        if (top.hasPendingBindings()) {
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
        // Only slot 0, top, is handled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Only a change to all of top's properties, BR._all, sets flag 0; any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // This ORs flag 0 into the current flags, so 0x2L becomes 0x3L.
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
        // The toolbar binding is executed on each pass, whatever dirtyFlags holds.
        executeBindingsOn(top);
        // Before the stub is inflated, getBinding is null and this step is skipped.
        if (vsNoData.getBinding() != null) {
            executeBindingsOn(vsNoData.getBinding());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmengHistoryQuotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmengHistoryQuotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragmeng_history_quotation into root and attaches it
        // only if attachToRoot is true.
        return DataBindingUtil.<FragmengHistoryQuotationBinding>inflate(inflater, R.layout.fragmeng_history_quotation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmengHistoryQuotationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmengHistoryQuotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, then checked by bind.
        return bind(inflater.inflate(R.layout.fragmeng_history_quotation, null, false), bindingComponent);
    }
    @NonNull
    public static FragmengHistoryQuotationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmengHistoryQuotationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/fragmeng_history_quotation_0"; otherwise a
        // RuntimeException shows the tag actually found.
        if (!"layout/fragmeng_history_quotation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmengHistoryQuotationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
