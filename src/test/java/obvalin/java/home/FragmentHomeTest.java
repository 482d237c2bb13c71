/*
 * Robolectric tests of the employer home feed, run after home() logs in. A location fix passed to
 * the activity sets the header city. Taps on feed rows 1, 2 and 4 then start activities or push a
 * web fragment, and the test checks their extras or arguments. A second test points the API base
 * at an unreachable address and checks that refresh toasts the net_error string.
 */
package obvalin.java.home;

import static obvalin.java.Employer.fix;
import static obvalin.java.Employer.home;
import static obvalin.java.Employer.row;
import static obvalin.java.Employer.shown;
import static obvalin.java.Employer.tap;
import static obvalin.java.Employer.text;
import static org.junit.Assert.assertEquals;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.obvaren.nsf.Ui.toast;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evneren.hcomm.http.ApiUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import module.hmain.java.activity.BaseWebActivity;

import obvalin.java.activity.HomeObvalinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.ui.fragment.web.CommonWebFragment;
import org.robolectric.RobolectricTestRunner;

import shifu.java.activity.ActivityFragment;

/**
 * The employer home feed: category table, marquees and procedure pictures, each opening its
 * screen; the located city in the header; refresh and its network failure.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void feedSectionsOpenTheirScreens() {
        HomeObvalinActivity activity = home();
        FragmentHome fragment = shown(activity, FragmentHome.class);
        activity.onLocationChanged(fix("浙江省", "杭州市", "西湖区", 30.27, 120.15));
        // The fix's city 杭州市 shows in the header without its trailing 市.
        assertEquals("杭州", text(fragment.getView(), R.id.tv_loc));

        RecyclerView feed = fragment.getView().findViewById(R.id.rv_view);
        // Feed row 1 holds the category table, whose own rows are its cells.
        RecyclerView table = row(feed, 1).findViewById(R.id.rv);
        assertEquals("空调维修", text(row(table, 0), R.id.tvName));
        tap(row(table, 0));
        Intent category = nextStarted();
        assertEquals(ActivityFragment.class.getName(), category.getComponent().getClassName());
        assertEquals("service_category", category.getStringExtra("flag"));
        assertEquals("11", category.getStringExtra("cid"));
        // A cell opens the category screen with flag service_category and that category's id and
        // name.
        assertEquals("空调维修", category.getStringExtra("cname"));

        int all = table.getAdapter().getItemCount() - 1;
        assertEquals("全部分类", text(row(table, all), R.id.tvName));
        tap(row(table, all));
        Intent more = nextStarted();
        assertEquals("category_all", more.getStringExtra("flag"));
        // The last cell, 全部分类, opens the full grid with flag category_all and type "more".
        assertEquals("more", more.getStringExtra("type"));

        row(feed, 2).findViewById(R.id.viewfli).performClick();
        Intent news = nextStarted();
        assertEquals(BaseWebActivity.class.getName(), news.getComponent().getClassName());
        // The marquee in feed row 2 opens the first news item's page in a web activity.
        assertEquals(BackendServer.start().webUrl() + "news?id=1", news.getStringExtra("url"));

        RecyclerView pictures = row(feed, 4).findViewById(R.id.rv);
        assertEquals("服务流程", text(row(pictures, 0), com.evneren.hcomm.R.id.tv_title));
        tap(row(pictures, 0));
        CommonWebFragment web = shown(activity, CommonWebFragment.class);
        // The first procedure picture opens a web fragment inside the home activity, not a new
        // activity.
        assertEquals(BackendServer.start().webUrl() + "richText?type=5", web.getArguments().getString("url"));
    }

    @Test
    public void refreshingWithoutTheServerSaysTheNetworkFailed() {
        HomeObvalinActivity activity = home();
        FragmentHome fragment = shown(activity, FragmentHome.class);
        // Points the static API base at port 1 on the loopback address, where the refresh request
        // cannot connect.
        ApiUrl.APP_BASE_URL = "http://127.0.0.1:1/";
        ((SmartRefreshLayout) fragment.getView().findViewById(R.id.refresh)).autoRefresh();
        idleUntil(() -> fragment.getString(R.string.net_error).equals(toast()));
    }
}
