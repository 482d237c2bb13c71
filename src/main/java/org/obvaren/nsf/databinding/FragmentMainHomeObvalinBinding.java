/*
 * Gives typed access to the bottom bar and the publish image of the fragment_main_home_obvalin
 * layout, whose root is a RelativeLayout. Callers use inflate or bind; bind insists on this
 * layout's root tag and then constructs the binding. The constructor maps the tree into a
 * four-slot array by the id table and casts the kept views from their slots. No variables are
 * declared, so one dirty flag stands for the whole layout, and executeBindings just clears it.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evneren.hcomm.bottomtabbar.BottomBar;

import org.obvaren.nsf.R;

/**
 * Binding for layout fragment_main_home_obvalin: the customer's tab pages over the bottom bar,
 * with the publish button in its middle.
 */
public class FragmentMainHomeObvalinBinding extends ViewDataBinding {

    /**
     * Null since nothing is included from other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so ids take slots 1 to 3: the tab container gets slot 1, but no
        // field is read from it, so only bindings[2] and bindings[3] become fields.
        sViewsWithIds.put(R.id.fl_tab_container, 1);
        sViewsWithIds.put(R.id.bottom_bar, 2);
        sViewsWithIds.put(R.id.img_fabu, 3);
    }
    // views
    @NonNull
    public final BottomBar bottomBar;
    @NonNull
    public final ImageView imgFabu;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMainHomeObvalinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields are registered, so onFieldChange receives no ids.
        super(bindingComponent, root, 0);
        // Four slots: the root and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bottomBar = (BottomBar) bindings[2];
        this.imgFabu = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces the starting all-ones flags with 0x1 so that exactly one flag records the pending
     * rebind, then requests the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is set; the lock keeps this read consistent with writers on other
        // threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as set and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observed fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a rebind requested during this pass sets fresh
        // flags instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentMainHomeObvalinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainHomeObvalinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout into root and returns its binding; attaching follows attachToRoot.
        return DataBindingUtil.<FragmentMainHomeObvalinBinding>inflate(inflater, R.layout.fragment_main_home_obvalin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMainHomeObvalinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainHomeObvalinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation followed by bind, so the tag check runs here too.
        return bind(inflater.inflate(R.layout.fragment_main_home_obvalin, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMainHomeObvalinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainHomeObvalinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for fragment_main_home_obvalin, throwing with the tag it
        // found.
        if (!"layout/fragment_main_home_obvalin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainHomeObvalinBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
