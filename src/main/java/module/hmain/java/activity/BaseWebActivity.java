/*
 * Sets up the status bar spacer and the top bar, then prepares the WebView through RxWebViewTool,
 * then installs its own clients and loads the url extra. The clients are set after that helper
 * call, so they replace any clients it installed. The page client retitles the toolbar, the chrome
 * client drives the progress bar, and back navigation walks the web history.
 */
package module.hmain.java.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.vondear.rxtool.RxWebViewTool;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityBaseWebviewBinding;

/**
 * 网页：shows the "url" extra in a WebView under a top bar titled by the "title" extra (the page's
 * own title when there is none). Back goes back inside the page first.
 */
public class BaseWebActivity extends BaseActivity<ActivityBaseWebviewBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_webview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        // May be null. The page client below reads it to decide whether the page's title takes its
        // place.
        String title = getIntent().getStringExtra("title");
        initTopBar(mBinding.top.toolbar, title);
        RxWebViewTool.initWebView(mContext, mBinding.web);
        mBinding.web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs at each finished page, so when there is no title extra the toolbar follows
                // the current page as the user navigates.
                if (TextUtils.isEmpty(title) && view.getTitle() != null) {
                    mBinding.top.toolbar.setTitle(view.getTitle());
                }
            }
        });
        mBinding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mBinding.progress.setProgress(newProgress);
                // At 100 the bar is removed from layout (GONE), not just hidden.
                if (newProgress == 100) {
                    mBinding.progress.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mBinding.web.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressedSupport() {
        if (mBinding.web.canGoBack()) {
            mBinding.web.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }
}
