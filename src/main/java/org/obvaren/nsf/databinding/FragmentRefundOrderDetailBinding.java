/*
 * Binds the fragment_refund_order_detail layout. The constructor maps the inflated view tree into
 * a 22-slot array, exposes each view that has an id as a final field, and links the included
 * toolbar layout as a child binding taken from slot 1. Pending work is tracked in mDirtyFlags
 * under the instance lock: invalidateAll sets one bit, a toolbar change reported through
 * onFieldChange sets the other, and executeBindings clears both before running the toolbar's
 * bindings. The static inflate and bind methods are the entry points, and bind accepts only a root
 * view that carries this layout's tag.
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

public class FragmentRefundOrderDetailBinding extends ViewDataBinding {
    /**
     * Holds include data for all 22 slots; the static block registers one toolbar include on the
     * root view (index 0) whose binding lands in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    /**
     * Maps each view id to its slot in the array returned by mapBindings; these numbers must match
     * the casts in the constructor, or a field gets the wrong view or the cast fails.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btn1;
    @NonNull
    public final Button btn2;
    @NonNull
    public final Button btnZhongcai;
    @NonNull
    public final RelativeLayout llOperateParent;
    @NonNull
    public final LinearLayout llm;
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
    /**
     * Binding of the included toolbar, read from slot 1; invalidateAll, hasPendingBindings and
     * executeBindings call it directly, so that slot must be filled.
     */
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
    public final TextView tvSerPrice;
    @NonNull
    public final TextView tvSerShifu;
    @NonNull
    public final TextView tvSerTitle;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final View v1;
    /**
     * Pending-work bits, read and written only inside synchronized(this): value 2 comes from
     * invalidateAll, value 1 from onChangeTop, and 0 means nothing is pending in this binding.
     */
    private long mDirtyFlags;
    /**
     * The outermost layout at slot 0, which is a different view from the public root field held in
     * slot 4.
     */
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.scroll_root, 3);
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(R.id.llm, 5);
        sViewsWithIds.put(R.id.t, 6);
        sViewsWithIds.put(R.id.tv_status, 7);
        sViewsWithIds.put(R.id.tv_order_num, 8);
        sViewsWithIds.put(R.id.t2, 9);
        sViewsWithIds.put(R.id.tv_ser_title, 10);
        sViewsWithIds.put(R.id.t3, 11);
        sViewsWithIds.put(R.id.tv_ser_shifu, 12);
        sViewsWithIds.put(R.id.tv_ser_price, 13);
        sViewsWithIds.put(R.id.ll_operate_parent, 14);
        sViewsWithIds.put(R.id.tv_date, 15);
        sViewsWithIds.put(R.id.btn1, 16);
        sViewsWithIds.put(R.id.btn2, 17);
        sViewsWithIds.put(R.id.tv_remark, 18);
        sViewsWithIds.put(R.id.rv_order, 19);
        sViewsWithIds.put(R.id.btn_zhongcai, 20);
        sViewsWithIds.put(R.id.tv_money, 21);
    }

    public FragmentRefundOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument is the number of observed local fields; the only one, id 0, is the
        // toolbar handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Every bit is set here, and invalidateAll at the end of the constructor replaces this
        // with 2.
        this.mDirtyFlags = -1L;
        // Fills 22 slots: 0 is the root, 1 is the toolbar binding, and 2 to 21 are the views
        // listed in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btn1 = (Button) bindings[16];
        this.btn2 = (Button) bindings[17];
        this.btnZhongcai = (Button) bindings[20];
        this.llOperateParent = (RelativeLayout) bindings[14];
        this.llm = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root now that mapping is done.
        this.rootLayout.setTag(null);
        this.root = (LinearLayout) bindings[4];
        this.rvOrder = (RecyclerView) bindings[19];
        this.scrollRoot = (NestedScrollView) bindings[3];
        this.t = (TextView) bindings[6];
        this.t2 = (TextView) bindings[9];
        this.t3 = (TextView) bindings[11];
        this.top = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a binding contained in this one.
        this.setContainedBinding(this.top);
        this.tvDate = (TextView) bindings[15];
        this.tvMoney = (TextView) bindings[21];
        this.tvOrderNum = (TextView) bindings[8];
        this.tvRemark = (TextView) bindings[18];
        this.tvSerPrice = (TextView) bindings[13];
        this.tvSerShifu = (TextView) bindings[12];
        this.tvSerTitle = (TextView) bindings[10];
        this.tvStatus = (TextView) bindings[7];
        this.v1 = (View) bindings[2];
        // Stores this binding on the root view so the view can be mapped back to it later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending value-1 bit is absorbed into this full
            // invalidation.
            this.mDirtyFlags = 2L;
        }
        // The toolbar is invalidated outside the lock, and requestRebind then schedules
        // executeBindings.
        this.top.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // With no local bit set the toolbar decides; for example, flags at 0 while the toolbar
        // still has work gives true.
        return this.top.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as accepted without storing the value, as this class has no variable
        // fields.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id returns false, so no rebind
        // is requested.
        switch(localFieldId) {
            case 0: {
                return this.onChangeTop((ToolbarBinding)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Only field id 0 sets the value-1 bit and returns true to ask for a rebind; other ids
        // leave the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a change that arrives during
            // execution sets fresh bits for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The only work done is running the toolbar's pending bindings, because this class sets no
        // view values itself.
        ViewDataBinding.executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentRefundOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentRefundOrderDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRefundOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate resolves the binding class from the layout id and attaches the
        // result to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_refund_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRefundOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentRefundOrderDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRefundOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the root's layout_ attributes unresolved against any
        // parent, and bind then checks the tag.
        return FragmentRefundOrderDetailBinding.bind(inflater.inflate(R.layout.fragment_refund_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRefundOrderDetailBinding bind(@NonNull View view) {
        return FragmentRefundOrderDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRefundOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null tag or any other layout's tag fails this exact comparison.
        if ("layout/fragment_refund_order_detail_0".equals(tag)) {
            return new FragmentRefundOrderDetailBinding(bindingComponent, view);
        }
        // The message shows the tag that was found, for example "view tag isn't correct on
        // view:null" for an untagged view.
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
