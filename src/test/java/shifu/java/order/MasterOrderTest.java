/*
 * Robolectric tests take a seeded order through the master's order states against the test
 * backend. ordersTab logs in and opens the 订单 tab, page opens one status page, and detailOf opens
 * the first order's detail. Each test then acts and checks the order's stored main_status together
 * with the text that employerSees returns. Several tests first write a main_status and related
 * fields on order 3 so the flow starts at the stage they need. As the tests show, order 3 goes
 * from status 2 to 3 when booked, 4 when signed in, 5 when completion is applied for, and 9 when
 * cancelled; order 4 reaches 7 when paid.
 */
package shifu.java.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;
import static org.robolectric.Shadows.shadowOf;
import static shifu.java.MasterApp.confirm;
import static shifu.java.MasterApp.employerSees;
import static shifu.java.MasterApp.later;
import static shifu.java.MasterApp.popup;
import static shifu.java.MasterApp.screen;
import static shifu.java.MasterApp.shown;
import static shifu.java.MasterApp.tab;
import static shifu.java.MasterApp.text;
import static shifu.java.MasterApp.waitText;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.wheelview.library.wheelview.WheelView;
import com.vondear.rxtool.RxSPTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import shifu.java.MasterApp;
import shifu.java.activity.HomeShifuActivity;

@RunWith(RobolectricTestRunner.class)
public class MasterOrderTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public MasterApp app = new MasterApp();

    /**
     * Set by ordersTab. The helpers and tests below look up every screen through it, so ordersTab
     * must run first.
     */
    private HomeShifuActivity mHome;

    /**
     * Tests write fields on these rows before a flow and read them again after it to see what the
     * app stored.
     */
    private static Row order(String id) {
        return BackendServer.db().get("orders", id);
    }

    /** Logs in as 李师傅 and opens the 订单 tab. */
    private View ordersTab() {
        mHome = app.logIn("13900000002");
        tab(mHome, 1);
        View orders = screen(mHome, FragmentOrderShifu.class).getView();
        RecyclerView latest = orders.findViewById(R.id.rv2);
        RecyclerView statuses = orders.findViewById(R.id.rv);
        // Both lists load asynchronously. The six children are the statuses 待预约 through 已关闭, and
        // the latest-orders list needs at least one entry.
        idleUntil(() -> latest.getAdapter().getItemCount() > 0 && statuses.getChildCount() == 6);
        return orders;
    }

    /** Opens the page of the status (1 待预约 … 6 已关闭) from the 订单 tab. */
    private RecyclerView page(View orders, int status) {
        ((RecyclerView) orders.findViewById(R.id.rv)).getChildAt(status - 1).performClick();
        // Matching the status argument keeps the wait from accepting a FragmentShifuOrder page
        // left open for another status. Requiring more than one child in its list means rows have
        // arrived.
        idleUntil(() -> {
            FragmentShifuOrder page = shown(mHome, FragmentShifuOrder.class);
            return page != null && page.getArguments().getString("status").equals(String.valueOf(status))
                    && ((RecyclerView) page.getView().findViewById(R.id.list)).getChildCount() > 1;
        });
        return shown(mHome, FragmentShifuOrder.class).getView().findViewById(R.id.list);
    }

    private RecyclerView ordersOf(int status) {
        return page(ordersTab(), status);
    }

    /** Opens the detail of the first order on the status page. */
    private View detailOf(int status) {
        // llm is the part of the row that opens the detail. The row's buttons btn1 and btn2 act on
        // the order instead.
        ordersOf(status).getChildAt(0).findViewById(R.id.llm).performClick();
        View detail = screen(mHome, FragmentShifuOrderDetail.class).getView();
        // The message line is filled only when the detail answer arrives, so tests read the
        // buttons after this wait.
        idleUntil(() -> !text(detail, R.id.tv_order_detail_msg).isEmpty());
        return detail;
    }

    /** The 订单 tab lists the latest orders and each status opens its page. */
    @Test
    public void ordersByStatus() {
        View orders = ordersTab();
        assertEquals(3, ((RecyclerView) orders.findViewById(R.id.rv2)).getAdapter().getItemCount());
        RecyclerView booking = page(orders, 1);
        assertEquals(2, booking.getChildCount());
        assertEquals("3", text(booking.getChildAt(0), R.id.tv_order_num));
        assertEquals("待预约", text(booking.getChildAt(0), R.id.tv_status));
        assertEquals("预约时间", text(booking.getChildAt(0), R.id.btn1));
    }

    /** The detail of an order to book; the booked time reaches the employer. */
    @Test
    public void bookTheAppointment() {
        View detail = detailOf(1);
        assertEquals("请联系雇主预约上门时间", text(detail, R.id.tv_order_detail_msg));
        detail.findViewById(R.id.btn1).performClick();
        View form = screen(mHome, FragmentAppointment.class).getView();
        form.findViewById(R.id.tv_date).performClick();
        WheelView years = popup().findViewById(R.id.id_year);
        // Moving the year wheel one item past its current one picks next year. That is why the
        // first four characters of the time are compared with the current year plus 1.
        years.setCurrentItem(years.getCurrentItem() + 1);
        popup().findViewById(R.id.tvok).performClick();
        form.findViewById(R.id.tv_service_time).performClick();
        // The time slot is accepted at its default choice.
        popup().findViewById(R.id.tvok).performClick();
        String time = text(form, R.id.tv_date) + " " + text(form, R.id.tv_service_time);
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1), time.substring(0, 4));
        tapAndWait(form.findViewById(R.id.btn_ok));
        assertEquals("预约成功", toast());
        // Booking moves order 3 from its seeded status 2 to status 3.
        assertEquals("3", order("3").s("main_status"));
        assertEquals("师傅预约" + time + "上门", employerSees("3"));
        waitText(detail, R.id.btn1, "上门签到");
    }

    /** A date, a time slot and a time to come are required. */
    @Test
    public void appointmentNeedsADateASlotAndATimeToCome() {
        detailOf(1).findViewById(R.id.btn1).performClick();
        View form = screen(mHome, FragmentAppointment.class).getView();
        tapAndWait(later(form.findViewById(R.id.btn_ok)));
        assertEquals("请选择日期", toast());
        form.findViewById(R.id.tv_date).performClick();
        ((WheelView) popup().findViewById(R.id.id_year)).setCurrentItem(0);
        // With the year wheel at its first item, the date and then the slot are filled in, yet the
        // time is still refused. Order 3 keeps its seeded status 2.
        popup().findViewById(R.id.tvok).performClick();
        tapAndWait(later(form.findViewById(R.id.btn_ok)));
        assertEquals("请选择时间段", toast());
        form.findViewById(R.id.tv_service_time).performClick();
        popup().findViewById(R.id.tvok).performClick();
        tapAndWait(later(form.findViewById(R.id.btn_ok)));
        assertEquals("请选择合适的时间", toast());
        assertEquals("2", order("3").s("main_status"));
    }

    /** The check-in waits for a location fix, then reaches the employer. */
    @Test
    public void checkInOnSite() {
        // Status 3 with a booked time puts order 3 on status page 2, where its action is 上门签到.
        order("3").put("main_status", "3");
        order("3").put("appointment_time", "2026-12-20 09:00-10:00");
        View detail = detailOf(2);
        assertEquals("上门签到", text(detail, R.id.btn1));
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        detail.findViewById(R.id.btn1).performClick();
        View sign = popup();
        // GPS is enabled but no fix has arrived yet, so the sign-in is refused.
        tapAndWait(sign.findViewById(com.evneren.hcomm.R.id.tv_sign));
        assertEquals("定位中,请稍后再试", toast());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5401);
        fix.setLongitude(113.9437);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
        // The app stores the fix under lat in shared preferences. Waiting for that value makes
        // sure the second tap has a location to send.
        idleUntil(() -> !RxSPTool.getString(mHome, "lat").isEmpty());
        tapAndWait(sign.findViewById(com.evneren.hcomm.R.id.tv_sign));
        assertEquals("签到成功", toast());
        assertEquals("4", order("3").s("main_status"));
        assertEquals("师傅已上门签到，服务中", employerSees("3"));
    }

    /** Completion needs a photo; the uploaded photo goes with it to the employer, served as it was. */
    @Test
    public void applyForCompletionWithPhotos() throws IOException {
        // Status 4 puts order 3 on status page 3, where btn1 opens the completion form.
        order("3").put("main_status", "4");
        View detail = detailOf(3);
        detail.findViewById(R.id.btn1).performClick();
        View form = screen(mHome, FragmentApplyFinish.class).getView();
        tapAndWait(form.findViewById(R.id.btn_ok));
        assertEquals("请上传图片", toast());
        RecyclerView photos = form.findViewById(R.id.rv_img);
        // Before anything is picked, the photo list holds one child, the tile that opens the
        // picker. A picked photo adds a second child.
        idleUntil(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        // The photo's bytes are the text done, so the served copy can be compared with it byte for
        // byte.
        File photo = new File(mHome.getCacheDir(), "done.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("done".getBytes());
        }
        ShadowActivity.IntentForResult picker = shadowOf(mHome).getNextStartedActivityForResult();
        nextStarted();
        // The picker is started with ACTION_GET_CONTENT, and receiveResult answers it with the
        // file's URI.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(mHome).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idleUntil(() -> photos.getChildCount() == 2);
        tapAndWait(later(form.findViewById(R.id.btn_ok)));
        assertEquals("已提交完工申请", toast());
        assertEquals("5", order("3").s("main_status"));
        assertEquals(1, order("3").list("img").size());
        // The stored image path, appended to APP_IMG_URL, serves back exactly the bytes that were
        // uploaded.
        try (InputStream served = new URL(ApiUrl.APP_IMG_URL + order("3").list("img").get(0)).openStream()) {
            assertArrayEquals("done".getBytes(), served.readAllBytes());
        }
        assertEquals("师傅已申请完工，请验收", employerSees("3"));
    }

    /** The employer's acceptance code confirms the payment; a wrong code does not. */
    @Test
    public void confirmPaymentWithTheEmployersCode() {
        // The employer side confirms the finish first. This gives order 4 the confirm_code the
        // master has to type.
        MasterApp.employer("api/service_order/confirm_finish", "id=4");
        String code = order("4").s("confirm_code");
        RecyclerView toCollect = ordersOf(4);
        assertEquals("确认收款", text(toCollect.getChildAt(0), R.id.btn1));
        toCollect.getChildAt(0).findViewById(R.id.btn1).performClick();
        // The wrong code is 1111 when the real one is 0000, and 0000 in every other case, so it
        // always differs from the real code.
        type(popup().findViewById(R.id.codeEditView), code.equals("0000") ? "1111" : "0000");
        tapAndWait(popup().findViewById(com.evneren.hcomm.R.id.tv_sure));
        assertEquals("验收码错误", toast());
        toCollect.getChildAt(0).findViewById(R.id.btn1).performClick();
        type(popup().findViewById(R.id.codeEditView), code);
        tapAndWait(popup().findViewById(com.evneren.hcomm.R.id.tv_sure));
        assertEquals("收款成功", toast());
        // With the right code, payment moves order 4 to status 7.
        assertEquals("7", order("4").s("main_status"));
        assertEquals("交易完成，请评价师傅", employerSees("4"));
    }

    /** An order not yet booked is cancelled; the employer gets the money back. */
    @Test
    public void cancelAnOrder() {
        RecyclerView booking = ordersOf(1);
        // On a 待预约 row, btn2 is the cancel action, and it asks for confirmation before acting.
        booking.getChildAt(0).findViewById(R.id.btn2).performClick();
        tapAndWait(confirm());
        assertEquals("订单已取消", toast());
        assertEquals("9", order("3").s("main_status"));
        assertEquals("订单已关闭", employerSees("3"));
        // Cancelling returns the order's money to the employer, user 1, whose balance becomes
        // 650.00.
        assertEquals("650.00", BackendServer.db().get("users", "1").s("balance"));
    }
}
