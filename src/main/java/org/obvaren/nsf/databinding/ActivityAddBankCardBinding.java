/*
 * A data binding class for the add-bank-card layout. It maps the layout's views to typed fields
 * and embeds the toolbar layout as a child binding. bind checks the root view's tag and then
 * constructs it. The constructor calls mapBindings to fill a 12-slot array indexed by the numbers
 * in the static block. Dirty state sits in mDirtyFlags under the instance lock: 0x1 marks a change
 * reported by the toolbar binding and 0x2 marks a full invalidation. executeBindings clears both
 * and runs the toolbar's bindings, because this layout declares no variables of its own.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.nsf.BR;
import org.obvaren.nsf.R;

public class ActivityAddBankCardBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 12 is the total slot count: the root at 0, the included toolbar at 1 and views 2 to 11.
    // setIncludes says the root contains an include tagged "toolbar" that goes in slot 1 and uses
    // R.layout.toolbar.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
    	new String[] {"toolbar"},
    	new int[] {1},
    	new int[] { R.layout.toolbar });
    // Each id maps to the index the constructor reads from the bindings array. Changing a number
    // here requires changing the matching cast in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v1, 2);
    sViewsWithIds.put(R.id.rl_select, 3);
    sViewsWithIds.put(R.id.tv_back_name, 4);
    sViewsWithIds.put(R.id.et_account, 5);
    sViewsWithIds.put(R.id.et_name, 6);
    sViewsWithIds.put(R.id.et_bank_address, 7);
    sViewsWithIds.put(R.id.llPhone, 8);
    sViewsWithIds.put(R.id.et_code, 9);
    sViewsWithIds.put(R.id.btn_code, 10);
    sViewsWithIds.put(R.id.btn_save, 11);
  }
  // views
  @NonNull
  public final Button btnCode;
  @NonNull
  public final Button btnSave;
  @NonNull
  public final EditText etAccount;
  @NonNull
  public final EditText etBankAddress;
  @NonNull
  public final EditText etCode;
  @NonNull
  public final EditText etName;
  @NonNull
  public final LinearLayout llPhone;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final RelativeLayout rlSelect;
  @Nullable
  public final ToolbarBinding top;
  @NonNull
  public final TextView tvBackName;
  @NonNull
  public final View v1;

  /**
   * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityAddBankCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 1 is the number of observed local fields: only the toolbar binding, which is local field 0
    // in onFieldChange.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.btnCode = (Button) bindings[10];
    this.btnSave = (Button) bindings[11];
    this.etAccount = (EditText) bindings[5];
    this.etBankAddress = (EditText) bindings[7];
    this.etCode = (EditText) bindings[9];
    this.etName = (EditText) bindings[6];
    this.llPhone = (LinearLayout) bindings[8];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout marker tag once mapBindings has used it; setRootTag below then
    // stores this binding on the root.
    this.mboundView0.setTag(null);
    this.rlSelect = (RelativeLayout) bindings[3];
    this.top = (ToolbarBinding) bindings[1];
    // Registers the toolbar binding as a child so its changes reach onFieldChange.
    setContainedBinding(this.top);
    this.tvBackName = (TextView) bindings[4];
    this.v1 = (View) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the catch-all flag from the mapping at the end. The toolbar is invalidated as
        // well, so both rebind on the next pass.
        mDirtyFlags = 0x2L;
    }
    top.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if this binding has any dirty bit or the toolbar still has pending work of its
        // own.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (top.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Accepts every variable id without storing anything, since the layout has no variables.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Won't be called.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar binding; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeTop((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
    // Only a whole-binding change (BR._all) sets flag 0x1 and asks for a rebind by returning true.
    // Narrower field ids are ignored.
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
        // Flags are read and cleared under the lock, so a change reported while binding runs sets
        // a fresh bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // Runs the toolbar's pending bindings as part of this binding's pass.
    executeBindingsOn(top);
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAddBankCardBinding)DataBindingUtil.<ActivityAddBankCardBinding>inflate(inflater, R.layout.activity_add_bank_card, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, then hands the root to bind for the tag
    // check.
    return bind(inflater.inflate(R.layout.activity_add_bank_card, null, false), bindingComponent);
  }
  /**
   * @param view The view parameter shouldn't be null
   * @return A binding that has been bound to the View parameter
   */
  @NonNull
  public static ActivityAddBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @param view The view parameter shouldn't be null
   * @return A binding that has been bound to the View parameter
   */
  @NonNull
  public static ActivityAddBankCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws RuntimeException unless the view carries this layout's marker tag, so a view from
    // another layout is never bound.
    if (!"layout/activity_add_bank_card_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAddBankCardBinding(bindingComponent, view);
  }
  /* flag mapping
    flag 0 (0x1L): top
    flag 1 (0x2L): null
  flag mapping end*/
}
