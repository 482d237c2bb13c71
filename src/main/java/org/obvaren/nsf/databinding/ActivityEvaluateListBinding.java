/*
 * Binds the evaluate list layout, which nests a second binding for an included layout. The static
 * tables say that the include inside slot 1 gets its own binding in slot 2 and that the remaining
 * ids take slots 3 to 6. The parent owns the child: invalidateAll, hasPendingBindings and
 * executeBindings each pass through to it, so one rebind request updates both. Observed-field
 * changes arrive through onFieldChange, where local field 0 is the included binding.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.BR;
import org.obvaren.nsf.R;

/**
 * Binding for layout activity_evaluate_list: a product's reviews in a refresh list, with the no-
 * data panel included over it.
 */
public class ActivityEvaluateListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the total slot count, 7; setIncludes puts the include inside the FrameLayout in
        // slot 1 and its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_data_null"},
            new int[] {2},
            new int[] {R.layout.include_data_null});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vv, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.list, 6);
    }
    // views
    @Nullable
    public final IncludeDataNullBinding includeDataNull;
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View vv;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityEvaluateListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 1, is the number of observed local fields, here only the include
        // binding, numbered 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.includeDataNull = (IncludeDataNullBinding) bindings[2];
        // Registers this binding as the include's container, so a rebind the include requests runs
        // through this binding's pass.
        setContainedBinding(this.includeDataNull);
        this.list = (RecyclerView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The refresh layout and the list are only wired as fields; their data and callbacks come
        // from whoever holds the binding.
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        this.toolbar = (Toolbar) bindings[4];
        this.vv = (View) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the whole binding stale, while 0x1 is kept for changes reported by
                // the include.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so one call refreshes both bindings.
        includeDataNull.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (includeDataNull.hasPendingBindings()) {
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
        // Only local field 0, the include binding, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDataNull((IncludeDataNullBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeDataNull(IncludeDataNullBinding IncludeDataNull, int fieldId) {
        // BR._all signals that the whole object changed, so bit 0x1 is set and true asks for a
        // rebind; a change to a single property is ignored.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears both bits at once, so the include's 0x1 and the whole-binding 0x2 are
            // consumed by the same pass.
            mDirtyFlags = 0;
        }
        // Runs the include's own bindings inside this pass, so the child updates together with the
        // parent rather than on a later frame.
        executeBindingsOn(includeDataNull);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEvaluateListBinding>inflate(inflater, R.layout.activity_evaluate_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.activity_evaluate_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEvaluateListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluateListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a view from any other layout, and for a root bound before, because the
        // constructor cleared its tag.
        if (!"layout/activity_evaluate_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEvaluateListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeDataNull
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
