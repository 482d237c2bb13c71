/*
 * Drives the employer's refund screens under Robolectric and checks each outcome in two places. On
 * screen, it waits with idleUntil for the toast or text that the asynchronous request produces. On
 * the server, it reads BackendServer.db(), mostly the order's rights_state through rights. Every
 * test starts from openOrders, and openRefunds switches the order list to its refund tabs. The tab
 * indices (1, 3, 4) and row positions pick the orders that the assertions name. A step that waits
 * on a server reply is followed by an idleUntil before the next check.
 */
package obvalin.java.order;

import static obvalin.java.Employer.pickPhoto;
import static obvalin.java.order.Orders.confirm;
import static obvalin.java.order.Orders.openOrders;
import static obvalin.java.order.Orders.refundTab;
import static obvalin.java.order.Orders.row;
import static obvalin.java.order.Orders.shown;
import static obvalin.java.order.Orders.startNext;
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

import me.yokeyword.fragmentation.SupportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.RobolectricTestRunner;

/** Applying for a refund or arbitration, the refund orders (withdraw, escalate), a refund's detail, where the money went. */
@RunWith(RobolectricTestRunner.class)
public class RefundsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Reads the refund or arbitration state that the server keeps on the order row, so a test can
     * check what a button changed beyond the screen.
     */
    static String rights(String orderId) {
        return BackendServer.db().get("orders", orderId).s("rights_state");
    }

    /** Opens the refund orders with the 退款订单 button of the order list. */
    static void openRefunds(SupportActivity home) {
        // Finds the button by its visible label inside the shown FragmentMyOrderParent, so
        // renaming that label breaks every test that opens the refund tabs.
        withText(shown(home, FragmentMyOrderParent.class).getView(), "退款订单").performClick();
    }

    @Test
    public void applyForARefundAndSeeIt() {
        SupportActivity home = openOrders();
        // The second row of tab 2 offers the refund button btn2, and the assertions at the end
        // expect this row to be order 3.
        row(tab(home, 2), 1).findViewById(R.id.btn2).performClick();
        SupportActivity refundMain = startNext();
        shown(refundMain, FragmentRefundMain.class).getView().findViewById(R.id.ll_tuikuan).performClick();
        View form = shown(refundMain, FragmentRefund.class).getView();
        tap(form.findViewById(R.id.btn_ok));
        // Submitting with an empty reason must be refused with this toast before anything reaches
        // the server.
        idleUntil(() -> "请输入退款原因".equals(toast()));
        type(form.findViewById(R.id.et_content), "师傅一直没有预约");
        RecyclerView photos = form.findViewById(R.id.rv_img);
        row(photos, 0).performClick();
        pickPhoto(refundMain, "chat.png");
        // Two items means the picked photo has joined the list next to the row tapped at position
        // 0 to add it.
        idleUntil(() -> photos.getAdapter().getItemCount() == 2);
        tap(form.findViewById(R.id.btn_ok));
        View detail = shown(refundMain, FragmentRefundOrderDetail.class).getView();
        idleUntil(() -> "退款申请中".equals(text(detail, R.id.tv_status)));
        assertEquals("师傅一直没有预约", text(detail, R.id.tv_remark));
        assertEquals("雇主申请退款", text(row(detail.findViewById(R.id.rv_order), 0), R.id.tv_title));
        // The apply state and the stored picture path show that the request reached the server,
        // not only the detail screen. A path starting with /upload/ is an uploaded file, not the
        // local one.
        assertEquals("apply", rights("3"));
        assertTrue(BackendServer.db().get("orders", "3").list("rights_img").get(0).toString().startsWith("/upload/"));
    }

    @Test
    public void escalateThenCancelTheArbitration() {
        SupportActivity home = openOrders();
        openRefunds(home);
        View order7 = row(refundTab(home, 1), 0);
        assertEquals("7", text(order7, R.id.tv_order_num));
        order7.findViewById(R.id.btn2).performClick();
        View form = shown(home, FragmentRefund.class).getView();
        // The same FragmentRefund form serves arbitration, and this label proves that btn2 on the
        // refund row opened it in that mode.
        assertEquals("申请仲裁原因", text(form, R.id.tv1));
        type(form.findViewById(R.id.et_content), "师傅不同意退款");
        tap(form.findViewById(R.id.btn_ok));
        View detail = shown(home, FragmentRefundOrderDetail.class).getView();
        idleUntil(() -> "仲裁中".equals(text(detail, R.id.tv_status)));
        // Goes back to the order list before switching to tab 3, where the now escalated order 7
        // is expected.
        home.onBackPressed();

        View arbitration = row(refundTab(home, 3), 0);
        assertEquals("取消仲裁", text(arbitration, R.id.btn1));
        arbitration.findViewById(R.id.btn1).performClick();
        // The toast is awaited only after the confirmation dialog has been accepted.
        confirm();
        idleUntil(() -> "已取消仲裁".equals(toast()));
        assertEquals("cancelled", rights("7"));
    }

    @Test
    public void withdrawARefundApplication() {
        SupportActivity home = openOrders();
        openRefunds(home);
        // On this refund tab btn1 withdraws the application, while btn2, as used in the test
        // above, escalates it.
        row(refundTab(home, 1), 0).findViewById(R.id.btn1).performClick();
        confirm();
        idleUntil(() -> "已取消退款申请".equals(toast()));
        assertEquals("cancelled", rights("7"));
    }

    @Test
    public void whereTheRefundedMoneyWent() {
        Row order7 = BackendServer.db().get("orders", "7");
        // Putting order 7 into the agreed state, with an agreed time, before the screens load
        // moves it to refund tab 4 and gives the money trail its second timestamp.
        order7.put("rights_state", "agreed");
        order7.put("rights_agreed_at", "2019-05-28 09:00:00");
        SupportActivity home = openOrders();
        openRefunds(home);
        row(refundTab(home, 4), 0).performClick();
        View detail = shown(home, FragmentRefundOrderDetail.class).getView();
        // tv_money is awaited as visible before it is clicked, because the detail fills in only
        // after its request returns.
        idleUntil(() -> detail.findViewById(R.id.tv_money).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_money).performClick();
        View trend = shown(home, FragmentTrend.class).getView();
        idleUntil(() -> "￥100.00".equals(text(trend, R.id.tvprice)));
        assertEquals("2019-05-27 12:00:00", text(trend, R.id.tv11));
        // tv22 must echo the rights_agreed_at value put on the row at the start, while tv11 comes
        // from the order's existing data.
        assertEquals("2019-05-28 09:00:00", text(trend, R.id.tv22));
    }
}
