/*
 * Binds the order comment layout: a root LinearLayout with an included toolbar, a plain View, a
 * CustomRatingBar, an EditText, a RecyclerView and a Button. Every factory ends in the
 * constructor, where mapBindings fills seven slots (0 root, 1 toolbar, 2 to 6 the views with ids)
 * that are cast into fields. No variables are bound, so the dirty-flag methods serve only to
 * invalidate, track and run the nested toolbar binding together with this one.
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
import android.widget.LinearLayout;

import com.evneren.hcomm.view.CustomRatingBar;

import org.obvaren.nsf.R;

public class FragmentOrderCommentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etContent;
    /**
     * Kept private; getRoot() returns the same view.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CustomRatingBar ratingbar1;
    @NonNull
    public final RecyclerView rvImg;
    @Nullable
    public final ToolbarBinding top;
    @NonNull
    public final View v1;
    /**
     * 0x1 marks a toolbar change and 0x2 a full invalidation; -1 starts with every bit set, so a
     * first pass is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seven slots, matching the count passed to mapBindings; the root's "toolbar" include
        // takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // For example R.id.ratingbar1 goes to slot 3, cast to CustomRatingBar, and R.id.btn_ok to
        // slot 6 as Button; each slot here must agree with its cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.ratingbar1, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.rv_img, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
    }

    public FragmentOrderCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 counts one observed local field, the toolbar binding, handled as local field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[6];
        this.etContent = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With this tag cleared, calling bind() on the same view again throws.
        this.mboundView0.setTag(null);
        this.ratingbar1 = (CustomRatingBar) bindings[3];
        this.rvImg = (RecyclerView) bindings[5];
        this.top = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a nested binding of this one.
        setContainedBinding(this.top);
        this.v1 = (View) bindings[2];
        setRootTag(root);
        // Placed after all assignments so the first pass sees every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces earlier bits; the toolbar is invalidated too so both rebind on the next
            // pass.
            mDirtyFlags = 2L;
        }
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true if this binding has flags set or the toolbar has pending work.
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
        // Stores nothing; every id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTop(ToolbarBinding Top, int fieldId) {
        // Only fieldId 0 adds 0x1 and returns true; for example flags of 2 become 3. Other ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under one lock so a change mid-pass survives for the next
        // pass; afterwards only the toolbar's bindings run.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(top);
    }

    @NonNull
    public static FragmentOrderCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is true and root is given, the inflated view is added to root;
        // DataBindingUtil returns a binding of this class.
        return (FragmentOrderCommentBinding)DataBindingUtil.<FragmentOrderCommentBinding>inflate(inflater, R.layout.fragment_order_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the root's layout_* attributes are ignored; bind() then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_order_comment, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or with its tag already cleared, is rejected, and the
        // message shows the tag found.
        if (!"layout/fragment_order_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderCommentBinding(bindingComponent, view);
    }
}
