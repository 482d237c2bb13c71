/*
 * Covers the employer's 我的 tab opened from the app start through EmployerMine: the overview
 * figures, the profile and nickname edit, the verification link, the list rows, settings and
 * messages, and an expired login. Screens opened from the tab are found with Mine.screen. tap
 * calls Mine.pause before each click so it is not taken as a repeated tap. The nickname test
 * checks that a change saved in the profile shows on the overview after going back.
 */
package obvalin.java.mine;

import static obvalin.java.mine.Mine.screen;
import static obvalin.java.mine.EmployerMine.tap;
import static obvalin.java.mine.EmployerMine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextScreen;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;

import android.content.Intent;
import android.view.ViewGroup;

import com.evneren.hcomm.utils.HUserTool;
import com.vondear.rxtool.RxSPTool;

import module.login.java.activity.LoginLoginActivity;

import obvalin.java.activity.HomeObvalinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.Ui;
import org.obvaren.nsf.backend.BackendServer;
import org.robolectric.RobolectricTestRunner;

import shifu.java.activity.ActivityFragment;

@RunWith(RobolectricTestRunner.class)
public class FragmentMineTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void overviewShowsTheAccountAndANicknameChangedInTheProfile() {
        HomeObvalinActivity home = EmployerMine.open(BackendRule.EMPLOYER);
        // The overview shows the stored employer's name, balance, commission and verified label,
        // and keeps the phone under "mphone".
        assertEquals("张先生", text(home, FragmentMine.class, R.id.name));
        assertEquals("500.00", text(home, FragmentMine.class, R.id.tv_money));
        assertEquals("12.50", text(home, FragmentMine.class, R.id.tv_yongjin));
        assertEquals("认证用户", text(home, FragmentMine.class, R.id.tv_rz));
        assertEquals("13800000001", RxSPTool.getString(home, "mphone"));

        tap(home, FragmentMine.class, R.id.logo);
        // The profile is ready once its account name has loaded.
        idleUntil(() -> text(home, FragmentUser.class, R.id.tv_account_name).length() > 0);
        assertEquals("张伟", text(home, FragmentUser.class, R.id.tv_name));
        tap(home, FragmentUser.class, R.id.rl);
        type(screen(home, FragmentEditUserName.class).getView().findViewById(R.id.et_name), "老张");
        tapAndWait(screen(home, FragmentEditUserName.class).getView().findViewById(R.id.btn_bc));
        assertEquals("修改成功", toast());
        // Going back must reload the overview, so the new nickname appears there.
        home.onBackPressed();
        idleUntil(() -> text(home, FragmentMine.class, R.id.name).equals("老张"));
    }

    @Test
    public void unverifiedEmployerOpensVerificationAndRowsOpenTheirScreens() {
        HomeObvalinActivity home = EmployerMine.open("13800000005");
        // This account is unverified, so its label reads 未认证 and tapping it opens the verification
        // screen.
        assertEquals("未认证", text(home, FragmentMine.class, R.id.tv_rz));
        tap(home, FragmentMine.class, R.id.tv_rz);
        screen(home, FragmentAuth.class);
        home.onBackPressed();

        // Ui.tapRow does not pause the way tap does, so the pause is called by hand before each
        // row tap.
        Mine.pause();
        // Row 0 starts a separate activity with the flag "shifu_manage" instead of pushing a
        // fragment.
        Ui.tapRow(screen(home, FragmentMine.class).getView().findViewById(R.id.rvc), 0);
        Intent manage = nextStarted();
        assertEquals(ActivityFragment.class.getName(), manage.getComponent().getClassName());
        assertEquals("shifu_manage", manage.getStringExtra("flag"));

        Mine.pause();
        // Row 4 opens customer service, whose phone line shows the company phone from the server's
        // start config.
        Ui.tapRow(screen(home, FragmentMine.class).getView().findViewById(R.id.rvc), 4);
        assertEquals("客服电话：" + BackendServer.db().config.row("start").s("company_phone"),
                text(home, FragmentMyCustomer.class, R.id.tv_phone));
        home.onBackPressed();

        tap(home, FragmentMine.class, R.id.ic_setting);
        screen(home, FragmentSetting.class);
        home.onBackPressed();
        tap(home, FragmentMine.class, R.id.ic_msg);
        screen(home, FragmentObvaLinMessage.class);
    }

    @Test
    public void expiredLoginReturnsToTheLoginScreen() {
        HomeObvalinActivity home = EmployerMine.open(BackendRule.EMPLOYER);
        // Issuing a new token for the same account makes the one stored in the app stale.
        BackendServer.issueToken(BackendRule.EMPLOYER, "1"); // a login on another phone
        ViewGroup tabs = home.findViewById(R.id.bottom_bar);
        // Switching to the first tab and back to 我的 reloads the account, which the server now
        // refuses; the app shows the expiry toast, opens the login screen and clears the login.
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(4).performClick();
        idleUntil(() -> toast() != null);
        assertEquals("登录已过期，请重新登录", toast());
        assertEquals(LoginLoginActivity.class.getName(), nextScreen());
        assertFalse(HUserTool.getLogin(home));
    }
}
