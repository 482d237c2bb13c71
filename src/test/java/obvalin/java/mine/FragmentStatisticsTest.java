/*
 * Checks the employer's 交易统计 screen against the backend. It inserts one paid order created now,
 * opens the 我的 tab and taps the statistics row, then waits for the figures to load. Each order,
 * offer and money field is then compared with the seeded data plus that one order.
 */
package obvalin.java.mine;

import static org.junit.Assert.assertEquals;
import static org.obvaren.nsf.Ui.idleUntil;

import android.widget.TextView;

import obvalin.java.activity.HomeObvalinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.Ui;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Db;
import org.obvaren.nsf.backend.Row;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentStatisticsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private String text(HomeObvalinActivity host, int id) {
        return ((TextView) Mine.view(host, FragmentStatistics.class, id)).getText().toString();
    }

    @Test
    public void ordersOffersAndMoneyOfYesterdayTodayAndAllTime() {
        // Db.now() as created_at puts this order in today's figures and keeps it out of
        // yesterday's, which is why tv_order_yest stays 0.
        BackendServer.db().insert("orders", Row.of("uid", "1", "main_status", "7", "paid", "88.00", "created_at", Db.now()));
        HomeObvalinActivity host = EmployerMine.open(BackendRule.EMPLOYER);
        // Row index 2 of FragmentMine's rvc list is the statistics entry, so reordering that menu
        // changes which screen opens.
        Ui.tapRow(Mine.screen(host, FragmentMine.class).getView().findViewById(R.id.rvc), 2); // 交易统计
        Mine.screen(host, FragmentStatistics.class);
        // The figures arrive asynchronously, and the all-time money field is used as the sign that
        // the load has finished before any field is read.
        idleUntil(() -> text(host, R.id.tv_price_num).length() > 0);

        assertEquals("0", text(host, R.id.tv_order_yest));
        assertEquals("1", text(host, R.id.tv_order_today));
        assertEquals("8", text(host, R.id.tv_order_num));
        assertEquals("88.00", text(host, R.id.tv_prive_today));
        // The all-time sum includes the 88.00 inserted above, so the rest of the backend's orders
        // account for the other 710.00.
        assertEquals("798.00", text(host, R.id.tv_price_num));
        assertEquals("0", text(host, R.id.tv_offer_today));
        // The expected total is counted from the backend's offers table rather than hard-coded, so
        // it follows whatever offers the rule seeded.
        assertEquals(String.valueOf(BackendServer.db().t("offers").size()), text(host, R.id.tv_offer_num));
    }
}
