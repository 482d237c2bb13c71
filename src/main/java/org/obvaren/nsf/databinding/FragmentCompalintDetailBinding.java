/*
 * Binds the fragment_compalint_detail layout, which holds an included toolbar, a plain view, a
 * RecyclerView and a set of LinearLayout, FrameLayout, RelativeLayout and TextView fields under a
 * LinearLayout root. The constructor maps the tree into twenty slots and casts each slot to its
 * field, registers the toolbar as a contained binding and invalidates. One lock-guarded long
 * tracks dirtiness, with value 1 for a toolbar change and value 2 for a full invalidation. The
 * execution pass clears it and runs only the toolbar's bindings, because none of the other views
 * is bound to a variable.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class FragmentCompalintDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout llOperateParent;
    @NonNull
    public final LinearLayout llm;
    @NonNull
    public final LinearLayout llv;
    @NonNull
    public final FrameLayout llvv;
    @NonNull
    public final LinearLayout llvvv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView t;
    @NonNull
    public final TextView t2;
    @NonNull
    public final TextView t3;
    @NonNull
    public final TextView t4;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvSerJieguo;
    @NonNull
    public final TextView tvSerLm;
    @NonNull
    public final TextView tvSerName;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final View v1;

    static {
        // Twenty slots: root at 0, the toolbar include at 1, and id-only views at 2 through 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id's slot is the index the constructor casts; for example R.id.tv_reason maps to
        // 15, and the constructor reads bindings[15] as tvReason.
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.llm, 3);
        sViewsWithIds.put(R.id.t, 4);
        sViewsWithIds.put(R.id.tv_order_num, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.t2, 7);
        sViewsWithIds.put(R.id.tv_ser_name, 8);
        sViewsWithIds.put(R.id.t3, 9);
        sViewsWithIds.put(R.id.tv_ser_lm, 10);
        // ll_operate_parent sits at 11 and is cast to RelativeLayout, and llvv at 14 is cast to
        // FrameLayout; if the layout's view types at these ids differ, the casts fail with
        // ClassCastException during construction.
        sViewsWithIds.put(R.id.ll_operate_parent, 11);
        sViewsWithIds.put(R.id.tv_date, 12);
        sViewsWithIds.put(R.id.llv, 13);
        sViewsWithIds.put(R.id.llvv, 14);
        sViewsWithIds.put(R.id.tv_reason, 15);
        sViewsWithIds.put(R.id.llvvv, 16);
        sViewsWithIds.put(R.id.rv, 17);
        sViewsWithIds.put(R.id.t4, 18);
        // tv_ser_jieguo at 19 uses the last slot, so adding an id-only view needs both a new index
        // here and a larger count in the IncludedLayouts and mapBindings calls.
        sViewsWithIds.put(R.id.tv_ser_jieguo, 19);
    }

    public FragmentCompalintDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Set to all bits only until invalidateAll at the end assigns 2.
        mDirtyFlags = -1;
        // The slot count of 20 must match the IncludedLayouts size above, since both describe the
        // same array.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, so each cast must be checked against
        // the slot table rather than the preceding line.
        this.llOperateParent = (RelativeLayout) bindings[11];
        this.llm = (LinearLayout) bindings[3];
        this.llv = (LinearLayout) bindings[13];
        this.llvv = (FrameLayout) bindings[14];
        this.llvvv = (LinearLayout) bindings[16];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root; its layout tag is cleared and setRootTag below stores this binding
        // in its place.
        this.mboundView0.setTag(null);
        this.rv = (RecyclerView) bindings[17];
        this.t = (TextView) bindings[4];
        this.t2 = (TextView) bindings[7];
        this.t3 = (TextView) bindings[9];
        this.t4 = (TextView) bindings[18];
        this.top = (ToolbarBinding) bindings[1];
        // Links the toolbar as a child so its pending checks and execution run through this
        // binding.
        setContainedBinding(this.top);
        this.tvDate = (TextView) bindings[12];
        this.tvOrderNum = (TextView) bindings[5];
        this.tvReason = (TextView) bindings[15];
        this.tvSerJieguo = (TextView) bindings[19];
        this.tvSerLm = (TextView) bindings[10];
        this.tvSerName = (TextView) bindings[8];
        this.tvStatus = (TextView) bindings[6];
        this.v1 = (View) bindings[2];
        setRootTag(root);
        // Last step because invalidateAll dereferences top.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a toolbar flag of 1 already set is replaced by 2.
            mDirtyFlags = 2;
        }
        this.top.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Dirty here, or pending in the toolbar, both count as pending for this binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as handled and nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the single observed field declared to super; any other id
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // fieldId 0 ORs value 1 into the flags and returns true so a rebind follows; other field
        // ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under one lock keeps any change made during the pass
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The toolbar is the only part with bindings, so running its execution is the whole pass.
        executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentCompalintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompalintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout id and returns the matching binding, honouring root
        // and attachToRoot as LayoutInflater does.
        return (FragmentCompalintDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_compalint_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCompalintDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompalintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the view through bind.
        return bind(inflater.inflate(R.layout.fragment_compalint_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCompalintDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompalintDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's tag string; any other value, null included,
        // makes bind throw a RuntimeException that quotes the tag.
        if ("layout/fragment_compalint_detail_0".equals(view.getTag())) {
            return new FragmentCompalintDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
