/*
 * Wraps the inflated fragment_epmloy view tree, which is the largest of these forms. It exposes a
 * toolbar binding, a profile block with image, rating bar and text, and a form of edit texts,
 * region text views, an image list and three buttons. mapBindings fills twenty-two slots from the
 * include and id tables, and the constructor casts each slot into a final field. State is a single
 * dirty-flag word under the instance lock: 0x2 asks for a full pass and 0x1 marks a toolbar object
 * change. Executing bindings only clears the word and runs the toolbar's binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evneren.hcomm.view.CustomRatingBar;

import org.obvaren.nsf.BR;
import org.obvaren.nsf.R;

/**
 * Binding for layout fragment_epmloy: hiring one master directly: the master's card, the request
 * (category, budget, text, photos, region, address, time, contact) and the submit button.
 */
public class FragmentEpmloyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-two slots: root at 0, toolbar at 1, and the twenty views with ids at 2 to 21. The
        // count is repeated in mapBindings and must stay in step.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The root (slot 0) includes the toolbar layout, whose binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Slots follow layout order and are the indices the constructor casts. For example,
        // rl_diqu is slot 13, a RelativeLayout, and btn_tijiao is slot 21, the last slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vv1, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ratingbar1, 5);
        sViewsWithIds.put(R.id.tv_hezuo, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.btn_id, 8);
        sViewsWithIds.put(R.id.et_price, 9);
        sViewsWithIds.put(R.id.btn_cankao, 10);
        sViewsWithIds.put(R.id.et_demand, 11);
        sViewsWithIds.put(R.id.rv_img, 12);
        // Slots 13 to 16 are the rlDiqu container and the three region text views (tvSheng, tvShi,
        // tvQu) that follow it.
        sViewsWithIds.put(R.id.rl_diqu, 13);
        sViewsWithIds.put(R.id.tv_sheng, 14);
        sViewsWithIds.put(R.id.tv_shi, 15);
        sViewsWithIds.put(R.id.tv_qu, 16);
        sViewsWithIds.put(R.id.et_address, 17);
        sViewsWithIds.put(R.id.et_ser_time, 18);
        sViewsWithIds.put(R.id.et_user_name, 19);
        sViewsWithIds.put(R.id.et_user_phone, 20);
        sViewsWithIds.put(R.id.btn_tijiao, 21);
    }
    // views
    @NonNull
    public final Button btnCankao;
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
    public final EditText etSerTime;
    @NonNull
    public final EditText etUserName;
    @NonNull
    public final EditText etUserPhone;
    @NonNull
    public final ImageView logo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CustomRatingBar ratingbar1;
    @NonNull
    public final RelativeLayout rlDiqu;
    @NonNull
    public final RecyclerView rvImg;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvHezuo;
    @NonNull
    public final TextView tvQu;
    @NonNull
    public final TextView tvSheng;
    @NonNull
    public final TextView tvShi;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vv1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEpmloyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, local field 0, is kept for the included toolbar.
        super(bindingComponent, root, 1);
        // Returns an array whose entries for the root, the include and every id in the table above
        // are used by the casts below. A layout that lacks one of those views would leave its slot
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnCankao = (Button) bindings[10];
        this.btnId = (Button) bindings[8];
        this.btnTijiao = (Button) bindings[21];
        this.etAddress = (EditText) bindings[17];
        this.etDemand = (EditText) bindings[11];
        this.etPrice = (EditText) bindings[9];
        this.etSerTime = (EditText) bindings[18];
        this.etUserName = (EditText) bindings[19];
        this.etUserPhone = (EditText) bindings[20];
        this.logo = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the root's layout tag means a second bind on this view throws.
        this.mboundView0.setTag(null);
        this.ratingbar1 = (CustomRatingBar) bindings[5];
        this.rlDiqu = (RelativeLayout) bindings[13];
        this.rvImg = (RecyclerView) bindings[12];
        this.top = (ToolbarBinding) bindings[1];
        // This binding becomes the toolbar binding's container, so toolbar rebind requests flow
        // through it.
        setContainedBinding(this.top);
        this.tvAddress = (TextView) bindings[7];
        this.tvHezuo = (TextView) bindings[6];
        this.tvQu = (TextView) bindings[16];
        this.tvSheng = (TextView) bindings[14];
        this.tvShi = (TextView) bindings[15];
        this.tvTitle = (TextView) bindings[4];
        this.vv1 = (View) bindings[2];
        // Associates this binding with the root view so it can be recovered from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the word to exactly 0x2, clearing a pending 0x1, since a full pass includes
                // it. As the final step of the constructor, it also overwrites the all-ones
                // initializer.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included toolbar so it is rebound in the same pass.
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
        // Work pending in the toolbar binding makes this binding pending too.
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
        switch (localFieldId) {
            case 0 :
                // The toolbar is the only observed field, so every other local id returns false.
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Reacts only to BR._all. For example, a clean word 0x0 becomes 0x1, hasPendingBindings
        // turns true, and executeBindings clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Reads and resets the flags atomically with respect to the setters, so a change
            // arriving mid-execution is kept as a new bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no bound expressions in this layout, running the toolbar's bindings is the only
        // effect.
        executeBindingsOn(top);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentEpmloyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEpmloyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root when attachToRoot is true and returns the
        // typed binding.
        return DataBindingUtil.<FragmentEpmloyBinding>inflate(inflater, R.layout.fragment_epmloy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEpmloyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEpmloyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, so layout params from a parent are not applied, then
        // validates through bind.
        return bind(inflater.inflate(R.layout.fragment_epmloy, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEpmloyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEpmloyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the inflation tag layout/fragment_epmloy_0 on the root. A different layout's
        // view, or one whose tag was cleared by an earlier bind, throws with the tag it found.
        if (!"layout/fragment_epmloy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEpmloyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
