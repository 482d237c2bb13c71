/*
 * Wraps the inflated fragment_shifus layout in typed view references. A static table gives each
 * view id a slot, and the base class's mapBindings walks the view tree once to fill an 18-entry
 * array, which the constructor casts into public final fields. The layout declares no variables
 * and no includes, so the dirty-flag methods track only a single full-invalidation bit, and
 * executeBindings clears it without touching any view. Every static inflate and bind method ends
 * in the constructor, after bind has checked the root view's tag.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.obvaren.nsf.R;

public class FragmentShifusBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each number is an index into the array returned by mapBindings. Slot 0 is the root view,
        // so the ids start at 1, and the constructor asks for 18 slots (0 to 17).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.ll_show_more, 3);
        sViewsWithIds.put(R.id.img_show_more_arrow, 4);
        sViewsWithIds.put(R.id.lineTop2, 5);
        sViewsWithIds.put(R.id.lliner, 6);
        sViewsWithIds.put(R.id.tvcommon, 7);
        sViewsWithIds.put(R.id.llStar, 8);
        sViewsWithIds.put(R.id.tvstar, 9);
        sViewsWithIds.put(R.id.ivstar, 10);
        sViewsWithIds.put(R.id.llmark, 11);
        sViewsWithIds.put(R.id.tvmarsk, 12);
        sViewsWithIds.put(R.id.ivmask, 13);
        sViewsWithIds.put(R.id.lldiqu, 14);
        sViewsWithIds.put(R.id.tvdiqu, 15);
        sViewsWithIds.put(R.id.ivdiqu, 16);
        sViewsWithIds.put(R.id.vp, 17);
    }
    @NonNull
    public final ImageView imgShowMoreArrow;
    @NonNull
    public final ImageView ivdiqu;
    @NonNull
    public final ImageView ivmask;
    @NonNull
    public final ImageView ivstar;
    @NonNull
    public final LinearLayout lineTop2;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llShowMore;
    @NonNull
    public final LinearLayout llStar;
    @NonNull
    public final LinearLayout lldiqu;
    @NonNull
    public final LinearLayout lliner;
    @NonNull
    public final LinearLayout llmark;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final QMUITabSegment tab;
    @NonNull
    public final TextView tvcommon;
    @NonNull
    public final TextView tvdiqu;
    @NonNull
    public final TextView tvmarsk;
    @NonNull
    public final TextView tvstar;
    @NonNull
    public final ViewPager vp;

    public FragmentShifusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observed fields. It is zero because nothing here is
        // watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.imgShowMoreArrow = (ImageView) bindings[4];
        this.ivdiqu = (ImageView) bindings[16];
        this.ivmask = (ImageView) bindings[13];
        this.ivstar = (ImageView) bindings[10];
        this.lineTop2 = (LinearLayout) bindings[5];
        this.ll = (LinearLayout) bindings[1];
        this.llShowMore = (LinearLayout) bindings[3];
        this.llStar = (LinearLayout) bindings[8];
        this.lldiqu = (LinearLayout) bindings[14];
        this.lliner = (LinearLayout) bindings[6];
        this.llmark = (LinearLayout) bindings[11];
        this.root = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping has used it, before setRootTag associates
        // this binding with the view.
        this.root.setTag(null);
        this.tab = (QMUITabSegment) bindings[2];
        this.tvcommon = (TextView) bindings[7];
        this.tvdiqu = (TextView) bindings[15];
        this.tvmarsk = (TextView) bindings[12];
        this.tvstar = (TextView) bindings[9];
        this.vp = (ViewPager) bindings[17];
        setRootTag(root);
        // This sets the single dirty bit and schedules a rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this layout has, and it means a full invalidation, as the flag
            // mapping below records.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables. The id and value are ignored, nothing is stored, and true
        // is returned for every call.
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
        synchronized(this) {
            // Flags are copied and zeroed inside one lock, so an invalidateAll from another thread
            // cannot slip in between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static FragmentShifusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When the caller gives no binding component, the application-wide default from
        // DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The given parent supplies layout parameters during inflation, and the view is attached
        // only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentShifusBinding>inflate(inflater, R.layout.fragment_shifus, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShifusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with a null parent and attachToRoot false, so its XML layout
        // parameters are not resolved against any parent. The result still goes through bind, so
        // the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_shifus, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShifusBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is the layout name plus a configuration suffix. A view from another
        // layout, or one with no tag, fails here with a RuntimeException instead of a bad cast
        // later.
        if (!"layout/fragment_shifus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShifusBinding(bindingComponent, view);
    }
}
