/*
 * Builds the view binding for fragment_shifu_compalint_detail: typed fields for its views, plus a
 * child binding for the included toolbar. The static block fills two lookup tables. sIncludes
 * places the "toolbar" include in slot 1, and sViewsWithIds gives every other view id a slot in
 * the 20-entry array that mapBindings fills in the constructor, which then casts each slot into a
 * field. The layout binds no variables, so mDirtyFlags only records that this binding or the
 * toolbar needs a pass, and executeBindings clears it and runs the toolbar's pending bindings.
 * Instances come from inflate or bind, and bind refuses a view whose tag doesn't name this layout.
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

public class FragmentShifuCompalintDetailBinding extends ViewDataBinding {

    /**
     * Include table built in the static block: the root (index 0) hosts one included layout, which
     * lands in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array. A view with no entry here, and not included,
     * gets no slot and no field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout, always slot 0 of the bindings array.
     */
    @NonNull
    private final LinearLayout mboundView0;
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
    public final RecyclerView rv;
    @NonNull
    public final TextView t;
    @NonNull
    public final TextView t2;
    @NonNull
    public final TextView t3;
    @NonNull
    public final TextView t4;
    /**
     * Child binding for the included toolbar layout, taken from slot 1. invalidateAll,
     * hasPendingBindings and executeBindings all call into it.
     */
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
    public final TextView tvSerLiyou;
    @NonNull
    public final TextView tvSerName;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final View v1;
    // 标志位
    private long mDirtyFlags = -1L;

    public FragmentShifuCompalintDetailBinding(@NonNull DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        // The 1 is the count of observed local fields; the only one is the toolbar, as
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);

        // mapBindings walks the tree under root and returns 20 slots: 0 is the root, 1 the toolbar
        // include, and 2 to 19 the ids from sViewsWithIds. Each cast below depends on that fixed
        // numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);

        this.llOperateParent = (RelativeLayout) bindings[11];
        this.llm = (LinearLayout) bindings[3];
        this.llv = (LinearLayout) bindings[13];
        this.llvv = (FrameLayout) bindings[14];
        this.llvvv = (LinearLayout) bindings[16];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the "layout/..._0" tag once the views are found. Calling bind again on this root
        // then fails its tag check because the tag is null.
        this.mboundView0.setTag(null);
        this.rv = (RecyclerView) bindings[17];
        this.t = (TextView) bindings[4];
        this.t2 = (TextView) bindings[7];
        this.t3 = (TextView) bindings[9];
        this.t4 = (TextView) bindings[18];
        this.top = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.top);
        this.tvDate = (TextView) bindings[12];
        this.tvOrderNum = (TextView) bindings[5];
        this.tvReason = (TextView) bindings[15];
        this.tvSerJieguo = (TextView) bindings[19];
        this.tvSerLiyou = (TextView) bindings[10];
        this.tvSerName = (TextView) bindings[8];
        this.tvStatus = (TextView) bindings[6];
        this.v1 = (View) bindings[2];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the initial -1 flags and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        boolean variableSet = true;
        return variableSet;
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
     * A fieldId of 0 from the toolbar sets flag 0 (0x1) and returns true so a rebind follows. Any
     * other property id is ignored and returns false.
     */
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(top);
    }
    @NonNull
    public static FragmentShifuCompalintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifuCompalintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, which is why the cast to
        // this class holds.
        return (FragmentShifuCompalintDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shifu_compalint_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShifuCompalintDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifuCompalintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then goes through bind and
        // its tag check.
        return bind(inflater.inflate(R.layout.fragment_shifu_compalint_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShifuCompalintDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifuCompalintDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated through data binding carries "layout/fragment_shifu_compalint_detail_0".
        // Any other tag, null included, throws instead of building on the wrong tree.
        if (!"layout/fragment_shifu_compalint_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShifuCompalintDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        // 20 must equal the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Index 0 includes one layout, "toolbar", into slot 1, inflated from R.layout.toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Slots 2 to 19 must match the indexes cast in the constructor. For example, R.id.rv maps
        // to 17 and becomes the RecyclerView field rv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.llm, 3);
        sViewsWithIds.put(R.id.t, 4);
        sViewsWithIds.put(R.id.tv_order_num, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.t2, 7);
        sViewsWithIds.put(R.id.tv_ser_name, 8);
        sViewsWithIds.put(R.id.t3, 9);
        sViewsWithIds.put(R.id.tv_ser_liyou, 10);
        sViewsWithIds.put(R.id.ll_operate_parent, 11);
        sViewsWithIds.put(R.id.tv_date, 12);
        sViewsWithIds.put(R.id.llv, 13);
        sViewsWithIds.put(R.id.llvv, 14);
        sViewsWithIds.put(R.id.tv_reason, 15);
        sViewsWithIds.put(R.id.llvvv, 16);
        sViewsWithIds.put(R.id.rv, 17);
        sViewsWithIds.put(R.id.t4, 18);
        sViewsWithIds.put(R.id.tv_ser_jieguo, 19);
    }
}
