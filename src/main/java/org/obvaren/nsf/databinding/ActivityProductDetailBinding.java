/*
 * Binds the product detail screen layout to typed view references. A static table gives each
 * tagged view id a slot, the constructor lets the data binding library walk the inflated tree into
 * an array of those slots, and each entry is cast into a public field. The class holds no binding
 * variables, so setVariable, onFieldChange and executeBindings only keep the dirty-flag
 * bookkeeping that the base class drives. Instances come from the static inflate and bind methods,
 * which check the root's layout tag before building the binding; the constructor then marks the
 * binding dirty and asks for a rebind.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evneren.hcomm.view.RecycerScrollView;

import module.appui.java.view.TextViewPrice;
import module.store.java.view.ImageCycleViewHome1;
import module.store.java.view.TextViewPriceDetail;
import module.store.java.view.imageviewtext.RichEditor;

import org.obvaren.nsf.R;

public class ActivityProductDetailBinding extends ViewDataBinding {
    /**
     * This layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the index of its slot in the array that mapBindings returns, and the
     * constructor reads the same indices back. For example, R.id.address is put at 27 and read as
     * bindings[27]. Index 0 is never entered here because the root view takes it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices run from 1 to 46 without gaps, which is why the constructor asks for 47 slots.
        // Adding a view means a new index here, a larger slot count and a matching field
        // assignment.
        sViewsWithIds.put(R.id.rl_detail, 1);
        sViewsWithIds.put(R.id.zsvView, 2);
        sViewsWithIds.put(R.id.imagecycleview, 3);
        sViewsWithIds.put(R.id.llactivity, 4);
        sViewsWithIds.put(R.id.tv_price1, 5);
        sViewsWithIds.put(R.id.tv_oldPrice, 6);
        sViewsWithIds.put(R.id.tv_buyNum, 7);
        sViewsWithIds.put(R.id.tv_kucun, 8);
        sViewsWithIds.put(R.id.tv_end, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.tvmPrice, 11);
        sViewsWithIds.put(R.id.tvoldmoney, 12);
        sViewsWithIds.put(R.id.tvScoreMember, 13);
        sViewsWithIds.put(R.id.tvoldbuy, 14);
        sViewsWithIds.put(R.id.tv_shengyu, 15);
        sViewsWithIds.put(R.id.ll_integral, 16);
        sViewsWithIds.put(R.id.tv_integral, 17);
        sViewsWithIds.put(R.id.llfenlei, 18);
        sViewsWithIds.put(R.id.tv_chooseguige, 19);
        sViewsWithIds.put(R.id.lpingjia, 20);
        sViewsWithIds.put(R.id.tv_pingjia, 21);
        sViewsWithIds.put(R.id.list, 22);
        sViewsWithIds.put(R.id.llview, 23);
        sViewsWithIds.put(R.id.llCompany, 24);
        sViewsWithIds.put(R.id.companyLogo, 25);
        sViewsWithIds.put(R.id.companyName, 26);
        sViewsWithIds.put(R.id.address, 27);
        sViewsWithIds.put(R.id.tvImage, 28);
        sViewsWithIds.put(R.id.webView, 29);
        sViewsWithIds.put(R.id.mEditor, 30);
        sViewsWithIds.put(R.id.rvProduct, 31);
        sViewsWithIds.put(R.id.toolbars_detail, 32);
        sViewsWithIds.put(R.id.ivBack, 33);
        sViewsWithIds.put(R.id.ivFunction, 34);
        sViewsWithIds.put(R.id.ivShops, 35);
        sViewsWithIds.put(R.id.llLayout, 36);
        sViewsWithIds.put(R.id.kefu, 37);
        sViewsWithIds.put(R.id.shangpu, 38);
        sViewsWithIds.put(R.id.lshoucang, 39);
        sViewsWithIds.put(R.id.ivshoucang, 40);
        sViewsWithIds.put(R.id.shoucang, 41);
        sViewsWithIds.put(R.id.tv_goshop, 42);
        sViewsWithIds.put(R.id.tv_buy, 43);
        sViewsWithIds.put(R.id.btn_shopcar, 44);
        sViewsWithIds.put(R.id.ivImage, 45);
        sViewsWithIds.put(R.id.tv_wait_num, 46);
    }
    // views
    @NonNull
    public final TextView address;
    @NonNull
    public final RelativeLayout btnShopcar;
    @NonNull
    public final ImageView companyLogo;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final ImageCycleViewHome1 imagecycleview;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFunction;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivShops;
    @NonNull
    public final ImageView ivshoucang;
    @NonNull
    public final TextView kefu;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llIntegral;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    public final RelativeLayout llactivity;
    @NonNull
    public final LinearLayout llfenlei;
    @NonNull
    public final View llview;
    @NonNull
    public final LinearLayout lpingjia;
    @NonNull
    public final LinearLayout lshoucang;
    @NonNull
    public final RichEditor mEditor;
    /**
     * The root layout of the tree, held privately and filled from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlDetail;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final TextView shangpu;
    @NonNull
    public final TextView shoucang;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbarsDetail;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvBuyNum;
    @NonNull
    public final TextView tvChooseguige;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvGoshop;
    @NonNull
    public final TextView tvImage;
    @NonNull
    public final TextView tvIntegral;
    @NonNull
    public final TextView tvKucun;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvPingjia;
    @NonNull
    public final TextViewPriceDetail tvPrice1;
    @NonNull
    public final TextView tvScoreMember;
    @NonNull
    public final TextView tvShengyu;
    @NonNull
    public final TextView tvWaitNum;
    @NonNull
    public final TextViewPrice tvmPrice;
    @NonNull
    public final TextView tvoldbuy;
    @NonNull
    public final TextView tvoldmoney;
    @NonNull
    public final WebView webView;
    @NonNull
    public final RecycerScrollView zsvView;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding from an already inflated root. mapBindings fills the 47-slot array, and
     * each field takes its slot with a cast to the widget type expected there; a view of another
     * type at a slot would throw ClassCastException here.
     */
    public ActivityProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The last argument is the count of observed local fields, zero here, which matches the empty
    // switch in onFieldChange.
    super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[27];
        this.btnShopcar = (RelativeLayout) bindings[44];
        this.companyLogo = (ImageView) bindings[25];
        this.companyName = (TextView) bindings[26];
        this.imagecycleview = (ImageCycleViewHome1) bindings[3];
        this.ivBack = (ImageView) bindings[33];
        this.ivFunction = (ImageView) bindings[34];
        this.ivImage = (ImageView) bindings[45];
        this.ivShops = (ImageView) bindings[35];
        this.ivshoucang = (ImageView) bindings[40];
        this.kefu = (TextView) bindings[37];
        this.list = (RecyclerView) bindings[22];
        this.llCompany = (LinearLayout) bindings[24];
        this.llIntegral = (LinearLayout) bindings[16];
        this.llLayout = (LinearLayout) bindings[36];
        this.llactivity = (RelativeLayout) bindings[4];
        this.llfenlei = (LinearLayout) bindings[18];
        this.llview = (View) bindings[23];
        this.lpingjia = (LinearLayout) bindings[20];
        this.lshoucang = (LinearLayout) bindings[39];
        this.mEditor = (RichEditor) bindings[30];
        // The root's tag held the layout marker string that bind compared, so it is cleared before
        // setRootTag ties this binding to the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlDetail = (RelativeLayout) bindings[1];
        this.rvProduct = (RecyclerView) bindings[31];
        this.shangpu = (TextView) bindings[38];
        this.shoucang = (TextView) bindings[41];
        this.title = (TextView) bindings[10];
        this.toolbarsDetail = (Toolbar) bindings[32];
        this.tvBuy = (TextView) bindings[43];
        this.tvBuyNum = (TextView) bindings[7];
        this.tvChooseguige = (TextView) bindings[19];
        this.tvEnd = (TextView) bindings[9];
        this.tvGoshop = (TextView) bindings[42];
        this.tvImage = (TextView) bindings[28];
        this.tvIntegral = (TextView) bindings[17];
        this.tvKucun = (TextView) bindings[8];
        this.tvOldPrice = (TextView) bindings[6];
        this.tvPingjia = (TextView) bindings[21];
        this.tvPrice1 = (TextViewPriceDetail) bindings[5];
        this.tvScoreMember = (TextView) bindings[13];
        this.tvShengyu = (TextView) bindings[15];
        this.tvWaitNum = (TextView) bindings[46];
        this.tvmPrice = (TextViewPrice) bindings[11];
        this.tvoldbuy = (TextView) bindings[14];
        this.tvoldmoney = (TextView) bindings[12];
        this.webView = (WebView) bindings[29];
        this.zsvView = (RecycerScrollView) bindings[2];
        setRootTag(root);
        // invalidate flags
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then asks the base class to schedule
     * executeBindings. The lock guards mDirtyFlags because executeBindings reads and clears it and
     * may run apart from this call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. mDirtyFlags starts at -1, so this holds from
     * construction until the first executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change is handled and false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and zeroes the dirty flags in one locked step, so a flag set after the copy is kept
     * for the next pass. No view is assigned from data here; views change only through the public
     * fields.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * Delegates with the default component; when attachToRoot is true the inflated layout is added
     * to root.
     */
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil looks up the binding class from the layout resource id and returns a general
     * binding type, hence the cast.
     */
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityProductDetailBinding)DataBindingUtil.<ActivityProductDetailBinding>inflate(inflater, R.layout.activity_product_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind so the tag check still
     * runs on the new view.
     */
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_product_detail, null, false), bindingComponent);
    }
    /**
     * Wraps an already inflated view using the default component.
     */
    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag check rejects any view not inflated from this layout, such as one from the dialog
     * layout, with a RuntimeException that names the tag found. A view whose tag is null fails the
     * same way.
     */
    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
