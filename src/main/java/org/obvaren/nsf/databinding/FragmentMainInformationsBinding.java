/*
 * Gives typed fields for the views of the fragment_main_informations layout: a toolbar, an image,
 * an indicator strip, a ViewPager and a view named v1. Five ids take slots 1 to 5 of the array
 * that mapBindings fills, and the root takes slot 0. No variables are bound, so the dirty flags
 * only record a requested rebind, which executeBindings clears without touching any view. Callers
 * create instances through the inflate or bind helpers.
 */
package org.obvaren.nsf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentMainInformationsBinding extends ViewDataBinding {

    /**
     * There are no include tags, so nothing nested is built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value must stay below the size 6 given to mapBindings; the order below sets each view's
     * slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        sViewsWithIds.put(org.obvaren.nsf.R.id.v1, 1);

        sViewsWithIds.put(org.obvaren.nsf.R.id.toolbar, 2);

        sViewsWithIds.put(org.obvaren.nsf.R.id.iv_img, 3);

        sViewsWithIds.put(org.obvaren.nsf.R.id.magic_indicator3, 4);

        sViewsWithIds.put(org.obvaren.nsf.R.id.viewpager, 5);

    }

    /**
     * -1 sets all bits until the constructor's invalidateAll stores 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator3;
    /**
     * Root of the layout, taken from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View v1;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;

    public FragmentMainInformationsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus five ids. A view whose type differs from its field's type makes
        // the matching cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivImg = (android.widget.ImageView) bindings[3];
        this.magicIndicator3 = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With the layout tag removed, passing this root to bind again throws, because the tag
        // check no longer matches.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.v1 = (android.view.View) bindings[1];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[5];
        // Records this binding on the root view so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The flag is set under the lock and the rebind is requested outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means the flags are nonzero; they become zero only in executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and object and returns true without storing anything.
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
        // Taking and zeroing the flags together keeps a concurrent invalidateAll from being lost
        // between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMainInformationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainInformationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root; otherwise root only
        // supplies layout parameters.
        return android.databinding.DataBindingUtil.<FragmentMainInformationsBinding>inflate(inflater, org.obvaren.nsf.R.layout.fragment_main_informations, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMainInformationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainInformationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes null as the parent with attachToRoot false, so the new root has no container and
        // must pass the tag check in bind.
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.fragment_main_informations, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMainInformationsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainInformationsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. A null tag or another layout's tag
        // throws RuntimeException, with the tag found in the message.
        if (!"layout/fragment_main_informations_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainInformationsBinding(bindingComponent, view);
    }

}
