/*
 * Wraps the coin-record layout: a refresh container holding a list, a divider view and an included
 * toolbar, each exposed as a typed field. The factories inflate a view or take one, verify its
 * layout tag and construct the binding. The constructor fills fields from slot indices and
 * registers the toolbar as a child binding. A single locked flag word tracks pending work:
 * invalidateAll sets bit 1, a toolbar change sets bit 0, and executeBindings clears both and then
 * runs the toolbar's bindings.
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

import org.obvaren.nsf.BR;
import org.obvaren.nsf.R;

/**
 * Binding for layout fragment_more_ox: the master's coin record in a refresh list.
 */
public class FragmentMoreOxBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the include tagged toolbar, inflated from
        // R.layout.toolbar; slots 2 to 4 are for the views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Ids map to slots the constructor casts: v1 to 2, refresh to 3 and rv to 4. For example,
        // slot 4 becomes the RecyclerView rv, so changing an index here without the matching cast
        // breaks the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rv;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final View v1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMoreOxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, the toolbar, registered as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping; bind checked it before construction.
        this.mboundView0.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[3];
        this.rv = (RecyclerView) bindings[4];
        this.top = (ToolbarBinding) bindings[1];
        // Makes the toolbar a child binding, so its changes arrive at onFieldChange with id 0.
        setContainedBinding(this.top);
        this.v1 = (View) bindings[2];
        // Links this binding to the root view for later lookup from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with bit 1 alone; a pending toolbar bit 0 is dropped here
                // because the toolbar is invalidated on the next line anyway.
                mDirtyFlags = 0x2L;
        }
        top.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar also makes this binding report pending.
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
        // Field 0 is the toolbar; no other local field exists, so other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Only BR._all marks bit 0 and reports true so a rebind follows; a change of one named
        // field is ignored.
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
        // Taking and zeroing the flags under the same lock keeps a concurrent invalidate from
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of this layout is bound, so the whole pass is the toolbar's own bindings.
        executeBindingsOn(top);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentMoreOxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMoreOxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.fragment_more_ox through DataBindingUtil, under root and attached only
        // if asked.
        return DataBindingUtil.<FragmentMoreOxBinding>inflate(inflater, R.layout.fragment_more_ox, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMoreOxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMoreOxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching; bind then checks the tag on the new view.
        return bind(inflater.inflate(R.layout.fragment_more_ox, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMoreOxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMoreOxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged with another layout, or untagged, fails the comparison and throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/fragment_more_ox_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMoreOxBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
