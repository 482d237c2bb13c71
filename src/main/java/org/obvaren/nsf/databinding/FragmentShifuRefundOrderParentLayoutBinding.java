/*
 * Binds the refund-order parent layout: a LinearLayout root holding an included toolbar layout, a
 * view v1, a QMUITabSegment and a ViewPager. The static tables tell mapBindings which slot of a
 * five-element array each view or include fills, and the constructor casts those slots into the
 * public fields. A long bit mask records pending work. invalidateAll and toolbar change callbacks
 * set its bits, and executeBindings clears them before passing the pass on to the toolbar binding.
 * The static inflate and bind methods are the entry points, and bind rejects views that lack this
 * layout's tag.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.obvaren.nsf.R;

public class FragmentShifuRefundOrderParentLayoutBinding extends ViewDataBinding {

    /**
     * Size 5 is the number of slots mapBindings fills. The include entry says the root, slot 0,
     * holds an include tagged toolbar whose binding lands in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[] {"toolbar"},
                new int[] {1},
                new int[] {R.layout.toolbar});
        // Maps each view id to its slot: v1 to 2, tab to 3 and vp to 4. With slots 0 and 1 this
        // covers all five.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }

    /**
     * Bit 1 marks a change reported by the toolbar binding and bit 2 a full invalidation. Starting
     * at -1 sets every bit, so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final QMUITabSegment tab;

    @Nullable
    public final ToolbarBinding top;

    @NonNull
    public final View v1;

    @NonNull
    public final ViewPager vp;

    public FragmentShifuRefundOrderParentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the toolbar binding is the only one, under
        // local field id 0.
        super(bindingComponent, root, 1);

        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.root = (LinearLayout) bindings[0];

        // Clears the layout marker tag that bind checks, so passing this root to bind again would
        // throw.
        this.root.setTag(null);

        this.tab = (QMUITabSegment) bindings[3];

        this.top = (ToolbarBinding) bindings[1];
        setContainedBinding(this.top);

        this.v1 = (View) bindings[2];

        this.vp = (ViewPager) bindings[4];

        // Attaches this binding to its root view, then invalidateAll schedules the first binding
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns instead of ORing. The value 2 replaces a pending toolbar bit,
                // because a full pass covers that change anyway.
                mDirtyFlags = 2;
        }
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending if any local bit is set. Otherwise it defers to the toolbar,
            // so a change made only inside the include still counts.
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

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Only field id 0 sets bit 1. Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view here carries an expression, so the pass only runs the toolbar's pending
        // bindings.
        executeBindingsOn(top);
    }

    @NonNull
    public static FragmentShifuRefundOrderParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuRefundOrderParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentShifuRefundOrderParentLayoutBinding>inflate(inflater, R.layout.fragment_shifu_refund_order_parent_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShifuRefundOrderParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuRefundOrderParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the result and binds it through bind.
        return bind(inflater.inflate(R.layout.fragment_shifu_refund_order_parent_layout, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShifuRefundOrderParentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuRefundOrderParentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from any other layout and for a root whose tag has already been
        // cleared by a constructor.
        if (!"layout/fragment_shifu_refund_order_parent_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShifuRefundOrderParentLayoutBinding(bindingComponent, view);
    }
}
