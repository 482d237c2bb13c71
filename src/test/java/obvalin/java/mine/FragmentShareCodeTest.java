/*
 * Covers the invite screen reached from row 1 of the 我的 tab: the invite code, commission, invited
 * count and records, the share dialog and the rules page. A second test logs in, then issues a new
 * token for the same account, so the screen's first request is refused and the app returns to the
 * login screen.
 */
package obvalin.java.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextScreen;
import static org.obvaren.nsf.Ui.toast;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evneren.hcomm.utils.HUserTool;

import module.login.java.activity.LoginLoginActivity;

import obvalin.java.activity.HomeObvalinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.Ui;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.ui.fragment.web.CommonWebFragment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FragmentShareCodeTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Reads a text view on the invite screen by id.
     */
    private TextView text(HomeObvalinActivity host, int id) {
        return Mine.view(host, FragmentShareCode.class, id);
    }

    @Test
    public void inviteCodeCommissionAndRecordsShowAndCanBeShared() {
        HomeObvalinActivity host = EmployerMine.open(BackendRule.EMPLOYER);
        Ui.tapRow(Mine.screen(host, FragmentMine.class).getView().findViewById(R.id.rvc), 1); // 邀请入驻
        Mine.screen(host, FragmentShareCode.class);
        // The code is filled in only once the server answers, so the checks wait for it.
        idleUntil(() -> text(host, R.id.tv_yq_code).getText().length() > 0);
        assertEquals("100001", text(host, R.id.tv_yq_code).getText().toString());
        assertEquals("12.50", text(host, R.id.tv_money).getText().toString());
        assertEquals("2", text(host, R.id.tv_yq_num).getText().toString());
        RecyclerView list = Mine.view(host, FragmentShareCode.class, R.id.rv);
        // Each record row joins the invited name with a count in brackets, and shows the amount
        // with a plus sign.
        assertEquals("李师傅  (1)", ((TextView) list.getChildAt(0).findViewById(R.id.tvname)).getText().toString());
        assertEquals("+12.50", ((TextView) list.getChildAt(0).findViewById(R.id.tvmoney)).getText().toString());

        // The pause keeps the share tap from counting as a repeated tap after the earlier row tap.
        Mine.pause();
        Mine.view(host, FragmentShareCode.class, R.id.tv_fasong).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The share dialog is dismissed so the rules link can be tapped next.
        ShadowDialog.getLatestDialog().dismiss();
        Mine.view(host, FragmentShareCode.class, R.id.tv_guize).performClick();
        idleUntil(() -> host.findFragment(CommonWebFragment.class) != null);
        // The rules link opens the rich-text page type 6.
        assertTrue(host.findFragment(CommonWebFragment.class).getArguments().getString("url").endsWith("richText?type=6"));
    }

    @Test
    public void expiredLoginGoesBackToTheLoginScreen() {
        // Logging in without opening a screen and then issuing a fresh token leaves the app
        // holding a token the server no longer accepts.
        Mine.logIn("13800000001", "1");
        BackendServer.issueToken("13800000001", "1"); // a login on another phone
        // The invite screen is opened directly, so its own load is the request that meets the
        // stale token.
        HomeObvalinActivity host = Mine.host(FragmentShareCode.class);
        idleUntil(() -> toast() != null);
        assertEquals("登录已过期，请重新登录", toast());
        assertEquals(LoginLoginActivity.class.getName(), nextScreen());
        assertFalse(HUserTool.getLogin(host));
    }
}
