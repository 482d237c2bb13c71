/*
 * Gives typed access to the views of the fragment_fabu_sucess layout and forwards rebinding to its
 * included toolbar. Construction starts from an inflate or bind factory, which checks the root
 * tag. mapBindings then fills a seven-slot array that the constructor casts into fields.
 * mDirtyFlags, locked on the instance, is set by invalidateAll and by toolbar changes, read by
 * hasPendingBindings, and cleared by executeBindings before it runs the toolbar's own bindings.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class FragmentFabuSucessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnOrder;
    @NonNull
    public final ImageView iv1;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final View v1;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 2. Bit value 1 is
     * later ORed in for toolbar changes.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.iv1, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.tv2, 5);
        sViewsWithIds.put(R.id.btn_order, 6);
    }

    public FragmentFabuSucessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Each entry of the returned array is cast to its field below, so a view whose type
        // differs from the cast fails at construction.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnOrder = (Button) bindings[6];
        this.iv1 = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that bind checked, so handing this root to bind a second time
        // throws instead of creating a second binding.
        this.mboundView0.setTag((Object) null);
        this.top = (ToolbarBinding) bindings[1];
        // Links the toolbar binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.top);
        this.tv1 = (TextView) bindings[4];
        this.tv2 = (TextView) bindings[5];
        this.v1 = (View) bindings[2];
        setRootTag(root);
        // Leaves the binding dirty and a rebind scheduled, so the toolbar is bound on the first
        // pass.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A full reset to bit value 2, with the toolbar invalidated right after so its own
            // state is refreshed too.
            this.mDirtyFlags = 2L;
        }
        this.top.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean z = true;
        // Own flags take priority: any non-zero value means pending. Only at 0 does the toolbar's
        // state decide.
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
        // The toolbar is the only observed field, with id 0. Other ids return false and request
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Reacts only to fieldId 0, the library's whole-object change. For example, flags of 0
        // become 1 and a rebind follows.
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
            // Swapping the flags to 0 under the lock means any change made during the pass sets a
            // new bit and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Delegates the actual binding work to the included toolbar.
        executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentFabuSucessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFabuSucessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates the layout by id and creates this binding type itself, attaching to
        // root only if asked.
        return (FragmentFabuSucessBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_fabu_sucess, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFabuSucessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFabuSucessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with a null parent, then runs bind so the same tag check guards the
        // result.
        return bind(inflater.inflate(R.layout.fragment_fabu_sucess, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFabuSucessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFabuSucessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying exactly this layout's marker passes. Any other tag, including
        // the null left after an earlier binding, throws.
        if ("layout/fragment_fabu_sucess_0".equals(view.getTag())) {
            return new FragmentFabuSucessBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
