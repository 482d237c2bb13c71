/*
 * Maps the activity_image_preview layout onto typed fields: a RelativeLayout root holding a
 * ViewPager, a Toolbar, a TextView and an ImageView. Every inflate and bind factory reaches the
 * constructor. The constructor fills those fields from the slot array that mapBindings returns,
 * using the id table built in the static block. Callers read the public fields directly. The
 * binding keeps only a dirty flag, which invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

/**
 * Binding for layout activity_image_preview: the image pager with the position on top and the save
 * button at the bottom.
 */
public class ActivityImagePreviewBinding extends ViewDataBinding {

    /**
     * No layouts are included, so only the id table below guides the slot mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id is paired with its slot in the bindings array. Slot 0 is left for the root,
        // so the four ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_preview, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_img_postion, 3);
        sViewsWithIds.put(R.id.iv_save, 4);
    }
    // views
    @NonNull
    public final ViewPager imagePreview;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvImgPostion;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityImagePreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 5 is one root plus the four mapped ids; a larger id slot than this count
        // would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slots come from the id table: R.id.image_preview is 1, R.id.toolbar is 2,
        // R.id.tv_img_postion is 3 and R.id.iv_save is 4. If a cast does not match the view in the
        // layout, the constructor throws ClassCastException.
        this.imagePreview = (ViewPager) bindings[1];
        this.ivSave = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root had a layout tag to clear; the child views are found by id.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.tvImgPostion = (TextView) bindings[3];
        // After the binding is registered on the root, invalidateAll moves the flags from all ones
        // to 0x1 and requests a rebind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit 0x1 is the whole dirty state for this layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so this stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observables, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole binding pass; no field above is written here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which may attach the inflated tree to root.
        return DataBindingUtil.<ActivityImagePreviewBinding>inflate(inflater, R.layout.activity_image_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_image_preview, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityImagePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImagePreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of an inflated activity_image_preview carries this tag. Other views throw a
        // RuntimeException before any field is mapped.
        if (!"layout/activity_image_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImagePreviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
