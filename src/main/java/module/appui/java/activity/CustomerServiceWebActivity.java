/*
 * Shows a customer-service web page in an X5 WebView, loading the url passed in the launching
 * Intent's extras and closing at once when there are no extras. A url containing "transfer" marks
 * the merchant case, which hides the toolbar and changes back-key handling; otherwise page titles
 * fill the toolbar. A load listener drives the progress bar and keeps the page's file-chooser
 * callback until onActivityResult answers it. It also routes clicked links through handleUrlJump,
 * which closes on about:blank or opens the product screen for product-detail links.
 */
package module.appui.java.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.utils.Loger;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebView;

import module.appui.java.view.CommonUntil;
import module.appui.java.view.X5WebView;
import module.store.java.activity.ActivityProductDetail;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityCustomerServiceWebBinding;

public class CustomerServiceWebActivity extends BaseActivity<ActivityCustomerServiceWebBinding> {
    /**
     * Pending file-chooser callback from the page; set by onFileChooser, then answered and cleared
     * in onActivityResult, so each callback receives one value.
     */
    private ValueCallback<Uri[]> mUploadFiles;
    private boolean isMerchant;  //是否是商家
    private boolean shouldShowToolbar; //是否需要显示toolbar

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.vv);
        setupWebView();
    }

    private void setupWebView() {
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) {
            Loger.e("没有传入url");
            // Without extras there is nothing to load, so the activity closes and no load listener
            // is attached.
            finish();
        } else {
            String url = bundle.getString("url", "");
            Loger.e("客服url " + url);
            // Example: a url containing "transfer" gives isMerchant true and shouldShowToolbar
            // false, so the toolbar is hidden and onReceiveTitle never fills it.
            isMerchant = url.contains("transfer");
            shouldShowToolbar = !isMerchant;
            if (!shouldShowToolbar) {
                mBinding.toolbar.setVisibility(View.GONE);
            }
            mBinding.webView.loadUrl(url);

            // The listener is attached after loadUrl has started; its callbacks drive the progress
            // bar Prs, the toolbar title, the file chooser and link clicks.
            X5WebView.OnLoadListenerAdapter adapter = new X5WebView.OnLoadListenerAdapter() {

                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    // Prs is only hidden here and never made visible again in this class.
                    mBinding.Prs.setVisibility(View.GONE);
                }

                @Override
                public void onProgressChanged(int newProgress) {
                    super.onProgressChanged(newProgress);
                    mBinding.Prs.setProgress(newProgress);
                }

                @Override
                public void onReceiveTitle(WebView webView, String s) {
                    super.onReceiveTitle(webView, s);
                    if (shouldShowToolbar) {
                        initToolBar(mBinding.toolbar, s);
                    }
                }

                @Override
                public void onFileChooser(ValueCallback<Uri[]> uploadFiles) {
                    super.onFileChooser(uploadFiles);
                    mUploadFiles = uploadFiles;
                }

                @Override
                public boolean onClickUrl(WebView webView, String url) {
                    // The boolean from handleUrlJump goes back to the WebView; true means the link
                    // was consumed here.
                    return handleUrlJump(url);
                }

            };
            mBinding.webView.setOnLoadListener(adapter);
        }
    }

    private boolean handleUrlJump(String url) {
        boolean handled;
        if (url.equals("about:blank")) { //结束页面
            finish();
            handled = true;
        } else {
            // Any url other than about:blank goes to serviceHandleUrlJump, which returns false for
            // links that are not product details.
            handled = serviceHandleUrlJump(mContext, url, isMerchant);
        }
        return handled;
    }

    /**
     * 客服界面Url跳转 例如跳转商品详情
     *
     * @param isMerchant true 商家客服
     */
    public boolean serviceHandleUrlJump(Context context, String url, boolean isMerchant) {
        boolean handled = false;
        if (url.contains("?g=Web&m=product&a=product_detail")) { //跳转商品详情
            Bundle bundle = new Bundle();
            // Uses the first "id=" in the url. Example: "...product_detail&id=42&x=1" gives end at
            // the following "&", substring "id=42" and id "42"; with no later "&" the rest of the
            // url is used.
            int start = url.indexOf("id=");
            // A product-detail link without "id=" is not handled and opens nothing.
            if (start == -1) {
                handled = false;
            } else {
                // id 的值到其后第一个 & 为止
                int end = url.indexOf("&", start);
                String id;
                if (end != -1) {
                    id = url.substring(start, end);
                } else {
                    id = url.substring(start);
                }
                bundle.putString("id", id.replace("id=", ""));
                CommonUntil.StartActivity(context, ActivityProductDetail.class, bundle);
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // Request code 0 passes the picked Uri as a one-element array, holding null when
                // data is null, to the waiting callback.
                case 0:
                    if (null != mUploadFiles) {
                        Uri uri = null == data ? null : data.getData();
                        mUploadFiles.onReceiveValue(new Uri[]{uri});
                        mUploadFiles = null;
                    }
                    break;
                default:
                    break;
            }
        } else if (Activity.RESULT_CANCELED == resultCode) {
            if (null != mUploadFiles) {
                mUploadFiles.onReceiveValue(null);
                mUploadFiles = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        mBinding.webView.destroy();
        super.onDestroy();
    }

    // 返回键
    @Override
    public void onBackPressedSupport() {
        if (!shouldShowToolbar) {
            // In the merchant case, a history of exactly two entries closes the activity instead
            // of going back one page.
            WebBackForwardList mWebBackForwardList = mBinding.webView.copyBackForwardList();   //浏览记录
            int size = mWebBackForwardList.getSize();
            if (size == 2) {
                finish();
                return;
            }
        }

        // Otherwise steps back through web history, and only when none is left falls back to the
        // default back behaviour.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }
}
