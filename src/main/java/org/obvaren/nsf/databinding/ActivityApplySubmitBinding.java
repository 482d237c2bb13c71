/*
 * Holds typed references to every view of the apply-submit form: a type selector, a text field
 * with a word counter, a price line, star markers, an image list and a submit button. The static
 * inflate overloads either delegate to DataBindingUtil or inflate directly and pass the view to
 * bind, which checks the root's marker tag before constructing. The constructor fills a
 * twenty-slot array through mapBindings and casts each slot into a field, so each field's type
 * must match the view class that the layout uses for that ID. invalidateAll, hasPendingBindings
 * and executeBindings share one lock-guarded dirty-flag word. Because nothing is bound, a binding
 * pass changes no view.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class ActivityApplySubmitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView down;
    @NonNull
    public final EditText et;
    @NonNull
    public final View groupLine;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ImageView imgAddDetail;
    /**
     * The root LinearLayout is held only privately and gets no public field.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView price;
    @NonNull
    public final RelativeLayout relEdit;
    @NonNull
    public final Button relSubmit;
    @NonNull
    public final RelativeLayout relType;
    @NonNull
    public final RecyclerView rvImg;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvStar1;
    @NonNull
    public final TextView tvStar2;
    @NonNull
    public final TextView tvStar3;
    @NonNull
    public final TextView tvStar4;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final View vv;
    @NonNull
    public final TextView wordsnumber;
    /**
     * All bits set at creation, so the binding is treated as pending before the constructor's
     * invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.vv, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.group_line, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.tv_star1, 6);
        sViewsWithIds.put(R.id.rel_type, 7);
        sViewsWithIds.put(R.id.down, 8);
        sViewsWithIds.put(R.id.tv_type, 9);
        sViewsWithIds.put(R.id.rel_edit, 10);
        sViewsWithIds.put(R.id.tv_star2, 11);
        sViewsWithIds.put(R.id.et, 12);
        sViewsWithIds.put(R.id.wordsnumber, 13);
        sViewsWithIds.put(R.id.tv_star3, 14);
        sViewsWithIds.put(R.id.price, 15);
        sViewsWithIds.put(R.id.tv_star4, 16);
        sViewsWithIds.put(R.id.img_add_detail, 17);
        sViewsWithIds.put(R.id.rv_img, 18);
        sViewsWithIds.put(R.id.rel_submit, 19);
    }

    public ActivityApplySubmitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 slots: nineteen mapped IDs in 1 through 19, plus the root in 0. A smaller count would
        // leave no slot for the highest index.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.down = (ImageView) bindings[8];
        this.et = (EditText) bindings[12];
        this.groupLine = (View) bindings[4];
        this.img = (ImageView) bindings[3];
        this.imgAddDetail = (ImageView) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root after mapping. bind only accepts a view that
        // still carries it.
        this.mboundView0.setTag(null);
        this.price = (TextView) bindings[15];
        this.relEdit = (RelativeLayout) bindings[10];
        // Although its name begins with rel, this field is a Button, so R.id.rel_submit must be a
        // Button in the layout.
        this.relSubmit = (Button) bindings[19];
        this.relType = (RelativeLayout) bindings[7];
        this.rvImg = (RecyclerView) bindings[18];
        // Typed as ScrollView, so the cast throws if the layout uses another scrolling container
        // for this ID.
        this.scrollview = (ScrollView) bindings[5];
        this.toolbar = (Toolbar) bindings[2];
        this.tvStar1 = (TextView) bindings[6];
        this.tvStar2 = (TextView) bindings[11];
        this.tvStar3 = (TextView) bindings[14];
        this.tvStar4 = (TextView) bindings[16];
        this.tvType = (TextView) bindings[9];
        this.vv = (View) bindings[1];
        this.wordsnumber = (TextView) bindings[13];
        // Ties this binding to the root view, so the root can be used to retrieve it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class sets, and any nonzero value reads as pending.
            this.mDirtyFlags = 1L;
        }
        // Defers the actual pass, executeBindings, to a later rebind instead of running it here.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable ID without keeping the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable data is tracked, so field changes never trigger a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The pass consists only of this reset, because no expressions are bound to the views.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityApplySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout ID and can attach the result to
        // root. This method casts the result back.
        return (ActivityApplySubmitBinding) DataBindingUtil.inflate(inflater, R.layout.activity_apply_submit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityApplySubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, so the marker tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_apply_submit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityApplySubmitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplySubmitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the exact marker tag of this layout. A null or different tag ends in the
        // exception, which reports the tag actually found.
        if ("layout/activity_apply_submit_0".equals(view.getTag())) {
            return new ActivityApplySubmitBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
