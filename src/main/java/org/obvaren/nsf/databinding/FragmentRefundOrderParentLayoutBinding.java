/*
 * Binds the fragment_refund_order_parent_layout layout. The constructor maps the view tree into
 * five slots, exposing the root layout, a QMUITabSegment, a ViewPager and a plain View, and links
 * the included toolbar binding from slot 1. mDirtyFlags, guarded by the instance lock, records a
 * full invalidation (2) or a toolbar change (1); executeBindings clears it and only forwards the
 * work to the toolbar. Instances come from inflate, or from bind, which rejects any view whose tag
 * is not this layout's tag.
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

public class FragmentRefundOrderParentLayoutBinding extends ViewDataBinding {
    /**
     * Sized for all five slots; the toolbar include sits on the root at index 0 and its binding
     * goes to slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Id-to-slot map for slots 2 to 4; these indices must agree with the casts in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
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
    /**
     * Value 2 marks a full invalidation and value 1 a toolbar change; it is touched only inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }

    public FragmentRefundOrderParentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Starts with every bit set until invalidateAll sets it to 2.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout)bindings[0];
        // Here the public root is slot 0 itself, so this clears the layout tag from the same view
        // that bind checked.
        this.root.setTag(null);
        this.tab = (QMUITabSegment)bindings[3];
        this.top = (ToolbarBinding)bindings[1];
        // Registers the toolbar as a binding contained in this one.
        this.setContainedBinding(this.top);
        this.v1 = (View)bindings[2];
        this.vp = (ViewPager)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits, since a full invalidation covers a toolbar change as
            // well.
            this.mDirtyFlags = 2;
        }
        this.top.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Asks the toolbar only when no local bit is set, so either level having work yields true.
        return this.top.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, because no variable fields exist here.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                // Local field 0 is the toolbar; any other local id returns false and triggers no
                // rebind.
                return this.onChangeTop((ToolbarBinding)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // A fieldId of 0 ORs in value 1, so after an earlier invalidateAll the flags become 3;
        // other field ids change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a change after this point is
            // kept for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Nothing in this layout is set directly, so running the toolbar's pending bindings is the
        // whole rebind.
        ViewDataBinding.executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentRefundOrderParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentRefundOrderParentLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRefundOrderParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_refund_order_parent_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRefundOrderParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentRefundOrderParentLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRefundOrderParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false the inflater returns the new root itself,
        // which bind then checks.
        return FragmentRefundOrderParentLayoutBinding.bind(inflater.inflate(R.layout.fragment_refund_order_parent_layout, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRefundOrderParentLayoutBinding bind(@NonNull View view) {
        return FragmentRefundOrderParentLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRefundOrderParentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A missing or different tag fails the equals test and falls through to the throw.
        if ("layout/fragment_refund_order_parent_layout_0".equals(tag)) {
            return new FragmentRefundOrderParentLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
