/*
 * Holds typed references to the views of the activity_company_introduce layout, with no included
 * layouts and no observed fields. The constructor copies the 15 slots that mapBindings fills from
 * sViewsWithIds into final fields, and callers then work with the views directly through those
 * fields. mDirtyFlags, guarded by synchronizing on this, is set by invalidateAll and cleared by
 * executeBindings, which has no view updates to run. Instances come from the static inflate and
 * bind methods, and bind accepts only a view tagged as this layout's root.
 */
package org.obvaren.nsf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class ActivityCompanyIntroduceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root and the ids below take slots 1 to 14, which gives the count of 15
        // passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.companyLogo, 2);
        sViewsWithIds.put(R.id.companyName, 3);
        sViewsWithIds.put(R.id.business, 4);
        sViewsWithIds.put(R.id.collect_num, 5);
        sViewsWithIds.put(R.id.collect_btn, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.address, 8);
        sViewsWithIds.put(R.id.contact_user, 9);
        sViewsWithIds.put(R.id.telephone, 10);
        sViewsWithIds.put(R.id.mobile, 11);
        sViewsWithIds.put(R.id.wechat, 12);
        sViewsWithIds.put(R.id.site, 13);
        sViewsWithIds.put(R.id.web, 14);
    }

    @NonNull
    public final TextView address;
    @NonNull
    public final TextView business;
    @NonNull
    public final Button collectBtn;
    @NonNull
    public final TextView collectNum;
    @NonNull
    public final ImageView companyLogo;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final TextView contactUser;
    /**
     * A single dirty bit (value 1); the -1 start sets every bit, so the binding counts as pending
     * before its first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView mobile;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView site;
    @NonNull
    public final TextView telephone;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView web;
    @NonNull
    public final TextView wechat;

    public ActivityCompanyIntroduceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[8];
        this.business = (TextView) bindings[4];
        this.collectBtn = (Button) bindings[6];
        this.collectNum = (TextView) bindings[5];
        this.companyLogo = (ImageView) bindings[2];
        this.companyName = (TextView) bindings[3];
        this.contactUser = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so a later bind() on the same view fails its tag check.
        this.mboundView0.setTag(null);
        this.mobile = (TextView) bindings[11];
        this.name = (TextView) bindings[7];
        this.site = (TextView) bindings[13];
        this.telephone = (TextView) bindings[10];
        this.toolbar = (Toolbar) bindings[1];
        this.web = (WebView) bindings[14];
        this.wechat = (TextView) bindings[12];
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has zeroed the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id and value is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock is the whole pass; after it,
        // hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCompanyIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_company_introduce and builds the binding;
        // attachToRoot decides whether the tree is added to root.
        return (ActivityCompanyIntroduceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_company_introduce, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_company_introduce, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyIntroduceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyIntroduceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root tag of activity_company_introduce passes; anything else, including null,
        // throws a RuntimeException naming the tag found.
        if ("layout/activity_company_introduce_0".equals(view.getTag())) {
            return new ActivityCompanyIntroduceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
