/*
 * Exposes the views of the activity_information_reply layout as fields: a LinearLayout root, a
 * Toolbar, three TextViews for user name, content and time, and a ListView of replies. The
 * constructor fills these fields from the bindings array that mapBindings returns, using the slot
 * numbers set in the static block. All inflate and bind variants lead into the constructor. The
 * single dirty bit is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings under the object lock.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.obvaren.nsf.R;

/**
 * Binding for layout activity_information_reply: the toolbar, the comment and its replies.
 */
public class ActivityInformationReplyBinding extends ViewDataBinding {

    /**
     * Nothing is included; only the id table drives the mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The five ids take slots 1 to 5 in the order listed, and slot 0 stays with the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.lvReply, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ListView lvReply;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUserName;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityInformationReplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots cover the root and five ids; each id's slot must be below this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Only the root is found by its layout tag, which is then cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // By the table, lvReply is slot 5, toolbar is 1, tvUserName is 2, tvContent is 3 and
        // tvTime is 4. The toolbar here is a Toolbar view in this layout, not an included binding.
        this.lvReply = (ListView) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        this.tvContent = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[4];
        this.tvUserName = (TextView) bindings[2];
        // Registers the binding on the root; the following invalidateAll replaces the all-ones
        // start value with 0x1.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the layout's only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables; the call keeps nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting the flags under the lock is the whole pass; the fields keep whatever
            // callers set on them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, DataBindingUtil attaches the inflated layout to root.
        return DataBindingUtil.<ActivityInformationReplyBinding>inflate(inflater, R.layout.activity_information_reply, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then relies on bind to confirm the tag.
        return bind(inflater.inflate(R.layout.activity_information_reply, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInformationReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInformationReplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root tag is accepted; anything else, null included, throws a
        // RuntimeException.
        if (!"layout/activity_information_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInformationReplyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
