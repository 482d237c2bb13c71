/*
 * Opens CommonWebFragment as the logged-in employer through Shared.open and checks three things in
 * order. The WebView loads the given URL with the stored token appended, and a back press goes
 * back inside the page when the page can go back. A share link caught by the WebViewClient brings
 * up a QMUI bottom sheet whose copy-link item puts the product link on the clipboard.
 */
package org.obvaren.nsf.ui.fragment.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import com.evneren.hcomm.utils.HUserTool;

import module.appui.java.Shared;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** An H5 page as the logged-in user, back inside it, and sharing a product from it. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Shared.Screens screens = new Shared.Screens();

    @Test
    public void pageLoadsWithTokenGoesBackInsideAndSharesAProductLink() throws Exception {
        String url = "https://web.shop.example/richText?type=5&appsign=1";
        Shared.Host host = Shared.open(BackendRule.EMPLOYER, "1", CommonWebFragment.class,
                Shared.bundle("title", "关于我们", "url", url));
        CommonWebFragment page = (CommonWebFragment) host.getSupportFragmentManager()
                .findFragmentByTag(CommonWebFragment.class.getName());
        WebView web = page.getView().findViewById(R.id.web);
        ShadowWebView shadowWeb = shadowOf(web);
        // The URL already has a query, so the token is joined with &.
        assertEquals(url + "&token=" + HUserTool.getToken(host), shadowWeb.getLastLoadedUrl());

        // The shadow reports canGoBack only when told; with it true, the fragment must consume the
        // press and call goBack exactly once.
        shadowWeb.setCanGoBack(true);
        assertTrue(page.onBackPressedSupport());
        assertEquals(1, shadowWeb.getGoBackInvocations());

        // The loop idles the main looper until the share sheet is the latest dialog, failing after
        // 10 s of wall time.
        shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, "https://web.shop.example/goods?flag=share&id=1");
        long deadline = System.currentTimeMillis() + 10000;
        while (!(ShadowDialog.getLatestDialog() instanceof com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet)) {
            assertTrue("share sheet shown", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((android.view.View) Shared.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接").getParent()).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with goods?id=1: the id is kept while the share flag is not.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("goods?id=1"));
    }
}
