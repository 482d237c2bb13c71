/*
 * Resets a password from the login screen's forgot-password link with an SMS code, then logs in
 * with the new password as the employer and expects the employer home.
 */
package module.login.java.activity;

import static org.junit.Assert.assertEquals;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextScreen;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;

import obvalin.java.activity.HomeObvalinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginForgetPasswdActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void resetPasswordThenLogInWithIt() {
        LoginLoginActivity login = Robolectric.buildActivity(LoginLoginActivity.class).setup().get();
        // btn_gz is the role button that logs in with role id "1" in LoginLoginActivityTest.
        login.findViewById(R.id.btn_gz).performClick();
        login.findViewById(R.id.tv_login_login_forget_passwd).performClick();
        // Robolectric does not start activities itself, so the intent captured from the login
        // screen is built into the next screen by hand.
        LoginForgetPasswdActivity forget = Robolectric.buildActivity(LoginForgetPasswdActivity.class, nextStarted()).setup().get();

        // Asking for a code with no phone number gives the please-enter-your-mobile-number hint.
        tapAndWait(forget.findViewById(R.id.rv_login_yz_code));
        assertEquals(forget.getString(R.string.text_login_forget_passwd_please_enter_your_mobile_number), toast());
        type(forget.findViewById(R.id.et_phone_code), "13800000001");
        tapAndWait(forget.findViewById(R.id.rv_login_yz_code));
        // Reads the code the backend recorded for the phone, since no SMS is delivered.
        type(forget.findViewById(R.id.et_yanzheng_code), BackendServer.lastSmsCode("13800000001"));
        type(forget.findViewById(R.id.et_passwd_code), "newpass1");
        tapAndWait(forget.findViewById(R.id.btn_ok));
        idleUntil(forget::isFinishing);
        assertEquals("密码修改成功", toast());

        // Logging in with the new password reaches the employer home, so the reset was stored.
        LoginLoginActivityTest.logIn(R.id.btn_gz, "13800000001", "newpass1");
        assertEquals(HomeObvalinActivity.class.getName(), nextScreen());
    }
}
