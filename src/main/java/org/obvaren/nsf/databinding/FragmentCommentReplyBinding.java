/*
 * Binds the fragment_comment_reply layout to typed fields: an included toolbar binding, a plain
 * view and an EditText under a LinearLayout root. The constructor maps the view tree into a
 * four-slot array, links the toolbar as a contained binding and invalidates everything, so the
 * first pass is a full one. Dirty state is one long guarded by the instance lock, where value 1
 * marks a toolbar change and value 2 a full invalidation. Executing bindings clears that state and
 * runs the toolbar's own bindings, because no view here is bound to a variable.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import org.obvaren.nsf.R;

public class FragmentCommentReplyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etName;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final View v1;

    static {
        // Four slots in all: the root at 0 and the toolbar include at 1, and the constructor's
        // casts read these same indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 2 and 3; changing a number here without changing the matching
        // cast in the constructor breaks construction.
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.et_name, 3);
    }

    /**
     * Pending if this binding's own flags are nonzero or the toolbar still has pending work, so
     * callers see the child's state through the parent.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright rather than OR-ing, so a pending toolbar flag of 1 is replaced by
            // the full-invalidation value.
            this.mDirtyFlags = 2;
        }
        this.top.invalidateAll();
        requestRebind();
    }

    /**
     * The super call declares one observed local field, so 0 is the only id expected; any other id
     * returns false and triggers no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks the toolbar dirty with value 1 and returns true so a rebind follows;
     * other field ids are ignored.
     */
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public FragmentCommentReplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // All bits set here until invalidateAll at the end of the constructor overwrites them with
        // 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etName = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root; its layout tag, already checked by bind, is cleared before
        // setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        this.top = (ToolbarBinding) bindings[1];
        setContainedBinding(this.top);
        this.v1 = (View) bindings[2];
        setRootTag(root);
        // Must come after top is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a change that arrives during execution
            // sets the flags again for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // No view in this layout depends on a variable, so the pass consists of running the
        // toolbar binding's own execution.
        executeBindingsOn(this.top);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }

    @NonNull
    public static FragmentCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout id and returns its binding; root and attachToRoot
        // follow the usual LayoutInflater meaning.
        return (FragmentCommentReplyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_comment_reply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then validates the result through bind.
        return bind(inflater.inflate(R.layout.fragment_comment_reply, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCommentReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommentReplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is accepted; a null or other tag throws
        // a RuntimeException that includes the tag.
        if ("layout/fragment_comment_reply_0".equals(view.getTag())) {
            return new FragmentCommentReplyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
