/*
 * Drives the product detail screen under Robolectric against an in-process backend, checking
 * results on screen, in toasts, in started intents and in the backend's rows. Each test logs in,
 * starts the screen with a product id extra and waits for its title before touching any view. The
 * page and the spec sheet are reached by reading private binding fields through reflection, so the
 * field helper depends on those field names as they stand. Spec taps go through specs, which idles
 * until the sheet has laid out its rows, so the sheet must be opened before spec or specs is
 * called.
 */
package module.store.java.activity;

import static module.appui.java.Shared.MASTER;
import static module.appui.java.Shared.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextScreen;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import module.appui.java.Shared;
import module.appui.java.activity.ActivityCompanyNew;
import module.appui.java.activity.CustomerServiceWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.databinding.ActivityProductDetailBinding;
import org.obvaren.nsf.databinding.ActivityProductDetailsDialogBinding;
import org.obvaren.nsf.databinding.ActivityEvaluateListBinding;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A product, its spec and quantity, cart, buy now, collect, share, reviews, the shop. */
@RunWith(RobolectricTestRunner.class)
public class ActivityProductDetailTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Shared.Screens screens = new Shared.Screens();

    /**
     * Both are set by open, and every test calls open before reading them.
     */
    private ActivityProductDetail mScreen;
    private ActivityProductDetailBinding mPage;

    /** A screen's private field (its bindings). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object screen, Class<?> owner, String name) {
        try {
            // getDeclaredField looks only at owner itself, not its superclasses, which is why
            // callers pass the class that declares the field (BaseActivity for mBinding) rather
            // than the screen's own class.
            java.lang.reflect.Field f = owner.getDeclaredField(name);
            // The fields are private, so access has to be forced before the read.
            f.setAccessible(true);
            return (T) f.get(screen);
        } catch (ReflectiveOperationException e) {
            // Turns a renamed or missing field into a plain test failure, so callers need not
            // declare a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Opens the product as the product list does (extra id) and waits for its page. */
    private void open(String id, String title) {
        // Logging in comes first so the screen's first requests already go out as this user.
        Shared.login(MASTER, "2");
        mScreen = Shared.start(ActivityProductDetail.class, Shared.bundle("id", id));
        // mBinding is declared on the base activity, so the lookup is made on that class.
        mPage = field(mScreen, com.evneren.hcomm.base.BaseActivity.class, "mBinding");
        // The title is filled from the product reply, so waiting for it lets every later check see
        // loaded data.
        idleUntil(() -> title.equals(mPage.title.getText().toString()));
    }

    private ActivityProductDetailsDialogBinding sheet() {
        // Read on each call rather than cached, so it returns whatever binding the screen holds at
        // that moment.
        return field(mScreen, ActivityProductDetail.class, "dialogBinding");
    }

    /** Taps a spec of the sheet by its text. */
    private void spec(String text) {
        ((View) specs(text).getParent()).performClick();
    }

    /** The sheet's spec rows (laid out once the sheet shows), and a spec's tag in them. */
    private View specs(String text) {
        // byText gives null until the rows exist; waiting here keeps spec from calling getParent
        // on null.
        idleUntil(() -> byText(sheet().specContainer, text) != null);
        return byText(sheet().specContainer, text);
    }

    @Test
    public void theProductShowsItsStockShopAndReviews() {
        open("1", "锂电冲击钻");
        // Stock, shop name and review count come with the product itself; the review list fills
        // later, hence the wait on its child count.
        assertEquals("28", mPage.tvShengyu.getText().toString());
        assertEquals("鲁班工具旗舰店", mPage.companyName.getText().toString());
        assertEquals("1", mPage.tvPingjia.getText().toString());
        idleUntil(() -> mPage.list.getChildCount() == 1);
        assertNotNull(byText(mPage.list, "电池耐用，做工扎实"));
        // the badge counts the pieces in the cart
        idleUntil(() -> "2".equals(mPage.tvWaitNum.getText().toString()));

        // a product taken off sale
        mScreen = Shared.start(ActivityProductDetail.class, Shared.bundle("id", "5"));
        // This product yields only a toast, so the wait is on the latest toast rather than on any
        // page view.
        idleUntil(() -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSpecAndAQuantityAreChosen() {
        open("1", "锂电冲击钻");
        mPage.tvChooseguige.performClick();
        ActivityProductDetailsDialogBinding sheet = sheet();
        // By the time the rows show, the first spec in stock is already chosen, as the next
        // assertions read it.
        specs("标准版");
        // the first spec in stock is chosen
        assertTrue(sheet.tvType.getText().toString().matches("已选：.*标准版.*"));
        // tvNum follows the chosen spec: 20 for 标准版 here, 8 once 双电版 is tapped.
        assertEquals("20", sheet.tvNum.getText().toString());
        spec("双电版");
        assertTrue(sheet.tvType.getText().toString().matches("已选：.*双电版.*"));
        assertEquals("8", sheet.tvNum.getText().toString());
        // Starting from 1, four taps end at 5 with the limit toast, so the cap of 5, not the
        // spec's stock of 8, bounds the count.
        for (int i = 0; i < 4; i++) {
            sheet.btnR.performClick();
        }
        assertEquals("5", sheet.etNum.getText().toString());
        assertEquals("最多购买5件", toast());
        // a number typed in the number dialog above the most one may buy
        sheet.etNum.performClick();
        // The number dialog's binding is private to the screen, read the same way as the sheet's.
        org.obvaren.nsf.databinding.DialogChangeNumBinding change = field(mScreen, ActivityProductDetail.class, "changeNumBinding");
        change.tvCountEdit.setText("9");
        change.confirm.performClick();
        // A typed number over the cap is refused with its own wording (最大, not the 最多 of the plus
        // button); an allowed 3 then goes straight into etNum.
        assertEquals("最大购买5件", ShadowToast.getTextOfLatestToast());
        change.tvCountEdit.setText("3");
        change.confirm.performClick();
        assertEquals("3", sheet.etNum.getText().toString());
        // no spec chosen: no quantity
        spec("双电版");
        // Tapping the chosen spec again deselects it and puts the prompt back into tvType.
        assertTrue(sheet.tvType.getText().toString().startsWith("请选择"));
        sheet.btnR.performClick();
        // With no spec the plus button only toasts and leaves the count alone.
        assertEquals("请先选择规格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChosenSpecGoesIntoTheCart() {
        open("1", "锂电冲击钻");
        mPage.tvGoshop.performClick();
        ActivityProductDetailsDialogBinding sheet = sheet();
        spec("标准版");
        // The tap on 标准版 deselected the preselected spec, so this confirm only toasts.
        sheet.btnOk.performClick();
        assertEquals("请选择商品规格", toast());
        spec("双电版");
        sheet.btnR.performClick();
        sheet.btnOk.performClick();
        // The badge goes from 2 to 4: the 2 already in the cart plus the 2 of 双电版 just added.
        idleUntil(() -> "4".equals(mPage.tvWaitNum.getText().toString()));
        assertEquals("加入购物车成功", toast());
        // sku 12 is the row for 双电版, and its buy_num holds the quantity just added.
        assertEquals("2", BackendServer.db().find("cart", x -> x.is("goods_id", "1") && x.is("sku_id", "12")).s("buy_num"));
        // 4 more would make 6 in the cart, one may buy 5
        mPage.tvGoshop.performClick();
        // The reopened sheet still holds 双电版 at 2, so these two taps raise it to the 4 counted
        // above.
        sheet.btnR.performClick();
        sheet.btnR.performClick();
        sheet.btnOk.performClick();
        // The toast is waited for rather than read at once; the row is then checked unchanged.
        idleUntil(() -> "最多购买5件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", BackendServer.db().find("cart", x -> x.is("goods_id", "1") && x.is("sku_id", "12")).s("buy_num"));
    }

    @Test
    public void buyingNowOpensTheOrderWithTheSpecAndNumber() {
        open("1", "锂电冲击钻");
        mPage.tvBuy.performClick();
        specs("标准版");
        sheet().btnR.performClick();
        sheet().btnOk.performClick();
        // Robolectric records the start without launching the order screen, so its intent is read
        // back here.
        Intent buy = nextStarted();
        assertEquals(DetermineOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1", buy.getStringExtra("goods_id"));
        // sku 11 is the preselected 标准版, and one plus tap gives buy_num 2.
        assertEquals("11", buy.getStringExtra("sku_id"));
        assertEquals("2", buy.getStringExtra("buy_num"));
        // Buying now sends operate 2, where the cart's 结算 in DetermineOrderActivityTest sends 1.
        assertEquals("2", buy.getStringExtra("operate"));
    }

    @Test
    public void theProductIsCollectedAndUncollected() {
        open("1", "锂电冲击钻");
        tapAndWait(mPage.lshoucang);
        assertEquals("收藏成功", toast());
        // The collects row written by the tap is matched on type 2 and target product 1;
        // cancelling removes it again.
        assertNotNull(BackendServer.db().find("collects", c -> c.is("type", "2") && c.is("target", "1")));
        Shared.pause();
        tapAndWait(mPage.lshoucang);
        assertEquals("已取消收藏", toast());
        assertNull(BackendServer.db().find("collects", c -> c.is("type", "2") && c.is("target", "1")));
    }

    @Test
    public void theProductIsShared() {
        open("1", "锂电冲击钻");
        mPage.ivShops.performClick();
        // The share choices open in a dialog, not on the page, so they are looked up in the latest
        // dialog's window.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(byText(sheet.getWindow().getDecorView(), "朋友圈"));
        assertNotNull(byText(sheet.getWindow().getDecorView(), "微信"));
    }

    @Test
    public void theReviewsOpenFromTheProduct() {
        open("1", "锂电冲击钻");
        mPage.lpingjia.performClick();
        Intent reviews = nextStarted();
        // The reviews screen gets the product under the same id extra.
        assertEquals("1", reviews.getStringExtra("id"));
        // (left open: closing it reloads the product, whose reply would outlive the test)
        ActivityEvaluateList list = Robolectric.buildActivity(ActivityEvaluateList.class, reviews).setup().get();
        RecyclerView rows = list.findViewById(R.id.list);
        idleUntil(() -> rows.getChildCount() == 1);
        assertNotNull(byText(rows, "电池耐用，做工扎实"));

        // a product nobody reviewed
        ActivityEvaluateList none = Robolectric.buildActivity(ActivityEvaluateList.class, reviews.putExtra("id", "2")).setup().get();
        // none is built from the same intent with id switched to 2 (putExtra edits it in place);
        // its empty state sits in the layout included in its binding.
        ActivityEvaluateListBinding b = field(none, com.evneren.hcomm.base.BaseActivity.class, "mBinding");
        idleUntil(() -> b.includeDataNull.llDataNull.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theShopIsAskedOpenedAndCalled() {
        open("1", "锂电冲击钻");
        mPage.kefu.performClick();
        Intent chat = nextStarted();
        assertEquals(CustomerServiceWebActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens as a web page; only the query part of its url is checked.
        assertTrue(chat.getStringExtra("url").contains("richText?type=13"));
        mPage.shangpu.performClick();
        Intent shop = nextStarted();
        assertEquals(ActivityCompanyNew.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("id"));
        mPage.btnShopcar.performClick();
        // nextScreen gives the class name of the next started screen.
        assertEquals(ActivityShoppingCar.class.getName(), nextScreen());

        mPage.ivFunction.performClick();
        // The menu is a popup window, reached through the application's shadow; its
        // customer-service row asks before dialing.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_kefu).performClick();
        Shared.confirm();
        // The dial intent is started only after the prompt is confirmed.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13600000001", dial.getDataString());
    }

    /** Confirming the number dialog with the number cleared asks for the least one may buy. */
    @Test
    public void aClearedNumberAsksForTheLeastOneMayBuy() {
        open("1", "锂电冲击钻");
        mPage.tvChooseguige.performClick();
        specs("标准版");
        sheet().etNum.performClick();
        org.obvaren.nsf.databinding.DialogChangeNumBinding change = field(mScreen, ActivityProductDetail.class, "changeNumBinding");
        // An empty field confirmed resets the quantity to 1 with a toast instead of leaving it
        // blank.
        change.tvCountEdit.setText("");
        change.confirm.performClick();
        assertEquals("最少购买数量为1", toast());
        assertEquals("1", sheet().etNum.getText().toString());
    }
}
