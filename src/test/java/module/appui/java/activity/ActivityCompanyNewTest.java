/*
 * Robolectric tests for a shop's screens, each opening shop "1" as the master and waiting for its
 * name to load from the fake backend. byText finds the inner TextView showing some text, and
 * tappable climbs from it to the view that handles taps. titles reads one title per visible row,
 * so the order can be compared. The tests cover product opening, price sorting and the grid
 * layout, following and unfollowing, and the intents for search, introduction and chat. They also
 * cover how the chat's WebViewClient routes links.
 */
package module.appui.java.activity;

import static module.appui.java.Shared.MASTER;
import static module.appui.java.Shared.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import module.appui.java.Shared;
import module.appui.java.view.X5WebView;
import module.store.java.activity.ActivityProductDetail;
import module.store.java.activity.ActivitySecondaryClassify;
import module.store.java.adapter.SecondaryClassifyListAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.robolectric.RobolectricTestRunner;

/** A shop's home, its products, following it, searching in it, its introduction, its chat. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCompanyNewTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Shared.Screens screens = new Shared.Screens();

    /** Opens the shop as the product page does, with its id. */
    private static ActivityCompanyNew open() {
        Shared.login(MASTER, "2");
        ActivityCompanyNew shop = Shared.start(ActivityCompanyNew.class, Shared.bundle("id", "1"));
        TextView name = shop.findViewById(R.id.tv_title);
        // The title comes from the server, so the test waits until it is non-empty before
        // comparing it.
        idleUntil(() -> name.length() > 0);
        assertEquals("鲁班工具旗舰店", name.getText().toString());
        return shop;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> titles(RecyclerView list, int id) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(id);
            // Rows without that id add null, so the list always has one entry per child and an
            // extra row makes the comparison fail.
            titles.add(title == null ? null : title.getText().toString());
        }
        return titles;
    }

    /** The nearest view at or above v that answers taps. */
    private static View tappable(View v) {
        // The view passed in must sit under a view with a click listener: the climb stops only
        // there.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void theShopHomeShowsItsSectionsAndOpensAProduct() {
        ActivityCompanyNew shop = open();
        // Both texts must be present: the section header and a product row load into the pager
        // separately.
        idleUntil(() -> byText(shop.findViewById(R.id.viewpager), "全部商品") != null
                && byText(shop.findViewById(R.id.viewpager), "角磨机") != null);
        assertNotNull(byText(shop.findViewById(R.id.viewpager), "新品上架"));
        tappable(byText(shop.findViewById(R.id.viewpager), "角磨机")).performClick();
        Intent product = nextStarted();
        assertEquals(ActivityProductDetail.class.getName(), product.getComponent().getClassName());
        // The 角磨机 product has id "2".
        assertEquals("2", product.getStringExtra("id"));
    }

    @Test
    public void productsAreSortedByPriceAndShownAsAList() {
        ActivityCompanyNew shop = open();
        ((android.support.design.widget.TabLayout) shop.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView products = shop.findViewById(R.id.rvProduct);
        // Waits for all three seeded products before the price tap, so the sort is seen on a full
        // list.
        idleUntil(() -> products.getChildCount() == 3);
        shop.findViewById(R.id.llPrice).performClick();
        List<String> byPrice = Arrays.asList("家用工具箱套装", "角磨机", "锂电冲击钻");
        idleUntil(() -> byPrice.equals(titles(products, R.id.tvTitle)));

        // The grid swaps in SecondaryClassifyListAdapter, whose cells keep their title under
        // hcomm's R.id.title, so titles reads that id instead.
        shop.findViewById(R.id.llgrid).performClick();
        idleUntil(() -> products.getAdapter() instanceof SecondaryClassifyListAdapter
                && byPrice.equals(titles(products, com.evneren.hcomm.R.id.title)));
        products.getChildAt(2).performClick();
        // The third cell in price order is 锂电冲击钻, which opens product "1".
        assertEquals("1", nextStarted().getStringExtra("id"));
    }

    @Test
    public void theShopIsFollowedAndUnfollowed() {
        ActivityCompanyNew shop = open();
        TextView fans = shop.findViewById(R.id.tv_fans);
        assertEquals("0", fans.getText().toString());
        tapAndWait(shop.findViewById(R.id.btn_collect));
        assertEquals("收藏成功", toast());
        assertEquals("已关注", text(shop.getWindow().getDecorView(), R.id.btn_collect));
        idleUntil(() -> "1".equals(fans.getText().toString()));
        // A follow is stored as a collects row of type "4" whose target is the shop id "1".
        assertNotNull(BackendServer.db().find("collects", c -> c.is("type", "4") && c.is("target", "1")));
        // Lets the second tap on the same button pass its click guard.
        Shared.pause();
        tapAndWait(shop.findViewById(R.id.btn_collect));
        assertEquals("已取消收藏", toast());
        idleUntil(() -> "0".equals(fans.getText().toString()));
        // After unfollowing, no type "4" row remains at all, not merely none for this shop.
        assertNull(BackendServer.db().find("collects", c -> c.is("type", "4")));
    }

    @Test
    public void searchIntroductionAndChatOpenFromTheShop() {
        ActivityCompanyNew shop = open();
        shop.findViewById(R.id.iv_search).performClick();
        // A search with the box still empty starts nothing.
        assertNull(nextStarted());
        type(shop.findViewById(R.id.edittext), "电钻");
        shop.findViewById(R.id.iv_search).performClick();
        Intent search = nextStarted();
        assertEquals(ActivitySecondaryClassify.class.getName(), search.getComponent().getClassName());
        assertEquals("电钻", search.getStringExtra("title"));
        // The search carries the shop's id as company_id, so it stays within this shop.
        assertEquals("1", search.getStringExtra("company_id"));

        shop.findViewById(R.id.rel_2).performClick();
        Intent about = nextStarted();
        ActivityCompanyIntroduce intro = Shared.track(org.robolectric.Robolectric.buildActivity(ActivityCompanyIntroduce.class, about).setup()).get();
        idleUntil(() -> ((TextView) intro.findViewById(R.id.contact_user)).length() > 0);
        assertEquals("刘经理", text(intro.getWindow().getDecorView(), R.id.contact_user));
        assertEquals("0755-86000001", text(intro.getWindow().getDecorView(), R.id.telephone));

        shop.findViewById(R.id.rel_3).performClick();
        Intent chat = nextStarted();
        assertEquals(CustomerServiceWebActivity.class.getName(), chat.getComponent().getClassName());
        // The chat page is the backend's web base plus "richText?type=13".
        assertEquals(BackendServer.start().webUrl() + "richText?type=13", chat.getStringExtra("url"));
    }

    /** The chat page's links: a product opens the product, about:blank closes the chat. */
    @Test
    public void theChatOpensTheProductsItLinksTo() {
        Shared.login(MASTER, "2");
        String url = BackendServer.start().webUrl() + "richText?type=13";
        CustomerServiceWebActivity chat = Shared.start(CustomerServiceWebActivity.class, Shared.bundle("url", url));
        WebView page = (WebView) ((X5WebView) chat.findViewById(R.id.webView)).getView();
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The product query on the chat's own page url starts nothing.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url + "&g=Web&m=product&a=product_detail&id=3&t=1");
        assertNull(nextStarted());
        // The same query under another host opens product "3".
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://shop/?g=Web&m=product&a=product_detail&id=3&t=1");
        Intent product = nextStarted();
        assertEquals(ActivityProductDetail.class.getName(), product.getComponent().getClassName());
        assertEquals("3", product.getStringExtra("id"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "about:blank");
        // about:blank closes the chat activity.
        assertTrue(chat.isFinishing());
    }
}
