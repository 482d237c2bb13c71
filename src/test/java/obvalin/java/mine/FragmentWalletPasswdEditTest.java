/*
 * Tests the wallet (payment) password screen, reached either from 密码管理 or directly through
 * Mine.open's target route. The submit helper fills phone, SMS code, password and confirmation,
 * taps OK and returns the toast. This lets each check be read as one expected message. The
 * backend's user row shows whether the password changed.
 */
package obvalin.java.mine;

import static org.junit.Assert.assertEquals;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;

import android.widget.TextView;

import obvalin.java.activity.HomeObvalinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentWalletPasswdEditTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set by each test before field or submit is used, since both look the screen up in this host.
     */
    private HomeObvalinActivity mHost;

    private TextView field(int id) {
        return Mine.view(mHost, FragmentWalletPasswdEdit.class, id);
    }

    private String submit(String phone, String code, String password, String again) {
        type(field(R.id.et_phone_code), phone);
        type(field(R.id.et_yanzheng_code), code);
        type(field(R.id.et_passwd_code), password);
        type(field(R.id.et_passwd_code2), again);
        tapAndWait(field(R.id.btn_ok));
        return toast();
    }

    @Test
    public void smsCodeSetsTheWalletPassword() {
        // Opens 密码管理 and taps its wallet row, so the test also covers navigation into the edit
        // screen.
        mHost = Mine.open("13800000001", "1", FragmentPassWordManage.class); // 设置 → 密码管理
        Mine.view(mHost, FragmentPassWordManage.class, R.id.rl_qianbao).performClick();
        Mine.screen(mHost, FragmentWalletPasswdEdit.class);
        type(field(R.id.et_phone_code), "13800000001");
        tapAndWait(Mine.view(mHost, FragmentWalletPasswdEdit.class, R.id.rv_login_yz_code));
        assertEquals("验证码已发送,请注意查收!", toast());
        // After a successful code request, the button's label becomes a 60-second countdown.
        assertEquals("等待60秒", field(R.id.tv_login_yz_code).getText().toString());

        // Uses the code the backend actually sent to this phone, so the server's code check
        // passes.
        String code = BackendServer.lastSmsCode("13800000001");
        assertEquals("支付密码设置成功", submit("13800000001", code, "654321", "654321"));
        assertEquals("654321", BackendServer.db().user("13800000001", "1").s("wallet_password"));
    }

    @Test
    public void checksRunInOrderBeforeTheServersOwn() {
        mHost = Mine.open("13800000001", "1", FragmentWalletPasswdEdit.class);
        assertEquals("请输入手机号码", submit("", "", "", ""));
        assertEquals("请输入验证码", submit("13800000001", "", "654321", "654321"));
        assertEquals("请输入密码", submit("13800000001", "123123", "", "654321"));
        assertEquals("确认密码与输入密码不一致", submit("13800000001", "123123", "654321", "654320"));
        assertEquals("验证码错误", submit("13800000001", "123123", "654321", "654321"));
        // After all five refusals, the seeded wallet password 123456 is still stored.
        assertEquals("123456", BackendServer.db().user("13800000001", "1").s("wallet_password"));
    }
}
