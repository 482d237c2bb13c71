package shifu.java.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;
import static shifu.java.MasterApp.later;
import static shifu.java.MasterApp.popup;
import static shifu.java.MasterApp.screen;
import static shifu.java.MasterApp.text;
import static shifu.java.MasterApp.waitText;

import android.support.v7.widget.RecyclerView;
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
public class MasterHomeTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private HomeShifuActivity mHome;
    private View mDashboard;

    private void openHome() {
        mHome = MasterApp.logIn("13900000002");
        mDashboard = screen(mHome, FragmentHomeShifu.class).getView();
        waitText(mDashboard, R.id.tv_nickname, "李师傅");
    }

    private Row offerOnRequest2() {
        return BackendServer.db().find("offers", f -> f.is("service_id", "2") && f.is("master_id", "2"));
    }

    /** M2: the dashboard shows the master's name and the counts of orders to book and to visit. */
    @Test
    public void dashboardShowsTheMastersCounts() {
        openHome();
        assertEquals("1", text(mDashboard, R.id.tv_appointment_count));
        assertEquals("0", text(mDashboard, R.id.tv_door_count));
        assertEquals("1", text(mDashboard, R.id.tv_offer_count));
    }

    /** M3: an employer's open request is quoted from its detail; the employer's offers hold it. */
    @Test
    public void quoteAnOpenRequest() {
        openHome();
        mDashboard.findViewById(R.id.rl_offer_count).performClick();
        RecyclerView list = screen(mHome, FragmentOfferIndex.class).getView().findViewById(R.id.list);
        idleUntil(() -> list.getChildCount() > 1);
        assertEquals("洗衣机脱水时异响", text(list.getChildAt(0), R.id.tv_gzlms));
        list.getChildAt(0).performClick();
        View detail = screen(mHome, FragmentOfferDetail.class).getView();
        waitText(detail, R.id.tv_price, "200.00");
        later(detail.findViewById(R.id.btn_bj)).performClick();
        type(popup().findViewById(R.id.et_price), "188");
        type(popup().findViewById(R.id.et_content), "明天上午可上门");
        tapAndWait(popup().findViewById(R.id.btn_ok));
        assertEquals("报价成功", toast());
        assertEquals("188.00", offerOnRequest2().s("price"));
        assertEquals("明天上午可上门", offerOnRequest2().s("remark"));
    }

    /** M3: a quote without a price is not sent. */
    @Test
    public void quoteWithoutPriceIsRefused() {
        openHome();
        mDashboard.findViewById(R.id.rl_offer_count).performClick();
        RecyclerView list = screen(mHome, FragmentOfferIndex.class).getView().findViewById(R.id.list);
        idleUntil(() -> list.getChildCount() > 1);
        list.getChildAt(0).findViewById(R.id.btn_ok).performClick();
        type(popup().findViewById(R.id.et_content), "明天上午可上门");
        tapAndWait(popup().findViewById(R.id.btn_ok));
        assertEquals("请输入报价", toast());
        assertNull(offerOnRequest2());
    }

    /** M4 and M5: checking in adds points, marks today and lists the record; the history shows it. */
    @Test
    public void checkInDailyAndSeeThePoints() {
        openHome();
        mDashboard.findViewById(R.id.btn_qiandao).performClick();
        View sign = screen(mHome, FragmentIntegral.class).getView();
        waitText(sign, R.id.tv_fenshu, "120");
        tapAndWait(sign.findViewById(R.id.btn_qd));
        assertEquals("签到成功，获得5牛币", toast());
        waitText(sign, R.id.btn_qd, "已签到");
        assertEquals("125", text(sign, R.id.tv_fenshu));
        assertEquals("1", text(sign, R.id.tv_qiandao_day));
        sign.findViewById(R.id.rl_more).performClick();
        RecyclerView records = screen(mHome, FragmentMoreOx.class).getView().findViewById(R.id.rv);
        idleUntil(() -> records.getChildCount() > 0);
        assertEquals("每日签到", text(records.getChildAt(0), R.id.tvname));
        assertEquals("+5", text(records.getChildAt(0), R.id.tvmoney));
    }
}
