/*
 * Binds the offer index layout: a root LinearLayout with an included toolbar, a plain View, a
 * SmartRefreshLayout and a RecyclerView. All inflate and bind factories lead to the constructor,
 * which has mapBindings fill five slots (0 root, 1 toolbar, 2 to 4 the views with ids) and casts
 * them into fields. With no variables bound, the dirty flags and executeBindings only keep the
 * nested toolbar binding in step with this one.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.R;

public class FragmentOfferIndexBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView list;
    /**
     * The private root is reachable through getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout swipe;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final View v1;
    /**
     * 0x1 marks a toolbar change and 0x2 a full invalidation; the initial -1 has all bits set, so
     * work is pending from the start.
     */
    private long mDirtyFlags = -1L;

    static {
        // Five slots, the same count given to mapBindings; the "toolbar" include under the root
        // fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Slots read back in the constructor: R.id.swipe to 3 as SmartRefreshLayout and R.id.list
        // to 4 as RecyclerView; a slot that disagrees with its cast breaks the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.list, 4);
    }

    public FragmentOfferIndexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed local field, the toolbar binding, which is local field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing this tag makes bind() reject the same view later.
        this.mboundView0.setTag(null);
        this.swipe = (SmartRefreshLayout) bindings[3];
        this.top = (ToolbarBinding) bindings[1];
        setContainedBinding(this.top);
        this.v1 = (View) bindings[2];
        setRootTag(root);
        // Called last so the first scheduled pass finds every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 0x2, dropping older bits, and also invalidates the toolbar so both
            // rebind.
            mDirtyFlags = 2L;
        }
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding or in the toolbar makes the result true.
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
        // Nothing is stored, and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // fieldId 0 ORs in 0x1 (flags 0 become 1) and returns true; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and zeroed atomically so changes during the pass wait for the next; then
        // the toolbar's bindings run.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(top);
    }

    @NonNull
    public static FragmentOfferIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOfferIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOfferIndexBinding)DataBindingUtil.<FragmentOfferIndexBinding>inflate(inflater, R.layout.fragment_offer_index, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOfferIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOfferIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent means the root's layout_* attributes are not applied; bind() follows to check
        // the tag.
        return bind(inflater.inflate(R.layout.fragment_offer_index, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOfferIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOfferIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; otherwise a RuntimeException reports the tag
        // found.
        if (!"layout/fragment_offer_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOfferIndexBinding(bindingComponent, view);
    }
}
