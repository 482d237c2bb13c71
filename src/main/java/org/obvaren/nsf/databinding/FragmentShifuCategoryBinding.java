/*
 * Wraps the master-category screen layout in typed references to its filter rows, their text and
 * image views, the refresh layout, the list and the included toolbar binding. A static id table
 * gives each view a slot in a 17-entry array, and the constructor casts every field out of that
 * array after one mapBindings walk, so the indices in the table and the casts must stay paired.
 * Every inflate and bind overload ends in the constructor, and bind first checks the root's layout
 * tag. One dirty-flag word, guarded by the instance lock, is set by invalidateAll and onChangeTop,
 * read by hasPendingBindings and cleared by executeBindings before it forwards to the toolbar.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.R;

public class FragmentShifuCategoryBinding extends ViewDataBinding {
    /**
     * Slot 0's layout includes the toolbar layout, whose binding takes slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 16 keyed by view id; e.g. llStar is 6, tvstar 7, ivstar 8, and the constructor
     * casts those same indices to LinearLayout, TextView and ImageView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivdiqu;
    @NonNull
    public final ImageView ivmask;
    @NonNull
    public final ImageView ivstar;
    @NonNull
    public final LinearLayout lineTop2;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout llStar;
    @NonNull
    public final LinearLayout lldiqu;
    @NonNull
    public final LinearLayout lliner;
    @NonNull
    public final LinearLayout llmark;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout swipe;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvcommon;
    @NonNull
    public final TextView tvdiqu;
    @NonNull
    public final TextView tvmarsk;
    @NonNull
    public final TextView tvstar;
    @NonNull
    public final View v1;
    /**
     * Bit 1 is a toolbar change, bit 2 a full invalidation; the initial -1 has all bits set until
     * the constructor's invalidateAll writes 2.
     */
    private long mDirtyFlags = -1;

    public FragmentShifuCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observed local field, id 0, the toolbar.
        super(bindingComponent, root, 1);
        // One tree walk fills 17 slots: 0 the root, 1 the toolbar binding, 2 to 16 the views from
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // The fields are assigned in name order, not slot order; each cast index must match its
        // sViewsWithIds entry.
        this.ivdiqu = (ImageView) bindings[14];
        this.ivmask = (ImageView) bindings[11];
        this.ivstar = (ImageView) bindings[8];
        this.lineTop2 = (LinearLayout) bindings[3];
        this.list = (RecyclerView) bindings[16];
        this.llStar = (LinearLayout) bindings[6];
        this.lldiqu = (LinearLayout) bindings[12];
        this.lliner = (LinearLayout) bindings[4];
        this.llmark = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that bind matched.
        this.mboundView0.setTag((Object) null);
        this.swipe = (SmartRefreshLayout) bindings[15];
        this.top = (ToolbarBinding) bindings[1];
        // The toolbar becomes a child so its state and bindings flow through this binding.
        this.setContainedBinding(this.top);
        this.tvcommon = (TextView) bindings[5];
        this.tvdiqu = (TextView) bindings[13];
        this.tvmarsk = (TextView) bindings[10];
        this.tvstar = (TextView) bindings[7];
        this.v1 = (View) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Writes 2 outright, folding a pending toolbar bit into the full-invalidation bit: 3
            // becomes 2.
            this.mDirtyFlags = 2L;
        }

        // Invalidating the child too means the next pass rebinds both before the single
        // requestRebind.
        this.top.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero own flags answer true at once; otherwise the toolbar's pending state is
            // returned.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.top.hasPendingBindings();
    }

    /**
     * No variables are declared: nothing is stored and true comes back for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        boolean changed = false;
        // Case 0 has no break and reaches default with onChangeTop's result; any other local field
        // id returns false.
        switch(localFieldId) {
            case 0:
                changed = this.onChangeTop((ToolbarBinding)object, fieldId);
                result = changed;
            default:
                return result;
        }
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Field id 0 ORs in bit 1, e.g. 2 becomes 3; other ids return false without touching
        // flags.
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
        // The read and reset sit under one lock, so bits set while bindings execute survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // With no bound expressions of its own, the pass only runs the toolbar's bindings.
        this.executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentShifuCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves this class from the layout id; the parent supplies layout
        // params and is attached to only when attachToRoot is true.
        return (FragmentShifuCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shifu_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShifuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params, then checks the tag through
        // bind.
        return bind(inflater.inflate(R.layout.fragment_shifu_category, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShifuCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag "layout/fragment_shifu_category_0" is accepted; a null tag or another
        // layout's tag throws with that tag in the message.
        if (!"layout/fragment_shifu_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentShifuCategoryBinding(bindingComponent, view);
        }
    }

    static {
        // Sized 17 to match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.lineTop2, 3);
        sViewsWithIds.put(R.id.lliner, 4);
        sViewsWithIds.put(R.id.tvcommon, 5);
        sViewsWithIds.put(R.id.llStar, 6);
        sViewsWithIds.put(R.id.tvstar, 7);
        sViewsWithIds.put(R.id.ivstar, 8);
        sViewsWithIds.put(R.id.llmark, 9);
        sViewsWithIds.put(R.id.tvmarsk, 10);
        sViewsWithIds.put(R.id.ivmask, 11);
        sViewsWithIds.put(R.id.lldiqu, 12);
        sViewsWithIds.put(R.id.tvdiqu, 13);
        sViewsWithIds.put(R.id.ivdiqu, 14);
        sViewsWithIds.put(R.id.swipe, 15);
        sViewsWithIds.put(R.id.list, 16);
    }
}
