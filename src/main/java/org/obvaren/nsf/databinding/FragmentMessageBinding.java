/*
 * Binds the fragment_message layout: an included toolbar held as a nested ToolbarBinding in top,
 * plus a separator view and three rows. Each row is an ImageView and a TextView next to a
 * RelativeLayout, with slots listed in groups of three, 3 to 5, 6 to 8 and 9 to 11. Slot 0 is the
 * root, slot 1 the include and slot 2 the view v1, twelve slots in all. The toolbar is watched as
 * local field 0: its reports set flag 0x1, and invalidateAll sets 0x2 and also invalidates the
 * toolbar. Clearing the flags in executeBindings leads into running the toolbar's pending
 * bindings, because this binding assigns no values to its own views.
 */
package org.obvaren.nsf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentMessageBinding extends ViewDataBinding {

    /**
     * Sized 12, the same count that mapBindings receives.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The include tagged "toolbar" under the root, slot 0, is placed in slot 1 and inflated
        // from R.layout.toolbar.
        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{org.obvaren.nsf.R.layout.toolbar});
        // Slot numbers come from this list, not from field names. For example, rlznx is 3, its
        // image 4 and its count text 5.
        sViewsWithIds.put(org.obvaren.nsf.R.id.v1, 2);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rlznx, 3);
        sViewsWithIds.put(org.obvaren.nsf.R.id.iv_chat_online, 4);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_znx_count, 5);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl_online, 6);
        sViewsWithIds.put(org.obvaren.nsf.R.id.iv_chat_online1, 7);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_online_count, 8);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rlorder, 9);
        sViewsWithIds.put(org.obvaren.nsf.R.id.iv_chat_online2, 10);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_order_count, 11);
    }

    /**
     * Before the constructor runs invalidateAll, all bits are set; afterwards 0x2 means a full
     * invalidation and 0x1 a change in top.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.ImageView ivChatOnline;
    @NonNull
    public final android.widget.ImageView ivChatOnline1;
    @NonNull
    public final android.widget.ImageView ivChatOnline2;
    /**
     * Root view from slot 0, kept private.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlOnline;
    @NonNull
    public final android.widget.RelativeLayout rlorder;
    @NonNull
    public final android.widget.RelativeLayout rlznx;
    /**
     * Slot 1's nested binding; this class forwards invalidation, pending checks and execution to
     * it.
     */
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final android.widget.TextView tvOnlineCount;
    @NonNull
    public final android.widget.TextView tvOrderCount;
    @NonNull
    public final android.widget.TextView tvZnxCount;
    @NonNull
    public final android.view.View v1;

    public FragmentMessageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 1 is the number of observed local fields; index 0 is top.
        super(bindingComponent, root, 1);
        // If the view at any mapped id has a type other than its field's, the casts that follow
        // throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivChatOnline = (android.widget.ImageView) bindings[4];
        this.ivChatOnline1 = (android.widget.ImageView) bindings[7];
        this.ivChatOnline2 = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With its tag cleared, this root can no longer pass bind's tag check.
        this.mboundView0.setTag(null);
        this.rlOnline = (android.widget.RelativeLayout) bindings[6];
        this.rlorder = (android.widget.RelativeLayout) bindings[9];
        this.rlznx = (android.widget.RelativeLayout) bindings[3];
        this.top = (ToolbarBinding) bindings[1];
        // Registers top as a child binding of this one.
        setContainedBinding(this.top);
        this.tvOnlineCount = (android.widget.TextView) bindings[8];
        this.tvOrderCount = (android.widget.TextView) bindings[11];
        this.tvZnxCount = (android.widget.TextView) bindings[5];
        this.v1 = (android.view.View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x2, which drops any pending 0x1 bit since a full rebind is now
                // requested.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the toolbar so that it rebinds as well.
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags win first; otherwise a toolbar with queued work still makes this binding
        // report pending.
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, top, is watched; other ids return false without touching the flags.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // field id 0 stands for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: with the flags at 0 after a pass, a report from top sets them to
                    // 0x1, so hasPendingBindings turns true until the next executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks for a rebind. Field ids other than 0 return false and leave the
            // flags untouched.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen under one lock, so a flag set by another thread either
        // lands in this copy or survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings once this object's flags are zeroed.
        executeBindingsOn(top);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree is added to root; otherwise root only shapes the
        // layout parameters.
        return android.databinding.DataBindingUtil.<FragmentMessageBinding>inflate(inflater, org.obvaren.nsf.R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then hands the view to bind, which rejects it unless its
        // tag matches.
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.fragment_message, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMessageBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMessageBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Both a null tag and a foreign tag throw RuntimeException, and the message shows the tag
        // found.
        if (!"layout/fragment_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMessageBinding(bindingComponent, view);
    }

}
