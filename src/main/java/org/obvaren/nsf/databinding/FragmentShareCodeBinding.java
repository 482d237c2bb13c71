/*
 * Wraps the share-code screen layout in typed references to its fourteen id-bearing views, its
 * refresh layout among them, plus the included toolbar binding. A static table assigns each view a
 * slot in a 16-entry array, and the constructor casts each field out of that array after one
 * mapBindings walk, so slot numbers in both places must agree. The overloads of inflate and bind
 * all end in the constructor, bind first checking the root's layout tag. State is one dirty-flag
 * word guarded by the instance lock: invalidateAll and onChangeTop set bits, hasPendingBindings
 * reads them, and executeBindings clears them before forwarding to the toolbar.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.R;

public class FragmentShareCodeBinding extends ViewDataBinding {
    /**
     * Slot 0's layout includes the toolbar layout, whose binding is stored in slot 1 rather than a
     * plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds slots 2 to 15 keyed by view id; e.g. tv_fasong maps to 13 and fasong to 14, which the
     * constructor casts as LinearLayout and TextView respectively.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView fasong;
    @NonNull
    public final LinearLayout llbom;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SmartRefreshLayout swipe;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv21;
    @NonNull
    public final LinearLayout tvFasong;
    @NonNull
    public final TextView tvGuize;
    @NonNull
    public final TextView tvMian;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvYqCode;
    @NonNull
    public final TextView tvYqNum;
    @NonNull
    public final View v1;
    /**
     * Bit 1 is a toolbar change and bit 2 a full invalidation; -1 has every bit set until
     * invalidateAll in the constructor writes 2.
     */
    private long mDirtyFlags = -1;

    public FragmentShareCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, is the toolbar binding.
        super(bindingComponent, root, 1);
        // Fills 16 slots in one tree walk; a view whose id is missing from the layout leaves its
        // slot null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.fasong = (TextView) bindings[14];
        this.llbom = (LinearLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag that bind matched so the root is not matched again.
        this.mboundView0.setTag((Object) null);
        this.rv = (RecyclerView) bindings[11];
        this.swipe = (SmartRefreshLayout) bindings[3];
        this.top = (ToolbarBinding) bindings[1];
        // Makes the toolbar a child binding so invalidation, pending checks and execution reach
        // it.
        this.setContainedBinding(this.top);
        this.tv1 = (TextView) bindings[4];
        this.tv2 = (TextView) bindings[9];
        this.tv21 = (TextView) bindings[7];
        this.tvFasong = (LinearLayout) bindings[13];
        this.tvGuize = (TextView) bindings[6];
        this.tvMian = (TextView) bindings[15];
        this.tvMoney = (TextView) bindings[5];
        this.tvYqCode = (TextView) bindings[8];
        this.tvYqNum = (TextView) bindings[10];
        this.v1 = (View) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the word with 2, so a set toolbar bit is absorbed: 3 becomes 2, still
            // pending.
            this.mDirtyFlags = 2L;
        }

        // The child is invalidated as well, then a single rebind is requested for the pair.
        this.top.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit means pending; with all own bits clear the toolbar decides.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.top.hasPendingBindings();
    }

    /**
     * No layout variables exist: nothing is kept and true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        boolean changed = false;
        // Case 0 falls through into default, returning onChangeTop's answer; every other local
        // field id yields false.
        switch(localFieldId) {
            case 0:
                changed = this.onChangeTop((ToolbarBinding)object, fieldId);
                result = changed;
            default:
                return result;
        }
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Only field id 0 marks bit 1, e.g. 0 becomes 1 and 2 becomes 3; other ids return false
        // and leave the flags.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and reset share one lock, so a change flagged during this pass sets new bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The only work is running the toolbar's pending bindings.
        this.executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentShareCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id; the parent gives layout
        // params and receives the view only when attachToRoot is true.
        return (FragmentShareCodeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_share_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, without container layout params, and relies on bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_share_code, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShareCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the tag "layout/fragment_share_code_0"; a null or foreign tag throws,
        // quoting the tag found.
        if (!"layout/fragment_share_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentShareCodeBinding(bindingComponent, view);
        }
    }

    static {
        // Sized 16 to match the mapBindings call in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.tv_guize, 6);
        sViewsWithIds.put(R.id.tv21, 7);
        sViewsWithIds.put(R.id.tv_yq_code, 8);
        sViewsWithIds.put(R.id.tv2, 9);
        sViewsWithIds.put(R.id.tv_yq_num, 10);
        sViewsWithIds.put(R.id.rv, 11);
        sViewsWithIds.put(R.id.llbom, 12);
        sViewsWithIds.put(R.id.tv_fasong, 13);
        sViewsWithIds.put(R.id.fasong, 14);
        sViewsWithIds.put(R.id.tv_mian, 15);
    }
}
