/*
 * Gives typed access to the views of the rv_comment_shifu_list_item layout, including a
 * RecyclerView, a CustomRatingBar and the rlRep block holding btnRep. Static inflate and bind
 * produce an instance. The constructor relies on the base class to place each view of the tree
 * into a 15-slot array using the id table, and keeps each slot as a public final field. With no
 * variables or expressions, mDirtyFlags is the only state: invalidateAll sets it and
 * executeBindings clears it.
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

public class RvCommentShifuListItemBinding extends ViewDataBinding {
    /**
     * Null because no other bound layout is included, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The 14 ids take slots 1 to 14 and the root takes 0, which gives the array size of 15.
        // R.id.rl_rep and R.id.btnRep are the last two, at 13 and 14.
        sViewsWithIds.put(R.id.t, 1);
        sViewsWithIds.put(R.id.tv_order_num, 2);
        sViewsWithIds.put(R.id.t2, 3);
        sViewsWithIds.put(R.id.tv_ser_name, 4);
        sViewsWithIds.put(R.id.t3, 5);
        sViewsWithIds.put(R.id.tv_ser_category, 6);
        sViewsWithIds.put(R.id.tv_ser_price, 7);
        sViewsWithIds.put(R.id.ll_operate_parent, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.ratingbar1, 10);
        sViewsWithIds.put(R.id.tvcontent, 11);
        sViewsWithIds.put(R.id.rv_img, 12);
        sViewsWithIds.put(R.id.rl_rep, 13);
        sViewsWithIds.put(R.id.btnRep, 14);
    }

    @NonNull
    public final Button btnRep;
    @NonNull
    public final RelativeLayout llOperateParent;
    @NonNull
    public final LinearLayout llm;
    @NonNull
    public final CustomRatingBar ratingbar1;
    @NonNull
    public final RelativeLayout rlRep;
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
    public final TextView tvSerCategory;
    @NonNull
    public final TextView tvSerName;
    @NonNull
    public final TextView tvSerPrice;
    @NonNull
    public final TextView tvcontent;

    /**
     * Read and written only inside synchronized (this). The starting value of -1 marks a new
     * binding as pending.
     */
    private long mDirtyFlags = -1;

    public RvCommentShifuListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, so the base class has nothing to watch and onFieldChange has no
        // work.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnRep = (Button) bindings[14];
        this.llOperateParent = (RelativeLayout) bindings[8];
        this.llm = (LinearLayout) bindings[0];
        // Removes the layout tag after mapping, so passing this root to bind a second time throws.
        this.llm.setTag(null);
        this.ratingbar1 = (CustomRatingBar) bindings[10];
        // rlRep and btnRep come from slots 13 and 14. If the layout changes these widget types,
        // the casts fail at construction.
        this.rlRep = (RelativeLayout) bindings[13];
        this.rvImg = (RecyclerView) bindings[12];
        this.t = (TextView) bindings[1];
        this.t2 = (TextView) bindings[3];
        this.t3 = (TextView) bindings[5];
        this.tvDate = (TextView) bindings[9];
        this.tvOrderNum = (TextView) bindings[2];
        this.tvSerCategory = (TextView) bindings[6];
        this.tvSerName = (TextView) bindings[4];
        this.tvSerPrice = (TextView) bindings[7];
        this.tvcontent = (TextView) bindings[11];
        setRootTag(root);
        // Attaches the binding to the root, then marks it dirty and requests the first rebind.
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
        // Stays true between invalidateAll and the next executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps no variable, and every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the flags under the lock; nothing else is written because no view has a bound
            // expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RvCommentShifuListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvCommentShifuListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands the layout id to DataBindingUtil, which inflates it, attaches it to root when
        // attachToRoot is true, and returns this binding.
        return (RvCommentShifuListItemBinding)DataBindingUtil.<RvCommentShifuListItemBinding>inflate(inflater, R.layout.rv_comment_shifu_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvCommentShifuListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvCommentShifuListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and false, so the row stays unattached until a caller adds
        // it.
        return bind(inflater.inflate(R.layout.rv_comment_shifu_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static RvCommentShifuListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvCommentShifuListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this layout's string, including one already bound; the
        // exception text carries the tag found.
        if (!"layout/rv_comment_shifu_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvCommentShifuListItemBinding(bindingComponent, view);
    }
}
