/*
 * Gives typed access to every widget in the fragment_order_comment_detail layout and nests the
 * toolbar layout's own binding. The static block builds two tables: where the included toolbar
 * sits in the bound-view array, and which view id maps to which slot. The constructor has
 * mapBindings walk the inflated tree once into a 21-slot array, then casts each slot to its field.
 * No variables are bound, so a rebind only forwards to the toolbar binding, and the dirty-flag
 * word records whether that forwarding is still due. Callers get an instance through inflate or
 * bind, which accept only a root whose tag names this layout.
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

import com.evneren.hcomm.view.CustomRatingBar;

import org.obvaren.nsf.R;

public class FragmentOrderCommentDetailBinding extends ViewDataBinding {
    /**
     * Describes the one include: the root (slot 0) holds a layout tagged "toolbar", inflated from
     * R.layout.toolbar, whose binding lands in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 through 20 of the bound-view array, because slots 0 and 1 are taken
     * by the root and the toolbar include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final RelativeLayout llOperateParent;
    @NonNull
    public final LinearLayout llm;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CustomRatingBar ratingbar1;
    @NonNull
    public final FrameLayout rlShifuReceive;
    @NonNull
    public final RecyclerView rvImg;
    @NonNull
    public final TextView t;
    @NonNull
    public final TextView t2;
    @NonNull
    public final TextView t3;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvBtn;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvReceiveContent;
    @NonNull
    public final TextView tvSerPrice;
    @NonNull
    public final TextView tvSerShifu;
    @NonNull
    public final TextView tvSerTitle;
    @NonNull
    public final TextView tvcontent;
    @NonNull
    public final View v1;
    /**
     * Pending-change bits: bit 0 is set when the toolbar reports a change, and bit 1 is set by
     * invalidateAll. Starting at -1 sets every bit, so the binding counts as pending until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    static {
        final String[] includes10 = new String[1];
        final int[] included_layouts10 = new int[1];
        final int[] included_layout_files10 = new int[1];
        // 21 is the bound-view array size: the root, the toolbar, and the 19 id entries put below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        includes10[0] = "toolbar";
        // Slot 1 must match the index the constructor reads into top.
        included_layout_files10[0] = 1;
        included_layouts10[0] = R.layout.toolbar;
        FragmentOrderCommentDetailBinding.sIncludes.setIncludes(0, includes10, included_layout_files10, included_layouts10);
        (sViewsWithIds = new SparseIntArray()).put(R.id.v1, 2);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.llm, 3);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.t, 4);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.tv_order_num, 5);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.t2, 6);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.tv_ser_title, 7);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.t3, 8);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.tv_ser_shifu, 9);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.tv_ser_price, 10);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.ll_operate_parent, 11);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.tv_date, 12);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.tv, 13);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.ratingbar1, 14);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.tvcontent, 15);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.rv_img, 16);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.rl_shifu_receive, 17);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.tv_receive_content, 18);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.ll_btn, 19);
        FragmentOrderCommentDetailBinding.sViewsWithIds.put(R.id.tv_btn, 20);
    }

    public FragmentOrderCommentDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The third argument reserves one observed-field slot, which onFieldChange handles as
        // local id 0 for the toolbar binding.
        super(bindingComponent, root, 1);
        // The count 21 and both tables must agree with the static block, or the slot indexes used
        // below point at the wrong views.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, FragmentOrderCommentDetailBinding.sIncludes, FragmentOrderCommentDetailBinding.sViewsWithIds);
        this.llBtn = (LinearLayout) bindings[19];
        this.llOperateParent = (RelativeLayout) bindings[11];
        this.llm = (LinearLayout) bindings[3];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.ratingbar1 = (CustomRatingBar) bindings[14];
        this.rlShifuReceive = (FrameLayout) bindings[17];
        this.rvImg = (RecyclerView) bindings[16];
        this.t = (TextView) bindings[4];
        this.t2 = (TextView) bindings[6];
        this.t3 = (TextView) bindings[8];
        this.top = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding, so its changes reach onFieldChange and it is
        // rebound along with this one.
        this.setContainedBinding(this.top);
        this.tv = (TextView) bindings[13];
        this.tvBtn = (TextView) bindings[20];
        this.tvDate = (TextView) bindings[12];
        this.tvOrderNum = (TextView) bindings[5];
        this.tvReceiveContent = (TextView) bindings[18];
        this.tvSerPrice = (TextView) bindings[10];
        this.tvSerShifu = (TextView) bindings[9];
        this.tvSerTitle = (TextView) bindings[7];
        this.tvcontent = (TextView) bindings[15];
        this.v1 = (View) bindings[2];
        this.setRootTag(root);
        // Schedules the first rebind with everything marked dirty.
        this.invalidateAll();
    }

    /**
     * Overwrites the flags with bit 1 alone, then invalidates the toolbar as well. requestRebind
     * schedules executeBindings rather than running it at once.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.top.invalidateAll();
        this.requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or the toolbar still has work. The toolbar is
     * asked only after the lock is released.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout declares no variables, so every id is answered true and the value is not kept.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Only local id 0, the toolbar, is observed. Any other id returns false, meaning no rebind is
     * requested.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean b = false;
        switch (localFieldId) {
            case 0: {
                b = this.onChangeTop((ToolbarBinding) object, fieldId);
                break;
            }
        }
        return b;
    }

    /**
     * Field id 0 counts as a change to the toolbar binding as a whole and sets dirty bit 0. Other
     * field ids are ignored and return false.
     */
    private boolean onChangeTop(final ToolbarBinding Top, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the flags under the lock, so a change arriving during the rebind sets a
     * fresh bit for the next pass. The only work done is rebinding the toolbar.
     */
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentOrderCommentDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Fills in the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderCommentDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaches it only if attachToRoot is true,
        // and returns the binding for that layout id, cast here to this class.
        return (FragmentOrderCommentDetailBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_order_comment_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderCommentDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderCommentDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout params from the XML root are not applied, then
        // validates the result through bind.
        return bind(inflater.inflate(R.layout.fragment_order_comment_detail, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderCommentDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderCommentDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. For example, a view inflated from
        // fragment_order_log carries "layout/fragment_order_log_0" and is rejected.
        if ("layout/fragment_order_comment_detail_0".equals(view.getTag())) {
            return new FragmentOrderCommentDetailBinding(bindingComponent, view);
        }
        // A view with no tag also ends here, and the message then ends in "null".
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
