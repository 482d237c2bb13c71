/*
 * Wraps the base web-view layout, exposing its progress bar, web view and spacer view as fields,
 * plus the binding of an included toolbar layout. Construction follows the same path as a plain
 * binding, except that the include table lets mapBindings place the toolbar's own binding in slot
 * 1. The constructor then links that binding as contained. This binding's dirty flags use two
 * bits, 1 for changes reported by the toolbar binding and 2 for a full invalidation. Invalidation,
 * pending checks and binding passes are each forwarded to the toolbar binding as well.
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

public class ActivityBaseWebviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar progress;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final View v1;
    @NonNull
    public final WebView web;
    private long mDirtyFlags = -1L;

    static {
        // Five slots in total. setIncludes says the root view in slot 0 contains an include tagged
        // toolbar, whose binding goes in slot 1 and is inflated from R.layout.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The plain IDs start at slot 2 because slot 0 is the root and slot 1 holds the included
        // binding.
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.web, 4);
    }

    public ActivityBaseWebviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class that there is one local field to observe, the toolbar
        // binding, which arrives in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress = (ProgressBar) bindings[3];
        this.top = (ToolbarBinding) bindings[1];
        // Links the toolbar binding to this one, so its rebind requests are routed through this
        // parent.
        setContainedBinding(this.top);
        this.v1 = (View) bindings[2];
        this.web = (WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation. The toolbar binding is invalidated too, so both are
            // redone in the next pass.
            this.mDirtyFlags = 2L;
        }
        this.top.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first under the lock. The toolbar binding is
            // asked only when they are clear, and outside the lock.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.top.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding, and any other ID is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 1, separate from the invalidation bit 2, so hasPendingBindings reports
                // true. Returning true tells the base class that a rebind is needed.
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        // A change to a single field of the toolbar binding is not tracked here.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the toolbar binding's own pending pass after this binding's flags are cleared, so
        // one call settles both.
        executeBindingsOn(this.top);
    }

    @NonNull
    public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout together with its include and selects this class
        // from the layout ID.
        return (ActivityBaseWebviewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_base_webview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind for the marker tag check.
        return bind(inflater.inflate(R.layout.activity_base_webview, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaseWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact marker is accepted. Anything else, null included,
        // throws with the tag that was found.
        if ("layout/activity_base_webview_0".equals(view.getTag())) {
            return new ActivityBaseWebviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
