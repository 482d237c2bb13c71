/*
 * Covers hiring and paying from the employer's order list. A test taps 选择师傅 on order 1 and hires
 * the single offer, either from the offers list or from the master's page, or it submits a markup.
 * It then pays in the popup that opens. Results are read back from the backend: the order's
 * main_status, the trades table and user 1's balance, which starts at 500.00.
 */
package obvalin.java.order;

import static obvalin.java.order.Orders.openOrders;
import static obvalin.java.order.Orders.popupView;
import static obvalin.java.order.Orders.row;
import static obvalin.java.order.Orders.shown;
import static obvalin.java.order.Orders.status;
import static obvalin.java.order.Orders.tab;
import static obvalin.java.Employer.tap;
import static obvalin.java.Employer.text;
import static obvalin.java.order.Orders.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import me.yokeyword.fragmentation.SupportActivity;

import obvalin.java.shifu.FragmentShifuDetail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.robolectric.RobolectricTestRunner;

/** Choosing a master from the offers (or on his page) and paying, a markup and its payment. */
@RunWith(RobolectricTestRunner.class)
public class HireAndPayTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Picks a payment method in the pay popup; the wallet asks for its password. */
    static void payWith(String method, String walletPassword) {
        // The method is matched by its visible text inside the popup's ll_pay list.
        withText(popupView(R.id.ll_pay), method).performClick();
        // Only the wallet asks for a password. Pass null for 支付宝 or 微信, which have no password
        // step here.
        if (walletPassword != null) {
            type(popupView(R.id.codeEditView), walletPassword);
            tap(popupView(R.id.tv_sure));
        }
    }

    static String balance() {
        return BackendServer.db().get("users", "1").s("balance");
    }

    /** Taps 选择师傅 on order 1 and 雇佣 on its only offer. */
    static FragmentMasterIndex hire(SupportActivity home) {
        // Row 1 of the 待雇佣 page is order 1. Row 0 there is order 2, which has no offers.
        row(tab(home, 1), 1).findViewById(R.id.btn1).performClick();
        FragmentMasterIndex offers = shown(home, FragmentMasterIndex.class);
        View offer = row(offers.getView().findViewById(R.id.list), 0);
        assertEquals("李师傅", text(offer, R.id.tv_title));
        assertEquals("￥180.00", text(offer, R.id.tv_price));
        // The price shown above is what the wallet pays: 500.00 - 180.00 leaves the 320.00 the
        // first test expects.
        tap(offer.findViewById(R.id.btn1));
        return offers;
    }

    @Test
    public void hireAMasterAndPayFromTheWallet() {
        SupportActivity home = openOrders();
        FragmentMasterIndex offers = hire(home);
        payWith("余额支付", "123456");
        idleUntil(() -> "支付成功".equals(toast()));
        // After payment the offers screen closes itself. Waiting for that makes the status check
        // happen after the order update.
        idleUntil(() -> !offers.isAdded());
        assertEquals("2", status("1"));
        assertEquals("320.00", balance());
    }

    @Test
    public void aWrongWalletPasswordAlipayAndWechatLeaveItUnpaid() {
        SupportActivity home = openOrders();
        FragmentMasterIndex offers = hire(home);
        payWith("余额支付", "654321");
        idleUntil(() -> "支付密码错误".equals(toast()));
        // A wrong password clears the code field, so the user can type it again.
        assertEquals("", ((TextView) popupView(R.id.codeEditView)).getText().toString());

        RecyclerView list = offers.getView().findViewById(R.id.list);
        // Each failed or unfinished payment leaves the offers screen open. Tapping 雇佣 again brings
        // the pay popup back for the next method.
        tap(row(list, 0).findViewById(R.id.btn1));
        payWith("支付宝支付", null);
        tap(row(list, 0).findViewById(R.id.btn1));
        payWith("微信支付", null);
        idleUntil(() -> "未安装微信或微信版本过低".equals(toast()));
        // Each of the three attempts leaves its own unpaid hire trade, one per method tried, and
        // none of them changes the order or the balance.
        assertEquals(3, BackendServer.db().where("trades", t -> t.is("kind", "hire") && t.is("status", "0")).size());
        assertEquals("1", status("1"));
        assertEquals("500.00", balance());
        assertTrue(offers.isAdded());
    }

    @Test
    public void hireFromTheMastersPage() {
        SupportActivity home = openOrders();
        row(tab(home, 1), 1).findViewById(R.id.btn1).performClick();
        FragmentMasterIndex offers = shown(home, FragmentMasterIndex.class);
        tap(row(offers.getView().findViewById(R.id.list), 0));
        FragmentShifuDetail page = shown(home, FragmentShifuDetail.class);
        idleUntil(() -> "李师傅".equals(text(page.getView(), R.id.tv_title)));
        // Opened from the offers list, the master's page hides the favourite control and labels
        // its button 雇佣.
        assertEquals(View.GONE, page.getView().findViewById(R.id.lshoucang).getVisibility());
        assertEquals("雇佣", text(page.getView(), R.id.tv_py));
        tap(page.getView().findViewById(R.id.tv_py));
        payWith("余额支付", "123456");
        idleUntil(() -> !page.isAdded());
        assertEquals("2", status("1"));
        assertEquals("320.00", balance());
    }

    @Test
    public void markupChecksItsFieldsThenPays() {
        SupportActivity home = openOrders();
        row(tab(home, 2), 1).findViewById(R.id.btn1).performClick();
        FragmentMarkup markup = shown(home, FragmentMarkup.class);
        View v = markup.getView();
        tap(v.findViewById(R.id.btn_ok));
        assertEquals("请输入加价金额", toast());
        type(v.findViewById(R.id.et_price), "0");
        tap(v.findViewById(R.id.btn_ok));
        assertEquals("加价金额不能为0", toast());
        type(v.findViewById(R.id.et_price), ".");
        tap(v.findViewById(R.id.btn_ok));
        assertEquals("请输入加价金额", toast());
        type(v.findViewById(R.id.et_price), "50");
        tap(v.findViewById(R.id.btn_ok));
        assertEquals("请输入加价所需完成的工作内容", toast());

        type(v.findViewById(R.id.et_content), "加装一个插座");
        tap(v.findViewById(R.id.btn_ok));
        payWith("余额支付", "123456");
        idleUntil(() -> !markup.isAdded());
        // Order 3 is row 1 of the 服务中 page, and it records the paid markup.
        assertEquals("50.00", BackendServer.db().get("orders", "3").s("markup_price"));
        assertEquals("450.00", balance());
    }
}
