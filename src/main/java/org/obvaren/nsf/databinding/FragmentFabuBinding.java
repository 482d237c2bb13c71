/*
 * Holds typed references to the views of the fragment_fabu layout and passes rebinding on to its
 * included toolbar binding. A static inflate or bind call checks the layout tag, and the
 * constructor calls mapBindings with the static slot tables, then casts each field from the array
 * it returns. mDirtyFlags is the shared state, guarded by synchronizing on the instance.
 * invalidateAll and toolbar changes set its bits, hasPendingBindings reads them, and
 * executeBindings clears them and then runs the included toolbar's bindings, which is the only
 * binding work done here.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class FragmentFabuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnCankao;
    @NonNull
    public final Button btnId;
    @NonNull
    public final Button btnTijiao;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etDemand;
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final TextView etSerTime;
    @NonNull
    public final EditText etUserName;
    @NonNull
    public final EditText etUserPhone;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout rlDiqu;
    @NonNull
    public final RecyclerView rvImg;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvQu;
    @NonNull
    public final TextView tvSheng;
    @NonNull
    public final TextView tvShi;
    @NonNull
    public final View v1;
    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll runs. After
     * that, bit value 1 marks a change reported by the toolbar and bit value 2 marks a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.btn_id, 3);
        sViewsWithIds.put(R.id.btn_cankao, 4);
        sViewsWithIds.put(R.id.et_ser_time, 5);
        sViewsWithIds.put(R.id.rl_diqu, 6);
        sViewsWithIds.put(R.id.tv_sheng, 7);
        sViewsWithIds.put(R.id.tv_shi, 8);
        sViewsWithIds.put(R.id.tv_qu, 9);
        sViewsWithIds.put(R.id.et_address, 10);
        sViewsWithIds.put(R.id.et_price, 11);
        sViewsWithIds.put(R.id.et_demand, 12);
        sViewsWithIds.put(R.id.rv_img, 13);
        sViewsWithIds.put(R.id.et_user_name, 14);
        sViewsWithIds.put(R.id.et_user_phone, 15);
        sViewsWithIds.put(R.id.btn_tijiao, 16);
    }

    public FragmentFabuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. The only one used is id 0, the included
        // toolbar, which onFieldChange handles.
        super(bindingComponent, root, 1);
        // Walks the view tree under root and returns one entry per slot, 17 here, placed by the
        // index tables above. Each cast below must match the view type in its slot, or
        // construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnCankao = (TextView) bindings[4];
        this.btnId = (Button) bindings[3];
        this.btnTijiao = (Button) bindings[16];
        this.etAddress = (EditText) bindings[10];
        this.etDemand = (EditText) bindings[12];
        this.etPrice = (EditText) bindings[11];
        this.etSerTime = (TextView) bindings[5];
        this.etUserName = (EditText) bindings[14];
        this.etUserPhone = (EditText) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag held the marker that bind checks. Once it is cleared, passing this
        // root to bind again no longer matches and throws.
        this.mboundView0.setTag((Object) null);
        this.rlDiqu = (LinearLayout) bindings[6];
        this.rvImg = (RecyclerView) bindings[13];
        this.top = (ToolbarBinding) bindings[1];
        // Marks the toolbar binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.top);
        this.tvQu = (TextView) bindings[9];
        this.tvSheng = (TextView) bindings[7];
        this.tvShi = (TextView) bindings[8];
        this.v1 = (View) bindings[2];
        // Attaches this binding to the root view so the library can find it from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than ORing it in, which drops any pending toolbar bit. That change
            // is still covered because the toolbar is invalidated next.
            this.mDirtyFlags = 2L;
        }
        this.top.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean z = true;
        // Reports pending whenever an own flag is set, for example 2 right after construction.
        // Only when the flags are 0 does the answer come from the toolbar.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return z;
            }
        }
        if (!this.top.hasPendingBindings()) {
            z = false;
        } else {
            return z;
        }
        return z;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, registered through the base constructor's count of 1. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Only fieldId 0, which the library sends when the whole observed object changed, marks
        // this binding dirty. Returning false for other ids means no rebind is requested for them.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORing keeps a pending full invalidation: flags of 2 become 3, and flags of 0 become
            // 1.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the same lock the writers use. A change that
            // arrives after this point sets a bit again and leads to another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentFabuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component, which may be null, as the parameter allows.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFabuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding for this layout id itself, and attaches the
        // view to root only when attachToRoot is true.
        return (FragmentFabuBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_fabu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFabuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFabuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.fragment_fabu, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFabuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFabuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal the layout marker exactly. A view from another layout, or a root
        // whose tag was cleared by an earlier binding, ends at the exception, and a null tag
        // prints as null.
        if ("layout/fragment_fabu_0".equals(view.getTag())) {
            return new FragmentFabuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
