/*
 * Builds the view binding for fragment_shifu_desc: the root LinearLayout plus six TextView fields,
 * with no includes, variables or observed fields. The static block maps each view id to a slot in
 * the 7-entry array that mapBindings fills in the constructor, and the fields are cast from those
 * slots. invalidateAll sets the single dirty bit and schedules a pass. executeBindings only clears
 * that bit, so hasPendingBindings turns false after the first pass. inflate and bind create
 * instances, and bind throws unless the view carries this layout's tag.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class FragmentShifuDescBinding extends ViewDataBinding {

    /**
     * Set to null in the static block because nothing is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot table; slots 1 to 6 hold the six TextViews.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view taken from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSerCate;
    @NonNull
    public final TextView tvTell;
    // 标志位
    private long mDirtyFlags = -1L;

    public FragmentShifuDescBinding(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // No observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);

        // Seven slots: 0 is the root and 1 to 6 come from sViewsWithIds. For example, R.id.tv_desc
        // maps to 6 and is cast into tvDesc.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag once the views are found, so a second bind on this root fails the
        // tag check.
        this.mboundView0.setTag(null);
        this.tv = (TextView) bindings[1];
        this.tv2 = (TextView) bindings[5];
        this.tvDesc = (TextView) bindings[6];
        this.tvName = (TextView) bindings[2];
        this.tvSerCate = (TextView) bindings[4];
        this.tvTell = (TextView) bindings[3];
        setRootTag(root);
        // Replaces the -1 from the field initializer with flag 0 and requests the first pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentShifuDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifuDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping this layout id to this class.
        return (FragmentShifuDescBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shifu_desc, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShifuDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifuDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_shifu_desc, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShifuDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShifuDescBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any root not tagged "layout/fragment_shifu_desc_0". That includes an untagged
        // view, or one already bound, since the constructor cleared its tag.
        if (!"layout/fragment_shifu_desc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShifuDescBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_tell, 3);
        sViewsWithIds.put(R.id.tv_ser_cate, 4);
        sViewsWithIds.put(R.id.tv2, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
    }
}
