/*
 * Drives the master's home from login through the dashboard, with the backend seeded afresh for
 * each test. It covers the dashboard counts and the order page they open, quoting a request from
 * its detail and from the list, a refused quote without a price, the daily check-in with its
 * points history, and quoting a row after a second page loads. openHome must run after any
 * seeding, since it logs in and waits for the dashboard to show its data. Results are checked
 * through BackendServer.db() or through requests made as the employer.
 */
package shifu.java.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.pull;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;
import static shifu.java.MasterApp.later;
import static shifu.java.MasterApp.popup;
import static shifu.java.MasterApp.screen;
import static shifu.java.MasterApp.shown;
import static shifu.java.MasterApp.text;
import static shifu.java.MasterApp.waitText;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.RobolectricTestRunner;

import shifu.java.MasterApp;
import shifu.java.activity.HomeShifuActivity;
import shifu.java.order.FragmentShifuOrder;

@RunWith(RobolectricTestRunner.class)
public class MasterHomeTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public MasterApp app = new MasterApp();

    /**
     * Both are set by openHome: the home activity and the view of its dashboard fragment.
     */
    private HomeShifuActivity mHome;
    private View mDashboard;

    private void openHome() {
        mHome = app.logIn("13900000002");
        mDashboard = screen(mHome, FragmentHomeShifu.class).getView();
        // Waiting for the nickname lets the dashboard's reply land before its texts are read.
        waitText(mDashboard, R.id.tv_nickname, "李师傅");
    }

    /**
     * The seeded master's offer on request 2, or null when none is stored.
     */
    private Row offerOnRequest2() {
        return BackendServer.db().find("offers", f -> f.is("service_id", "2") && f.is("master_id", "2"));
    }

    /** The dashboard shows the master's counts; the orders to book open on their page. */
    @Test
    public void dashboardShowsTheMastersCounts() {
        openHome();
        // Counts from the seeded data: one appointment, none at the door, one request to quote.
        assertEquals("1", text(mDashboard, R.id.tv_appointment_count));
        assertEquals("0", text(mDashboard, R.id.tv_door_count));
        assertEquals("1", text(mDashboard, R.id.tv_offer_count));
        // later sleeps past the 500 ms click guard, so the tap is not dropped as a repeat.
        later(mDashboard.findViewById(R.id.rl_appo)).performClick();
        idleUntil(() -> {
            FragmentShifuOrder page = shown(mHome, FragmentShifuOrder.class);
            return page != null && ((RecyclerView) page.getView().findViewById(R.id.list)).getChildCount() > 1;
        });
        // The appointment tile opens the order page filtered by status 1.
        assertEquals("1", shown(mHome, FragmentShifuOrder.class).getArguments().getString("status"));
    }

    /** A request the employer has just published is quoted from its detail; the employer's offers hold it. */
    @Test
    public void quoteAnOpenRequest() {
        // Published as the employer by a POST before login, so the master's dashboard counts it
        // and the offer count goes from 1 to 2.
        MasterApp.employer("api/service/add", "category=11&regions_id=10,14,15&service_time=2027-01-05 09:00-11:00"
                + "&address=科技园南区3栋&price=300&demand=空调不制冷&name=张先生&phone=13800000001&image=&lng=&lat=&order_resource=1");
        String id = BackendServer.db().find("orders", o -> o.is("demand", "空调不制冷")).s("id");
        openHome();
        assertEquals("2", text(mDashboard, R.id.tv_offer_count));
        later(mDashboard.findViewById(R.id.rl_offer_count)).performClick();
        RecyclerView list = screen(mHome, FragmentOfferIndex.class).getView().findViewById(R.id.list);
        idleUntil(() -> list.getChildCount() > 1);
        // The newest request comes first in the list.
        assertEquals("空调不制冷", text(list.getChildAt(0), R.id.tv_gzlms));
        list.getChildAt(0).performClick();
        View detail = screen(mHome, FragmentOfferDetail.class).getView();
        // The detail shows the price with two decimals: 300 becomes 300.00.
        waitText(detail, R.id.tv_price, "300.00");
        later(detail.findViewById(R.id.btn_bj)).performClick();
        type(popup().findViewById(R.id.et_price), "288");
        type(popup().findViewById(R.id.et_content), "明天上午可上门");
        tapAndWait(popup().findViewById(R.id.btn_ok));
        assertEquals("报价成功", toast());
        // Reads the request's offers as the employer sees them; the first is this master's, with
        // 288 shown as 288.00 and the typed remark.
        JsonObject offer = MasterApp.employer("api/service_order/master_index?id=" + id, null)
                .getAsJsonObject("list").getAsJsonArray("master_index").get(0).getAsJsonObject();
        assertEquals("李师傅", offer.get("nickname").getAsString());
        assertEquals("288.00", offer.get("price").getAsString());
        assertEquals("明天上午可上门", offer.get("remark").getAsString());
    }

    /** A quote without a price is not sent. */
    @Test
    public void quoteWithoutPriceIsRefused() {
        openHome();
        later(mDashboard.findViewById(R.id.rl_offer_count)).performClick();
        RecyclerView list = screen(mHome, FragmentOfferIndex.class).getView().findViewById(R.id.list);
        idleUntil(() -> list.getChildCount() > 1);
        // Quotes from the first row's button rather than from the detail; only the remark is
        // typed, so the form is refused and no offer by this master on request 2 is stored.
        list.getChildAt(0).findViewById(R.id.btn_ok).performClick();
        type(popup().findViewById(R.id.et_content), "明天上午可上门");
        tapAndWait(popup().findViewById(R.id.btn_ok));
        assertEquals("请输入报价", toast());
        assertNull(offerOnRequest2());
    }

    /** Checking in adds points, marks today and lists the record; the history shows it. */
    @Test
    public void checkInDailyAndSeeThePoints() {
        openHome();
        later(mDashboard.findViewById(R.id.btn_qiandao)).performClick();
        View sign = screen(mHome, FragmentIntegral.class).getView();
        // Points go from 120 to 125, since the check-in adds 5 as the toast says, and the day
        // count becomes 1.
        waitText(sign, R.id.tv_fenshu, "120");
        tapAndWait(sign.findViewById(R.id.btn_qd));
        assertEquals("签到成功，获得5牛币", toast());
        waitText(sign, R.id.btn_qd, "已签到");
        assertEquals("125", text(sign, R.id.tv_fenshu));
        assertEquals("1", text(sign, R.id.tv_qiandao_day));
        // The history's first record is the check-in, at +5.
        sign.findViewById(R.id.rl_more).performClick();
        RecyclerView records = screen(mHome, FragmentMoreOx.class).getView().findViewById(R.id.rv);
        idleUntil(() -> records.getChildCount() > 0);
        assertEquals("每日签到", text(records.getChildAt(0), R.id.tvname));
        assertEquals("+5", text(records.getChildAt(0), R.id.tvmoney));
    }

    /** After pulling up the second page, a row's quote button quotes that row's request. */
    @Test
    public void aRowQuotedAfterTheSecondPageGetsTheQuote() {
        // Copies request 2 ten times with demands 需求10 to 需求19 and creation days 10 to 19; with
        // the seeded request the list then holds 11 rows, and 需求19 is the newest.
        for (int i = 10; i < 20; i++) {
            BackendServer.db().insert("orders", new Row(BackendServer.db().get("orders", "2"))
                    .set("demand", "需求" + i).set("created_at", "2019-07-" + i + " 10:00:00"));
        }
        String newest = BackendServer.db().find("orders", o -> o.is("demand", "需求19")).s("id");
        openHome();
        later(mDashboard.findViewById(R.id.rl_offer_count)).performClick();
        View page = screen(mHome, FragmentOfferIndex.class).getView();
        RecyclerView list = page.findViewById(R.id.list);
        // The first page holds 10 rows; scrolling to its end lets the pull-up load more.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        idleUntil(() -> !list.canScrollVertically(1));
        // A negative dy drags upward, which loads the next page and brings the 11th row.
        pull(page.findViewById(R.id.swipe), -400);
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        // Back at the top, row 0 is the newest request; its quote must reach that request's id and
        // not request 2, which checks the row's binding after the list grew.
        list.scrollToPosition(0);
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("需求19", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_gzlms));
        later(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_ok)).performClick();
        type(popup().findViewById(R.id.et_price), "266");
        tapAndWait(popup().findViewById(R.id.btn_ok));
        assertEquals("报价成功", toast());
        assertNull(offerOnRequest2());
        // The 266 quote is stored with two decimals on the newest request.
        assertEquals("266.00", BackendServer.db().find("offers", f -> f.is("service_id", newest) && f.is("master_id", "2")).s("price"));
    }
}
