/*
 * Drives the login screen: role choice, phone and password. It checks the home screen reached and
 * the stored login for each role, the server's wrong-password hint, and leaving on a second back
 * press.
 */
package module.login.java.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.nextScreen;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;

import com.evneren.hcomm.utils.HUserTool;

import obvalin.java.activity.HomeObvalinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shifu.java.activity.HomeShifuActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginLoginActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Picks the role, types phone and password and taps 登录. */
    public static LoginLoginActivity logIn(int role, String phone, String password) {
        // Builds a fresh login screen per call, so callers can log in several times in one test.
        LoginLoginActivity login = Robolectric.buildActivity(LoginLoginActivity.class).setup().get();
        // role is the id of a role button: btn_gz for the employer or btn_sf for the master.
        login.findViewById(role).performClick();
        type(login.findViewById(R.id.et_login_login_phone), phone);
        type(login.findViewById(R.id.et_login_login_pwd), password);
        tapAndWait(login.findViewById(R.id.btn_login_login_login));
        return login;
    }

    @Test
    public void employerAndMasterReachTheirHomes() {
        LoginLoginActivity login = logIn(R.id.btn_gz, "13800000001", "123456");
        assertEquals(HomeObvalinActivity.class.getName(), nextScreen());
        assertTrue(login.isFinishing());
        // The login flag and role id are stored in the app's user store, which WelcomeActivity
        // also reads.
        assertTrue(HUserTool.getLogin(login));
        assertEquals("1", HUserTool.getGid(login));

        // The same phone-and-password flow with btn_sf stores role id "2" and opens the master
        // home.
        login = logIn(R.id.btn_sf, "13900000002", "123456");
        assertEquals(HomeShifuActivity.class.getName(), nextScreen());
        assertEquals("2", HUserTool.getGid(login));
    }

    @Test
    public void wrongPasswordShowsTheServersHint() {
        // 654321 is not the seeded password 123456, so the server's 密码错误 comes back as a toast.
        LoginLoginActivity login = logIn(R.id.btn_gz, "13800000001", "654321");
        assertEquals("密码错误", toast());
        // No screen was started, and login stays open.
        assertNull(nextScreen());
        assertFalse(login.isFinishing());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        LoginLoginActivity login = Robolectric.buildActivity(LoginLoginActivity.class).setup().get();
        // The first back press only shows the press-again hint. The second one finishes the
        // screen.
        login.onBackPressed();
        assertEquals("在按一次退出", toast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }
}
