/*
 * Drives the order confirmation screen as the cart opens it (operate 1), then checks the order row
 * it creates, the user's balance and points, and the cart row. confirm logs in, starts the screen
 * and waits for either the bottom total or a toast, so failing carts return too. Paying submits
 * the order and then picks a method by its text in a popup sheet; popupView waits until the latest
 * popup is showing and holds the wanted view. newOrder reads the order row with id 5 through
 * ActivityOrderTest's helper, and a null there means no order was written.
 */
package module.store.java.activity;

import static module.appui.java.Shared.MASTER;
import static module.appui.java.Shared.byText;
import static module.store.java.activity.ActivityOrderTest.opened;
import static module.store.java.activity.ActivityOrderTest.order;
import static module.store.java.activity.ActivityOrderTest.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.robolectric.Shadows.shadowOf;
import static shifu.java.MasterApp.popup;
import static shifu.java.MasterApp.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import module.appui.java.Shared;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.Ui;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Confirming the cart's line (cart 1: 家用工具箱套装 89.00 + 10.00 freight), choosing its
 * address and paying by wallet, WeChat or Alipay (the last two stay unpaid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DetermineOrderActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Shared.Screens screens = new Shared.Screens();

    /** The confirmation as the cart's 结算 opens it, once its total shows. */
    private static DetermineOrderActivity confirm(String cartId) {
        Shared.login(MASTER, "2");
        DetermineOrderActivity screen = Shared.start(DetermineOrderActivity.class, Shared.bundle("cart_id", cartId, "operate", "1"));
        // The toast branch lets a cart that fails to load still return instead of waiting for a
        // total that never comes.
        idleUntil(() -> !total(screen).isEmpty() || Ui.toast() != null);
        return screen;
    }

    /** The order's total in the bottom bar (each shop's row shows its own under the same id). */
    private static String total(DetermineOrderActivity screen) {
        // Scoping to ll_Bottom picks the order total rather than the first shop row that uses the
        // same id.
        return text(screen.findViewById(R.id.ll_Bottom), R.id.tv_heji_price);
    }

    /** The view of the popup shown now (the payment sheet, the wallet password). */
    private static View popupView(int id) {
        idleUntil(() -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // A dismissed or replaced popup fails this check, so the wait also covers the switch
            // from the payment sheet to the password popup.
            return shown != null && shown.isShowing() && shown.getContentView().findViewById(id) != null;
        });
        return popup().findViewById(id);
    }

    /** Submits the order and picks the payment method in the sheet. */
    private static void pay(DetermineOrderActivity screen, String method) {
        screen.findViewById(R.id.btn_submit_order).performClick();
        // The method is found by its label inside the sheet's ll_pay.
        byText(popupView(R.id.ll_pay), method).performClick();
    }

    private static Row newOrder() {
        return order("5");
    }

    @Test
    public void theOrderIsSubmittedWithPointsAndPaidFromTheWallet() {
        DetermineOrderActivity screen = confirm("1");
        View root = screen.getWindow().getDecorView();
        assertEquals("¥99.00", total(screen));
        assertTrue(text(root, R.id.tv_address).endsWith("科技园北区6栋"));
        root.findViewById(R.id.cbx_integral).performClick();
        // Ticking points takes 1.00 off: 99.00 becomes 98.00.
        assertEquals("¥98.00", total(screen));
        ((TextView) root.findViewById(R.id.edit_liu)).setText("周末送货");

        pay(screen, "余额支付");
        // A wallet payment that goes through closes the screen and opens the order's detail.
        idleUntil(screen::isFinishing);
        Intent detail = nextStarted();
        assertEquals(ActivityOrderDetails.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("id"));
        assertEquals("1", newOrder().s("status"));
        assertEquals("98.00", newOrder().s("pay_amount"));
        assertEquals("周末送货", newOrder().s("remark"));
        // 202.00 is what the balance keeps after the 98.00 paid.
        assertEquals("202.00", BackendServer.db().get("users", "2").s("balance"));
        assertEquals("20", BackendServer.db().get("users", "2").s("integral"));
        // The cart line is gone once the order is placed.
        assertNull(BackendServer.db().get("cart", "1"));
    }

    @Test
    public void weChatLeavesTheOrderUnpaid() {
        DetermineOrderActivity screen = confirm("1");
        pay(screen, "微信支付");
        idleUntil(() -> "未安装微信或微信版本过低".equals(Ui.toast()));
        // status 0 is the unpaid state, against 1 after the wallet payment.
        assertEquals("0", newOrder().s("status"));
        // The screen stays open after this failure, where the 支付宝支付 path closes it and opens the
        // orders.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void alipayLeavesTheOrderUnpaidAndOpensTheOrders() {
        DetermineOrderActivity screen = confirm("1");
        pay(screen, "支付宝支付");
        toasted("支付失败！");
        assertEquals(ActivityOrder.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("0", newOrder().s("status"));
    }

    /** A wrong wallet password is asked again; cancelling it leaves the order to pay in the orders. */
    @Test
    public void aWrongWalletPasswordIsAskedAgainAndCancellingOpensTheOrders() {
        // With a wallet password set, the wallet path asks for it in a popup before paying.
        BackendServer.db().get("users", "2").put("wallet_password", "123456");
        DetermineOrderActivity screen = confirm("1");
        pay(screen, "余额支付");
        View password = popupView(R.id.codeEditView);
        ((TextView) password).setText("654321");
        Shared.pause();
        popupView(R.id.tv_sure).performClick();
        idleUntil(() -> "支付密码错误".equals(Ui.toast()));
        // After a wrong password the same field is emptied for another try.
        assertEquals("", ((TextView) popupView(R.id.codeEditView)).getText().toString());
        Shared.pause();
        popupView(R.id.tv_cancel).performClick();
        assertEquals(ActivityOrder.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("0", newOrder().s("status"));
    }

    @Test
    public void withoutAnAddressTheOrderIsNotSubmitted() {
        // With no addresses the screen has none to preselect.
        BackendServer.db().t("addresses").clear();
        DetermineOrderActivity screen = confirm("1");
        screen.findViewById(R.id.btn_submit_order).performClick();
        assertEquals("请选择收货地址", Ui.toast());
        // No order row is written when the address is missing.
        assertNull(newOrder());
    }

    @Test
    public void aLineNoLongerInTheCartDisablesSubmitting() {
        // Cart id 9 loads with a toast and a disabled submit button instead of a total.
        DetermineOrderActivity screen = confirm("9");
        assertEquals("购物车商品已失效", Ui.toast());
        assertFalse(screen.findViewById(R.id.btn_submit_order).isEnabled());
    }

    @Test
    public void anotherAddressIsChosenForTheOrder() {
        // A second address for user 2, so the picker lists two rows.
        BackendServer.db().insert("addresses", Row.of("uid", "2", "truename", "王小明", "mobile", "13700000007",
                "province_id", "10", "city_id", "14", "area_id", "15", "address", "海岸城3楼", "type", "0"));
        DetermineOrderActivity screen = confirm("1");
        screen.findViewById(R.id.ll_address).performClick();
        // The request intent is kept so the picker's result can be handed back as its answer.
        Intent pick = shadowOf(screen).peekNextStartedActivityForResult().intent;
        ActivityAddress addresses = opened(ActivityAddress.class);
        RecyclerView list = addresses.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        // Tapping a row in picking mode ends the address screen with a result.
        assertTrue(addresses.isFinishing());
        // Robolectric does not pass results between activities by itself, so the picker's code and
        // data are delivered to the screen here.
        shadowOf(screen).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        idleUntil(() -> text(screen.getWindow().getDecorView(), R.id.tv_name_phone).endsWith("王小明   13700000007"));
    }

    /** A remark holding an ampersand is stored whole with the order. */
    @Test
    public void aRemarkWithAnAmpersandIsStoredWhole() {
        DetermineOrderActivity screen = confirm("1");
        ((TextView) screen.findViewById(R.id.edit_liu)).setText("门口&放快递柜");
        // This path writes the order and stops unpaid, which is enough to read the stored remark.
        pay(screen, "微信支付");
        idleUntil(() -> "未安装微信或微信版本过低".equals(Ui.toast()));
        // The stored remark must equal the typed text, ampersand included.
        assertEquals("门口&放快递柜", newOrder().s("remark"));
    }
}
