/*
 * Robolectric tests that walk from login to the shared screens against a fake backend. BackendRule
 * provides the server, Shared.Screens closes every tracked activity after each test, and MasterApp
 * logs the master in. The employer's home is built from the intent the login flow started. tab and
 * MasterApp.tab tap the bottom bar, and screen finds a fragment in a home. authorise plays
 * WeChat's answer back through the SDK channel, and withdrawToOwnWeChat then checks the account
 * row the backend stored.
 */
package module.appui.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextScreen;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;
import static org.robolectric.Shadows.shadowOf;
import static shifu.java.MasterApp.labelled;
import static shifu.java.MasterApp.later;
import static shifu.java.MasterApp.screen;

import android.Manifest;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import module.appui.java.activity.ActivityAppLetter;
import module.appui.java.activity.ActivityMineCommission;
import module.appui.java.fragment.FragmentShifuWithdrawals;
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
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.obvaren.nsf.backend.WeChatApi;
import org.obvaren.nsf.wxapi.WXEntryActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shifu.java.MasterApp;
import shifu.java.activity.HomeShifuActivity;
import shifu.java.mine.FragmentMineShifu;
import shifu.java.mine.FragmentShifuWallet;

/**
 * The shared screens reached from the app's start: log in, then the home's tabs lead to the
 * messages, the commission and the withdrawals (their jobs are tested on each screen), and the
 * withdrawals' WeChat authorisation with WeChat's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class FromStartTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Shared.Screens screens = new Shared.Screens();
    @Rule
    public MasterApp master = new MasterApp();

    /**
     * position indexes the bottom bar's children; these tests use 4, which in both homes leads to
     * the mine screen.
     */
    private static void tab(FragmentActivity home, int position) {
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(position).performClick();
    }

    private static String hintOf(FragmentActivity home, Class<? extends android.support.v4.app.Fragment> screen) {
        EditText money = screen(home, screen).getView().findViewById(R.id.edit_money);
        // The hint holds the withdrawable amount only once it starts with "本次". Waiting for that
        // prefix skips the layout's placeholder, and the full text is returned so callers can
        // compare the amount.
        idleUntil(() -> money.getHint() != null && money.getHint().toString().startsWith("本次"));
        return money.getHint().toString();
    }

    private static ActivityController<HomeObvalinActivity> employerHome() {
        // Granted before the home is built, so its permission checks pass without a request
        // dialog.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // btn_gz picks the employer role; the seeded employer has gid "1", as the wxAccount check
        // below uses.
        LoginLoginActivityTest.logIn(R.id.btn_gz, BackendRule.EMPLOYER, "123456");
        // Tracked, so Shared.Screens destroys the home after the test.
        return Shared.track(Robolectric.buildActivity(HomeObvalinActivity.class, nextStarted()).setup());
    }

    @Test
    public void theEmployerReachesLettersCommissionAndWithdrawal() {
        HomeObvalinActivity home = employerHome().get();
        tab(home, 4);
        FragmentMine mine = screen(home, FragmentMine.class);

        later(mine.getView().findViewById(R.id.ic_msg)).performClick();
        later(screen(home, FragmentObvaLinMessage.class).getView().findViewById(R.id.rlznx)).performClick();
        // The letters tile starts a separate activity. The commission and withdrawal screens are
        // instead found inside the home through screen.
        assertEquals(ActivityAppLetter.class.getName(), nextScreen());
        // Back pops the message fragment, so FragmentMine is on top again for the next tap.
        home.onBackPressed();

        later(screen(home, FragmentMine.class).getView().findViewById(R.id.rl_yongjin)).performClick();
        TextView rest = screen(home, ActivityMineCommission.class).getView().findViewById(R.id.tv_rest);
        // The seeded employer's balance of ¥ 12.50 must arrive before the withdrawal opens,
        // because its hint repeats that amount.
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
        // The seeded master's balance is 320.00, so the hint offers that amount.
        assertEquals("本次最多可转出320.00元", hintOf(home, FragmentWithdrawals.class));
    }

    /**
     * Taps 授权 on the withdrawal's WeChat tab; WeChat, after its user agreed, answers the app's
     * WXEntryActivity with the code (its SendAuth.Resp through the SDK's own channel).
     */
    private static View authorise(FragmentActivity home, Class<? extends android.support.v4.app.Fragment> screen, int wxTab, String code) {
        // The WeChat tab has index 3 on the employer's withdrawals and 2 on the master's, so
        // callers pass it.
        View view = screen(home, screen).getView();
        ((TabLayout) view.findViewById(R.id.tab_layout)).getTabAt(wxTab).select();
        // Without this wait, the authorise tap following the earlier taps would fall inside the
        // click guard and be ignored.
        Shared.pause();
        view.findViewById(R.id.ll_authorization).performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = home.getPackageName();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // Sends the response to the app's own package through the SDK. The SDK starts
        // WXEntryActivity with it, and nextStarted picks that intent up below.
        MMessageActV2.send(home, answer);
        WXEntryActivity entry = Shared.track(Robolectric.buildActivity(WXEntryActivity.class, nextStarted()).setup()).get();
        // The entry activity finishes once it has handled the response, so the app's reaction has
        // begun when this returns.
        idleUntil(entry::isFinishing);
        return view;
    }

    /** The WeChat account the user authorised (type 5), or null. */
    private static Row wxAccount(String phone, String gid) {
        // First finds the user's id by phone and gid, then the type "5" account row with that uid;
        // the result is null when there is none.
        String uid = BackendServer.db().user(phone, gid).s("id");
        return BackendServer.db().find("accounts", a -> a.is("uid", uid) && a.is("type", "5"));
    }

    /** Once the app tells the authorisation is done, a withdrawal to one's own WeChat; that account. */
    private static String withdrawToOwnWeChat(View screen, String phone, String gid) {
        // Withdrawing to WeChat needs the authorisation, so the test waits for the success toast
        // first.
        idleUntil(() -> "授权成功".equals(toast()));
        screen.findViewById(R.id.rb_self_motion).performClick();
        type(screen.findViewById(R.id.edit_money), "1");
        tapAndWait(screen.findViewById(R.id.btn_ti));
        assertEquals("提现申请已提交，请等待审核", toast());
        // Returns "account truename", e.g. "oEmployerWx 小王", which are the openid and name given
        // to WeChatApi.agree.
        return wxAccount(phone, gid).s("account") + " " + wxAccount(phone, gid).s("truename");
    }

    /** Employer (佣金) and master (钱包) authorise their WeChat; a code WeChat never gave authorises nothing. */
    @Test
    public void theEmployerAndTheMasterAuthoriseTheirWeChat() {
        ActivityController<HomeObvalinActivity> employer = employerHome();
        tab(employer.get(), 4);
        later(screen(employer.get(), FragmentMine.class).getView().findViewById(R.id.rl_yongjin)).performClick();
        later(screen(employer.get(), ActivityMineCommission.class).getView().findViewById(R.id.btn_ti)).performClick();
        hintOf(employer.get(), FragmentWithdrawals.class);
        View screen = authorise(employer.get(), FragmentWithdrawals.class, 3, WeChatApi.agree("oEmployerWx", "小王"));
        assertEquals("oEmployerWx 小王", withdrawToOwnWeChat(screen, BackendRule.EMPLOYER, "1"));
        // Destroyed here, so the Screens rule later skips it through its isDestroyed check.
        employer.pause().stop().destroy();

        HomeShifuActivity home = master.logIn(BackendRule.MASTER);
        MasterApp.tab(home, 4);
        // The master reaches withdrawals through the wallet's top bar item labelled 提现, not
        // through the commission screen.
        later(screen(home, FragmentMineShifu.class).getView().findViewById(R.id.rl_qianbao)).performClick();
        later(labelled(screen(home, FragmentShifuWallet.class).getView().findViewById(R.id.top), "提现")).performClick();
        hintOf(home, FragmentShifuWithdrawals.class);
        // The backend's request count so far, so the check below looks only at requests made after
        // this authorisation.
        int asked = BackendServer.asked().size();
        authorise(home, FragmentShifuWithdrawals.class, 2, "0123abcd");
        // Waits until the app has asked for the WeChat user info. The pause then lets any
        // follow-up request arrive before the checks that api/commission/authorize was never
        // called and no account was stored.
        idleUntil(() -> BackendServer.asked().contains("sns/userinfo"));
        Shared.pause();
        assertFalse(BackendServer.asked().subList(asked, BackendServer.asked().size()).contains("api/commission/authorize"));
        assertNull(wxAccount(BackendRule.MASTER, "2"));
        // The same tab with a code the fake WeChat did issue then authorises normally.
        screen = authorise(home, FragmentShifuWithdrawals.class, 2, WeChatApi.agree("oMasterWx", "李师傅"));
        assertEquals("oMasterWx 李师傅", withdrawToOwnWeChat(screen, BackendRule.MASTER, "2"));
    }
}
