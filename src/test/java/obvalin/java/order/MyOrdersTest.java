/*
 * Exercises the employer's order list and what hangs off it. Orders.openOrders logs in and opens
 * the 订单 tab, tab picks a status page and row scrolls to an item. A tap then leads to the detail,
 * its progress log, cancellation or acceptance. Outcomes are checked on screen and in the order's
 * main_status in the backend.
 */
package obvalin.java.order;

import static obvalin.java.order.Orders.confirm;
import static obvalin.java.order.Orders.detailRows;
import static obvalin.java.order.Orders.openOrders;
import static obvalin.java.order.Orders.row;
import static obvalin.java.order.Orders.shown;
import static obvalin.java.order.Orders.status;
import static obvalin.java.order.Orders.tab;
import static obvalin.java.Employer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.toast;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.robolectric.RobolectricTestRunner;

/** Orders by status, an order's detail, its log, cancelling, accepting. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void ordersByStatusTab() {
        SupportActivity home = openOrders();
        RecyclerView all = tab(home, 0);
        // The adapter counts a footer after the rows, so seven seeded orders show as eight items.
        assertEquals(7 + 1, all.getAdapter().getItemCount());
        // Row 0 is the newest order, order 2, which has no offers yet.
        View newest = row(all, 0);
        assertEquals("2", text(newest, R.id.tv_order_num));
        assertEquals("待雇佣", text(newest, R.id.tv_status));
        assertEquals("洗衣机维修", text(newest, R.id.tv_ser_title));
        // no offers yet: nobody to choose
        assertEquals(View.GONE, newest.findViewById(R.id.btn1).getVisibility());
        assertEquals("取消订单", text(newest, R.id.btn2));

        RecyclerView hiring = tab(home, 1);
        // Two orders await hiring, plus the footer.
        assertEquals(2 + 1, hiring.getAdapter().getItemCount());
        assertEquals("选择师傅", text(row(hiring, 1), R.id.btn1));
    }

    @Test
    public void detailAndItsProgressLog() {
        SupportActivity home = openOrders();
        // Row 3 of the 全部 page is order 3, whose detail is checked next.
        row(tab(home, 0), 3).performClick();
        FragmentOrderDetail detail = shown(home, FragmentOrderDetail.class);
        List<String> rows = detailRows(detail);
        assertTrue(rows.contains("订单编号：3"));
        assertTrue(rows.contains("服务价格：150.00元"));
        assertEquals("已雇佣师傅，等待师傅预约上门时间", text(detail.getView(), R.id.tv_order_detail_msg));
        assertEquals("加价", text(detail.getView(), R.id.btn1));

        // Tapping the detail's header opens the progress log, which begins with the publishing
        // step.
        detail.getView().findViewById(R.id.ll_header).performClick();
        RecyclerView log = shown(home, FragmentOrderLog.class).getView().findViewById(R.id.list);
        assertEquals("发布需求", text(row(log, 0), R.id.tv_title));
        assertEquals("等待师傅报价", text(row(log, 0), R.id.tv_explain));
    }

    @Test
    public void cancelAnOrderWithoutMaster() {
        SupportActivity home = openOrders();
        row(tab(home, 1), 0).findViewById(R.id.btn2).performClick();
        // Orders.confirm clicks the dialog's left button (tv_cancel), which confirms the action
        // here.
        confirm();
        idleUntil(() -> "订单已取消".equals(toast()));
        // Cancelling order 2 moves its main_status from 1 to 9.
        assertEquals("9", status("2"));
    }

    @Test
    public void acceptTheFinishedWork() {
        SupportActivity home = openOrders();
        // Row 4 is order 4, whose detail lists finished-work pictures and offers acceptance on
        // btn1.
        row(tab(home, 0), 4).performClick();
        FragmentOrderDetail detail = shown(home, FragmentOrderDetail.class);
        assertTrue(detailRows(detail).contains("完工图片"));
        detail.getView().findViewById(R.id.btn1).performClick();
        confirm();
        idleUntil(() -> toast() != null && toast().startsWith("验收成功"));
        // A successful acceptance closes the detail and moves order 4's main_status to 6.
        assertFalse(detail.isAdded());
        assertEquals("6", status("4"));
    }
}
