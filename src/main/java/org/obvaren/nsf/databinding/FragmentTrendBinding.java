/*
 * Binds the fragment_trend layout, resolving its views once into typed fields: three LinearLayouts
 * ll1 to ll3, each followed in slot order by one ImageView and two TextViews, plus llTk, tvprice,
 * a QMUIProgressBar, v1 and the included toolbar's binding. The static tables give each view a
 * slot in an 18-slot array that mapBindings fills in the constructor. Dirty flags follow only the
 * toolbar: its changes set bit 0x1, invalidateAll sets bit 0x2, and executeBindings clears them
 * and runs the toolbar's pending bindings. Instances come from the inflate and bind factories,
 * which first check the root's layout tag.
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
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import org.obvaren.nsf.R;

public class FragmentTrendBinding extends ViewDataBinding {
    /**
     * Slot 0, the root, includes the toolbar layout, which is bound into slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Resource id to slot; mapBindings places each view it finds by id at the mapped index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll3;
    @NonNull
    public final LinearLayout llTk;
    @NonNull
    public final QMUIProgressBar rectProgressBar;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv11;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv22;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv33;
    @NonNull
    public final TextView tvprice;
    @NonNull
    public final View v1;
    /**
     * 0x1 is set by a toolbar change and 0x2 by invalidateAll; zero means no pending work.
     * Accessed only inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // 18 slots: 0 is the root, 1 is the toolbar, and 2 to 17 are the sixteen id'd views. For
        // example, R.id.rectProgressBar maps to 5 and is read back as rectProgressBar.
        IncludedLayouts includedLayouts = new IncludedLayouts(18);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.ll_tk, 3);
        sViewsWithIds.put(R.id.tvprice, 4);
        sViewsWithIds.put(R.id.rectProgressBar, 5);
        sViewsWithIds.put(R.id.ll1, 6);
        sViewsWithIds.put(R.id.iv1, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.tv11, 9);
        sViewsWithIds.put(R.id.ll2, 10);
        sViewsWithIds.put(R.id.iv2, 11);
        sViewsWithIds.put(R.id.tv2, 12);
        sViewsWithIds.put(R.id.tv22, 13);
        sViewsWithIds.put(R.id.ll3, 14);
        sViewsWithIds.put(R.id.iv3, 15);
        sViewsWithIds.put(R.id.tv3, 16);
        sViewsWithIds.put(R.id.tv33, 17);
    }

    public FragmentTrendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which the toolbar binding takes via setContainedBinding.
        super(bindingComponent, root, 1);
        // All bits are set during mapping; invalidateAll below narrows this to 2.
        mDirtyFlags = -1;
        // Single tree walk: for example, bindings[15] holds the view with R.id.iv3. Each cast
        // assumes the layout still uses the declared view type.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        iv1 = (ImageView) bindings[7];
        iv2 = (ImageView) bindings[11];
        iv3 = (ImageView) bindings[15];
        ll1 = (LinearLayout) bindings[6];
        ll2 = (LinearLayout) bindings[10];
        ll3 = (LinearLayout) bindings[14];
        llTk = (LinearLayout) bindings[3];
        mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag from the root after the check and the mapping.
        mboundView0.setTag((Object) null);
        rectProgressBar = (QMUIProgressBar) bindings[5];
        top = (ToolbarBinding) bindings[1];
        setContainedBinding(top);
        tv1 = (TextView) bindings[8];
        tv11 = (TextView) bindings[9];
        tv2 = (TextView) bindings[12];
        tv22 = (TextView) bindings[13];
        tv3 = (TextView) bindings[16];
        tv33 = (TextView) bindings[17];
        tvprice = (TextView) bindings[4];
        v1 = (View) bindings[2];
        // Keeps this binding on the root for later lookup through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-invalidate bit, invalidates the toolbar too, and
            // posts a rebind for a later frame.
            mDirtyFlags = 2;
        }
        top.invalidateAll();
        requestRebind();
    }

    /**
     * True while any bit is set, such as 2 between construction and the first pass, or while the
     * toolbar binding still has pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Takes any id and value, keeps nothing, and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Local id 0 is the toolbar binding; any other id yields false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0
                :
                return onChangeTop((org.obvaren.nsf.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0, the "all properties" id, ORs in 0x1 (for example 0 becomes 1) and returns true
     * so a rebind is requested; any other field id returns false.
     */
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under one lock keeps changes that arrive during the
        // pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included toolbar's pending bindings; the layout's own views are left as
        // inflated.
        executeBindingsOn(top);
    }

    @NonNull
    public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_trend into root, attaching it only if attachToRoot is
        // true, and returns the binding for its root view.
        return (FragmentTrendBinding) DataBindingUtil.<FragmentTrendBinding>inflate(inflater, R.layout.fragment_trend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the root's XML layout params are not applied;
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_trend, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTrendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A null tag or another layout's tag throws,
        // naming the tag found.
        if (!"layout/fragment_trend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrendBinding(bindingComponent, view);
    }
}
