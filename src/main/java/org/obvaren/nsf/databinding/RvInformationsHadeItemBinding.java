/*
 * Binds the header row of a list: a private root LinearLayout, a WebView and a comment-count text
 * view. The factories either inflate a view or accept one, and all reach the constructor. The
 * constructor walks the tree once into a three-slot array, keeps the two public views, tags the
 * root with this binding and queues a rebind. The binding has no variables, no code here writes to
 * webView or tvCommentNum, and executeBindings only clears the pending flag.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

/**
 * Binding for layout rv_informations_hade_item: the article body heading a news item's comments.
 */
public class RvInformationsHadeItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // web_view takes slot 1 and tv_comment_num takes slot 2; slot 0 is left for the root.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.tv_comment_num, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCommentNum;
    @NonNull
    public final WebView webView;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvInformationsHadeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 is the root plus the two ids in the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag on the root makes any later bind on it fail the tag check.
        this.mboundView0.setTag(null);
        // Indices come from the id table: 2 is tv_comment_num and 1 is web_view.
        this.tvCommentNum = (TextView) bindings[2];
        this.webView = (WebView) bindings[1];
        // Records this binding on the root view so that it can later be retrieved from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0 and asks the base class to schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing and reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped to zero under the lock so that a concurrent invalidateAll is
            // not lost; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static RvInformationsHadeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvInformationsHadeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The row is added to root only when attachToRoot is true; otherwise root serves just for
        // layout params.
        return DataBindingUtil.<RvInformationsHadeItemBinding>inflate(inflater, R.layout.rv_informations_hade_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvInformationsHadeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvInformationsHadeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the root is inflated unattached; bind then validates its tag.
        return bind(inflater.inflate(R.layout.rv_informations_hade_item, null, false), bindingComponent);
    }
    @NonNull
    public static RvInformationsHadeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvInformationsHadeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the tag layout/rv_informations_hade_item_0 throws, including a root that
        // was already bound and so has a null tag.
        if (!"layout/rv_informations_hade_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvInformationsHadeItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
