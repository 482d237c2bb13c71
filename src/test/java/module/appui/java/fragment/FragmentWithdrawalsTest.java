/*
 * Drives the commission and earnings withdrawal screens end to end against the in-process backend,
 * checking each outcome in the UI (toasts, hints, list rows) and in the backend's rows. Each test
 * opens a screen through Shared as a given user and role, types into the amount field, taps the
 * submit button, and then compares the latest toast and the changed user or account rows. Both
 * rules run around every test, so each test starts from the same seeded backend. open waits for
 * the maximum-amount hint before returning, and sheet reopens the bank-card dialog until the
 * reloaded cards are in.
 */
package module.appui.java.fragment;

import static module.appui.java.Shared.EMPLOYER;
import static module.appui.java.Shared.MASTER;
import static module.appui.java.Shared.byText;
import static module.appui.java.Shared.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.vondear.rxtool.RxSPTool;

import module.appui.java.Shared;
import module.appui.java.activity.ActivityAddBankcard;
import module.appui.java.activity.ActivityMineCommission;
import module.appui.java.activity.ActivityMyWithdrawalsLosgs;
import module.appui.java.activity.ActivitySelectOpenAccount;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Withdraw commission or a master's earnings; choose, delete and add bank cards; WeChat. */
@RunWith(RobolectricTestRunner.class)
public class FragmentWithdrawalsTest {
    /**
     * Supplies the backend the screens talk to. The tests read and change its rows through
     * BackendServer.db().
     */
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Screen rule from Shared. The tests open and track their screens through Shared.
     */
    @Rule
    public Shared.Screens screens = new Shared.Screens();

    /**
     * Reads the backend row for a phone and role id. Each call fetches it again, so asserts see
     * values written after earlier calls.
     */
    private static Row user(String phone, String gid) {
        return BackendServer.db().user(phone, gid);
    }

    /**
     * A screen counts as shown only once its fragment is registered under its class name and its
     * view exists. Until then, view lookups on it would find nothing.
     */
    private static void shown(Shared.Host host, Class<? extends Fragment> screen) {
        idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag(screen.getName()) != null
                && host.getSupportFragmentManager().findFragmentByTag(screen.getName()).getView() != null);
    }

    /** Opens the screen as the root and waits until the accounts and the amount have loaded. */
    private static Shared.Host open(String phone, String gid,
                                    Class<? extends me.yokeyword.fragmentation.SupportFragment> screen, String most) {
        // The null argument to Shared.open opens the screen with no arguments of its own.
        Shared.Host host = Shared.open(phone, gid, screen, null);
        EditText money = view(host, screen, R.id.edit_money);
        // The hint holds the maximum only after the accounts and amount have loaded, so waiting on
        // its exact text gates every later step. For example, most "12.50" waits for
        // 本次最多可转出12.50元.
        idleUntil(() -> ("本次最多可转出" + most + "元").equals(String.valueOf(money.getHint())));
        return host;
    }

    /**
     * As the employer (role id "1"), whose withdrawable commission in the seed is 12.50.
     */
    private static Shared.Host openWithdrawals() {
        return open(EMPLOYER, "1", FragmentWithdrawals.class, "12.50");
    }

    private static void withdraw(Shared.Host host, Class<? extends Fragment> screen, String amount) {
        // Replaces the amount text. An empty string leaves the field blank, which triggers the
        // 请输入提现金额 check.
        type(view(host, screen, R.id.edit_money), amount);
        Shared.pause();
        // tapAndWait taps submit and waits, so the caller can read the resulting toast right away.
        tapAndWait(view(host, screen, R.id.btn_ti));
    }

    /** Opens the bank-card sheet (again, until the reloaded cards are in) and returns its rows. */
    private static RecyclerView sheet(Shared.Host host, int rows) {
        // A one-element array, because the lambda passed to idleUntil can only capture effectively
        // final locals.
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            // On a retry, the previous sheet is dismissed first so that dialogs do not stack and
            // getLatestDialog returns the fresh one.
            if (list[0] != null) {
                ShadowDialog.getLatestDialog().dismiss();
            }
            view(host, FragmentWithdrawals.class, R.id.ll_select).performClick();
            list[0] = ShadowDialog.getLatestDialog().findViewById(R.id.rv_view);
            shadowOf(Looper.getMainLooper()).idle();
            // The list holds one row per card plus a trailing add-card row. For example, rows 2
            // waits for 3 children, and with one card, child 1 is the add row used in
            // anAddedBankCardIsOfferedNextTime.
            return list[0].getChildCount() == rows + 1;
        });
        return list[0];
    }

    @Test
    public void commissionGoesToTheWalletAndShowsInTheRecords() {
        // Starts from the commission screen rather than the withdrawal screen, so the path through
        // its btn_ti button is covered too.
        Shared.Host host = Shared.open(EMPLOYER, "1", ActivityMineCommission.class, null);
        TextView rest = view(host, ActivityMineCommission.class, R.id.tv_rest);
        // tv_rest is empty until the commission has loaded.
        idleUntil(() -> rest.length() > 0);
        view(host, ActivityMineCommission.class, R.id.btn_ti).performClick();
        shown(host, FragmentWithdrawals.class);
        EditText money = view(host, FragmentWithdrawals.class, R.id.edit_money);
        // A contains check is enough here; open() matches the full hint text instead.
        idleUntil(() -> money.getHint() != null && money.getHint().toString().contains("12.50"));
        ((TabLayout) view(host, FragmentWithdrawals.class, R.id.tab_layout)).getTabAt(1).select();

        // 20 exceeds 12.50, so the submit is refused with the maximum-amount hint as the toast.
        withdraw(host, FragmentWithdrawals.class, "20");
        assertEquals("本次最多可转出12.50元", toast());
        withdraw(host, FragmentWithdrawals.class, "");
        assertEquals("请输入提现金额", toast());
        // tv_all fills in the full withdrawable amount, 12.50.
        view(host, FragmentWithdrawals.class, R.id.tv_all).performClick();
        assertEquals("12.50", money.getText().toString());
        // With tab 1 selected, 5 goes to the wallet and the withdrawal screen closes, as the next
        // wait checks.
        withdraw(host, FragmentWithdrawals.class, "5");
        assertEquals("已转入钱包余额", toast());
        idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag(FragmentWithdrawals.class.getName()) == null);
        // The commission drops 12.50 - 5 = 7.50, and the wallet balance reads 505.00.
        assertEquals("7.50", user(EMPLOYER, "1").s("commissions"));
        assertEquals("505.00", user(EMPLOYER, "1").s("balance"));
        // The commission screen reloads its remainder after the withdrawal screen closes.
        idleUntil(() -> rest.getText().toString().equals("¥ 7.50"));

        Shared.pause();
        byText(host.getWindow().getDecorView(), "提现记录").performClick();
        shown(host, ActivityMyWithdrawalsLosgs.class);
        RecyclerView records = view(host, ActivityMyWithdrawalsLosgs.class, R.id.rv_view);
        // The single withdrawal of 5 is the only record row.
        idleUntil(() -> records.getChildCount() == 1);
        assertEquals("5.00", ((TextView) records.getChildAt(0).findViewById(R.id.tv_commission)).getText().toString());
        assertEquals("已到账", ((TextView) records.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void aChosenBankCardTakesTheWithdrawalAndADeletedCardIsGone() {
        // Adds a second card for user 1, whose account number ends in 5678. The seeded card stays
        // first in the sheet.
        BackendServer.db().insert("accounts", Row.of("uid", "1", "type", "2", "bank_id", "2", "title", "中国建设银行",
                "img", "", "truename", "张三", "account", "6217000000005678", "bank_address", "深圳福田支行"));
        Shared.Host host = openWithdrawals();
        TextView card = view(host, FragmentWithdrawals.class, R.id.tv_bank_account);
        // The card shown before any choice is the seeded 中国工商银行 card.
        assertEquals("中国工商银行", card.getText().toString());

        // Child 1 is the inserted card, and tapping it makes it the shown card.
        sheet(host, 2).getChildAt(1).performClick();
        assertEquals("中国建设银行", card.getText().toString());
        withdraw(host, FragmentWithdrawals.class, "10");
        assertEquals("提现申请已提交，请等待审核", toast());
        Row record = BackendServer.db().find("withdrawals", w -> w.is("uid", "1"));
        // The record's destination is the bank title followed by the last four digits in
        // parentheses.
        assertEquals("中国建设银行(5678)", record.s("to"));
        // The commission drops 12.50 - 10 = 2.50.
        assertEquals("2.50", user(EMPLOYER, "1").s("commissions"));

        Shared.pause();
        // A long press on the first, seeded card opens the delete dialog. Tapping its tv_cancel
        // view is followed by the 删除成功 toast.
        sheet(host, 2).getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        idleUntil(() -> "删除成功".equals(toast()));
        // The deleted card is account row "1".
        assertNull(BackendServer.db().get("accounts", "1"));
        Shared.pause();
        // Reopening the sheet waits for one card plus the add row, and the remaining card is now
        // first.
        assertEquals("中国建设银行", ((TextView) sheet(host, 1).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Back on the bank-card tab after another tab, the withdrawal goes to the shown card. */
    @Test
    public void theBankCardTabAfterAnotherTabWithdrawsToTheCard() {
        Shared.Host host = openWithdrawals();
        TabLayout tabs = view(host, FragmentWithdrawals.class, R.id.tab_layout);
        // Switching to tab 1 and back to tab 0 must leave the bank tab's card as the withdrawal
        // target, as the stored destination 中国工商银行(1234) checks.
        tabs.getTabAt(1).select();
        Shared.pause();
        tabs.getTabAt(0).select();
        withdraw(host, FragmentWithdrawals.class, "10");
        assertEquals("提现申请已提交，请等待审核", toast());
        assertEquals("中国工商银行(1234)", BackendServer.db().find("withdrawals", w -> w.is("uid", "1")).s("to"));
    }

    @Test
    public void anAddedBankCardIsOfferedNextTime() {
        // Stores the employer's phone under "mphone" in shared preferences, and the SMS code below
        // is then sent to that phone.
        RxSPTool.putString(Shared.app(), "mphone", EMPLOYER);
        Shared.Host host = openWithdrawals();
        // With one card, child 1 of the sheet is the add row.
        sheet(host, 1).getChildAt(1).findViewById(R.id.ll_add_bank).performClick();
        shown(host, ActivityAddBankcard.class);

        // Saving with nothing filled in fails first on the missing bank.
        tapAndWait(view(host, ActivityAddBankcard.class, R.id.btn_save));
        assertEquals("请输入开户银行", toast());
        view(host, ActivityAddBankcard.class, R.id.btn_code).performClick();
        idleUntil(() -> BackendServer.lastSmsCode(EMPLOYER) != null);
        // After the code is sent, the code button stays disabled.
        assertFalse(view(host, ActivityAddBankcard.class, R.id.btn_code).isEnabled());

        view(host, ActivityAddBankcard.class, R.id.rl_select).performClick();
        shown(host, ActivitySelectOpenAccount.class);
        RecyclerView banks = view(host, ActivitySelectOpenAccount.class, R.id.rv_view);
        // The bank picker lists three banks, and child 2 is 招商银行.
        idleUntil(() -> banks.getChildCount() == 3);
        banks.getChildAt(2).performClick();
        idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag(ActivitySelectOpenAccount.class.getName()) == null);
        assertEquals("招商银行", ((TextView) view(host, ActivityAddBankcard.class, R.id.tv_back_name)).getText().toString());

        type(view(host, ActivityAddBankcard.class, R.id.et_account), "1234");
        type(view(host, ActivityAddBankcard.class, R.id.et_name), "张三");
        type(view(host, ActivityAddBankcard.class, R.id.et_bank_address), "深圳科技园支行");
        tapAndWait(view(host, ActivityAddBankcard.class, R.id.btn_save));
        // An account of four digits is refused as a card number.
        assertEquals("请输入正确的银行卡号", toast());
        type(view(host, ActivityAddBankcard.class, R.id.et_account), "6225880000009012");
        tapAndWait(view(host, ActivityAddBankcard.class, R.id.btn_save));
        assertEquals("添加成功", toast());
        // A successful save closes the add-card screen.
        idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag(ActivityAddBankcard.class.getName()) == null);

        Shared.pause();
        // The sheet now waits for two cards plus the add row, and the new card comes second.
        RecyclerView cards = sheet(host, 2);
        assertEquals("招商银行", ((TextView) cards.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void weChatWithdrawalNeedsAnAuthorizedOrTypedAccount() {
        // Tab 3 is the WeChat tab.
        Shared.Host host = openWithdrawals();
        ((TabLayout) view(host, FragmentWithdrawals.class, R.id.tab_layout)).getTabAt(3).select();
        // The WeChat SDK, with no WeChat installed, answers the authorization request with nothing.
        view(host, FragmentWithdrawals.class, R.id.ll_authorization).performClick();
        // Authorization yields no toast at all, so the account stays unauthorized.
        Shared.pause();
        assertNull(toast());

        // The rb_self_motion choice needs an authorized WeChat account, so the withdrawal is
        // refused with 请先授权微信.
        view(host, FragmentWithdrawals.class, R.id.rb_self_motion).performClick();
        withdraw(host, FragmentWithdrawals.class, "1");
        assertEquals("请先授权微信", toast());

        // The rb_hand_movement choice takes a typed name and account instead. On success, the
        // account is stored with type "3".
        view(host, FragmentWithdrawals.class, R.id.rb_hand_movement).performClick();
        type(view(host, FragmentWithdrawals.class, R.id.et_wx_name), "张三");
        type(view(host, FragmentWithdrawals.class, R.id.et_wx_account), "zhangsan_wx");
        withdraw(host, FragmentWithdrawals.class, "1");
        assertEquals("提现申请已提交，请等待审核", toast());
        assertNotNull(BackendServer.db().find("accounts", a -> a.is("type", "3") && a.is("account", "zhangsan_wx")));
    }

    @Test
    public void aMasterWithdrawsEarningsToAlipay() {
        // As the master (role id "2"), whose withdrawable earnings in the seed are 860.00, on the
        // master's own withdrawal screen.
        Shared.Host host = open(MASTER, "2", FragmentShifuWithdrawals.class, "860.00");
        ((TabLayout) view(host, FragmentShifuWithdrawals.class, R.id.tab_layout)).getTabAt(1).select();
        Shared.pause();
        type(view(host, FragmentShifuWithdrawals.class, R.id.et_alipay_name), "李建国");
        type(view(host, FragmentShifuWithdrawals.class, R.id.et_alipay_account), "13900000002");
        // 1000 exceeds 860.00 and is refused with the maximum-amount hint.
        withdraw(host, FragmentShifuWithdrawals.class, "1000");
        assertEquals("本次最多可转出860.00元", toast());
        withdraw(host, FragmentShifuWithdrawals.class, "100");
        assertEquals("提现申请已提交，请等待审核", toast());
        // The earnings drop 860.00 - 100 = 760.00, and the typed Alipay account is stored with
        // type "1".
        assertEquals("760.00", user(MASTER, "2").s("earnings"));
        assertNotNull(BackendServer.db().find("accounts", a -> a.is("type", "1") && a.is("account", "13900000002")));
    }
}
