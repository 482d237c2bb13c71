/*
 * Wraps the settings screen layout in typed view references and keeps the included toolbar's
 * binding in step with this one. The static block builds two tables saying which slot each
 * id-bearing view and the toolbar include occupy, and the constructor reads every field from one
 * mapBindings pass over those tables. The inflate overloads either go through DataBindingUtil or
 * inflate detached and call bind, which checks the root tag before constructing. mDirtyFlags is
 * shared under the instance lock by invalidateAll, onChangeTop, hasPendingBindings and
 * executeBindings, and the constructor calls invalidateAll last so the first pass binds the
 * toolbar.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class FragmentSettingBinding extends ViewDataBinding {
    /**
     * Says the view in slot 0 includes the toolbar layout, whose binding is placed in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 5 of the bindings array; the constructor casts exactly those
     * indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnOutlin;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvc;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvVersionCode;
    @NonNull
    public final View v1;
    /**
     * Bit 1 marks a toolbar change and bit 2 a full invalidation; starting at -1 sets every bit
     * until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;

    public FragmentSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which is the toolbar binding that
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills a 6-slot array: slot 0 is the root, slot 1 the
        // included toolbar binding, slots 2 to 5 the views from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnOutlin = (Button) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so the root is not taken again for an unbound
        // layout.
        this.mboundView0.setTag((Object) null);
        this.rvc = (RecyclerView) bindings[4];
        this.top = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child so its pending state and bindings are driven through
        // this binding.
        this.setContainedBinding(this.top);
        this.tvVersionCode = (TextView) bindings[3];
        this.v1 = (View) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending toolbar bit is folded in: 3 becomes 2, which
            // still counts as pending.
            this.mDirtyFlags = 2L;
        }

        this.top.invalidateAll();
        this.requestRebind();
    }

    /**
     * Own bits win; only when they are all 0 does the answer come from the toolbar.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.top.hasPendingBindings();
    }

    /**
     * The layout declares no variables: nothing is stored and true comes back for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        boolean changed = false;
        // Only local field 0, the toolbar, is watched; case 0 falls through to default carrying
        // its result, and any other id returns false.
        switch(localFieldId) {
            case 0:
                changed = this.onChangeTop((ToolbarBinding)object, fieldId);
                result = changed;
            default:
                return result;
        }
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Field id 0 sets bit 1, so flags 0 become 1 and 2 become 3; any other field id changes
        // nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and clearing under one lock means a change marked while bindings run sets fresh
        // bits and is not wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // No view here has its own bound expression, so the pass only forwards to the toolbar.
        this.executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses this class from the layout id; root supplies layout params and
        // is attached to only when attachToRoot is true.
        return (FragmentSettingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then
        // validates through bind.
        return bind(inflater.inflate(R.layout.fragment_setting, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal "layout/fragment_setting_0"; a null tag or another layout's tag
        // throws with that tag in the message.
        if (!"layout/fragment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentSettingBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.tv_version_code, 3);
        sViewsWithIds.put(R.id.rvc, 4);
        sViewsWithIds.put(R.id.btn_outlin, 5);
    }
}
