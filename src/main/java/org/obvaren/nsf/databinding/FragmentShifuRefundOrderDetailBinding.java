/*
 * Inflates or wraps the fragment_shifu_refund_order_detail layout and exposes its views as typed
 * public fields, among them many TextViews, a Button, a RecyclerView and a NestedScrollView,
 * together with a nested ToolbarBinding for the included toolbar. mapBindings fills 23 slots from
 * the static tables, and the constructor casts each slot into its field. The only state is a
 * dirty-flag word guarded by the instance lock. invalidateAll and toolbar changes set it, and
 * executeBindings clears it, then runs the toolbar's pending bindings and binds nothing of its
 * own.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class FragmentShifuRefundOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btn1;
    @NonNull
    public final TextView btn2;
    @NonNull
    public final Button btnZhongcai;
    @NonNull
    public final RelativeLayout llOperateParent;
    @NonNull
    public final LinearLayout llbom;
    @NonNull
    public final LinearLayout llm;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView rvOrder;
    @NonNull
    public final NestedScrollView scrollRoot;
    @NonNull
    public final TextView t;
    @NonNull
    public final TextView t2;
    @NonNull
    public final TextView t3;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvSerCategory;
    @NonNull
    public final TextView tvSerName;
    @NonNull
    public final TextView tvSerPrice;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final View v1;
    private long mDirtyFlags;

    static {
        // The include under root slot 0 tagged "toolbar" goes into slot 1 and uses the toolbar
        // layout.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with its slot. Adding a view means a new slot here, a larger
        // count in both places, and a cast in the constructor.
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.scroll_root, 3);
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(R.id.llm, 5);
        sViewsWithIds.put(R.id.t, 6);
        sViewsWithIds.put(R.id.tv_status, 7);
        sViewsWithIds.put(R.id.tv_order_num, 8);
        sViewsWithIds.put(R.id.t2, 9);
        sViewsWithIds.put(R.id.tv_ser_name, 10);
        sViewsWithIds.put(R.id.t3, 11);
        sViewsWithIds.put(R.id.tv_ser_category, 12);
        sViewsWithIds.put(R.id.tv_ser_price, 13);
        sViewsWithIds.put(R.id.ll_operate_parent, 14);
        sViewsWithIds.put(R.id.tv_date, 15);
        sViewsWithIds.put(R.id.tv_remark, 16);
        sViewsWithIds.put(R.id.rv_order, 17);
        sViewsWithIds.put(R.id.btn_zhongcai, 18);
        sViewsWithIds.put(R.id.tv_money, 19);
        sViewsWithIds.put(R.id.llbom, 20);
        sViewsWithIds.put(R.id.btn1, 21);
        sViewsWithIds.put(R.id.btn2, 22);
    }

    public FragmentShifuRefundOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, id 0, the toolbar binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // One walk over the view tree places each view at the slot given by the tables above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.btn1 = (TextView) bindings[21];
        this.btn2 = (TextView) bindings[22];
        this.btnZhongcai = (Button) bindings[18];
        this.llOperateParent = (RelativeLayout) bindings[14];
        this.llbom = (LinearLayout) bindings[20];
        this.llm = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, leaving it off the root view.
        this.mboundView0.setTag(null);
        // This root field is the view in slot 4; the parameter named root, passed to setRootTag
        // below, is the inflated layout root.
        this.root = (LinearLayout) bindings[4];
        this.rvOrder = (RecyclerView) bindings[17];
        this.scrollRoot = (NestedScrollView) bindings[3];
        this.t = (TextView) bindings[6];
        this.t2 = (TextView) bindings[9];
        this.t3 = (TextView) bindings[11];
        this.top = (ToolbarBinding) bindings[1];
        // Links the toolbar binding as a child; invalidateAll and executeBindings then reach it
        // through the top field.
        setContainedBinding(this.top);
        this.tvDate = (TextView) bindings[15];
        this.tvMoney = (TextView) bindings[19];
        this.tvOrderNum = (TextView) bindings[8];
        this.tvRemark = (TextView) bindings[16];
        this.tvSerCategory = (TextView) bindings[12];
        this.tvSerName = (TextView) bindings[10];
        this.tvSerPrice = (TextView) bindings[13];
        this.tvStatus = (TextView) bindings[7];
        this.v1 = (View) bindings[2];
        setRootTag(root);
        // Turns the -1 set above into 2 and schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the full-refresh value 2; the toolbar is invalidated
            // as well.
            this.mDirtyFlags = 2;
        }
        this.top.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while own flags are non-zero; once they are 0, the answer rests on the
            // toolbar alone.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing; every variable id is reported as set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORs in value 1 beside existing bits: 2 from invalidateAll becomes 3, and 0 after a
            // pass becomes 1.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The reset happens under the lock before the toolbar runs, so a change recorded
            // during that work stays for the next pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentShifuRefundOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuRefundOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil uses the parent for layout parameters and attaches only when
        // attachToRoot is true.
        return (FragmentShifuRefundOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shifu_refund_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShifuRefundOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuRefundOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching; the result goes through bind, so the root's tag must match.
        return bind(inflater.inflate(R.layout.fragment_shifu_refund_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShifuRefundOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuRefundOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag string is accepted; any other tag, or none, throws a
        // RuntimeException that names the tag found.
        if ("layout/fragment_shifu_refund_order_detail_0".equals(view.getTag())) {
            return new FragmentShifuRefundOrderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
