/*
 * Holds typed references to the views of the shopping cart fragment layout so callers can reach
 * them without repeated lookups. A static table gives each view id a slot, and the constructor has
 * mapBindings fill a 24-slot array by walking the view tree, then casts each slot into a public
 * field. The bind overloads end in that constructor. The inflate overloads either call bind or
 * hand the layout to DataBindingUtil. The layout declares no variables or observed fields, so a
 * rebind only clears the dirty flags.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.R;

public class FragmentShoppingCartBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Toolbar bar;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnEmpty;
    @NonNull
    public final Button btnMove;
    @NonNull
    public final Button btnTotalNumber;
    @NonNull
    public final CheckBox checkboxAll;
    @NonNull
    public final TextView editAll;
    @NonNull
    public final ExpandableListView expandlist;
    @NonNull
    public final View groupLine;
    @NonNull
    public final ImageView img;
    @NonNull
    public final RelativeLayout lin;
    @NonNull
    public final LinearLayout linBottom;
    @NonNull
    public final View linLine;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings. invalidateAll narrows it to 1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RelativeLayout relCenter;
    @NonNull
    public final RelativeLayout relEdit;
    @NonNull
    public final RelativeLayout relNomal;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    public final View v1;

    static {
        // Each slot number must match the index the constructor reads. For example, R.id.bar goes
        // to 3 and bindings[3] is cast to Toolbar, so moving an entry without changing the
        // matching cast puts the wrong view in the field.
        sViewsWithIds.put(R.id.v1, 1);
        sViewsWithIds.put(R.id.rel_top, 2);
        sViewsWithIds.put(R.id.bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.edit_all, 5);
        sViewsWithIds.put(R.id.lin_line, 6);
        sViewsWithIds.put(R.id.lin, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.expandlist, 9);
        sViewsWithIds.put(R.id.lin_bottom, 10);
        sViewsWithIds.put(R.id.group_line, 11);
        sViewsWithIds.put(R.id.checkbox_all, 12);
        sViewsWithIds.put(R.id.rel_nomal, 13);
        sViewsWithIds.put(R.id.btn_total_number, 14);
        sViewsWithIds.put(R.id.tv1, 15);
        sViewsWithIds.put(R.id.tv_total_price, 16);
        sViewsWithIds.put(R.id.rel_edit, 17);
        sViewsWithIds.put(R.id.btn_delete, 18);
        sViewsWithIds.put(R.id.btn_move, 19);
        sViewsWithIds.put(R.id.rel_center, 20);
        sViewsWithIds.put(R.id.img, 21);
        sViewsWithIds.put(R.id.tv, 22);
        sViewsWithIds.put(R.id.btn_empty, 23);
    }

    public FragmentShoppingCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observed local fields, which is zero because nothing
        // in this layout is observed.
        super(bindingComponent, root, 0);
        // The array has 24 slots: slot 0 for the root plus the 23 id entries. A listed id that
        // mapBindings does not find in the tree leaves its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.bar = (Toolbar) bindings[3];
        this.btnDelete = (Button) bindings[18];
        this.btnEmpty = (Button) bindings[23];
        this.btnMove = (Button) bindings[19];
        this.btnTotalNumber = (Button) bindings[14];
        this.checkboxAll = (CheckBox) bindings[12];
        this.editAll = (TextView) bindings[5];
        this.expandlist = (ExpandableListView) bindings[9];
        this.groupLine = (View) bindings[11];
        this.img = (ImageView) bindings[21];
        this.lin = (RelativeLayout) bindings[7];
        this.linBottom = (LinearLayout) bindings[10];
        this.linLine = (View) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked on this same root view, now that the view has
        // been mapped.
        this.mboundView0.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[8];
        this.relCenter = (RelativeLayout) bindings[20];
        this.relEdit = (RelativeLayout) bindings[17];
        this.relNomal = (RelativeLayout) bindings[13];
        this.relTop = (RelativeLayout) bindings[2];
        this.tv = (TextView) bindings[22];
        this.tv1 = (TextView) bindings[15];
        this.tvTitle = (TextView) bindings[4];
        this.tvTotalPrice = (TextView) bindings[16];
        this.v1 = (View) bindings[1];
        // Associates this binding with the root view so the binding can be found from the view
        // again.
        setRootTag(root);
        // Queues the first rebind. With no variables, that pass only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 marks the binding dirty, and the lock keeps this write from racing the
            // read-and-clear in executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            // True for any nonzero value, including the starting value of -1.
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id and stores nothing, since the layout defines no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        // No field is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags under the lock. With no expressions to evaluate, clearing
            // the flags is the whole rebind.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, into root when attachToRoot is set, and returns the
        // binding it builds for that layout, cast to this type.
        return (FragmentShoppingCartBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then has bind check the root's tag.
        return bind(inflater.inflate(R.layout.fragment_shopping_cart, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShoppingCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag identifies the root of fragment_shopping_cart. A view from any other layout, or
        // one with a null tag, fails this check and raises an exception that names the tag it
        // found.
        if ("layout/fragment_shopping_cart_0".equals(view.getTag())) {
            return new FragmentShoppingCartBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
