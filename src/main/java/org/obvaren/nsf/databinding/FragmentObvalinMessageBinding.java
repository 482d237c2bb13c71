/*
 * Wraps the views of the fragment_obvalin_message layout, three RelativeLayouts, three ImageViews
 * and three count TextViews among them, in typed fields and keeps the included toolbar binding,
 * top, in step with this one. Both inflate and bind lead, after a root-tag check, to the
 * constructor, which maps the tree into a 12-slot array, casts each slot, clears the root tag and
 * invalidates. Toolbar change notices set dirty bit 0 through onFieldChange. executeBindings
 * clears the bits and only forwards to the toolbar binding.
 */
package org.obvaren.nsf.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentObvalinMessageBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots: slot 0 is the root, slot 1 the included toolbar, and slots 2 to 11 the views
        // with ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {org.obvaren.nsf.R.layout.toolbar});
        // The slots here must match the constructor's indexes, e.g. R.id.tv_news_count goes to 11
        // and is read as bindings[11] into tvNewsCount.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.obvaren.nsf.R.id.v1, 2);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rlznx, 3);
        sViewsWithIds.put(org.obvaren.nsf.R.id.iv_chat_online, 4);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_znx_count, 5);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl_online, 6);
        sViewsWithIds.put(org.obvaren.nsf.R.id.iv_chat_online1, 7);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_online_count, 8);
        sViewsWithIds.put(org.obvaren.nsf.R.id.rl_order, 9);
        sViewsWithIds.put(org.obvaren.nsf.R.id.iv_chat_online2, 10);
        sViewsWithIds.put(org.obvaren.nsf.R.id.tv_news_count, 11);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivChatOnline;
    @NonNull
    public final android.widget.ImageView ivChatOnline1;
    @NonNull
    public final android.widget.ImageView ivChatOnline2;
    /**
     * The layout root, bindings[0], kept private.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlOnline;
    @NonNull
    public final android.widget.RelativeLayout rlOrder;
    @NonNull
    public final android.widget.RelativeLayout rlznx;
    /**
     * Filled from slot 1 and used by invalidateAll, hasPendingBindings and executeBindings with no
     * null check, so the toolbar include must be present.
     */
    @Nullable
    public final org.obvaren.nsf.databinding.ToolbarBinding top;
    @NonNull
    public final android.widget.TextView tvNewsCount;
    @NonNull
    public final android.widget.TextView tvOnlineCount;
    @NonNull
    public final android.widget.TextView tvZnxCount;
    @NonNull
    public final android.view.View v1;

    public FragmentObvalinMessageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, slot 0, for the toolbar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivChatOnline = (android.widget.ImageView) bindings[4];
        this.ivChatOnline1 = (android.widget.ImageView) bindings[7];
        this.ivChatOnline2 = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag is what makes a repeat bind on this view fail.
        this.mboundView0.setTag(null);
        this.rlOnline = (android.widget.RelativeLayout) bindings[6];
        this.rlOrder = (android.widget.RelativeLayout) bindings[9];
        this.rlznx = (android.widget.RelativeLayout) bindings[3];
        this.top = (org.obvaren.nsf.databinding.ToolbarBinding) bindings[1];
        // Makes the toolbar a child, so its changes reach onFieldChange as localFieldId 0.
        setContainedBinding(this.top);
        this.tvNewsCount = (android.widget.TextView) bindings[11];
        this.tvOnlineCount = (android.widget.TextView) bindings[8];
        this.tvZnxCount = (android.widget.TextView) bindings[5];
        this.v1 = (android.view.View) bindings[2];
        // Stores this binding on the root view so it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit; assignment drops every other bit.
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidation to the toolbar so it rebinds as well.
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit here, or pending work in the toolbar below, gives true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the toolbar, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((org.obvaren.nsf.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(org.obvaren.nsf.databinding.ToolbarBinding TopObj, int fieldId) {
        // Field id 0 sets bit 0x1 and asks for a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset in one locked step, so changes during the rebind mark a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work is the toolbar's pending bindings; these views get no values here.
        executeBindingsOn(top);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentObvalinMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentObvalinMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot true, DataBindingUtil attaches the layout to root before
        // binding.
        return (FragmentObvalinMessageBinding)android.databinding.DataBindingUtil.<FragmentObvalinMessageBinding>inflate(inflater, org.obvaren.nsf.R.layout.fragment_obvalin_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentObvalinMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentObvalinMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then routed through bind and its tag check.
        return bind(inflater.inflate(org.obvaren.nsf.R.layout.fragment_obvalin_message, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentObvalinMessageBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentObvalinMessageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of fragment_obvalin_message passes; any other view, or one bound before,
        // throws.
        if (!"layout/fragment_obvalin_message_0".equals(view.getTag())) {
            // For a view already bound the tag is null, so the message ends in "null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentObvalinMessageBinding(bindingComponent, view);
    }
}
