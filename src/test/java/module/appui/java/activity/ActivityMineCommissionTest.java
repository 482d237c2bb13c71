/*
 * Robolectric tests of the commission summary and the screens it opens, all shown inside a
 * Shared.Host. The classes are passed where Fragment types are expected, and the host finds each
 * one in its fragment manager by its class name. openSummary logs in as employer 1, opens the
 * summary and waits for the balance. rows waits until the target fragment exists and its list
 * holds the expected rows. Each test seeds extra rows in BackendServer.db() before opening the
 * screens it checks.
 */
package module.appui.java.activity;

import static module.appui.java.Shared.EMPLOYER;
import static module.appui.java.Shared.byText;
import static module.appui.java.Shared.view;
import static org.junit.Assert.assertEquals;
import static org.obvaren.nsf.Ui.idleUntil;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import module.appui.java.Shared;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.RobolectricTestRunner;

/** Commission summary, its income lines, withdrawal records and the invited users. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMineCommissionTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Shared.Screens screens = new Shared.Screens();

    private Shared.Host openSummary() {
        Shared.Host host = Shared.open(EMPLOYER, "1", ActivityMineCommission.class, null);
        TextView rest = view(host, ActivityMineCommission.class, R.id.tv_rest);
        // The balance stays empty until the backend answers, so a non-empty text means loading is
        // done; the seeded commission gives ¥ 12.50.
        idleUntil(() -> rest.length() > 0);
        assertEquals("¥ 12.50", rest.getText().toString());
        return host;
    }

    /**
     * First waits for a fragment tagged with the class's name. It then waits until the adapter
     * reports at least count items and at least count children are laid out, so getChildAt below
     * is safe for indexes below count.
     */
    private static RecyclerView rows(Shared.Host host, Class<? extends android.support.v4.app.Fragment> screen, int id, int count) {
        idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag(screen.getName()) != null);
        RecyclerView list = view(host, screen, id);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count && list.getChildCount() >= count);
        return list;
    }

    @Test
    public void summaryLeadsToIncomeDetailsAndConnections() {
        Shared.Host host = openSummary();

        view(host, ActivityMineCommission.class, R.id.tv_detail).performClick();
        RecyclerView income = rows(host, ActivityMyPaymentDetails.class, R.id.rv_view, 1);
        // The title view's id comes from the com.evneren.hcomm resources, not from this app's R.
        assertEquals("邀请佣金", ((TextView) income.getChildAt(0).findViewById(com.evneren.hcomm.R.id.tv_title)).getText().toString());
        assertEquals("+12.50", ((TextView) income.getChildAt(0).findViewById(R.id.tv_commission)).getText().toString());
        // Back returns to the summary, so the connection button can be tapped next.
        host.onBackPressed();

        Shared.pause();
        view(host, ActivityMineCommission.class, R.id.btn_connection).performClick();
        RecyclerView people = rows(host, ActivityMyConnection.class, R.id.rv_view, 2);
        // In connection rows tv_bank_name holds the person's name and tv_name the amount; tv_price
        // holds the total.
        assertEquals("李师傅", ((TextView) people.getChildAt(0).findViewById(R.id.tv_bank_name)).getText().toString());
        assertEquals("12.50", ((TextView) people.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("12.50", ((TextView) view(host, ActivityMyConnection.class, R.id.tv_price)).getText().toString());
    }

    /** With the login expired elsewhere, the income details open with an empty list. */
    @Test
    public void incomeDetailsOfAnExpiredLoginStayEmpty() {
        Shared.Host host = openSummary();
        BackendServer.issueToken(EMPLOYER, "1"); // a login on another phone
        view(host, ActivityMineCommission.class, R.id.tv_detail).performClick();
        // The test waits until the backend has received the item request made with the stale
        // token, then pauses twice for the refused answer to be handled, before checking that no
        // rows were drawn.
        idleUntil(() -> BackendServer.asked().contains("api/commission/item"));
        Shared.pause();
        Shared.pause();
        RecyclerView income = view(host, ActivityMyPaymentDetails.class, R.id.rv_view);
        assertEquals(0, income.getChildCount());
    }

    @Test
    public void recordsListTheWithdrawalsAndTheirTotals() {
        Row me = BackendServer.db().user(EMPLOYER, "1");
        // The three withdrawals differ only in amount, destination and status, so each lands in a
        // different total on the summary.
        for (String[] w : new String[][]{{"10.00", "支付宝", "已到账"}, {"6.80", "钱包余额", "已到账"}, {"3.00", "微信", "审核中"}}) {
            BackendServer.db().insert("withdrawals", Row.of("uid", me.s("id"), "source", "commissions", "money", w[0],
                    "to", w[1], "status", w[2], "remark", "", "created_at", "2019-06-02 10:00:00"));
        }
        Shared.Host host = openSummary();
        // 待确认 is under review, 已转入余额 went to the wallet, 已提现 was paid out
        assertEquals("¥ 3.00", ((TextView) view(host, ActivityMineCommission.class, R.id.tv_unconfirm)).getText().toString());
        assertEquals("¥ 6.80", ((TextView) view(host, ActivityMineCommission.class, R.id.tv_transfer)).getText().toString());
        // The expected text has two spaces after the currency sign, unlike the other totals.
        assertEquals("¥  10.00", ((TextView) view(host, ActivityMineCommission.class, R.id.tv_withdraw)).getText().toString());

        byText(host.getWindow().getDecorView(), "提现记录").performClick();
        // The records list starts with the 3.00 withdrawal under review, and its total tv_price_d
        // is 3.00 as well.
        RecyclerView records = rows(host, ActivityMyWithdrawalsLosgs.class, R.id.rv_view, 1);
        assertEquals("3.00", ((TextView) records.getChildAt(0).findViewById(R.id.tv_commission)).getText().toString());
        assertEquals("审核中", ((TextView) records.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("3.00", ((TextView) view(host, ActivityMyWithdrawalsLosgs.class, R.id.tv_price_d)).getText().toString());
    }

    @Test
    public void secondLevelConnectionsAreThoseInvitedByMyInvitees() {
        // The new user's inviter is user 2. They are not invited by employer 1 directly, so they
        // are expected on the second-level list.
        BackendServer.db().insert("users", Row.of("gid", "2", "username", "13900000009", "nickname", "钱师傅",
                "inviter", "2", "headimgurl", ""));
        // The second-level fragment is opened directly in the host rather than through the
        // summary.
        Shared.Host host = Shared.open(EMPLOYER, "1", FragmentMyConnectionTwo.class, null);
        RecyclerView people = rows(host, FragmentMyConnectionTwo.class, R.id.rv_view1, 1);
        assertEquals("钱师傅", ((TextView) people.getChildAt(0).findViewById(R.id.tv_bank_name)).getText().toString());
    }
}
