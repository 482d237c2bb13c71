/*
 * Gives typed fields for the views of the fragment_main_home layout. A static table maps eight
 * view ids to slots 1 to 8 of the array that mapBindings fills from the inflated tree, and slot 0
 * holds the root. The constructor casts each slot into its field, then marks the binding dirty. No
 * variable is bound, so the flag methods only record that a rebind was asked for, and
 * executeBindings writes to no view. Instances come from the static inflate and bind methods:
 * overloads with a parent go through DataBindingUtil, the others through bind's tag check.
 */
package org.obvaren.nsf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentMainHomeBinding extends ViewDataBinding {

    /**
     * No include tags are declared, so mapBindings receives null here and builds no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is an index into the bindings array, so each must stay below the size 9 passed to
     * mapBindings; two ids sharing a value would overwrite each other's slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        // Slots are numbered in the order listed here, not in field order. For example, rb_fb
        // takes 6, between rb2 at 5 and rb3 at 7.
        sViewsWithIds.put(org.obvaren.nsf.R.id.fl_tab_container, 1);

        sViewsWithIds.put(org.obvaren.nsf.R.id.line, 2);

        sViewsWithIds.put(org.obvaren.nsf.R.id.rg, 3);

        sViewsWithIds.put(org.obvaren.nsf.R.id.rb1, 4);

        sViewsWithIds.put(org.obvaren.nsf.R.id.rb2, 5);

        sViewsWithIds.put(org.obvaren.nsf.R.id.rb_fb, 6);

        sViewsWithIds.put(org.obvaren.nsf.R.id.rb3, 7);

        sViewsWithIds.put(org.obvaren.nsf.R.id.rb4, 8);

    }

    /**
     * Starts with every bit set, so the object reads as pending before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.FrameLayout flTabContainer;
    @NonNull
    public final android.view.View line;
    /**
     * The layout root, taken from slot 0 and kept private.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton rb1;
    @NonNull
    public final android.widget.RadioButton rb2;
    @NonNull
    public final android.widget.RadioButton rb3;
    @NonNull
    public final android.widget.RadioButton rb4;
    @NonNull
    public final android.widget.RadioButton rbFb;
    @NonNull
    public final android.widget.RadioGroup rg;

    public FragmentMainHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots is the root plus the eight mapped ids. If a view at one of these ids has a
        // different type than its field, the cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flTabContainer = (android.widget.FrameLayout) bindings[1];
        this.line = (android.view.View) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag means that a later bind call on the same root view fails the equals
        // check in bind and throws.
        this.mboundView0.setTag(null);
        this.rb1 = (android.widget.RadioButton) bindings[4];
        this.rb2 = (android.widget.RadioButton) bindings[5];
        this.rb3 = (android.widget.RadioButton) bindings[7];
        this.rb4 = (android.widget.RadioButton) bindings[8];
        this.rbFb = (android.widget.RadioButton) bindings[6];
        this.rg = (android.widget.RadioGroup) bindings[3];
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under this lock, so calls from any thread see a
        // consistent value.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and object and keeps neither.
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
        // The flags are swapped to zero in one locked step, so hasPendingBindings returns false
        // from here until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, the parent only supplies layout parameters and the view is not
        // added to it.
        return android.databinding.DataBindingUtil.<FragmentMainHomeBinding>inflate(inflater, org.obvaren.nsf.R.layout.fragment_main_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container, then the result goes through the tag check in bind.
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.fragment_main_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMainHomeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainHomeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag, or the tag of any other layout, fails this equals check and throws, so a
        // view that was already bound cannot be bound twice.
        if (!"layout/fragment_main_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainHomeBinding(bindingComponent, view);
    }

}
