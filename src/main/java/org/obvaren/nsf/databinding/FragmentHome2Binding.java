/*
 * Holds typed references to the views of the fragment_home2 layout and keeps its included
 * failure_layout binding in step with it. The static tables tell mapBindings which array slot each
 * view lands in. The constructor casts those slots into the public fields, links the included
 * binding and marks everything dirty. Changes reported by the included binding come in through
 * onFieldChange and set a dirty bit. executeBindings clears the bits and runs the included
 * binding, since no expressions of this layout are bound here.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.obvaren.nsf.R;

public class FragmentHome2Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView IvLoc;
    @NonNull
    public final Banner banner;
    @NonNull
    public final Button btnQiandao;
    /**
     * Binding for the included failure_layout, held in slot 1 and watched as local field 0.
     */
    @Nullable
    public final FailureLayoutBinding include;
    @NonNull
    public final ImageView ivOffer;
    @NonNull
    public final LinearLayout llLoc;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlAppo;
    @NonNull
    public final RelativeLayout rlDoor;
    @NonNull
    public final RelativeLayout rlOfferCount;
    @NonNull
    public final RelativeLayout rlToolbar;
    /**
     * Bit 0 (value 1) is set when the included binding reports a change, and bit 1 (value 2) is
     * set by invalidateAll. The constructor's -1 sets every bit, and zero means nothing is
     * pending. Every read and write synchronizes on this.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final TextView tvAppointmentCount;
    @NonNull
    public final TextView tvDoorCount;
    @NonNull
    public final TextView tvLoc;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvOfferCount;
    @NonNull
    public final TextView tvWebJiedan;
    @NonNull
    public final View v1;
    @NonNull
    public final RelativeLayout waveView;
    static {
        // Sized for 21 slots, the same count passed to mapBindings: slot 0 is the root, slot 1 the
        // include, and slots 2 to 20 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Under the root (index 0), the failure_layout include goes into slot 1 and is bound with
        // R.layout.failure_layout.
        sIncludes.setIncludes(0, new String[]{"failure_layout"}, new int[]{1}, new int[]{R.layout.failure_layout});
        // Maps each view id to its slot in the array that mapBindings returns. The constructor
        // reads the same indices, so R.id.banner put at 11 must match bindings[11]; changing one
        // side alone casts the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.rl_toolbar, 3);
        sViewsWithIds.put(R.id.ll_loc, 4);
        sViewsWithIds.put(R.id.IvLoc, 5);
        sViewsWithIds.put(R.id.tv_loc, 6);
        sViewsWithIds.put(R.id.tv_nickname, 7);
        sViewsWithIds.put(R.id.btn_qiandao, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.scroll, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.wave_view, 12);
        sViewsWithIds.put(R.id.rl_offer_count, 13);
        sViewsWithIds.put(R.id.iv_offer, 14);
        sViewsWithIds.put(R.id.tv_offer_count, 15);
        sViewsWithIds.put(R.id.tv_web_jiedan, 16);
        sViewsWithIds.put(R.id.rl_appo, 17);
        sViewsWithIds.put(R.id.tv_appointment_count, 18);
        sViewsWithIds.put(R.id.rl_door, 19);
        sViewsWithIds.put(R.id.tv_door_count, 20);
    }

    public FragmentHome2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of locally observed fields; the included binding is the only one, as
        // local field 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Walks the view tree under root and returns 21 entries placed by sIncludes and
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.IvLoc = (ImageView) bindings[5];
        this.banner = (Banner) bindings[11];
        this.btnQiandao = (Button) bindings[8];
        this.include = (FailureLayoutBinding) bindings[1];
        // Makes this binding the container of the included one, so the included binding is handled
        // as part of this binding.
        this.setContainedBinding(this.include);
        this.ivOffer = (ImageView) bindings[14];
        this.llLoc = (LinearLayout) bindings[4];
        this.refresh = (SmartRefreshLayout) bindings[9];
        this.rlAppo = (RelativeLayout) bindings[17];
        this.rlDoor = (RelativeLayout) bindings[19];
        this.rlOfferCount = (RelativeLayout) bindings[13];
        this.rlToolbar = (RelativeLayout) bindings[3];
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the root has been mapped.
        this.root.setTag((Object) null);
        this.scroll = (NestedScrollView) bindings[10];
        this.tvAppointmentCount = (TextView) bindings[18];
        this.tvDoorCount = (TextView) bindings[20];
        this.tvLoc = (TextView) bindings[6];
        this.tvNickname = (TextView) bindings[7];
        this.tvOfferCount = (TextView) bindings[15];
        this.tvWebJiedan = (TextView) bindings[16];
        this.v1 = (View) bindings[2];
        this.waveView = (RelativeLayout) bindings[12];
        // Here root is the constructor parameter, not the LinearLayout field of the same name; it
        // attaches this binding to the root view so DataBindingUtil can find it later.
        this.setRootTag(root);
        // Comes last because invalidateAll dereferences include, which must already be assigned.
        this.invalidateAll();
    }

    /**
     * Sets the flags to exactly bit 1 rather than OR-ing it in, invalidates the included binding
     * too, then schedules executeBindings through requestRebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.include.invalidateAll();
        this.requestRebind();
    }

    /**
     * True if this binding has any dirty bit, or else if the included binding has pending work;
     * the lock is released before the included binding is asked.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.include.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts any variable id and stores nothing, since no field here holds a bound variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * localFieldId 0 is the included binding, the one field counted in the superclass constructor;
     * any other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeInclude((FailureLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 sets bit 0 and returns true so that a rebind follows; any other property id
     * changes nothing and returns false.
     */
    private boolean onChangeInclude(FailureLayoutBinding Include, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Copies and zeroes the flags under the lock, so a change that arrives during the run leaves
     * fresh bits for the next pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // With no expressions of its own, the only work is running the included binding's pending
        // bindings.
        executeBindingsOn(this.include);
    }

    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_home2 under the given parent and returns the
        // binding it built, cast to this type.
        return (FragmentHome2Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_home2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes through bind, so the tag
        // check still applies.
        return bind(inflater.inflate(R.layout.fragment_home2, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHome2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHome2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here and throws, e.g. one tagged
        // layout/fragment_integral_0; a null tag fails too, since equals on the literal returns
        // false for null.
        if (!"layout/fragment_home2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentHome2Binding(bindingComponent, view);
        }
    }

}
