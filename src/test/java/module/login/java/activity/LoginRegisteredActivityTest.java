/*
 * Registers a new employer account from the login screen with an SMS code, password, invitation
 * code and region, then checks that the user is logged in and the stored row. It also checks that
 * the agreement link opens the web screen with its title and URL.
 */
package module.login.java.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextScreen;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.utils.HUserTool;
import com.qmuiteam.qmui.widget.QMUITopBar;

import module.hmain.java.activity.BaseWebActivity;
import obvalin.java.activity.HomeObvalinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisteredActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The employer role on the login screen, then 注册. */
    private static LoginRegisteredActivity openRegistration() {
        // The registration screen is reached by choosing the employer role and tapping register,
        // so it receives the role from the login screen.
        LoginLoginActivity login = Robolectric.buildActivity(LoginLoginActivity.class).setup().get();
        login.findViewById(R.id.btn_gz).performClick();
        login.findViewById(R.id.btn_zhuce).performClick();
        Intent intent = nextStarted();
        // The employer role passes role id "1" as the "gid" extra.
        assertEquals("1", intent.getStringExtra("gid"));
        return Robolectric.buildActivity(LoginRegisteredActivity.class, intent).setup().get();
    }

    @Test
    public void registersWithTheSmsCodeAndIsLoggedIn() {
        LoginRegisteredActivity reg = openRegistration();
        type(reg.findViewById(R.id.et_phone_code), "13700000007");
        tapAndWait(reg.findViewById(R.id.rv_login_yz_code));
        // The code request succeeds for a new phone and toasts the sent notice.
        assertEquals("验证码已发送,请注意查收!", toast());
        type(reg.findViewById(R.id.et_yanzheng_code), BackendServer.lastSmsCode("13700000007"));
        type(reg.findViewById(R.id.et_passwd_code), "abc123");
        type(reg.findViewById(R.id.et_passwd_code2), "abc123");
        // Invitation code 100001 links the new user to inviter "1", as asserted below.
        type(reg.findViewById(R.id.et_yaoqing_code), "100001");
        reg.findViewById(R.id.rl_login_diqu).performClick();
        // Confirming the region dialog without choosing anything stores area_id "3".
        ShadowDialog.getLatestDialog().findViewById(com.evneren.hcomm.R.id.tv_ok).performClick();
        reg.findViewById(R.id.cbx).performClick();
        tapAndWait(reg.findViewById(R.id.btn_login_registered));
        // Registration finishes the screen and opens the employer home.
        idleUntil(reg::isFinishing);

        assertEquals(HomeObvalinActivity.class.getName(), nextScreen());
        assertTrue(HUserTool.getLogin(reg));
        Row user = BackendServer.db().user("13700000007", "1");
        assertEquals("1", user.s("inviter"));
        assertEquals("3", user.s("area_id"));
    }

    @Test
    public void agreementOpensInTheWebScreen() {
        LoginRegisteredActivity reg = openRegistration();
        // Pauses before tapping the agreement link.
        module.appui.java.Shared.pause();
        reg.findViewById(R.id.tv_xieyi).performClick();
        BaseWebActivity web = Robolectric.buildActivity(BaseWebActivity.class, nextStarted()).setup().get();
        assertEquals("注册协议", ((QMUITopBar) web.findViewById(R.id.top)).getTitle().toString());
        // The WebView loaded APP_AGREEMENT_URL, read through Robolectric's shadow.
        assertEquals(ApiUrl.APP_AGREEMENT_URL, shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
