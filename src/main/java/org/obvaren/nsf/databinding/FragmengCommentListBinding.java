/*
 * Maps the views of R.layout.fragmeng_comment_list onto typed public fields: a SmartRefreshLayout,
 * a RecyclerView, an included toolbar, and a ViewStub wrapped in a ViewStubProxy. A static inflate
 * or bind call checks the root's layout tag before the constructor casts the slots from
 * mapBindings. Dirty bits guarded by the object's lock are set by invalidateAll and by toolbar
 * changes. executeBindings clears them and runs the toolbar's bindings, plus the stub's bindings
 * once the stub has been inflated.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.obvaren.nsf.R;

public class FragmengCommentListBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Six slots: 0 is the root, 1 the toolbar binding for the include tagged "toolbar" inside
		// the slot 0 view, and 2 to 5 the IDs below.
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.v1, 2);
		sViewsWithIds.put(R.id.swipe, 3);
		sViewsWithIds.put(R.id.list, 4);
		sViewsWithIds.put(R.id.vs_no_data, 5);
	}
	@NonNull
	public final RecyclerView list;
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	public final SmartRefreshLayout swipe;
	@Nullable
	public final ToolbarBinding top;
	@NonNull
	public final View v1;
	@NonNull
	public final ViewStubProxy vsNoData;

	public FragmengCommentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// One observed local field: the toolbar, as local field 0.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.list = (RecyclerView) bindings[4];
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.swipe = (SmartRefreshLayout) bindings[3];
		this.top = (ToolbarBinding) bindings[1];
		setContainedBinding(this.top);
		this.v1 = (View) bindings[2];
		// The stub in slot 5 is wrapped rather than stored directly. setContainingBinding ties the
		// wrapper to this binding, so the stub's layout is bound with this binding's component
		// once it is inflated.
		this.vsNoData = new ViewStubProxy((ViewStub) bindings[5]);
		this.vsNoData.setContainingBinding(this);
		setRootTag(root);
		invalidateAll();
	}
	/**
	 * Overwritten with 0x2 by the constructor's invalidateAll.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		// Cascades to the toolbar; the stub is not invalidated here and is only run in
		// executeBindings once inflated.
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
		// The toolbar's pending work counts too; the stub's is not checked.
		if (top.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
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
		// Only field ID 0 sets bit 0x1 and returns true, which makes the base class request a
		// rebind; other IDs return false.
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
		// Swapping to zero under the lock lets changes during the pass set fresh bits for another
		// pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		executeBindingsOn(top);
		// getBinding() is null until the stub is inflated, so before that only the toolbar is run.
		if (vsNoData.getBinding() != null) {
			executeBindingsOn(vsNoData.getBinding());
		}
	}
	public static FragmengCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static FragmengCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (FragmengCommentListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragmeng_comment_list, root, attachToRoot, bindingComponent);
	}
	public static FragmengCommentListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static FragmengCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates detached, then goes through bind()'s tag check.
		return bind(inflater.inflate(R.layout.fragmeng_comment_list, null, false), bindingComponent);
	}
	public static FragmengCommentListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static FragmengCommentListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A null tag throws too, since equals is called on the literal.
		if (!"layout/fragmeng_comment_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmengCommentListBinding(bindingComponent, view);
	}
/* flag mapping
	flag 0 (0x1L): top
	flag 1 (0x2L): null
	flag mapping end*/
}
