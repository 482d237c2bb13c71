/*
 * Robolectric tests drive the master app's 我的 and 消息 screens against a test backend whose rows the
 * tests read and change through BackendServer.db(). openMine logs in, switches to tab 4 and waits
 * for the profile to load. Each test then taps views, waits for asynchronous answers with
 * idleUntil or waitText, and checks both the text on screen and the fields the backend stored.
 * mHome and mMine are shared between openMine and the helpers, and menu reads mMine, so one of
 * them must be set before menu runs. Some tests change backend rows or ApiUrl.APP_BASE_URL partway
 * through to bring about a server-side condition or a network failure.
 */
package shifu.java.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextScreen;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.obvaren.nsf.Ui.pull;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.tapRow;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;
import static org.robolectric.Shadows.shadowOf;
import static shifu.java.MasterApp.later;
import static shifu.java.MasterApp.popup;
import static shifu.java.MasterApp.screen;
import static shifu.java.MasterApp.text;
import static shifu.java.MasterApp.waitText;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.wheelview.library.wheelview.WheelView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import module.appui.java.Shared;
import module.appui.java.activity.ActivityAppLetter;
import module.appui.java.activity.ActivityOrderMessage;
import module.appui.java.fragment.FragmentShifuWithdrawals;
import module.login.java.activity.LoginLoginActivity;

import obvalin.java.order.FragmentCommentReply;
import obvalin.java.order.FragmentOrderCommentDetail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.obvaren.nsf.ui.fragment.web.CommonWebFragment;
import org.obvaren.nsf.ui.fragment.web.CommonWebFragment2;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import shifu.java.MasterApp;
import shifu.java.activity.ActivityArea;
import shifu.java.activity.HomeShifuActivity;
import shifu.java.home.FragmentHomeShifu;
import shifu.java.home.FragmentOfferIndex;
import shifu.java.order.FragmentShifuOrderDetail;

/**
 * The master's 我的 and 消息 tabs, from the login through the home's tab bar, on a phone
 * tall enough to lay out the whole 我的 menu (a list inside a scroll view).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MasterAccountTest {
    /**
     * Provides the backend behind BackendServer.db(). Tests seed or change its rows before a flow
     * and read them afterwards to see what the app saved.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * logIn on this rule returns the home activity that every screen lookup in these tests goes
     * through.
     */
    @Rule
    public MasterApp mApp = new MasterApp();

    /**
     * Set by openMine, or directly by tests that log in on their own. screen, tab and the toast
     * checks all depend on it.
     */
    private HomeShifuActivity mHome;
    /**
     * Root view of the 我的 fragment, read by menu. historicalQuotesShowANewQuote assigns it by hand
     * after returning to tab 4, because it never calls openMine.
     */
    private View mMine;

    private void openMine(String phone) {
        mHome = mApp.logIn(phone);
        // Tab index 4 is 我的. messageCenter uses index 3 for 消息.
        tab(4);
        mMine = screen(mHome, FragmentMineShifu.class).getView();
        // The name field stays empty until the profile answer arrives. Waiting for it keeps every
        // later assertion from reading a screen that has not loaded yet.
        idleUntil(() -> !text(mMine, R.id.name).isEmpty());
    }

    private void tab(int position) {
        MasterApp.tab(mHome, position);
    }

    /** Taps a row of the 我的 menu (a touch down and up on it). */
    private void menu(int position) {
        // Positions follow the menu's adapter order. The tests use 1 for reviews, 3 for service
        // statistics, 4 for quote history and 5 for complaints.
        tapRow(later(mMine).findViewById(R.id.rvc), position);
    }

    /** The top bar's text button of a screen. */
    private static View topButton(View screen, String label) {
        // findViewsWithText collects the views under the top bar whose text contains the label,
        // ignoring case.
        ArrayList<View> found = new ArrayList<>();
        screen.findViewById(R.id.top).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // If nothing matches, get(0) throws IndexOutOfBoundsException, so a missing button fails
        // the test at once instead of at a later tap.
        return found.get(0);
    }

    private static View row(RecyclerView list, int position) {
        // A view holder exists for a position only after the adapter has data and the row is laid
        // out. Waiting here lets callers ask for rows of a list that is still loading.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Row master(String phone) {
        // Every lookup in this class passes "2" as the second argument. issueToken in
        // serviceStatistics takes the same value.
        return BackendServer.db().user(phone, "2");
    }

    /** The overview shows the master's name, money, categories, score and star level. */
    @Test
    public void accountOverview() {
        openMine("13900000002");
        assertEquals("李师傅", text(mMine, R.id.name));
        assertEquals("300.00", text(mMine, R.id.tv_money));
        assertEquals("320.00", text(mMine, R.id.tv_yongjin));
        assertEquals("空调维修,洗衣机维修", text(mMine, R.id.tv_category));
        assertEquals("5.00", text(mMine, R.id.tv_mark));
        assertEquals("认证用户", text(mMine, R.id.tv_rz));
        // Showing siv4 and hiding siv5 is how the seeded star level appears. starLevel checks the
        // same pair on its own page.
        assertEquals(View.VISIBLE, mMine.findViewById(R.id.siv4).getVisibility());
        assertEquals(View.GONE, mMine.findViewById(R.id.siv5).getVisibility());
    }

    /** An expired login met on the way back to the tab logs out to the login screen. */
    @Test
    public void expiredLoginLeavesForTheLogin() {
        openMine("13900000002");
        // Blanking the stored token means the server no longer recognises the token the app holds.
        // Switching to tab 3 and back makes 我的 request again, and that answer sends the app to the
        // login screen.
        master("13900000002").put("token", "");
        tab(3);
        tab(4);
        idleUntil(() -> LoginLoginActivity.class.getName().equals(nextScreen()));
        assertEquals("登录已过期，请重新登录", toast());
    }

    /** The introduction is edited on its own page (blank text is refused), then the nickname. */
    @Test
    public void editTheIntroductionAndNickname() {
        openMine("13900000002");
        mMine.findViewById(R.id.logo).performClick();
        View user = screen(mHome, FragmentUserShifu.class).getView();
        waitText(user, R.id.tv_sign, "十年家电维修经验，持证上岗。");
        user.findViewById(R.id.rl_sign).performClick();
        View des = screen(mHome, FragmentEditUserDes.class).getView();
        assertEquals("十年家电维修经验，持证上岗。", text(des, R.id.et_name));

        // Two spaces are refused just like empty text, so the check must trim the input before
        // testing it.
        type(des.findViewById(R.id.et_name), "  ");
        topButton(des, "保存").performClick();
        assertEquals("内容不能为空", toast());

        type(des.findViewById(R.id.et_name), "擅长空调维修");
        // The counter shows the characters typed over the 50-character limit. 擅长空调维修 is 6
        // characters, which gives 6/50.
        assertEquals("6/50", text(des, R.id.tv_num));
        tapAndWait(topButton(des, "保存"));
        assertEquals("修改成功", toast());
        waitText(user, R.id.tv_sign, "擅长空调维修");
        assertEquals("擅长空调维修", master("13900000002").s("description"));

        // the nickname on the shared name page comes back to the master's profile
        user.findViewById(R.id.rl).performClick();
        // Fully qualified because this name page comes from the obvalin.java.mine package, not
        // from this test's package.
        View name = screen(mHome, obvalin.java.mine.FragmentEditUserName.class).getView();
        type(name.findViewById(R.id.et_name), "李建国");
        tapAndWait(later(name.findViewById(R.id.btn_bc)));
        waitText(user, R.id.tv_account_name, "李建国");
        assertEquals("李建国", master("13900000002").s("nickname"));
    }

    /** A picked photo is uploaded as the avatar; the home region comes from the wheels. */
    @Test
    public void avatarAndHomeRegion() throws IOException {
        openMine("13900000002");
        mMine.findViewById(R.id.logo).performClick();
        View user = screen(mHome, FragmentUserShifu.class).getView();
        waitText(user, R.id.tv_account_name, "李师傅");
        assertEquals("李建国", text(user, R.id.tv_name));
        user.findViewById(R.id.iv_my_head).performClick();
        // The pick only needs a file URI that exists. Three bytes are enough for the upload to be
        // stored under a path starting with /upload/.
        File photo = new File(mHome.getCacheDir(), "me.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The picker was started for a result. Its intent is kept so receiveResult can route the
        // chosen file back to the screen that asked for it.
        ShadowActivity.IntentForResult picker = shadowOf(mHome).getNextStartedActivityForResult();
        nextStarted();
        // Counting the toasts before delivering the result lets the wait notice a new 修改成功 toast,
        // even though an earlier toast may have had the same text.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(mHome).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("修改成功", toast());
        assertTrue(master("13900000002").s("headimgurl").startsWith("/upload/"));

        user.findViewById(R.id.rl_diqu).performClick();
        // The region picker is a dialog rather than a fragment, so it is taken as the latest
        // dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(com.evneren.hcomm.R.id.id_area)).setCurrentItem(2);
        ((WheelView) dialog.findViewById(com.evneren.hcomm.R.id.id_area_child2)).setCurrentItem(1);
        // The chosen wheel positions are checked in two ways: through the joined region text on
        // the profile, and through the id the backend stored.
        tapAndWait(dialog.findViewById(com.evneren.hcomm.R.id.tv_ok));
        assertEquals("修改成功", toast());
        assertEquals("浙江省杭州市上城区", text(user, R.id.tv_diqu));
        assertEquals("23", master("13900000002").s("area_id"));
    }

    /** Categories from the popup, the service area from ActivityArea; both are stored. */
    @Test
    public void changeCategoriesAndServiceArea() {
        openMine("13900000002");
        mMine.findViewById(R.id.logo).performClick();
        View user = screen(mHome, FragmentUserShifu.class).getView();
        waitText(user, R.id.tv_ser_category, "空调维修,洗衣机维修");

        user.findViewById(R.id.rl_category).performClick();
        // Tapping the second row's button drops 洗衣机维修 from the two selected categories. That
        // leaves only 空调维修 on screen and a single id in category.
        row(popup().findViewById(R.id.rvch), 1).findViewById(R.id.btn_ok).performClick();
        tapAndWait(popup().findViewById(R.id.tvok));
        assertEquals("修改成功", toast());
        assertEquals("空调维修", text(user, R.id.tv_ser_category));
        assertEquals("11", master("13900000002").s("category"));

        user.findViewById(R.id.rl_serview_diqu).performClick();
        // The service area is a separate activity that Robolectric does not launch by itself. It
        // is built from the intent the profile started, and setup runs it through its lifecycle so
        // its list loads.
        ActivityArea area = Robolectric.buildActivity(ActivityArea.class, nextStarted()).setup().get();
        row(area.findViewById(R.id.rv), 2).performClick();
        // The count is taken before 确定 is tapped, so the wait ends only when the save's own toast
        // appears.
        int toasts = ShadowToast.shownToastCount();
        topButton(area.getWindow().getDecorView(), "确定").performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("修改成功", toast());
        assertEquals("东城区", text(user, R.id.tv_ser_address));
        assertEquals("3", master("13900000002").s("service_area_id"));
    }

    /** The wallet shows the earnings and their records; 提现 opens the withdrawal. */
    @Test
    public void walletAndWithdrawal() {
        openMine("13900000002");
        mMine.findViewById(R.id.rl_qianbao).performClick();
        View wallet = screen(mHome, FragmentShifuWallet.class).getView();
        waitText(wallet, R.id.tv_money, "860.00");
        assertEquals("0.00", text(wallet, R.id.tv_withdrawal));
        View record = row(wallet.findViewById(R.id.rvc), 0);
        assertEquals("订单收入", text(record, R.id.tvname));
        assertEquals("+160.00", text(record, R.id.tvmoney));
        topButton(wallet, "提现").performClick();
        screen(mHome, FragmentShifuWithdrawals.class);
    }

    /** The deposit with orders in service cannot be refunded. */
    @Test
    public void depositRefundRefusedWhileServing() {
        openMine("13900000002");
        mMine.findViewById(R.id.rl_chengxin).performClick();
        View bond = screen(mHome, FragmentBond.class).getView();
        waitText(bond, R.id.tv_money, "500.00");
        // The refund button shows because this master holds a deposit. Its visibility depends on
        // that, not on whether a refund would be allowed.
        assertEquals(View.VISIBLE, bond.findViewById(R.id.btn_tui).getVisibility());
        tapAndWait(later(bond.findViewById(R.id.btn_tui)));
        assertEquals("您有进行中的订单，暂不能退还保证金", toast());
        // A blank bond_refund shows that no refund request was recorded after the refusal.
        assertEquals("", master("13900000002").s("bond_refund"));
    }

    /**
     * Units of 500 are chosen; the wallet pays once it holds enough (WeChat answers
     * unpaid); the deposit page then shows it, and its refund is applied for.
     */
    @Test
    public void payTheDepositFromTheWalletThenRefundIt() {
        // This master starts with no deposit. A balance of 800.00 covers one 500 unit but not two.
        master("13900000003").put("balance", "800.00");
        openMine("13900000003");
        mMine.findViewById(R.id.rl_chengxin).performClick();
        View bond = screen(mHome, FragmentBond.class).getView();
        waitText(bond, R.id.tv_money, "0.00");
        assertEquals(View.GONE, bond.findViewById(R.id.btn_tui).getVisibility());

        later(bond.findViewById(R.id.btn_jiao)).performClick();
        View pay = screen(mHome, FragmentBondPay.class).getView();
        // The amount moves in steps of 500 and never drops below 500. Tapping add takes 500 to
        // 1000, the first reduce takes it back to 500, and the second reduce leaves it at 500.
        assertEquals("500.0", text(pay, R.id.tv_pay_num));
        pay.findViewById(R.id.tv_add).performClick();
        assertEquals("1000.0", text(pay, R.id.tv_pay_num));
        pay.findViewById(R.id.tv_reduce).performClick();
        pay.findViewById(R.id.tv_reduce).performClick();
        assertEquals("500.0", text(pay, R.id.tv_pay_num));

        later(pay.findViewById(R.id.btn_ok)).performClick();
        // The payment options are the children of ll_pay. Child 2 is the WeChat route, which
        // answers unpaid here, so bond is still 0.00 afterwards. Child 0 pays from the wallet.
        tapAndWait(((ViewGroup) popup().findViewById(R.id.ll_pay)).getChildAt(2));
        assertEquals("0.00", master("13900000003").s("bond"));

        later(pay.findViewById(R.id.btn_ok)).performClick();
        tapAndWait(((ViewGroup) popup().findViewById(R.id.ll_pay)).getChildAt(0));
        assertEquals("支付成功", toast());
        waitText(bond, R.id.tv_money, "500.00");
        // Paying one 500 unit from the 800.00 balance leaves 300.00.
        assertEquals("300.00", master("13900000003").s("balance"));
        assertEquals(View.VISIBLE, bond.findViewById(R.id.btn_tui).getVisibility());

        // once the master's last order is done the deposit can be refunded
        BackendServer.db().get("orders", "7").put("main_status", "8");
        tapAndWait(later(bond.findViewById(R.id.btn_tui)));
        assertEquals("退还申请已提交，请等待审核", toast());
        // After the request is sent, the refund button turns into a status label and the pay
        // button is hidden.
        waitText(bond, R.id.btn_tui, "保证金申请退还中");
        assertEquals(View.GONE, bond.findViewById(R.id.btn_jiao).getVisibility());
    }

    /** The wallet cannot pay more than it holds. */
    @Test
    public void depositAboveTheBalanceIsRefused() {
        // No balance is set here, unlike in payTheDepositFromTheWalletThenRefundIt. This master's
        // seeded balance cannot cover the 500 minimum, so the wallet option is refused.
        openMine("13900000003");
        mMine.findViewById(R.id.rl_chengxin).performClick();
        View bond = screen(mHome, FragmentBond.class).getView();
        waitText(bond, R.id.tv_money, "0.00");
        later(bond.findViewById(R.id.btn_jiao)).performClick();
        View pay = screen(mHome, FragmentBondPay.class).getView();
        later(pay.findViewById(R.id.btn_ok)).performClick();
        tapAndWait(((ViewGroup) popup().findViewById(R.id.ll_pay)).getChildAt(0));
        assertEquals("余额不足，请先充值", toast());
        assertEquals("0.00", master("13900000003").s("bond"));
    }

    /** The star level, growth score on the bar and the rules; 规则 opens the rules page. */
    @Test
    public void starLevel() {
        openMine("13900000002");
        mMine.findViewById(R.id.rl_chengzhang).performClick();
        View star = screen(mHome, FragmentStar.class).getView();
        waitText(star, R.id.progesss_value1, "860");
        assertEquals(View.VISIBLE, star.findViewById(R.id.siv4).getVisibility());
        assertEquals(View.GONE, star.findViewById(R.id.siv5).getVisibility());
        assertEquals(89, ((android.widget.ProgressBar) star.findViewById(R.id.progesss1)).getProgress());
        RecyclerView rules = star.findViewById(R.id.rv);
        // The rules list has five rows. Row 1's tv5 is checked as one sample value.
        assertEquals(5, rules.getAdapter().getItemCount());
        assertEquals("100", text(row(rules, 1), R.id.tv5));
        star.findViewById(R.id.tv_rule).performClick();
        View web = screen(mHome, CommonWebFragment.class).getView();
        // Only the part of the URL up to token= is compared, because the token itself is issued at
        // login and differs between runs.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl().contains("richText?type=9&token="));
    }

    /** The service score: count, rates, points and the score records. */
    @Test
    public void serviceScore() {
        openMine("13900000002");
        mMine.findViewById(R.id.llfen).performClick();
        View score = screen(mHome, FragmentComprehensive.class).getView();
        waitText(score, R.id.tv_favorable_rate, "100%");
        assertEquals("0%", text(score, R.id.tv_rejection_rate));
        View record = row(score.findViewById(R.id.rvc), 0);
        assertEquals("5星评价", text(record, R.id.tvname));
        assertEquals("+2", text(record, R.id.tvmoney));
    }

    /** A quote just given heads the history of quotes, with its request. */
    @Test
    public void historicalQuotesShowANewQuote() {
        // This test logs in without openMine because the quote is made from the home dashboard
        // shown right after login. mMine is assigned by hand later, once tab 4 is open again.
        mHome = mApp.logIn("13900000002");
        View dashboard = screen(mHome, FragmentHomeShifu.class).getView();
        // The dashboard's offer count of 1 means one request is waiting for a quote. Tapping the
        // count opens those requests.
        waitText(dashboard, R.id.tv_offer_count, "1");
        later(dashboard.findViewById(R.id.rl_offer_count)).performClick();
        RecyclerView offers = screen(mHome, FragmentOfferIndex.class).getView().findViewById(R.id.list);
        idleUntil(() -> offers.getChildCount() > 1);
        offers.getChildAt(0).findViewById(R.id.btn_ok).performClick();
        type(popup().findViewById(R.id.et_price), "188");
        type(popup().findViewById(R.id.et_content), "明天上午可上门");
        // Saving the popup sends the quote of 188 with its remark. The history screen is where the
        // test checks the result.
        tapAndWait(popup().findViewById(R.id.btn_ok));
        mHome.onBackPressed();
        tab(4);
        mMine = screen(mHome, FragmentMineShifu.class).getView();
        menu(4);
        RecyclerView list = screen(mHome, FragmentHistoricalQuotation.class).getView().findViewById(R.id.list);
        View first = row(list, 0);
        // The new 188.00 quote comes first, above a seeded 180.00 quote, so the history is listed
        // newest first. tv_price is the request's own price, not the quote.
        assertEquals("￥188.00", text(first, R.id.tv_bao_price));
        assertEquals("￥200.00", text(first, R.id.tv_price));
        assertEquals("待雇主选择：", text(first, R.id.t11));
        assertEquals("洗衣机脱水时异响", text(first, R.id.tv_ser_des));
        assertEquals("￥180.00", text(row(list, 1), R.id.tv_bao_price));
    }

    /** The quotes history with 7 more quotes than the seed (11, pages of 10), its first page loaded. */
    private View quotesHistory() {
        // Prices 10.00 to 70.00 make each inserted row easy to recognise. The 10.00 row has the
        // oldest creation time of the seven inserted rows.
        for (int i = 1; i <= 7; i++) {
            BackendServer.db().insert("offers", Row.of("service_id", "2", "master_id", "2", "price", i + "0.00",
                    "remark", "", "created_at", "2019-03-0" + i + " 10:00:00"));
        }
        openMine("13900000002");
        menu(4);
        View history = screen(mHome, FragmentHistoricalQuotation.class).getView();
        RecyclerView list = history.findViewById(R.id.list);
        // The first page fills at 10 rows, which is why these 11 quotes leave exactly one quote
        // for page 2.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        return history;
    }

    /** Scrolls the list to its first or last row and waits until it is laid out there. */
    private static void scrollTo(RecyclerView list, boolean end) {
        // canScrollVertically(1) returning false means the list is at its bottom, and
        // canScrollVertically(-1) returning false means it is at its top. Waiting for that makes
        // sure the next pull starts from the edge the swipe layout checks.
        list.scrollToPosition(end ? list.getAdapter().getItemCount() - 1 : 0);
        idleUntil(() -> !list.canScrollVertically(end ? 1 : -1));
    }

    /**
     * On the quotes history (pages of 10): pulling up at the end appends page 2, an empty page
     * ends loading more; pulling down reloads page 1; with the server gone it says so.
     */
    @Test
    public void quotesArePagedAndReloaded() {
        View history = quotesHistory();
        RecyclerView list = history.findViewById(R.id.list);
        View swipe = history.findViewById(R.id.swipe);

        // A negative distance pulls up at the bottom and asks for page 2. That page holds one
        // quote, the oldest at 10.00, so the count goes from 10 to 11.
        scrollTo(list, true);
        pull(swipe, -400);
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        scrollTo(list, true);
        assertEquals("￥10.00", text(row(list, 10), R.id.tv_bao_price));
        pull(swipe, -400);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        scrollTo(list, true);
        pull(swipe, -400);
        assertNull(MasterApp.labelled(swipe, "正在加载..."));

        // This quote is newer than everything already loaded, so it can only show up after page 1
        // is fetched again.
        BackendServer.db().insert("offers", Row.of("service_id", "2", "master_id", "2", "price", "99.00",
                "remark", "", "created_at", "2019-07-01 10:00:00"));
        scrollTo(list, false);
        // A positive distance pulls down at the top and reloads page 1. The 99.00 quote now heads
        // the list, and the rows appended earlier are dropped, bringing the count back to 10.
        pull(swipe, 400);
        idleUntil(() -> "￥99.00".equals(text(row(list, 0), R.id.tv_bao_price)));
        assertEquals(10, list.getAdapter().getItemCount());

        // Port 1 on the loopback address has no server behind it in these tests. The next reload
        // therefore fails, and the app shows its net_error string as a toast.
        ApiUrl.APP_BASE_URL = "http://127.0.0.1:1/";
        pull(swipe, 400);
        idleUntil(() -> mHome.getString(R.string.net_error).equals(toast()));
    }

    /** A review received is answered; the list then offers to read it with the reply. */
    @Test
    public void replyToAReview() {
        openMine("13900000002");
        menu(1);
        RecyclerView list = screen(mHome, FragmentShifuCommentList.class).getView().findViewById(R.id.list);
        View review = row(list, 0);
        assertEquals("师傅很专业，修得很快", text(review, R.id.tvcontent));
        review.findViewById(R.id.btnRep).performClick();
        View reply = screen(mHome, FragmentCommentReply.class).getView();
        topButton(reply, "保存").performClick();
        // Saving with no text stores nothing, so reply_content is still empty.
        assertEquals("", BackendServer.db().get("comments", "1").s("reply_content"));
        type(reply.findViewById(R.id.et_name), "感谢您的好评");
        tapAndWait(topButton(reply, "保存"));
        assertEquals("回复成功", toast());
        assertEquals("感谢您的好评", BackendServer.db().get("comments", "1").s("reply_content"));
        // Once a review is answered, its row button reads 查看评论. That button opens the review
        // detail instead of the reply page.
        idleUntil(() -> "查看评论".equals(text(row(list, 0), R.id.btnRep)));
        later(row(list, 0).findViewById(R.id.btnRep)).performClick();
        screen(mHome, FragmentOrderCommentDetail.class);
    }

    /** Complaints against the master, a complaint's detail and its order. */
    @Test
    public void complaintsAgainstMe() {
        openMine("13900000003");
        menu(5);
        RecyclerView list = screen(mHome, FragmentShifuComplaintlist.class).getView().findViewById(R.id.list);
        View complaint = row(list, 0);
        assertEquals("师傅迟到半小时", text(complaint, R.id.tv_ser_liyou));
        assertEquals("已提醒师傅按时上门", text(complaint, R.id.tv_ser_jieguo));
        complaint.performClick();
        View detail = screen(mHome, FragmentShifuComplaintDetail.class).getView();
        // tv_order_num shows 5, the id of the complained order, and 查看订单 then opens that order's
        // detail.
        waitText(detail, R.id.tv_order_num, "5");
        assertEquals("用户昵称：", text(detail, R.id.t2));
        assertEquals("师傅迟到半小时", text(detail, R.id.tv_reason));
        topButton(detail, "查看订单").performClick();
        screen(mHome, FragmentShifuOrderDetail.class);
    }

    /**
     * Service statistics is a web page of the master's own orders, quotes and income; a
     * product shared from it.
     */
    @Test
    public void serviceStatistics() throws Exception {
        openMine("13900000002");
        menu(3);
        View page = screen(mHome, CommonWebFragment2.class).getView();
        WebView web = page.findViewById(R.id.web);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page is loaded with the login token appended. The server uses that token to pick
        // whose figures to return.
        assertEquals(ApiUrl.SERVICE_STATISTICS_URL + "?token=" + master("13900000002").s("token"), url);
        // Reading the URL directly over HTTP gives the page's HTML. A token issued for the other
        // master produces different counts, which shows the figures follow the token and not the
        // page.
        assertTrue(read(url).contains("<p>订单 3</p><p>报价 4</p><p>收入 160.00</p>"));
        String other = ApiUrl.SERVICE_STATISTICS_URL + "?token=" + BackendServer.issueToken("13900000003", "2");
        assertTrue(read(other).contains("<p>订单 2</p><p>报价 2</p><p>收入 0.00</p>"));

        // Calling the WebViewClient directly stands in for tapping a share link inside the page.
        // The app answers by opening a bottom sheet.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ApiUrl.BASE_URL_WEB + "goods?flag=share&id=2");
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof QMUIBottomSheet);
        ((View) Shared.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接").getParent()).performClick();
        ClipboardManager clipboard = (ClipboardManager) mHome.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the shared one with flag=share removed.
        assertEquals(ApiUrl.BASE_URL_WEB + "goods?id=2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static String read(String url) throws IOException {
        // try-with-resources closes the stream. readAllBytes needs Java 9 or later.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The 消息 tab counts unread letters and opens letters, order messages and service chat. */
    @Test
    public void messageCenter() {
        mHome = mApp.logIn("13900000002");
        tab(3);
        View msg = screen(mHome, FragmentMessage.class).getView();
        // One unread letter shows as 1. With no unread order messages the count stays blank rather
        // than showing 0.
        waitText(msg, R.id.tv_znx_count, "1");
        assertEquals("", text(msg, R.id.tv_order_count));
        // Each row starts an activity. Each check reads the name of the activity just started
        // before the next tap.
        msg.findViewById(R.id.rlznx).performClick();
        assertEquals(ActivityAppLetter.class.getName(), nextScreen());
        msg.findViewById(R.id.rlorder).performClick();
        assertEquals(ActivityOrderMessage.class.getName(), nextScreen());
        msg.findViewById(R.id.rl_online).performClick();
        assertEquals("module.appui.java.activity.CustomerServiceWebActivity", nextScreen());
    }

    /** A load-more that failed on the network is pulled again and then loads page 2. */
    @Test
    public void aFailedLoadMoreIsPulledAgain() {
        View history = quotesHistory();
        RecyclerView list = history.findViewById(R.id.list);
        View swipe = history.findViewById(R.id.swipe);

        // The real address is saved and restored before the second pull, so only the first
        // load-more fails.
        String server = ApiUrl.APP_BASE_URL;
        ApiUrl.APP_BASE_URL = "http://127.0.0.1:1/";
        scrollTo(list, true);
        pull(swipe, -400);
        idleUntil(() -> mHome.getString(R.string.net_error).equals(toast()));
        ApiUrl.APP_BASE_URL = server;
        pull(swipe, -400);
        // The retried pull still asks for page 2 and brings the count to 11. This shows the failed
        // attempt did not move the page counter forward.
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        scrollTo(list, true);
        assertEquals("￥10.00", text(row(list, 10), R.id.tv_bao_price));
    }
}
