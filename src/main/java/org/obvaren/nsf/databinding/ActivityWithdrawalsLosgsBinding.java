/*
 * Maps the views of R.layout.activity_withdrawals_losgs onto typed public fields and keeps the
 * included toolbar binding in step with this one. A static inflate or bind call checks the root's
 * layout tag. The constructor then casts each slot that mapBindings fills into its field. Dirty
 * bits in mDirtyFlags are guarded by the object's lock. They are set by invalidateAll and by
 * toolbar changes, and cleared by executeBindings, which only runs the toolbar's bindings.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import module.appui.java.view.TextViewPrice;

import org.obvaren.nsf.R;

public class ActivityWithdrawalsLosgsBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// There are eight slots: 0 is the root, 1 the toolbar binding, and 2 to 7 the IDs below,
		// so R.id.refresh in slot 3 becomes the field refresh. setIncludes says the include tagged
		// "toolbar" sits inside the slot 0 view and is inflated from R.layout.toolbar.
		sIncludes = new ViewDataBinding.IncludedLayouts(8);
		sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.v1, 2);
		sViewsWithIds.put(R.id.refresh, 3);
		sViewsWithIds.put(R.id.btn_dialog, 4);
		sViewsWithIds.put(R.id.tv_price_z, 5);
		sViewsWithIds.put(R.id.tv_price_d, 6);
		sViewsWithIds.put(R.id.rv_view, 7);
	}
	@NonNull
	public final Button btnDialog;
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	public final SmartRefreshLayout refresh;
	@NonNull
	public final RecyclerView rvView;
	@Nullable
	public final ToolbarBinding top;
	@NonNull
	public final TextViewPrice tvPriceD;
	@NonNull
	public final TextViewPrice tvPriceZ;
	@NonNull
	public final View v1;

	public ActivityWithdrawalsLosgsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// One observed local field: the toolbar, as local field 0.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.btnDialog = (Button) bindings[4];
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clears the layout tag that bind() checked, before setRootTag attaches this binding to
		// the root.
		this.mboundView0.setTag(null);
		this.refresh = (SmartRefreshLayout) bindings[3];
		this.rvView = (RecyclerView) bindings[7];
		this.top = (ToolbarBinding) bindings[1];
		setContainedBinding(this.top);
		this.tvPriceD = (TextViewPrice) bindings[6];
		this.tvPriceZ = (TextViewPrice) bindings[5];
		this.v1 = (View) bindings[2];
		setRootTag(root);
		invalidateAll();
	}
	/**
	 * Overwritten at once: this initializer runs right after super(), and the constructor's
	 * invalidateAll then sets 0x2.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		// Cascades the invalidation so the toolbar is rebound in the same pass that requestRebind
		// schedules.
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
		if (top.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Stores nothing and returns true for any variable ID and value.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeTop((ToolbarBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
		// Only field ID 0 sets bit 0x1. Returning true lets the base class request a rebind, and
		// any other ID is ignored.
		if (fieldId == 0) {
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
			// Swapping the flags to zero under the lock means a change arriving mid-pass sets a
			// new bit and gets its own pass rather than being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		executeBindingsOn(top);
	}

	public static ActivityWithdrawalsLosgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityWithdrawalsLosgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityWithdrawalsLosgsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_withdrawals_losgs, root, attachToRoot, bindingComponent);
	}
	public static ActivityWithdrawalsLosgsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityWithdrawalsLosgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_withdrawals_losgs, null, false), bindingComponent);
	}
	public static ActivityWithdrawalsLosgsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityWithdrawalsLosgsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A null tag also fails, because equals is called on the literal, so any view not inflated
		// from this layout throws.
		if (!"layout/activity_withdrawals_losgs_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityWithdrawalsLosgsBinding(bindingComponent, view);
	}
/* flag mapping
	flag 0 (0x1L): top
	flag 1 (0x2L): null
	flag mapping end*/
}
