/*
 * Covers the master's shop orders: the status tabs, paging, the order detail, and each list and
 * detail action (pay, cancel, delete, remind, refund, confirm delivery or refund receipt, rate,
 * logistics). Rows are located by the product spec text they show, and toasts and backend
 * store_orders rows confirm each action's effect. Other tests reuse opened and toasted, and row,
 * shows and tap also serve other code. The tall screen qualifier gives the lists room to lay out
 * more rows.
 */
package module.store.java.activity;

import static module.appui.java.Shared.MASTER;
import static module.appui.java.Shared.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.obvaren.nsf.Ui.pull;
import static org.robolectric.Shadows.shadowOf;
import static shifu.java.MasterApp.popup;
import static shifu.java.MasterApp.text;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import module.appui.java.Shared;
import module.store.java.fragment.FragmentOrder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.Ui;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shifu.java.MasterApp;
import shifu.java.activity.HomeShifuActivity;
import shifu.java.mine.FragmentMineShifu;

/**
 * The master's shop orders by status, an order's detail and every order action. Rows are
 * found by their product's spec (seed: order 1 蓝色 100型 to pay, 2 红色 标准版 to receive, 3 银色 46件
 * to rate, 4 红色 双电版 refunded by the seller).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ActivityOrderTest {
    /**
     * The backend's store_orders, goods and users rows are reset with it for each test.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Shared.Screens screens = new Shared.Screens();
    /**
     * Provides the master's login to the home screen and the view lookups used here.
     */
    @Rule
    public MasterApp master = new MasterApp();

    static Row order(String id) {
        return BackendServer.db().get("store_orders", id);
    }

    /**
     * Logs in as the master (role id "2") and opens the order list with no extras.
     */
    static ActivityOrder orders() {
        Shared.login(MASTER, "2");
        return Shared.start(ActivityOrder.class, null);
    }

    /** Opens the screen the app started last, as Android would. */
    static <T extends Activity> T opened(Class<T> screen) {
        // Fails fast if the last started screen is not the expected one, then builds it from that
        // very intent and lets Shared track it.
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Shared.track(Robolectric.buildActivity(screen, intent).setup()).get();
    }

    /**
     * Returns null rather than throwing while the order page or its list is not shown yet, so it
     * can be polled inside idleUntil.
     */
    private static View find(ActivityOrder screen, String spec) {
        FragmentOrder page = MasterApp.shown(screen, FragmentOrder.class);
        RecyclerView list = page == null ? null : page.getView().findViewById(R.id.rvorder);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (byText(list.getChildAt(i), spec) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The row of the shown tab that holds the product of that spec, once loaded. */
    static View row(ActivityOrder screen, String spec) {
        // Looks the row up again after the wait, because the earlier lookup inside the lambda
        // cannot be returned.
        idleUntil(() -> find(screen, spec) != null);
        return find(screen, spec);
    }

    /** Waits until the list shows the row with that status. */
    static void shows(ActivityOrder screen, String spec, String status) {
        // Polls both the row and its status, since a row can appear before a refresh has changed
        // its status.
        idleUntil(() -> find(screen, spec) != null && status.equals(text(find(screen, spec), R.id.order_status)));
    }

    static void tap(ActivityOrder screen, String spec, String button) {
        byText(row(screen, spec), button).performClick();
    }

    static void toasted(String text) {
        // Compares against the latest toast, so a later toast replaces the one waited for.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theMasterOpensHisOrdersFromMineAndFiltersThemByStatus() {
        HomeShifuActivity home = master.logIn(MASTER);
        // Tab 4 of the master home is the mine page, which holds the menu.
        MasterApp.tab(home, 4);
        RecyclerView menu = MasterApp.screen(home, FragmentMineShifu.class).getView().findViewById(R.id.rvc);
        // The first menu item must be laid out before its position can be touched.
        idleUntil(() -> menu.getLayoutManager().findViewByPosition(0) != null);
        View first = menu.getLayoutManager().findViewByPosition(0);
        Shared.pause();
        long t = SystemClock.uptimeMillis();
        // Sends a touch down and up 5 px inside the first item, 50 ms apart, through the
        // RecyclerView's touch handling.
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, first.getLeft() + 5, first.getTop() + 5, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, first.getLeft() + 5, first.getTop() + 5, 0));
        ActivityOrder screen = opened(ActivityOrder.class);
        // Waits for the refunded order's status, which shows the list has loaded.
        shows(screen, "红色 双电版", "退款/售后");
        assertEquals("待付款", text(row(screen, "蓝色 100型"), R.id.order_status));
        assertEquals("共1件商品 实付：￥209.00", text(row(screen, "红色 标准版"), R.id.tv_money));

        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(3).select();
        row(screen, "红色 标准版");
        assertNull(find(screen, "蓝色 100型"));
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(2).select();
        // Tab 2 has no orders, so the row lookup finds the empty placeholder's text instead.
        row(screen, "暂无数据");
    }

    @Test
    public void anOrderDetailShowsItsStateAndCopiesItsNumber() {
        ActivityOrder list = orders();
        row(list, "红色 标准版").findViewById(R.id.lin_product).performClick();
        ActivityOrderDetails detail = opened(ActivityOrderDetails.class);
        // Waits for the status text, which appears once the detail has loaded.
        MasterApp.waitText(detail.getWindow().getDecorView(), R.id.tv_order_detail_status_string, "待收货");
        assertEquals("派送中", text(detail.getWindow().getDecorView(), R.id.logistics_message));
        assertEquals("李建国 13900000002", text(detail.getWindow().getDecorView(), R.id.address_title));
        RecyclerView info = detail.findViewById(R.id.rv_view3);
        idleUntil(() -> info.getChildCount() > 0);
        info.getChildAt(0).findViewById(R.id.btn_copy).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the order number on the system clipboard.
        assertEquals("G201905151000002", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aPendingOrderIsPaidFromTheWallet() {
        ActivityOrder screen = orders();
        tap(screen, "蓝色 100型", "立即支付");
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Picks wallet payment from the payment popup.
        byText(popup(), "余额支付").performClick();
        toasted("支付成功！");
        assertEquals("1", order("1").s("status"));
        // The order becomes status "1" and user 2's balance reads 131.00.
        assertEquals("131.00", BackendServer.db().get("users", "2").s("balance"));
        // After paying, the list is started again and the old screen finishes.
        assertEquals(ActivityOrder.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnpaidOrderIsCancelledAndItsStockComesBack() {
        ActivityOrder screen = orders();
        tap(screen, "蓝色 100型", "取消订单");
        Shared.confirm();
        shows(screen, "蓝色 100型", "已关闭");
        // A closed order offers 删除订单, and byText finds it.
        byText(row(screen, "蓝色 100型"), "删除订单");
        // The cancelled order's stock returns to the goods' first SKU, which reads 16.
        assertEquals("16", BackendServer.db().get("goods", "2").<Row>list("skus").get(0).s("stock_num"));
    }

    /** Orders come in pages of 10: pulling up at the end appends the next, an empty one ends it. */
    @Test
    public void moreOrdersLoadWhenPulledUpAtTheEnd() {
        // Seven copies of order 3 plus the four seeded orders give 11, so the first page of 10
        // leaves one more order.
        for (int i = 0; i < 7; i++) {
            BackendServer.db().insert("store_orders", new Row(order("3")));
        }
        ActivityOrder screen = orders();
        View page = MasterApp.screen(screen, FragmentOrder.class).getView();
        RecyclerView list = page.findViewById(R.id.rvorder);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // The list must be scrolled to its end before a pull up loads more.
        list.scrollToPosition(9);
        pullUp(page.findViewById(R.id.refresh));
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        // The unpaid order is among the orders loaded by the pull up.
        row(screen, "蓝色 100型");
        pullUp(page.findViewById(R.id.refresh));
        // The second pull up finds no more orders. The item count grows to 12, and the item at
        // position 11 carries 没有更多了.
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        idleUntil(() -> byText(list, "没有更多了") != null);
    }

    private static void pullUp(View refresh) {
        Shared.pause();
        // A negative distance pulls upward.
        pull(refresh, -400);
    }

    /** An order whose state changed since the list loaded: the hint, and the list stays. */
    @Test
    public void anOrderPaidMeanwhileIsNotCancelled() {
        ActivityOrder screen = orders();
        row(screen, "蓝色 100型");
        // Changes the order's status in the backend only, so the list still shows it as unpaid.
        order("1").put("status", "1");
        tap(screen, "蓝色 100型", "取消订单");
        Shared.confirm();
        // The cancel is refused with the changed-state hint. The row keeps its old status and the
        // order stays paid.
        toasted("订单状态已变化，请刷新后重试");
        assertEquals("待付款", text(row(screen, "蓝色 100型"), R.id.order_status));
        assertEquals("1", order("1").s("status"));
    }

    /** An order that is gone: its detail says so, its goods to rate close with the hint. */
    @Test
    public void aGoneOrderIsToldOf() {
        Shared.login(MASTER, "2");
        // Order "9" is not in the seed, so the detail screen toasts that it does not exist.
        Shared.start(ActivityOrderDetails.class, Shared.bundle("id", "9"));
        idleUntil(() -> "订单不存在".equals(Ui.toast()));
        EvaluationListActivity rate = Shared.start(EvaluationListActivity.class, Shared.bundle("id", "9", "companyid", "1"));
        // The rating screen for the same missing order finishes on its own.
        idleUntil(rate::isFinishing);
    }

    @Test
    public void aClosedOrderIsDeleted() {
        // Status "5" makes order 3 a closed order that can be deleted.
        order("3").put("status", "5");
        ActivityOrder screen = orders();
        tap(screen, "银色 46件", "删除订单");
        Shared.confirm();
        toasted("删除成功");
        // The unpaid order's row still being present shows the list reloaded rather than emptied.
        idleUntil(() -> find(screen, "银色 46件") == null && find(screen, "蓝色 100型") != null);
        assertNull(order("3"));
    }

    @Test
    public void thePaidOrderRemindsTheSellerToShip() {
        // Only a paid order (status "1") offers the ship reminder.
        order("1").put("status", "1");
        ActivityOrder screen = orders();
        tap(screen, "蓝色 100型", "提醒发货");
        toasted("已提醒卖家尽快发货");
        // The reminder records a non-empty reminded_at on the order.
        assertTrue(!order("1").s("reminded_at").isEmpty());
    }

    @Test
    public void aRefundIsAskedForWithAReason() {
        ActivityOrder screen = orders();
        tap(screen, "红色 标准版", "申请退款");
        ActivityApplySubmit apply = opened(ActivityApplySubmit.class);
        apply.findViewById(R.id.rel_submit).performClick();
        // An empty reason is refused before anything is sent.
        assertEquals("请输入退款原因", Ui.toast());
        ((EditText) apply.findViewById(R.id.et)).setText("少了配件");
        apply.findViewById(R.id.rel_submit).performClick();
        idleUntil(apply::isFinishing);
        // The refund request sets status "4" and stores the reason, and the list row then shows
        // 退款/售后.
        assertEquals("4", order("2").s("status"));
        assertEquals("少了配件", order("2").s("refund_reason"));
        shows(screen, "红色 标准版", "退款/售后");
    }

    @Test
    public void aRefundAskedForIsCancelled() {
        // refund_state "1" marks a refund as requested, which offers 取消退款 and later 提醒打款.
        order("4").put("refund_state", "1");
        ActivityOrder screen = orders();
        tap(screen, "红色 双电版", "取消退款");
        Shared.confirm();
        // Cancelling the refund puts the order back to awaiting receipt.
        shows(screen, "红色 双电版", "待收货");
    }

    @Test
    public void deliveryIsConfirmed() {
        ActivityOrder screen = orders();
        tap(screen, "红色 标准版", "确认收货");
        Shared.confirm();
        // Confirming delivery moves the order to awaiting a rating.
        shows(screen, "红色 标准版", "待评价");
    }

    @Test
    public void theLogisticsShowTheParcelsWay() {
        ActivityOrder screen = orders();
        tap(screen, "红色 标准版", "查看物流");
        ActivityLogistics logistics = opened(ActivityLogistics.class);
        // The carrier name appears once the logistics have loaded, with two tracking steps.
        MasterApp.waitText(logistics.getWindow().getDecorView(), R.id.name, "顺丰速运");
        assertEquals("运输中", text(logistics.getWindow().getDecorView(), R.id.status));
        RecyclerView steps = logistics.findViewById(R.id.recyclerview);
        idleUntil(() -> steps.getChildCount() == 2);
    }

    @Test
    public void noLogisticsHidesTheContent() {
        // An empty express number means there are no logistics to show, so the content is hidden
        // and a toast explains it.
        order("2").put("express_no", "");
        Shared.login(MASTER, "2");
        ActivityLogistics logistics = Shared.start(ActivityLogistics.class, Shared.bundle("id", "2"));
        idleUntil(() -> "暂无物流信息".equals(Ui.toast()));
        assertEquals(View.GONE, logistics.findViewById(R.id.scroll).getVisibility());
    }

    @Test
    public void theLogisticsAndCommentMenusLeadHomeAndToTheMessages() {
        HomeShifuActivity home = master.logIn(MASTER);
        // Logs in through the master home first, so the menu's home and messages entries have a
        // home screen to act on.
        ActivityLogistics logistics = Shared.start(ActivityLogistics.class, Shared.bundle("id", "2"));
        logistics.findViewById(R.id.img).performClick();
        popup().findViewById(R.id.ll_home).performClick();
        assertEquals(HomeShifuActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(logistics.isFinishing());

        logistics = Shared.start(ActivityLogistics.class, Shared.bundle("id", "2"));
        logistics.findViewById(R.id.img).performClick();
        popup().findViewById(R.id.ll_message).performClick();
        // The messages entry selects the fourth bottom-bar item of the existing home and finishes
        // the logistics screen.
        assertTrue(((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(3).isSelected());
        assertTrue(logistics.isFinishing());

        // The comment screen's menu offers the same messages entry.
        ActivityComment comment = Shared.start(ActivityComment.class, null);
        comment.findViewById(R.id.img).performClick();
        popup().findViewById(R.id.ll_message).performClick();
        assertTrue(comment.isFinishing());
    }

    @Test
    public void theGoodsAreRated() {
        ActivityOrder screen = orders();
        tap(screen, "银色 46件", "立即评价");
        EvaluationListActivity goods = opened(EvaluationListActivity.class);
        RecyclerView list = goods.findViewById(R.id.rv_view);
        idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.tv_evaluation_bg).performClick();
        ActivityComment comment = opened(ActivityComment.class);
        // Submitting with no text is refused with 请输入评价内容.
        comment.findViewById(R.id.rel_submit).performClick();
        assertEquals("请输入评价内容", Ui.toast());
        ((RatingBar) comment.findViewById(R.id.ratingbar)).setRating(4);
        ((EditText) comment.findViewById(R.id.et)).setText("很好用");
        comment.findViewById(R.id.rel_submit).performClick();
        idleUntil(comment::isFinishing);
        // Once the comment screen closes, the goods list shows the rated mark on the item.
        idleUntil(() -> list.getChildAt(0).findViewById(R.id.tv_evaluation).getVisibility() == View.VISIBLE);
        // Rating the order's only item sets its status to "5" and stores the star count, 4, with
        // the comment.
        assertEquals("5", order("3").s("status"));
        Row review = BackendServer.db().find("goods_comments", c -> c.is("content", "很好用"));
        assertEquals("4", review.s("star"));
    }

    @Test
    public void theRefundReasonIsShown() {
        ActivityOrder screen = orders();
        tap(screen, "红色 双电版", "查看原因");
        ActivityOrderLookReason reason = opened(ActivityOrderLookReason.class);
        // The seeded refund reason for order 4.
        assertEquals("电池无法充电", text(reason.getWindow().getDecorView(), R.id.tv));
    }

    @Test
    public void theRefundIsConfirmedReceivedFromTheList() {
        ActivityOrder screen = orders();
        tap(screen, "红色 双电版", "确认收款");
        Shared.confirm();
        shows(screen, "红色 双电版", "已关闭");
        // Confirming the refund receipt from the list sets refund_state "3" and shows the order as
        // closed.
        assertEquals("3", order("4").s("refund_state"));
    }

    @Test
    public void theRefundIsConfirmedReceivedFromTheDetail() {
        Shared.login(MASTER, "2");
        ActivityOrderDetails detail = Shared.start(ActivityOrderDetails.class, Shared.bundle("id", "4"));
        RecyclerView buttons = detail.findViewById(R.id.rv_view4);
        idleUntil(() -> byText(buttons, "确认收款") != null);
        byText(buttons, "确认收款").performClick();
        Shared.confirm();
        idleUntil(detail::isFinishing);
        assertEquals("已确认收到退款", ShadowToast.getTextOfLatestToast());
        // Confirming from the detail sets the order's status to "6" and closes the detail.
        assertEquals("6", order("4").s("status"));
    }

    /** The list's 提醒打款 names its own row's order, whatever detail was opened before. */
    @Test
    public void theSellerIsRemindedToRemitTheRefund() {
        order("4").put("refund_state", "1");
        ActivityOrder screen = orders();
        // Opening and closing another order's detail first checks that the list's button acts on
        // its own row's order.
        row(screen, "蓝色 100型").findViewById(R.id.lin_product).performClick();
        ActivityOrderDetails other = opened(ActivityOrderDetails.class);
        MasterApp.waitText(other.getWindow().getDecorView(), R.id.tv_order_detail_status_string, "待付款");
        other.finish();
        tap(screen, "红色 双电版", "提醒打款");
        toasted("已提醒卖家尽快退款");
        // The reminder is stamped on order 4, the row's own order, not on order 1 whose detail was
        // opened.
        assertTrue(!order("4").s("reminded_at").isEmpty());
    }
}
