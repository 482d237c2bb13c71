/*
 * Holds typed references to the 25 identified views of the activity_order_details layout plus its
 * root RelativeLayout, so an activity can reach them without findViewById. The static block maps
 * each view id to a slot index, and the constructor has mapBindings fill a 26-slot array from the
 * view tree, then casts each slot into its field. The static inflate and bind factories are the
 * entry points that reach that constructor. No variables or observable fields are bound, so the
 * dirty-flag cycle (invalidateAll, requestRebind, executeBindings) only sets and clears a pending
 * marker and never writes to views.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import org.obvaren.nsf.R;

public class ActivityOrderDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView addressDetail;
    @NonNull
    public final TextView addressTitle;
    @NonNull
    public final Button btnRelation;
    @NonNull
    public final ImageView groupImg;
    @NonNull
    public final TextView groupName;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ImageView iviamge;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llCountdown;
    @NonNull
    public final RelativeLayout llHeader;
    @NonNull
    public final LinearLayout llIntegral;
    @NonNull
    public final TextView logisticsMessage;
    @NonNull
    public final TextView logisticsTime;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Pending-rebind marker guarded by synchronized(this): nonzero means executeBindings has yet
     * to run, and 0 means nothing is pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView rvView1;
    @NonNull
    public final RecyclerView rvView2;
    @NonNull
    public final RecyclerView rvView3;
    @NonNull
    public final RecyclerView rvView4;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvIntegral;
    @NonNull
    public final TextView tvOrderDetailMsg;
    @NonNull
    public final TextView tvOrderDetailStatusString;
    @NonNull
    public final TextView tvTille;
    @NonNull
    public final CountdownView tvTime;
    @NonNull
    public final View vv;

    /**
     * Each cast depends on the slot indices in sViewsWithIds; for example R.id.tv_time is
     * registered as 9, so bindings[9] is cast to CountdownView, and a layout edit giving that id
     * another view type would throw ClassCastException here.
     */
    public ActivityOrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts fully dirty; invalidateAll below narrows it to 1, and either value makes
        // hasPendingBindings report true.
        this.mDirtyFlags = -1;
        // 26 is one more than the highest index (25) in sViewsWithIds, with slot 0 holding the
        // root view.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.addressDetail = (TextView) bindings[15];
        this.addressTitle = (TextView) bindings[14];
        this.btnRelation = (Button) bindings[19];
        this.groupImg = (ImageView) bindings[17];
        this.groupName = (TextView) bindings[18];
        this.ivImg = (ImageView) bindings[4];
        this.iviamge = (ImageView) bindings[11];
        this.llAddress = (LinearLayout) bindings[10];
        this.llCompany = (LinearLayout) bindings[16];
        this.llCountdown = (LinearLayout) bindings[8];
        this.llHeader = (RelativeLayout) bindings[5];
        this.llIntegral = (LinearLayout) bindings[22];
        this.logisticsMessage = (TextView) bindings[12];
        this.logisticsTime = (TextView) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag below then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.rvView1 = (RecyclerView) bindings[20];
        this.rvView2 = (RecyclerView) bindings[21];
        this.rvView3 = (RecyclerView) bindings[24];
        this.rvView4 = (RecyclerView) bindings[25];
        this.toolbar = (Toolbar) bindings[2];
        this.tvIntegral = (TextView) bindings[23];
        this.tvOrderDetailMsg = (TextView) bindings[7];
        this.tvOrderDetailStatusString = (TextView) bindings[6];
        this.tvTille = (TextView) bindings[3];
        this.tvTime = (CountdownView) bindings[9];
        this.vv = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work pending; requestRebind schedules executeBindings rather
            // than running it here.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    /**
     * No layout variables exist, so any id is accepted and the value is dropped without being
     * stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing observable is registered, so a change notification never causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reading and zeroing the flags under the lock is the whole rebind: with no variables there is
     * nothing to push into the views, and afterward hasPendingBindings returns false.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        // No layouts are included; each id below maps to the bindings slot the constructor reads.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vv, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvTille, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
        sViewsWithIds.put(R.id.ll_header, 5);
        sViewsWithIds.put(R.id.tv_order_detail_status_string, 6);
        sViewsWithIds.put(R.id.tv_order_detail_msg, 7);
        sViewsWithIds.put(R.id.ll_countdown, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.ll_address, 10);
        sViewsWithIds.put(R.id.iviamge, 11);
        sViewsWithIds.put(R.id.logistics_message, 12);
        sViewsWithIds.put(R.id.logistics_time, 13);
        sViewsWithIds.put(R.id.address_title, 14);
        sViewsWithIds.put(R.id.address_detail, 15);
        sViewsWithIds.put(R.id.ll_company, 16);
        sViewsWithIds.put(R.id.group_img, 17);
        sViewsWithIds.put(R.id.group_name, 18);
        sViewsWithIds.put(R.id.btn_relation, 19);
        sViewsWithIds.put(R.id.rv_view1, 20);
        sViewsWithIds.put(R.id.rv_view2, 21);
        sViewsWithIds.put(R.id.ll_integral, 22);
        sViewsWithIds.put(R.id.tv_integral, 23);
        sViewsWithIds.put(R.id.rv_view3, 24);
        sViewsWithIds.put(R.id.rv_view4, 25);
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then validates the result
        // through bind.
        return bind(inflater.inflate(R.layout.activity_order_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_order_details_0".equals(view.getTag())) {
            return new ActivityOrderDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
