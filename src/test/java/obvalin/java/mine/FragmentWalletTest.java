/*
 * Covers the employer wallet and its recharge screen. It logs in through EmployerMine, taps the
 * wallet row on 我的 and waits for the balance, then reads the record list or moves on to 充值. The
 * recharge test rejects malformed amounts, picks a preset and chooses 支付宝 in the payment popup. It
 * then checks that a recharge trade was created while the balance and screen stay unchanged.
 */
package obvalin.java.mine;

import static obvalin.java.mine.Mine.screen;
import static obvalin.java.mine.EmployerMine.tap;
import static obvalin.java.mine.EmployerMine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import obvalin.java.activity.HomeObvalinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentWalletTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The balance text is filled by a request, so an empty tv_money means the wallet has not
     * loaded yet.
     */
    private HomeObvalinActivity openWallet() {
        HomeObvalinActivity home = EmployerMine.open(BackendRule.EMPLOYER);
        tap(home, FragmentMine.class, R.id.rl_qianbao);
        idleUntil(() -> text(home, FragmentWallet.class, R.id.tv_money).length() > 0);
        return home;
    }

    /**
     * Several screens use the same list id rvc, so the screen class picks which fragment's list is
     * returned.
     */
    private RecyclerView list(HomeObvalinActivity home, Class<? extends android.support.v4.app.Fragment> screen) {
        return screen(home, screen).getView().findViewById(R.id.rvc);
    }

    @Test
    public void balanceAndRecordsShow() {
        HomeObvalinActivity home = openWallet();
        assertEquals("500.00", text(home, FragmentWallet.class, R.id.tv_money));
        RecyclerView records = list(home, FragmentWallet.class);
        // The seeded data holds exactly one wallet record, a 500.00 recharge, which matches the
        // balance.
        idleUntil(() -> records.getChildCount() == 1);
        assertEquals("钱包充值", ((TextView) records.getChildAt(0).findViewById(R.id.tvname)).getText().toString());
        assertEquals("+500.00", ((TextView) records.getChildAt(0).findViewById(R.id.tvmoney)).getText().toString());
    }

    @Test
    public void rechargeByAlipayStaysUnpaid() {
        HomeObvalinActivity home = openWallet();
        tap(home, FragmentWallet.class, R.id.btn_cz);
        RecyclerView presets = list(home, FragmentRecharge.class);
        // Three preset amounts must be bound before the first preset can be tapped below.
        idleUntil(() -> presets.getChildCount() == 3);
        View recharge = screen(home, FragmentRecharge.class).getView();

        // 0 and a lone "." both fail the amount check. Each tap follows a pause so the click guard
        // doesn't drop it.
        type(recharge.findViewById(R.id.et_price), "0");
        Mine.pause();
        tapAndWait(recharge.findViewById(R.id.btnCz));
        assertEquals("请输入正确的充值金额", toast());
        type(recharge.findViewById(R.id.et_price), ".");
        Mine.pause();
        tapAndWait(recharge.findViewById(R.id.btnCz));
        assertEquals("请输入正确的充值金额", toast());

        // Choosing a preset and then clearing the typed field leaves the preset as the amount. The
        // trade below records it as 100.00.
        presets.getChildAt(0).findViewById(R.id.btn_ok).performClick();
        type(recharge.findViewById(R.id.et_price), "");
        Mine.pause();
        // A plain performClick here: the tap opens a popup of payment methods rather than a
        // request to wait on.
        recharge.findViewById(R.id.btnCz).performClick();
        ViewGroup methods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_pay);
        assertEquals(2, methods.getChildCount());
        for (int i = 0; i < methods.getChildCount(); i++) {
            if (((TextView) methods.getChildAt(i)).getText().toString().equals("支付宝支付")) {
                methods.getChildAt(i).performClick();
            }
        }

        // Picking 支付宝 creates a recharge trade in the backend. Polling waits for that request to
        // complete.
        idleUntil(() -> !BackendServer.db().where("trades", t -> t.is("kind", "recharge")).isEmpty());
        assertEquals("100.00", BackendServer.db().where("trades", t -> t.is("kind", "recharge")).get(0).s("money"));
        // With no payment completed, the balance stays at 500.00 and the recharge screen stays
        // open.
        assertEquals("500.00", BackendServer.db().user(BackendRule.EMPLOYER, "1").s("balance"));
        assertNotNull(screen(home, FragmentRecharge.class));
    }
}
