/*
 * Binds the fragment_star layout by turning its inflated view tree into typed fields for 30 views
 * plus the included toolbar's own binding, so callers use iv1, rv, tvRule and the rest instead of
 * looking views up by id. The two static tables say which slot each view takes in a 32-slot array
 * that mapBindings fills once in the constructor. The dirty-flag methods only keep the included
 * toolbar in step: a toolbar change sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings
 * clears the flags and runs the toolbar's pending bindings. Instances come from the inflate and
 * bind factories, which require the root's layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import org.obvaren.nsf.R;

public class FragmentStarBinding extends ViewDataBinding {
    /**
     * States that the root view in slot 0 contains an include of the toolbar layout, whose binding
     * is stored in slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, so mapBindings knows where to
     * put each view it finds by id.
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
    public final ImageView iv4;
    @NonNull
    public final ImageView iv5;
    @NonNull
    public final ImageView ivIv;
    @NonNull
    public final LinearLayout llValue1;
    @NonNull
    public final LinearLayout lle;
    @NonNull
    public final LinearLayout llq;
    @NonNull
    public final RelativeLayout llstars;
    @NonNull
    public final LinearLayout llw;
    @NonNull
    public final QMUIRadiusImageView logo;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final View v1;
    /**
     * Bit 0x1 means the toolbar binding reported a change, and bit 0x2 means the whole binding was
     * invalidated; zero means nothing is pending. It is read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout pb1;
    @NonNull
    public final ProgressBar progesss1;
    @NonNull
    public final TextView progesssValue1;
    @NonNull
    public final RelativeLayout rlp;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ImageView siv1;
    @NonNull
    public final ImageView siv2;
    @NonNull
    public final ImageView siv3;
    @NonNull
    public final ImageView siv4;
    @NonNull
    public final ImageView siv5;

    static {
        // 32 slots: 0 is the root LinearLayout, 1 is the toolbar include, and 2 to 31 are the
        // thirty id'd views below, one slot each.
        IncludedLayouts includedLayouts = new IncludedLayouts(32);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.llstars, 4);
        sViewsWithIds.put(R.id.siv1, 5);
        sViewsWithIds.put(R.id.siv2, 6);
        sViewsWithIds.put(R.id.siv3, 7);
        sViewsWithIds.put(R.id.siv4, 8);
        sViewsWithIds.put(R.id.siv5, 9);
        sViewsWithIds.put(R.id.tv_rule, 10);
        sViewsWithIds.put(R.id.rlp, 11);
        sViewsWithIds.put(R.id.llq, 12);
        sViewsWithIds.put(R.id.pb1, 13);
        sViewsWithIds.put(R.id.ll_value1, 14);
        sViewsWithIds.put(R.id.progesss_value1, 15);
        sViewsWithIds.put(R.id.iv_iv, 16);
        sViewsWithIds.put(R.id.progesss1, 17);
        sViewsWithIds.put(R.id.llw, 18);
        sViewsWithIds.put(R.id.iv1, 19);
        sViewsWithIds.put(R.id.iv2, 20);
        sViewsWithIds.put(R.id.iv3, 21);
        sViewsWithIds.put(R.id.iv4, 22);
        sViewsWithIds.put(R.id.iv5, 23);
        sViewsWithIds.put(R.id.lle, 24);
        sViewsWithIds.put(R.id.tv1, 25);
        sViewsWithIds.put(R.id.tv2, 26);
        sViewsWithIds.put(R.id.tv3, 27);
        sViewsWithIds.put(R.id.tv4, 28);
        sViewsWithIds.put(R.id.tv5, 29);
        sViewsWithIds.put(R.id.tv, 30);
        sViewsWithIds.put(R.id.rv, 31);
    }

    public FragmentStarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which setContainedBinding below gives to
        // the toolbar binding; onFieldChange relies on that id.
        super(bindingComponent, root, 1);
        // Every bit is set while the views are being mapped; invalidateAll at the end replaces
        // this with 2.
        mDirtyFlags = -1;
        // Walks the view tree once and fills slots from the id table. For example, the view with
        // R.id.rv goes to bindings[31] and is read back as rv. A cast throws ClassCastException if
        // the layout changes that view's type.
        Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        iv1 = (ImageView) bindings[19];
        iv2 = (ImageView) bindings[20];
        iv3 = (ImageView) bindings[21];
        iv4 = (ImageView) bindings[22];
        iv5 = (ImageView) bindings[23];
        ivIv = (ImageView) bindings[16];
        llValue1 = (LinearLayout) bindings[14];
        lle = (LinearLayout) bindings[24];
        llq = (LinearLayout) bindings[12];
        llstars = (RelativeLayout) bindings[4];
        llw = (LinearLayout) bindings[18];
        logo = (QMUIRadiusImageView) bindings[3];
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag now that it has been checked and mapped.
        mboundView0.setTag((Object) null);
        pb1 = (LinearLayout) bindings[13];
        progesss1 = (ProgressBar) bindings[17];
        progesssValue1 = (TextView) bindings[15];
        rlp = (RelativeLayout) bindings[11];
        rv = (RecyclerView) bindings[31];
        siv1 = (ImageView) bindings[5];
        siv2 = (ImageView) bindings[6];
        siv3 = (ImageView) bindings[7];
        siv4 = (ImageView) bindings[8];
        siv5 = (ImageView) bindings[9];
        top = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child, so its changes arrive in onFieldChange with
        // local id 0.
        setContainedBinding(top);
        tv = (TextView) bindings[30];
        tv1 = (TextView) bindings[25];
        tv2 = (TextView) bindings[26];
        tv3 = (TextView) bindings[27];
        tv4 = (TextView) bindings[28];
        tv5 = (TextView) bindings[29];
        tvRule = (TextView) bindings[10];
        v1 = (View) bindings[2];
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the full-invalidate bit, then cascades to the
            // toolbar, whose views sit inside this tree.
            mDirtyFlags = 2;
        }
        top.invalidateAll();
        // Posts executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit, for example 2 from construction until
     * executeBindings runs. It is also true while the toolbar binding has pending work of its own.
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
     * Stores neither id nor value and reports true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only local field 0, the toolbar binding, is observed; any other id returns false.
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
     * For field id 0, the data binding "all properties" id, it sets bit 0x1 (2 becomes 3) and
     * returns true so the framework schedules a rebind. Other field ids change nothing.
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
        // Snapshots and resets under the lock, so a change that arrives while bindings run sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All binding work here goes to the included toolbar; this layout's own views keep what
        // inflation gave them.
        executeBindingsOn(top);
    }

    @NonNull
    public static FragmentStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_star, attaching it to root only when attachToRoot is
        // true, and builds this binding from the layout's root view.
        return (FragmentStarBinding) DataBindingUtil.<FragmentStarBinding>inflate(inflater, R.layout.fragment_star, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the tag check in bind. Without a
        // parent, the root's layout params from XML are not applied.
        return bind(inflater.inflate(R.layout.fragment_star, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentStarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's marker tag. A missing tag (null) or a tag from another
        // layout throws, naming the tag that was found.
        if (!"layout/fragment_star_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStarBinding(bindingComponent, view);
    }
}
