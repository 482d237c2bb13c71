/*
 * Changes the login password through settings, password management, login password. A code is sent
 * by SMS to the typed phone, then the code and the new password typed twice are submitted. submit
 * types the three fields, taps confirm and returns the toast, so one test can check several
 * refusals in turn. A good change stores the new password, drops the old token, clears the login
 * and opens the login screen.
 */
package obvalin.java.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextScreen;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;

import android.widget.TextView;

import com.evneren.hcomm.utils.HUserTool;

import module.login.java.activity.LoginLoginActivity;

import obvalin.java.activity.HomeObvalinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentLoginPasswdEditTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private HomeObvalinActivity mHost;

    private TextView field(int id) {
        return Mine.view(mHost, FragmentLoginPasswdEdit.class, id);
    }

    /**
     * Each call overwrites all three fields, so calls can follow one another on the same open
     * screen.
     */
    private String submit(String code, String password, String again) {
        type(field(R.id.et_yanzheng_code), code);
        type(field(R.id.et_passwd_code), password);
        type(field(R.id.et_passwd_code2), again);
        tapAndWait(field(R.id.btn_ok));
        return toast();
    }

    /** 设置 → 密码管理 → 登录密码, phone typed, code sent. */
    private void openAndSendCode() {
        mHost = Mine.open("13800000001", "1", FragmentPassWordManage.class);
        Mine.view(mHost, FragmentPassWordManage.class, R.id.rl_login).performClick();
        // The edit screen is pushed after the row tap, so its fields can be found only once it
        // exists.
        idleUntil(() -> mHost.findFragment(FragmentLoginPasswdEdit.class) != null);
        type(field(R.id.et_phone_code), "13800000001");
        tapAndWait(Mine.view(mHost, FragmentLoginPasswdEdit.class, R.id.rv_login_yz_code));
        assertEquals("验证码已发送,请注意查收!", toast());
    }

    @Test
    public void newPasswordReplacesTheOldAndEndsTheLogin() {
        openAndSendCode();
        // The token is read before the change so the test can check afterwards that the server no
        // longer knows it.
        String token = HUserTool.getToken(mHost);
        // lastSmsCode gives the code the server sent to this phone.
        assertEquals("密码修改成功", submit(BackendServer.lastSmsCode("13800000001"), "abc123", "abc123"));

        assertEquals(LoginLoginActivity.class.getName(), nextScreen());
        assertFalse(HUserTool.getLogin(mHost));
        Row user = BackendServer.db().user("13800000001", "1");
        assertEquals("abc123", user.s("password"));
        assertNull(BackendServer.db().userByToken(token));
    }

    @Test
    public void mismatchedOrWrongInputIsRefused() {
        openAndSendCode();
        String code = BackendServer.lastSmsCode("13800000001");
        // Each refusal leaves the screen open for the next try: empty code, empty password, then
        // two passwords that differ in the last character.
        assertEquals("请输入验证码", submit("", "abc123", "abc123"));
        assertEquals("请输入密码", submit(code, "", ""));
        assertEquals("确认密码与输入密码不一致", submit(code, "abc123", "abc124"));
        // A wrong code is any six digits other than the sent one: "000000", or "111111" when the
        // sent code happens to be "000000".
        assertEquals("验证码错误", submit("000000".equals(code) ? "111111" : "000000", "abc123", "abc123"));
        // After all four refusals the stored password is still "123456".
        assertEquals("123456", BackendServer.db().user("13800000001", "1").s("password"));
    }
}
