/*
 * Binds the refund fragment layout: a root LinearLayout, an included toolbar bound as its own
 * child binding, and five views reached by id, including an EditText, a RecyclerView and a Button.
 * One tree walk in the constructor fills every slot, the toolbar is registered as contained, and a
 * full invalidation schedules the first pass. A dirty-flag word guarded by this object's lock is
 * shared by invalidation, toolbar callbacks and the bind pass. The pass binds nothing locally and
 * only forwards to the toolbar.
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

public class FragmentRefundBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Binds the include tagged "toolbar", found inside slot 0's view, from R.layout.toolbar
        // into slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Each id is stored with its slot, e.g. R.id.et_content at 4, R.id.rv_img at 5 and
        // R.id.btn_ok at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.rv_img, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
    }

    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final RecyclerView rvImg;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final View v1;
    /**
     * Value 1 marks a toolbar change and 2 a full invalidation; the starting -1 has every bit set
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentRefundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the toolbar is the only one, with local id
        // 0.
        super(bindingComponent, root, 1);
        // The slot indices used in the casts below must match the static tables above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[6];
        this.etContent = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root after mapping has consumed it.
        this.mboundView0.setTag(null);
        this.rvImg = (RecyclerView) bindings[5];
        this.top = (ToolbarBinding) bindings[1];
        // Registering the toolbar routes its change notifications into onFieldChange here.
        setContainedBinding(this.top);
        this.tv1 = (TextView) bindings[3];
        this.v1 = (View) bindings[2];
        // Links the root view to this binding so the binding can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 2 outright, discarding a pending 1, then invalidates the toolbar before asking
            // for a rebind so the pass finds both dirty.
            this.mDirtyFlags = 2L;
        }
        this.top.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any own bit set means pending; with zero flags the toolbar's state is returned, queried
        // after the lock is released.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.top.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variables; whatever is passed is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the toolbar, local id 0, has a handler; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTop(ToolbarBinding top, int fieldId) {
        // A field id of 0 is a change to the whole toolbar object; OR-ing 1 turns a pending 2 into
        // 3.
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
        // Flags are copied and zeroed in one locked step so no change is lost between read and
        // reset.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation, so the parent, when given, supplies layout
        // params and attachToRoot controls attachment.
        return (FragmentRefundBinding)DataBindingUtil.<FragmentRefundBinding>inflate(inflater, R.layout.fragment_refund, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_refund, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRefundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRefundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout is rejected with a RuntimeException that shows the
        // tag it had.
        if (!"layout/fragment_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRefundBinding(bindingComponent, view);
    }
}
