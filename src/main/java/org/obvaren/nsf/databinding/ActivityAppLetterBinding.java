/*
 * Binds the app-letter layout, a message list screen, to typed fields: an edit toggle, a
 * refreshable RecyclerView, an empty-state layout, a select-all checkbox and a delete text.
 * Instances come from the static inflate overloads or from bind on an already inflated view. Both
 * paths end in the constructor, which maps the view tree into a ten-slot array and casts each slot
 * into its field. A lock-guarded dirty-flag word tracks pending passes between invalidateAll,
 * hasPendingBindings and executeBindings. With nothing bound, a pass only resets that word.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.R;

public class ActivityAppLetterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ToggleButton btnEdit;
    @NonNull
    public final CheckBox cbxCollectAll;
    @NonNull
    public final LinearLayout llLayout;
    /**
     * The root RelativeLayout is kept private, so callers reach the screen only through the named
     * child views.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlNodata;
    @NonNull
    public final RecyclerView rvMsg;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final View v1;
    /**
     * -1 sets all 64 bits, which keeps hasPendingBindings true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.v1, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_edit, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.rv_msg, 5);
        sViewsWithIds.put(R.id.rl_nodata, 6);
        sViewsWithIds.put(R.id.ll_layout, 7);
        sViewsWithIds.put(R.id.cbx_collect_all, 8);
        sViewsWithIds.put(R.id.tvDelete, 9);
    }

    public ActivityAppLetterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size of 10 must cover the highest slot in the table, 9, plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnEdit = (ToggleButton) bindings[3];
        this.cbxCollectAll = (CheckBox) bindings[8];
        this.llLayout = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the root's layout marker tag once the views have been mapped.
        this.mboundView0.setTag(null);
        // The refresh container is a SmartRefreshLayout from an external library, so the layout
        // file must use that class for R.id.refresh or this cast throws.
        this.refresh = (SmartRefreshLayout) bindings[4];
        this.rlNodata = (RelativeLayout) bindings[6];
        this.rvMsg = (RecyclerView) bindings[5];
        this.toolbar = (Toolbar) bindings[2];
        this.tvDelete = (TextView) bindings[9];
        this.v1 = (View) bindings[1];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 1 is the only bit this class uses.
            this.mDirtyFlags = 1L;
        }
        // Asks the base class to schedule executeBindings instead of running it at once.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable ID is reported as handled, although nothing is kept.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered for this layout.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock keeps hasPendingBindings and invalidateAll consistent with
            // this reset when they run on other threads.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAppLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which may attach to root when attachToRoot is
        // true and selects this binding class from the layout ID.
        return (ActivityAppLetterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_app_letter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAppLetterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Takes the path without a parent and validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_app_letter, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAppLetterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppLetterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry exactly this marker tag. Null or any other value falls through to
        // the exception, whose message shows the tag that was found.
        if ("layout/activity_app_letter_0".equals(view.getTag())) {
            return new ActivityAppLetterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
