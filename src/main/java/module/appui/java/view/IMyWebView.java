package module.appui.java.view;

import android.webkit.WebView;

/**
 * Reports of MyWebView: a link the page opens, and the title once a page has loaded.
 */
public interface IMyWebView {
    void getWebUrl(WebView view, String url);

    void getWebTitle(String title);
}
