/*
 * Gives typed access to the balance text, the top-up button and a refreshable list in layout
 * fragment_wallet, plus a ToolbarBinding for the included toolbar. Construction maps seven slots,
 * registers the toolbar as a child binding and invalidates both. The only observed local field is
 * the toolbar: its full-change notices set flag 0x1, while invalidateAll sets flag 0x2.
 * Pending-state checks and rebind passes include the toolbar, and the binding itself writes no
 * values into tvMoney or the other views.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.BR;
import org.obvaren.nsf.R;

/**
 * Binding for layout fragment_wallet: the customer's balance, the top-up button and the money
 * records.
 */
public class FragmentWalletBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 7 must equal the count given to mapBindings, since both describe the same slot
        // scheme.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1 holds the toolbar's binding, created from R.layout.toolbar for the include tagged
        // "toolbar" inside the root.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 continue after the include; the constructor's casts index bindings by these
        // numbers, so changing one means changing both places.
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.btn_cz, 4);
        sViewsWithIds.put(R.id.swipe, 5);
        sViewsWithIds.put(R.id.rvc, 6);
    }
    // views
    @NonNull
    public final Button btnCz;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvc;
    @NonNull
    public final SmartRefreshLayout swipe;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final View v1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is reserved, and onFieldChange maps its id 0 to the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast trusts that the id in the layout names a view of that class; a mismatch fails
        // here with a ClassCastException.
        this.btnCz = (Button) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvc = (RecyclerView) bindings[6];
        this.swipe = (SmartRefreshLayout) bindings[5];
        this.top = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so rebind requests from the toolbar go
        // through this binding.
        setContainedBinding(this.top);
        this.tvMoney = (TextView) bindings[3];
        this.v1 = (View) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the flag mapping; the plain assignment also drops flag 0x1.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included toolbar too, so the next pass refreshes it as well.
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so true is returned if either this binding or
        // the toolbar has work waiting.
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 exists; other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // BR._all is the notice that everything changed; other field ids are ignored and return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORed in so that an earlier 0x2 survives, for example 0x2 | 0x1 = 0x3.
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
            dirtyFlags = mDirtyFlags;
            // Cleared before executeBindingsOn, so flags raised while the toolbar runs are kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Delegates to the toolbar's bindings; no view of this layout is written here.
        executeBindingsOn(top);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentWalletBinding>inflate(inflater, R.layout.fragment_wallet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root's layout_ attributes unresolved; bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.fragment_wallet, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only "layout/fragment_wallet_0" as the tag; anything else throws a
        // RuntimeException that shows the tag found.
        if (!"layout/fragment_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWalletBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
