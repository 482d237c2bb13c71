/*
 * Gives typed access to the views of the rv_comment_list_item layout, among them a CustomRatingBar
 * and a RecyclerView. A view tree reaches the constructor only through the static inflate and bind
 * methods. There the base class sorts the tree into a 14-slot array using the sViewsWithIds table,
 * and each slot is cast into a public final field. Nothing is bound from data, so the flag methods
 * just record and clear one pending rebind.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evneren.hcomm.view.CustomRatingBar;

import org.obvaren.nsf.R;

public class RvCommentListItemBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other bound layouts, so no nested bindings are built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is kept for the root, and the 13 ids here fill slots 1 to 13. For example,
        // R.id.ratingbar1 takes 10, which the constructor reads into ratingbar1.
        sViewsWithIds.put(R.id.t, 1);
        sViewsWithIds.put(R.id.tv_order_num, 2);
        sViewsWithIds.put(R.id.t2, 3);
        sViewsWithIds.put(R.id.tv_ser_title, 4);
        sViewsWithIds.put(R.id.t3, 5);
        sViewsWithIds.put(R.id.tv_ser_shifu, 6);
        sViewsWithIds.put(R.id.tv_ser_price, 7);
        sViewsWithIds.put(R.id.ll_operate_parent, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.ratingbar1, 10);
        sViewsWithIds.put(R.id.tvcontent, 11);
        sViewsWithIds.put(R.id.rv_img, 12);
        sViewsWithIds.put(R.id.btndel, 13);
    }

    @NonNull
    public final Button btndel;
    @NonNull
    public final RelativeLayout llOperateParent;
    @NonNull
    public final LinearLayout llm;
    @NonNull
    public final CustomRatingBar ratingbar1;
    @NonNull
    public final RecyclerView rvImg;
    @NonNull
    public final TextView t;
    @NonNull
    public final TextView t2;
    @NonNull
    public final TextView t3;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvSerPrice;
    @NonNull
    public final TextView tvSerShifu;
    @NonNull
    public final TextView tvSerTitle;
    @NonNull
    public final TextView tvcontent;

    /**
     * -1 sets every bit, so the binding is pending from the start.
     */
    private long mDirtyFlags = -1;

    public RvCommentListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 14 slots, so the highest index in the table, 13 for btndel, must stay
        // below that count.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btndel = (Button) bindings[13];
        this.llOperateParent = (RelativeLayout) bindings[8];
        this.llm = (LinearLayout) bindings[0];
        // Clears the layout string tag once mapping has used it, so bind refuses this view if
        // asked again.
        this.llm.setTag(null);
        this.ratingbar1 = (CustomRatingBar) bindings[10];
        this.rvImg = (RecyclerView) bindings[12];
        this.t = (TextView) bindings[1];
        this.t2 = (TextView) bindings[3];
        this.t3 = (TextView) bindings[5];
        this.tvDate = (TextView) bindings[9];
        this.tvOrderNum = (TextView) bindings[2];
        this.tvSerPrice = (TextView) bindings[7];
        this.tvSerShifu = (TextView) bindings[6];
        this.tvSerTitle = (TextView) bindings[4];
        this.tvcontent = (TextView) bindings[11];
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The constructor passes 0 observable fields to super, so there is never a field change that
     * needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to write, so taking the flags and zeroing them is the whole effect;
        // hasPendingBindings is false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RvCommentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvCommentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout id, optionally into root, and
        // returns the binding for it.
        return (RvCommentListItemBinding)DataBindingUtil.<RvCommentListItemBinding>inflate(inflater, R.layout.rv_comment_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvCommentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs the same tag check as a view supplied by
        // the caller.
        return bind(inflater.inflate(R.layout.rv_comment_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static RvCommentListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvCommentListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, raises a RuntimeException that reports the tag found.
        if (!"layout/rv_comment_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvCommentListItemBinding(bindingComponent, view);
    }
}
