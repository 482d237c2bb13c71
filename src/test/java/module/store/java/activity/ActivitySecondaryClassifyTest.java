/*
 * Drives the category screen for category 1 with an empty title: three products load, the price
 * header reorders them, the search box narrows them, a row opens the detail screen and the grid
 * toggle swaps the adapter. titles reads row titles in on-screen order for the comparisons, and
 * binding pulls the private binding by reflection to reach the search views.
 */
package module.store.java.activity;

import static module.appui.java.Shared.MASTER;
import static org.junit.Assert.assertEquals;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextStarted;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import module.appui.java.Shared;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivitySecondaryClassifyBinding;
import org.robolectric.RobolectricTestRunner;

/** A category's products, sorted, searched, as grid or list. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySecondaryClassifyTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Shared.Screens screens = new Shared.Screens();

    public static String titles(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only laid-out children are read, so the string covers the visible rows in order,
            // joined by single spaces; trim drops the last one.
            s.append(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText()).append(' ');
        }
        return s.toString().trim();
    }

    /** The screen's binding, for views the layout gives no id. */
    @SuppressWarnings("unchecked")
    static <B> B binding(android.app.Activity screen) {
        try {
            // mBinding is declared on BaseActivity, and getDeclaredField only finds it when asked
            // on that class.
            java.lang.reflect.Field f = com.evneren.hcomm.base.BaseActivity.class.getDeclaredField("mBinding");
            f.setAccessible(true);
            return (B) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void productsAreSortedSearchedAndOpened() {
        Shared.login(MASTER, "2");
        ActivitySecondaryClassify screen = Shared.start(ActivitySecondaryClassify.class, Shared.bundle("cid", "1", "title", ""));
        RecyclerView list = screen.findViewById(R.id.rvProduct);
        idleUntil(() -> list.getChildCount() == 3);
        assertEquals("家用工具箱套装 锂电冲击钻 角磨机", titles(list));
        screen.findViewById(R.id.llPrice).performClick();
        idleUntil(() -> titles(list).equals("家用工具箱套装 角磨机 锂电冲击钻"));
        screen.findViewById(R.id.llPrice).performClick();
        // The second tap gives exactly the reverse of the first tap's order.
        idleUntil(() -> titles(list).equals("锂电冲击钻 角磨机 家用工具箱套装"));

        ActivitySecondaryClassifyBinding bar = binding(screen);
        bar.edittext.setText("角磨");
        bar.btnSearch.performClick();
        idleUntil(() -> titles(list).equals("角磨机"));
        list.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(ActivityProductDetail.class.getName(), detail.getComponent().getClassName());
        // The one row left after searching 角磨 is product 2.
        assertEquals("2", detail.getStringExtra("id"));
        screen.findViewById(R.id.llgrid).performClick();
        // The adapter is matched by simple class name, so renaming that class breaks this wait.
        idleUntil(() -> list.getAdapter().getClass().getSimpleName().equals("SecondaryClassifyListAdapter"));

        bar.edittext.setText("没有的东西");
        bar.btnSearch.performClick();
        // A search that matches nothing shows the loadend view.
        idleUntil(() -> screen.findViewById(R.id.loadend).getVisibility() == View.VISIBLE);
    }
}
