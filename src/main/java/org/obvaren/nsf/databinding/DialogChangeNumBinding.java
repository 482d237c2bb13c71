/*
 * Maps the views of R.layout.dialog_change_num onto typed public fields: two buttons, two text
 * views, an edit field and a nested LinearLayout. A static inflate or bind call checks the root's
 * layout tag, and the constructor casts each slot from mapBindings into its field. There are no
 * includes and no observed fields, so the dirty flag only records that invalidateAll asked for a
 * pass, and executeBindings just clears it.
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
import android.widget.TextView;

import org.obvaren.nsf.R;

public class DialogChangeNumBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Null because this layout has no included layouts to bind.
		sIncludes = null;
		// IDs map to slots 1 to 6, with slot 0 being the root; for example R.id.tv_count_edit is
		// slot 3, which is cast to the EditText tvCountEdit.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.price_view, 1);
		sViewsWithIds.put(R.id.lin_sub, 2);
		sViewsWithIds.put(R.id.tv_count_edit, 3);
		sViewsWithIds.put(R.id.lin_add, 4);
		sViewsWithIds.put(R.id.cancle, 5);
		sViewsWithIds.put(R.id.confirm, 6);
	}
	@NonNull
	public final Button cancle;
	@NonNull
	public final Button confirm;
	@NonNull
	public final TextView linAdd;
	@NonNull
	public final TextView linSub;
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	public final LinearLayout priceView;
	@NonNull
	public final EditText tvCountEdit;

	public DialogChangeNumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Zero observed local fields, which is why onFieldChange has nothing to route.
		super(bindingComponent, root, 0);
		// Seven slots: the root plus six IDs.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.cancle = (Button) bindings[5];
		this.confirm = (Button) bindings[6];
		this.linAdd = (TextView) bindings[4];
		this.linSub = (TextView) bindings[2];
		this.mboundView0 = (LinearLayout) bindings[0];
		// Drops the layout tag checked by bind() before setRootTag attaches this binding to the
		// root.
		this.mboundView0.setTag(null);
		this.priceView = (LinearLayout) bindings[1];
		this.tvCountEdit = (EditText) bindings[3];
		setRootTag(root);
		invalidateAll();
	}
	/**
	 * Replaced with 0x1 by invalidateAll in the constructor, which runs after this initializer.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Nonzero only between an invalidateAll and the next executeBindings.
			if (mDirtyFlags != 0) {
				return true;
			}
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
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Reads and zeroes the flag under the lock; no view is updated afterwards.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (DialogChangeNumBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_change_num, root, attachToRoot, bindingComponent);
	}
	public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent and without attaching, then runs the same tag check through
		// bind().
		return bind(inflater.inflate(R.layout.dialog_change_num, null, false), bindingComponent);
	}
	public static DialogChangeNumBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static DialogChangeNumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Null and foreign tags both throw, since equals is called on the literal.
		if (!"layout/dialog_change_num_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DialogChangeNumBinding(bindingComponent, view);
	}
}
