/*
 * A data binding class for the address layout. It holds typed references to the toolbar, title,
 * refresh layout, recycler view and add-address row. The layout has no includes, variables or
 * observed fields, so binding writes nothing: the dirty flag only records that an invalidation
 * happened. bind checks the root tag, and the constructor maps 9 slots with the root at index 0.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.R;

public class ActivityAddressBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no include tags, so mapBindings works from the id table alone.
    sIncludes = null;
    // The ids take slots 1 to 8 and the root takes 0, which gives the 9 slots the constructor asks
    // mapBindings for.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v1, 1);
    sViewsWithIds.put(R.id.rel_top, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.refresh, 5);
    sViewsWithIds.put(R.id.recyclerview, 6);
    sViewsWithIds.put(R.id.view_line, 7);
    sViewsWithIds.put(R.id.lin_addaddress, 8);
  }
  // views
  @NonNull
  public final LinearLayout linAddaddress;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  public final RecyclerView recyclerview;
  @NonNull
  public final SmartRefreshLayout refresh;
  @NonNull
  public final RelativeLayout relTop;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final View v1;
  @NonNull
  public final View viewLine;

  /**
   * Starts with all bits set; the constructor's invalidateAll then sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 observed fields, which is why onFieldChange always reports no change.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.linAddaddress = (LinearLayout) bindings[8];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the layout marker tag on the root after mapping; setRootTag then stores this binding
    // there.
    this.mboundView0.setTag(null);
    this.recyclerview = (RecyclerView) bindings[6];
    this.refresh = (SmartRefreshLayout) bindings[5];
    this.relTop = (RelativeLayout) bindings[2];
    this.toolbar = (Toolbar) bindings[3];
    this.tvTitle = (TextView) bindings[4];
    this.v1 = (View) bindings[1];
    this.viewLine = (View) bindings[7];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag. It requests a full rebind, and requestRebind schedules
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      // There is no child binding, so only this binding's own flag decides the answer.
      return mDirtyFlags != 0;
    }
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Won't be called.
    return true;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags is all a binding pass does here, because there are no
    // expressions to evaluate.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
  }
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Passes R.layout.activity_address so DataBindingUtil builds this binding class for the
    // inflated view.
    return (ActivityAddressBinding)DataBindingUtil.<ActivityAddressBinding>inflate(inflater, R.layout.activity_address, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and sends the root through bind, which checks its tag.
    return bind(inflater.inflate(R.layout.activity_address, null, false), bindingComponent);
  }
  /**
   * @param view The view parameter shouldn't be null
   * @return A binding that has been bound to the View parameter
   */
  @NonNull
  public static ActivityAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @param view The view parameter shouldn't be null
   * @return A binding that has been bound to the View parameter
   */
  @NonNull
  public static ActivityAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws RuntimeException unless the view carries the address layout's marker tag.
    if (!"layout/activity_address_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAddressBinding(bindingComponent, view);
  }
  /* flag mapping
    flag 0 (0x1L): null
  flag mapping end*/
}
