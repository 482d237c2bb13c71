/*
 * Binds the activity_site_message_detail layout and gives typed access to its toolbar, the
 * toolbar's title and three more text views. The id table gives six views the slots 1 to 6, and
 * mapBindings fills a seven-slot array whose slot 0 is the root; the constructor then casts each
 * slot to its field. With no variables and no observed fields, the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears. Instances come from inflate or bind, and bind
 * checks the root's layout tag first.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class ActivitySiteMessageDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to slot numbers; these 6 entries plus the root give the 7 slots requested in the
        // constructor.
        sViewsWithIds.put(R.id.v1, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View v1;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending before its first
     * execution.
     */
    private long mDirtyFlags = -1L;

    public ActivitySiteMessageDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The slot indices mirror sViewsWithIds; for example, tvTitle was put at 4 and is read
        // from bindings[4].
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it is captured, so the same view cannot pass bind a
        // second time.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.toolbarTitle = (TextView) bindings[3];
        this.tvContent = (TextView) bindings[6];
        this.tvTime = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[4];
        this.v1 = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and any nonzero value reads as pending in
                // hasPendingBindings.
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
        // Stores nothing and returns true for every id.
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
            // The flags are copied and reset inside the lock, so flags set by another thread after
            // this point trigger a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySiteMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySiteMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySiteMessageDetailBinding)android.databinding.DataBindingUtil.<ActivitySiteMessageDetailBinding>inflate(inflater, R.layout.activity_site_message_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySiteMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySiteMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_site_message_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySiteMessageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySiteMessageDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {

        // The tag must match exactly, or this throws and names the tag that was found.
        if (!"layout/activity_site_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySiteMessageDetailBinding(bindingComponent, view);
    }

}
