/*
 * Robolectric tests of the news screens. The list is reached from the employer home's ticker, from
 * a master's fragment opened directly, and from the older ActivityInformations screen. page waits
 * until the category pager has two pages, then finds the shown page's fragment by the tag
 * FragmentPagerAdapter gives it. The lookup goes through find, which searches nested child
 * fragment managers because the pager can sit inside a fragment. The top-bar menu is driven
 * through menu, which taps a button and then an item of the latest popup window.
 */
package module.appui.java.fragment;

import static module.appui.java.Shared.EMPLOYER;
import static module.appui.java.Shared.MASTER;
import static module.appui.java.Shared.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.vondear.rxtool.RxSPTool;

import module.appui.java.Shared;
import module.appui.java.activity.ActivityInformations;
import module.appui.java.activity.ActivityInformationsDetails;
import module.appui.java.activity.ActivityNewsMessage;

import obvalin.java.Employer;
import obvalin.java.activity.HomeObvalinActivity;
import obvalin.java.home.FragmentHome;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** News by category, news notifications and their deletion, the older news screen. */
@RunWith(RobolectricTestRunner.class)
public class FragmentMianInformationsTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Shared.Screens screens = new Shared.Screens();

    /** The news list of the category page shown. */
    private static RecyclerView page(FragmentActivity screen, int rows) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // The one-element array lets the lambda hand back the list it found, since a lambda can
        // only capture effectively final locals.
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". A
            // fragment without a view yet counts as not found, and the wait goes on.
            Fragment shown = find(screen.getSupportFragmentManager(), "android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
            list[0] = shown == null || shown.getView() == null ? null : shown.getView().findViewById(R.id.recyclerview);
            return list[0] != null && list[0].getChildCount() == rows;
        });
        return list[0];
    }

    private static Fragment find(FragmentManager fm, String tag) {
        Fragment found = fm.findFragmentByTag(tag);
        // The search is depth first and stops at the first match; it returns null when no manager
        // at any depth holds the tag.
        for (int i = 0; found == null && i < fm.getFragments().size(); i++) {
            found = find(fm.getFragments().get(i).getChildFragmentManager(), tag);
        }
        return found;
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void newsIsBrowsedByCategoryAndOpensAnArticle() {
        HomeObvalinActivity home = Employer.home();
        RecyclerView feed = Employer.shown(home, FragmentHome.class).getView().findViewById(R.id.rv_view);
        // The feed row at position 2 holds the ticker.
        ViewFlipper ticker = Employer.row(feed, 2).findViewById(R.id.viewfli);
        // the ticker shows its items in turn (it flips only in a visible window; Robolectric reports
        // the home's window as gone): its last one opens the news list
        ticker.setDisplayedChild(ticker.getChildCount() - 1);
        assertEquals("更多行业资讯", ((TextView) ticker.getCurrentView()).getText().toString());
        ticker.performClick();
        View news = Employer.shown(home, FragmentMianInformations.class).getView();
        RecyclerView list = page(home, 2);
        // The first category lists these two articles in this order. The second row is article 1,
        // which the started intent carries as its id.
        assertEquals("家庭电路安全自查", title(list, 0));
        assertEquals("夏季空调清洗指南", title(list, 1));
        list.getChildAt(1).performClick();
        Intent article = nextStarted();
        assertEquals(ActivityInformationsDetails.class.getName(), article.getComponent().getClassName());
        assertEquals("1", article.getStringExtra("id"));

        // Tapping the tab label switches the pager, and page then finds the second category's list
        // with its single notice.
        byText(news.findViewById(R.id.magic_indicator3), "平台公告").performClick();
        assertEquals("平台服务升级公告", title(page(home, 1), 0));

        // the menu's 客服 asks, then dials the company's number
        RxSPTool.putString(home, "company_phone", "400-800-1234");
        menu(news.findViewById(R.id.iv_img), R.id.ll_kefu);
        Shared.confirm();
        assertEquals("tel:400-800-1234", nextStarted().getDataString());
    }

    /** Taps an item of the top bar's menu. */
    private static void menu(View button, int item) {
        button.performClick();
        // The popup window is found through the application's shadow as the latest one shown.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    @Test
    public void notificationsOpenTheArticleAndAreDeleted() {
        // The message is addressed to master 2 with type 2. Its ref "1" is the article the row
        // opens, and from_uid 1 is shown as the title 张先生.
        BackendServer.db().insert("messages", Row.of("uid", "2", "type", "2", "title", "资讯消息", "content",
                "张先生回复了你：谢谢", "ref", "1", "is_read", "40015", "created_at", "2019-05-23 10:00:00",
                "from_uid", "1", "comment_id", "1"));
        // The fragment is opened as master 2 with an empty bundle. Its message menu item starts
        // ActivityNewsMessage, which is built here from the captured intent.
        menu(Shared.view(Shared.open(MASTER, "2", FragmentMianInformations.class, new Bundle()), FragmentMianInformations.class,
                R.id.iv_img), R.id.ll_message);
        ActivityNewsMessage screen = Shared.track(Robolectric.buildActivity(ActivityNewsMessage.class, nextStarted()).setup()).get();
        RecyclerView list = screen.findViewById(R.id.rv_msg);
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("张先生", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("张先生回复了你：谢谢", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals("1", nextStarted().getStringExtra("id"));

        ((android.widget.CompoundButton) screen.findViewById(R.id.btn_edit)).setChecked(true);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_layout).getVisibility());
        ((android.widget.CompoundButton) screen.findViewById(R.id.cbx_collect_all)).setChecked(true);
        screen.findViewById(R.id.tvDelete).performClick();
        Shared.confirm();
        idleUntil(() -> screen.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertTrue(BackendServer.db().where("messages", m -> m.is("type", "2")).isEmpty());
    }

    @Test
    public void theOlderNewsScreenListsTheCategoriesToo() {
        // Logging in must come first, because the older screen loads the same two categories and
        // the first one lists the same leading article.
        Shared.login(EMPLOYER, "1");
        Activity screen = Shared.start(ActivityInformations.class, null);
        assertEquals("家庭电路安全自查", title(page((FragmentActivity) screen, 2), 0));
    }
}
