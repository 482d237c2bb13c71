package module.appui.java;

import static org.junit.Assert.assertEquals;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextScreen;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.robolectric.Shadows.shadowOf;
import static shifu.java.MasterApp.later;
import static shifu.java.MasterApp.screen;

import android.Manifest;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import module.appui.java.activity.ActivityAppLetter;
import module.appui.java.activity.ActivityMineCommission;
import module.appui.java.fragment.FragmentWithdrawals;
import module.login.java.activity.LoginLoginActivityTest;

import obvalin.java.activity.HomeObvalinActivity;
import obvalin.java.mine.FragmentMine;
import obvalin.java.mine.FragmentObvaLinMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shifu.java.MasterApp;
import shifu.java.activity.HomeShifuActivity;
import shifu.java.mine.FragmentMineShifu;

/**
 * The shared screens reached from the app's start: log in, then the home's tabs lead to the
 * messages, the commission and the withdrawals (their jobs are tested on each screen).
 */
@RunWith(RobolectricTestRunner.class)
public class FromStartTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Shared.Screens screens = new Shared.Screens();
    @Rule
    public MasterApp master = new MasterApp();

    private static void tab(FragmentActivity home, int position) {
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(position).performClick();
    }

    private static String hintOf(FragmentActivity home, Class<? extends android.support.v4.app.Fragment> screen) {
        EditText money = screen(home, screen).getView().findViewById(R.id.edit_money);
        idleUntil(() -> money.getHint() != null && money.getHint().toString().startsWith("本次"));
        return money.getHint().toString();
    }

    @Test
    public void theEmployerReachesLettersCommissionAndWithdrawal() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        LoginLoginActivityTest.logIn(R.id.btn_gz, BackendRule.EMPLOYER, "123456");
        HomeObvalinActivity home = Shared.track(Robolectric.buildActivity(HomeObvalinActivity.class, nextStarted()).setup()).get();
        tab(home, 4);
        FragmentMine mine = screen(home, FragmentMine.class);

        later(mine.getView().findViewById(R.id.ic_msg)).performClick();
        later(screen(home, FragmentObvaLinMessage.class).getView().findViewById(R.id.rlznx)).performClick();
        assertEquals(ActivityAppLetter.class.getName(), nextScreen());
        home.onBackPressed();

        later(screen(home, FragmentMine.class).getView().findViewById(R.id.rl_yongjin)).performClick();
        TextView rest = screen(home, ActivityMineCommission.class).getView().findViewById(R.id.tv_rest);
        idleUntil(() -> "¥ 12.50".equals(rest.getText().toString()));
        screen(home, ActivityMineCommission.class).getView().findViewById(R.id.btn_ti).performClick();
        assertEquals("本次最多可转出12.50元", hintOf(home, FragmentWithdrawals.class));
    }

    /** The master's order messages and earnings withdrawal from the start: MasterAccountTest. */
    @Test
    public void theMasterReachesTheCommissionWithdrawal() {
        HomeShifuActivity home = master.logIn(BackendRule.MASTER);
        MasterApp.tab(home, 4);
        later(screen(home, FragmentMineShifu.class).getView().findViewById(R.id.rl_yongjin)).performClick();
        screen(home, ActivityMineCommission.class).getView().findViewById(R.id.btn_ti).performClick();
        assertEquals("本次最多可转出320.00元", hintOf(home, FragmentWithdrawals.class));
    }
}
