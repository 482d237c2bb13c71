/*
 * Inflates or wraps the fragment_shifu_order_detail layout and exposes its views as typed public
 * fields, plus a nested ToolbarBinding for the included toolbar. The static tables tell
 * mapBindings which array slot each view lands in, and the constructor casts those slots into
 * fields. Its only state is a dirty-flag word guarded by the instance lock: invalidateAll and
 * toolbar changes set bits, and executeBindings clears them. A binding pass does nothing of its
 * own beyond running the toolbar's pending bindings.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class FragmentShifuOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btn1;
    @NonNull
    public final TextView btn2;
    @NonNull
    public final RelativeLayout llHeader;
    @NonNull
    public final LinearLayout llbom;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView rvOrder;
    @NonNull
    public final NestedScrollView scrollRoot;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvOrderDetailMsg;
    @NonNull
    public final TextView tvOrderDetailStatusString;
    @NonNull
    public final View v1;
    private long mDirtyFlags;

    static {
        // Twelve slots: 0 is the layout root, 1 the included toolbar, and 2 to 11 the views mapped
        // below. The constructor reads the array by the same indices, so both must change
        // together.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.scroll_root, 3);
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(R.id.ll_header, 5);
        sViewsWithIds.put(R.id.tv_order_detail_status_string, 6);
        sViewsWithIds.put(R.id.tv_order_detail_msg, 7);
        sViewsWithIds.put(R.id.rv_order, 8);
        sViewsWithIds.put(R.id.llbom, 9);
        sViewsWithIds.put(R.id.btn1, 10);
        sViewsWithIds.put(R.id.btn2, 11);
    }

    public FragmentShifuOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the toolbar
        // binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btn1 = (TextView) bindings[10];
        this.btn2 = (TextView) bindings[11];
        this.llHeader = (RelativeLayout) bindings[5];
        this.llbom = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched on, so it is not left on the root view.
        this.mboundView0.setTag(null);
        // The root field is the view in slot 4, not the constructor parameter of the same name;
        // setRootTag below receives the parameter.
        this.root = (LinearLayout) bindings[4];
        this.rvOrder = (RecyclerView) bindings[8];
        this.scrollRoot = (NestedScrollView) bindings[3];
        this.top = (ToolbarBinding) bindings[1];
        setContainedBinding(this.top);
        this.tvOrderDetailMsg = (TextView) bindings[7];
        this.tvOrderDetailStatusString = (TextView) bindings[6];
        this.v1 = (View) bindings[2];
        setRootTag(root);
        // Overwrites the -1 above with 2 and schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with bit 1 (value 2), the full-refresh mark, before the
            // toolbar is invalidated too.
            this.mDirtyFlags = 2;
        }
        this.top.invalidateAll();
        requestRebind();
    }

    /**
     * True when own flags are non-zero or the toolbar still has work, so a pending toolbar alone
     * keeps this binding pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only local field 0, the toolbar, is handled; any other id returns false and leaves the flags
     * alone.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Only field id 0 gets here. Bit 0 is ORed in beside any existing bits, so after
            // invalidateAll's 2 the flags read 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting under the lock means a change recorded after this block survives for the
            // next pass instead of being wiped.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.top);
    }

    @NonNull
    public static FragmentShifuOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentShifuOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shifu_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShifuOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root's tag
        // must match.
        return bind(inflater.inflate(R.layout.fragment_shifu_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShifuOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShifuOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this exact string is accepted; any other tag, or none,
        // throws a RuntimeException naming the tag found.
        if ("layout/fragment_shifu_order_detail_0".equals(view.getTag())) {
            return new FragmentShifuOrderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
