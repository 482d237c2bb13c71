/*
 * Binds the password-manage fragment layout: a root LinearLayout, an included toolbar bound as a
 * child binding, and seven views found by id, among them two RelativeLayouts and two ImageViews.
 * The view tree is walked once in the constructor, the toolbar is registered as contained, and
 * everything is then marked dirty so a bind pass gets scheduled. Invalidation, toolbar change
 * callbacks and the bind pass share one dirty-flag word under this object's lock. The pass itself
 * sets no views; it only runs the toolbar's pending bindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class FragmentPasswordManageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Places the "toolbar" include found inside slot 0's view into slot 1, bound from
        // R.layout.toolbar.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Each id's value is its slot, e.g. R.id.rl_qianbao goes to index 6 and R.id.ivr2 to index
        // 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.rl_login, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.ivr, 5);
        sViewsWithIds.put(R.id.rl_qianbao, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.ivr2, 8);
    }

    @NonNull
    public final ImageView ivr;
    @NonNull
    public final ImageView ivr2;
    @NonNull
    public final RelativeLayout rlLogin;
    @NonNull
    public final RelativeLayout rlQianbao;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final View v1;
    /**
     * Bit value 1 flags a toolbar change, 2 a full invalidation; the initial -1 has every bit set
     * until invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentPasswordManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is reserved; the toolbar occupies it as local id 0.
        super(bindingComponent, root, 1);
        // Slot order here must match the static tables, or the casts below get the wrong view
        // type.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivr = (ImageView) bindings[5];
        this.ivr2 = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root once mapping has used it.
        this.mboundView0.setTag(null);
        this.rlLogin = (RelativeLayout) bindings[3];
        this.rlQianbao = (RelativeLayout) bindings[6];
        this.top = (ToolbarBinding) bindings[1];
        // Registering the toolbar as contained lets its change notifications reach onFieldChange
        // on this binding.
        setContainedBinding(this.top);
        this.tv = (TextView) bindings[4];
        this.tv2 = (TextView) bindings[7];
        this.v1 = (View) bindings[2];
        // Attaches this binding to the root view so it can be looked up from that view afterwards.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 2, e.g. 3 becomes 2, since a full rebind covers a
            // toolbar change too.
            this.mDirtyFlags = 2L;
        }
        this.top.invalidateAll();
        // Called after both binding levels are marked, so the scheduled pass sees them dirty.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.top.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTop(ToolbarBinding top, int fieldId) {
        // Field id 0 means the whole toolbar object changed; any other field id is ignored and
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentPasswordManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPasswordManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPasswordManageBinding)DataBindingUtil.<FragmentPasswordManageBinding>inflate(inflater, R.layout.fragment_password_manage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPasswordManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPasswordManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_password_manage, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPasswordManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPasswordManageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; anything else throws with the
        // tag found.
        if (!"layout/fragment_password_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPasswordManageBinding(bindingComponent, view);
    }
}
