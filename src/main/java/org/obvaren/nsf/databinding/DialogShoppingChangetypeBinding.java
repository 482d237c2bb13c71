/*
 * Maps the views of R.layout.dialog_shopping_changetype onto typed public fields: text views, an
 * image, a close area, three custom tag-group views inside a scroll view, several buttons and
 * nested layouts. A static inflate or bind call checks the root's layout tag, and the constructor
 * casts each of the 24 ID slots from mapBindings into its field. With no includes and no observed
 * fields, the dirty flag only records that invalidateAll asked for a pass. executeBindings clears
 * it and sets no view values.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import module.store.java.view.modifyspec.TagGroupSpec_1_Shoppingcar;
import module.store.java.view.modifyspec.TagGroupSpec_2_ShoppingCar;
import module.store.java.view.modifyspec.TagGroupSpec_3_ShoppingCar;

import org.obvaren.nsf.R;

public class DialogShoppingChangetypeBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// No included layouts, so mapBindings gets null here.
		sIncludes = null;
		// Slots run 1 to 24 in the order listed, from R.id.tv_titleName in slot 1 to R.id.btn_ok
		// in slot 24, with slot 0 as the root. The constructor's casts must use the same numbers.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_titleName, 1);
		sViewsWithIds.put(R.id.tv_size, 2);
		sViewsWithIds.put(R.id.tv_num, 3);
		sViewsWithIds.put(R.id.tv_type, 4);
		sViewsWithIds.put(R.id.tv_buymin, 5);
		sViewsWithIds.put(R.id.btn_close, 6);
		sViewsWithIds.put(R.id.alp, 7);
		sViewsWithIds.put(R.id.image, 8);
		sViewsWithIds.put(R.id.tag_scroll, 9);
		sViewsWithIds.put(R.id.guigeline, 10);
		sViewsWithIds.put(R.id.rel_tag, 11);
		sViewsWithIds.put(R.id.yanse, 12);
		sViewsWithIds.put(R.id.tag_spec_1, 13);
		sViewsWithIds.put(R.id.sducr, 14);
		sViewsWithIds.put(R.id.tag_spec_2, 15);
		sViewsWithIds.put(R.id.lin_spec3, 16);
		sViewsWithIds.put(R.id.tv_spec3, 17);
		sViewsWithIds.put(R.id.tag_spec_3, 18);
		sViewsWithIds.put(R.id.lin_count, 19);
		sViewsWithIds.put(R.id.btn_l, 20);
		sViewsWithIds.put(R.id.et_num, 21);
		sViewsWithIds.put(R.id.btn_r, 22);
		sViewsWithIds.put(R.id.Lin_ok, 23);
		sViewsWithIds.put(R.id.btn_ok, 24);
	}
	@NonNull
	public final LinearLayout LinOk;
	@NonNull
	public final RelativeLayout alp;
	@NonNull
	public final RelativeLayout btnClose;
	@NonNull
	public final Button btnL;
	@NonNull
	public final Button btnOk;
	@NonNull
	public final Button btnR;
	@NonNull
	public final Button etNum;
	@NonNull
	public final LinearLayout guigeline;
	@NonNull
	public final ImageView image;
	@NonNull
	public final LinearLayout linCount;
	@NonNull
	public final LinearLayout linSpec3;
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	public final LinearLayout relTag;
	@NonNull
	public final TextView sducr;
	@NonNull
	public final ScrollView tagScroll;
	@NonNull
	public final TagGroupSpec_1_Shoppingcar tagSpec1;
	@NonNull
	public final TagGroupSpec_2_ShoppingCar tagSpec2;
	@NonNull
	public final TagGroupSpec_3_ShoppingCar tagSpec3;
	@NonNull
	public final TextView tvBuymin;
	@NonNull
	public final TextView tvNum;
	@NonNull
	public final TextView tvSize;
	@NonNull
	public final TextView tvSpec3;
	@NonNull
	public final TextView tvTitleName;
	@NonNull
	public final TextView tvType;
	@NonNull
	public final TextView yanse;

	public DialogShoppingChangetypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Passes zero observed local fields, matching an onFieldChange that always returns false.
		super(bindingComponent, root, 0);
		// 25 slots: the root in slot 0 plus the 24 IDs above.
		final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
		this.LinOk = (LinearLayout) bindings[23];
		this.alp = (RelativeLayout) bindings[7];
		this.btnClose = (RelativeLayout) bindings[6];
		this.btnL = (Button) bindings[20];
		this.btnOk = (Button) bindings[24];
		this.btnR = (Button) bindings[22];
		this.etNum = (Button) bindings[21];
		this.guigeline = (LinearLayout) bindings[10];
		this.image = (ImageView) bindings[8];
		this.linCount = (LinearLayout) bindings[19];
		this.linSpec3 = (LinearLayout) bindings[16];
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clears the layout tag that bind() checked, before setRootTag attaches this binding to
		// the root.
		this.mboundView0.setTag(null);
		this.relTag = (LinearLayout) bindings[11];
		this.sducr = (TextView) bindings[14];
		this.tagScroll = (ScrollView) bindings[9];
		// Slots 13, 15 and 18 must hold these tag-group types, or the casts throw
		// ClassCastException.
		this.tagSpec1 = (TagGroupSpec_1_Shoppingcar) bindings[13];
		this.tagSpec2 = (TagGroupSpec_2_ShoppingCar) bindings[15];
		this.tagSpec3 = (TagGroupSpec_3_ShoppingCar) bindings[18];
		this.tvBuymin = (TextView) bindings[5];
		this.tvNum = (TextView) bindings[3];
		this.tvSize = (TextView) bindings[2];
		this.tvSpec3 = (TextView) bindings[17];
		this.tvTitleName = (TextView) bindings[1];
		this.tvType = (TextView) bindings[4];
		this.yanse = (TextView) bindings[12];
		setRootTag(root);
		invalidateAll();
	}
	/**
	 * Replaced by 0x1 in the constructor's invalidateAll, since field initializers run right after
	 * super() and before the constructor body.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// The single bit 0x1 stands for a full rebind; nothing else in this class sets a
				// bit.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True from an invalidateAll until the next executeBindings clears the flag.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Holds no variables: stores nothing and returns true for any ID.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, so no field change ever marks this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Swaps the flags to zero under the lock; since no view values depend on them, the
			// pass ends there.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil.inflate returns the binding created for the layout, hence the cast;
		// attachToRoot decides whether the view is added to root.
		return (DialogShoppingChangetypeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_shopping_changetype, root, attachToRoot, bindingComponent);
	}
	public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and no attach, then goes through bind(), so the tag check still
		// applies.
		return bind(inflater.inflate(R.layout.dialog_shopping_changetype, null, false), bindingComponent);
	}
	public static DialogShoppingChangetypeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static DialogShoppingChangetypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Throws for a null tag as well, since equals is called on the literal; a view from any
		// other layout fails the same way.
		if (!"layout/dialog_shopping_changetype_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DialogShoppingChangetypeBinding(bindingComponent, view);
	}
}
