package module.appui.java.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a detail page in a web view: links the page opens go to IMyWebView.getWebUrl (which
 * decides whether to load them), and each finished page reports the given title through
 * getWebTitle.
 */
public class MyWebView {
    private WebView mWebView;
    private IMyWebView mListener;

    public MyWebView(Context context, WebView webView, IMyWebView listener) {
        mWebView = webView;
        mListener = listener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initView(String url, final String title) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                mListener.getWebUrl(view, link);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String link) {
                super.onPageFinished(view, link);
                mListener.getWebTitle(title);
            }
        });
        mWebView.loadUrl(url);
    }
}
