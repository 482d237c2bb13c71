/*
 * Covers the employer's master management: a pager with a bookmarked list and a service-history
 * list, each row leading to the master's page. That page's hire button lists his categories, and a
 * category opens the hiring form. A collects row is inserted before opening so the bookmarked tab
 * has exactly one master.
 */
package obvalin.java.mine;

import static obvalin.java.mine.Mine.screen;
import static org.junit.Assert.assertEquals;
import static org.obvaren.nsf.Ui.idleUntil;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import obvalin.java.fabu.FragmentAllCategory;
import obvalin.java.shifu.FragmentEmploy;
import obvalin.java.shifu.FragmentShifuDetail;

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
public class FragmentShifuManageTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Reads the title text of the row at the given child index.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(com.evneren.hcomm.R.id.tv_title)).getText().toString();
    }

    @Test
    public void bookmarkedMastersAndServiceHistoryOpenTheMastersPage() {
        // the employer bookmarked 王师傅 on his page
        BackendServer.db().insert("collects", Row.of("uid", "1", "type", "3", "target", "3"));
        HomeObvalinActivity host = Mine.open(BackendRule.EMPLOYER, "1", FragmentShifuManage.class);
        RecyclerView bookmarked = screen(host, FragmentShifuManageItem.class).getView().findViewById(R.id.list);
        idleUntil(() -> bookmarked.getChildCount() > 0);
        // The adapter holds one more item than there are masters, so the single bookmark shows as
        // two items.
        assertEquals(1, bookmarked.getAdapter().getItemCount() - 1);
        assertEquals("王师傅", name(bookmarked, 0));

        ((android.support.v4.view.ViewPager) Mine.view(host, FragmentShifuManage.class, R.id.vp)).setCurrentItem(1);
        RecyclerView history = ((FragmentShifuManageItem) host.findFragment(FragmentShifuManage.class).getChildFragmentManager()
                .getFragments().get(1)).getView().findViewById(R.id.list);
        // Both names are read by row, so at least two children must be laid out first.
        idleUntil(() -> history.getChildCount() >= 2);
        assertEquals("李师傅", name(history, 0));
        assertEquals("王师傅", name(history, 1));

        Mine.pause();
        // The pause keeps this row click from being taken as a repeated tap.
        history.getChildAt(0).performClick();
        FragmentShifuDetail detail = screen(host, FragmentShifuDetail.class);
        // A history row opens the master's page with target "collect" and his id "2".
        assertEquals("collect", detail.getArguments().getString("target"));
        assertEquals("2", detail.getArguments().getString("id"));

        // his page's button lists his categories; one of them opens the hiring form
        idleUntil(() -> "李师傅".equals(((TextView) detail.getView().findViewById(R.id.tv_title)).getText().toString()));
        Mine.pause();
        detail.getView().findViewById(R.id.tv_py).performClick();
        RecyclerView categories = screen(host, FragmentAllCategory.class).getView().findViewById(R.id.rv);
        // The category list has three rows; the third row's button opens the hiring form with that
        // category and offer_uid "2".
        idleUntil(() -> categories.getChildCount() == 3);
        categories.getChildAt(2).findViewById(R.id.btn_ok).performClick();
        FragmentEmploy employ = screen(host, FragmentEmploy.class);
        assertEquals("洗衣机维修", ((TextView) employ.getView().findViewById(R.id.btn_id)).getText().toString());
        assertEquals("2", employ.getArguments().getString("offer_uid"));
    }
}
