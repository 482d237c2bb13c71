/*
 * Exposes the views of the fragment_feedback layout as typed fields and passes rebinding through
 * to the included toolbar binding. An inflate or bind factory verifies the root's tag, and the
 * constructor fills six slots via mapBindings before casting them into fields. Dirty state sits in
 * mDirtyFlags under the instance lock. invalidateAll and toolbar field changes set it,
 * hasPendingBindings checks it before asking the toolbar, and executeBindings clears it and runs
 * the toolbar's bindings.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import org.obvaren.nsf.R;

public class FragmentFeedbackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvImg;
    @NonNull
    public final RecyclerView rvType;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final View v1;
    /**
     * Set to all bits so the binding is pending from the start. invalidateAll replaces this with
     * 2, and toolbar changes add bit value 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.rv_img, 4);
        sViewsWithIds.put(R.id.rv_type, 5);
    }

    public FragmentFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Returns the six slot entries that the casts below depend on. A mismatched view type
        // fails here rather than later.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag after mapping, so a repeated bind on this root fails the check.
        this.mboundView0.setTag((Object) null);
        this.rvImg = (RecyclerView) bindings[4];
        this.rvType = (RecyclerView) bindings[5];
        this.top = (ToolbarBinding) bindings[1];
        // Makes the toolbar a contained binding, so its rebind requests go through this one.
        setContainedBinding(this.top);
        this.v1 = (View) bindings[2];
        setRootTag(root);
        // Starts dirty, with a rebind requested, so the first pass also covers the toolbar.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-invalidation value 2. The toolbar is then
            // invalidated on its own.
            this.mDirtyFlags = 2L;
        }
        this.top.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean z = true;
        // A non-zero value such as 2 or 3 answers true at once. At 0 the toolbar decides.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return z;
            }
        }
        if (!this.top.hasPendingBindings()) {
            z = false;
        } else {
            return z;
        }
        return z;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the toolbar, is observed. Everything else returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Ignores field-specific ids and reacts to fieldId 0, the whole-object change: flags of 2
        // become 3.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clears under the lock so that later changes set fresh bits and are not swallowed by
            // this pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The included toolbar's pending bindings are the only work in this pass.
        executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates this binding from the layout id and attaches only when
        // attachToRoot is true.
        return (FragmentFeedbackBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then uses bind so the tag check runs.
        return bind(inflater.inflate(R.layout.fragment_feedback, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without exactly this marker, such as one from another layout or a root already
        // bound, throws, with its current tag in the message.
        if ("layout/fragment_feedback_0".equals(view.getTag())) {
            return new FragmentFeedbackBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
