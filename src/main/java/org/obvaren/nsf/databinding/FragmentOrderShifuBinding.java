/*
 * Binds the order-shifu fragment layout: a root LinearLayout, an included toolbar layout held as
 * its own child binding, and four views reached by id through public fields. The constructor maps
 * the view tree once, registers the toolbar as a contained binding, then marks everything dirty so
 * a first bind pass runs. A dirty-flag word guarded by this object's lock ties together
 * invalidation, toolbar change callbacks and the bind pass, which here only forwards to the
 * toolbar. The bind factories reach the constructor only after checking the root's layout tag.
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
import android.widget.TextView;

import org.obvaren.nsf.R;

public class FragmentOrderShifuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include tagged "toolbar" sits inside slot 0's view and is bound from
        // R.layout.toolbar into slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Maps each view id to its slot, so R.id.rv2 lands at index 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.rv2, 5);
    }

    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final RecyclerView rv2;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tv;
    @NonNull
    public final View v1;
    /**
     * Bit value 1 marks a toolbar change and 2 a full invalidation; -1 sets every bit until the
     * constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentOrderShifuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, which the toolbar uses as local id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // The casts below depend on the slot numbers set up in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rv = (RecyclerView) bindings[3];
        this.rv2 = (RecyclerView) bindings[5];
        this.top = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so the toolbar's changes and rebinds go
        // through this binding.
        setContainedBinding(this.top);
        this.tv = (TextView) bindings[4];
        this.v1 = (View) bindings[2];
        setRootTag(root);
        // Sets the flags and schedules the first bind pass, so the toolbar is bound without an
        // explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.top.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.top.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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

    /**
     * Field id 0 stands for a change to the whole toolbar object; OR-ing 1 keeps a pending full
     * invalidation, so 2 becomes 3.
     */
    private boolean onChangeTop(ToolbarBinding top, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentOrderShifuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderShifuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrderShifuBinding)DataBindingUtil.<FragmentOrderShifuBinding>inflate(inflater, R.layout.fragment_order_shifu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderShifuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderShifuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then binds
        // the result directly.
        return bind(inflater.inflate(R.layout.fragment_order_shifu, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderShifuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderShifuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from some other layout fails this check and a RuntimeException reports
        // the tag it carried.
        if (!"layout/fragment_order_shifu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderShifuBinding(bindingComponent, view);
    }
}
