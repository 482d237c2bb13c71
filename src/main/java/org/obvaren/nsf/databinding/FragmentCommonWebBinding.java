/*
 * Binds the fragment_common_web layout: an included toolbar, a plain view, a ProgressBar and a
 * WebView under a LinearLayout root. Construction fills a five-slot array from the view tree,
 * wires the toolbar in as a contained binding and then invalidates, so rendering starts with
 * everything dirty. A single flags long, read and written only under the instance lock, records a
 * toolbar change as value 1 and a full invalidation as value 2. The execution pass resets those
 * flags and forwards to the toolbar, which is the only part of this layout that carries bindings.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import org.obvaren.nsf.R;

public class FragmentCommonWebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final View v1;
    @NonNull
    public final WebView web;

    static {
        // Five slots: root at 0, toolbar include at 1 and three id-only views after it.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.progress, 3);
        // Slot numbers here must match the bindings indices the constructor casts; the WebView at
        // 4 is the last slot, so the array size of 5 leaves no room for more without raising it.
        sViewsWithIds.put(R.id.web, 4);
    }

    public FragmentCommonWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Every bit set as a placeholder; invalidateAll below replaces it with 2.
        mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is slot 0; its tag is cleared here, and setRootTag then stores this binding on
        // the root instead.
        this.mboundView0.setTag(null);
        this.progress = (ProgressBar) bindings[3];
        this.top = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding, so its pending state and execution are reached
        // through this one.
        setContainedBinding(this.top);
        this.v1 = (View) bindings[2];
        this.web = (WebView) bindings[4];
        setRootTag(root);
        // Runs last because it calls top.invalidateAll, which needs top already assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so any earlier toolbar flag of 1 is overwritten by 2.
            mDirtyFlags = 2;
        }
        this.top.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while this binding has dirty flags; otherwise the answer falls through to the
            // toolbar's own check.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed, matching the count of 1 passed to super;
        // other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // A fieldId of 0 ORs in value 1 and returns true so the base class schedules a rebind; any
        // other fieldId changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the same lock, so updates racing with this pass are
            // kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The only binding work is delegating to the toolbar's execution.
        executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentCommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation through DataBindingUtil with this layout id; the cast holds because that
        // layout maps to this binding class.
        return (FragmentCommonWebBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_common_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_common_web, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCommonWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommonWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts the view only when its tag equals this layout's tag string; any other tag, null
        // included, ends in a RuntimeException naming it.
        if ("layout/fragment_common_web_0".equals(view.getTag())) {
            return new FragmentCommonWebBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
