package module.appui.java.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The X5 web view of the customer service screen. Its page events go to one
 * {@link OnLoadListenerAdapter}: load end, progress, title, file choosing and clicked links.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Routes the page client and the chrome client of this view to the listener.
     */
    public void setOnLoadListener(final OnLoadListenerAdapter listener) {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return listener.onClickUrl(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                listener.onPageFinished(view, url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                listener.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                listener.onReceiveTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> uploadFiles,
                                             FileChooserParams params) {
                listener.onFileChooser(uploadFiles);
                return true;
            }
        });
    }

    /**
     * Page events of an X5WebView. Every method does nothing by default; onClickUrl returns false,
     * so the view loads the link itself.
     */
    public static class OnLoadListenerAdapter {

        public void onPageFinished(WebView webView, String url) {
        }

        public void onProgressChanged(int newProgress) {
        }

        public void onReceiveTitle(WebView webView, String title) {
        }

        public void onFileChooser(ValueCallback<Uri[]> uploadFiles) {
        }

        public boolean onClickUrl(WebView webView, String url) {
            return false;
        }
    }
}
