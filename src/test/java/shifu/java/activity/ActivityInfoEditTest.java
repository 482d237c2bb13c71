/*
 * Logs in a seeded master whose information is incomplete and follows the information screen that
 * the login starts. The test picks a service category in a popup grid, then a district on the area
 * screen, then submits. It then checks that the home screen is started, that the login flag is
 * set, and that the backend's user row holds the chosen category and area ids.
 */
package shifu.java.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextScreen;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneren.hcomm.utils.HUserTool;

import module.login.java.activity.LoginLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ActivityInfoEditTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Waits until the list has bound a holder at the position, so the row exists before it is
     * tapped.
     */
    private static View row(RecyclerView list, int position) {
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void masterWithoutInformationPicksCategoryAndAreaThenReachesHome() {
        // The login screen stays open here: it starts the information screen instead of finishing.
        LoginLoginActivity login = module.login.java.activity.LoginLoginActivityTest.logIn(R.id.btn_sf, "13900000004", "123456");
        assertFalse(login.isFinishing());
        // Building from the intent the login started gives the information screen the same extras.
        ActivityInfoEdit info = Robolectric.buildActivity(ActivityInfoEdit.class, nextStarted()).setup().get();

        // categories: the popup's grid, first child of the first category, then 确定
        info.findViewById(R.id.tv_service_lm).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The child row's own btn_ok marks it, and tvok then confirms the popup, which writes the
        // category name back.
        row(popup.findViewById(R.id.rvch), 1).findViewById(R.id.btn_ok).performClick();
        popup.findViewById(R.id.tvok).performClick();
        assertEquals("空调维修", ((TextView) info.findViewById(R.id.tv_service_lm)).getText().toString());

        // region: the first district of the area list, then 确定 in the top bar
        info.findViewById(R.id.rl_login_diqu).performClick();
        ActivityArea area = Robolectric.buildActivity(ActivityArea.class, nextStarted()).setup().get();
        // The area screen's confirm button has no id of its own, so it is found by its text in the
        // top bar.
        row(area.findViewById(R.id.rv), 2).performClick();
        ArrayList<View> sure = new ArrayList<>();
        area.findViewById(R.id.top).findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        // Confirming finishes the area screen and hands the chosen district back to the
        // information screen.
        assertTrue(area.isFinishing());
        assertEquals("东城区", ((TextView) info.findViewById(R.id.tv_diqu)).getText().toString());

        tapAndWait(info.findViewById(R.id.btn_ok));
        assertEquals(HomeShifuActivity.class.getName(), nextScreen());
        assertTrue(info.isFinishing());
        assertTrue(HUserTool.getLogin(info));
        // The ids 11 for the category and 3 for the area are what the backend saved from the
        // submit.
        Row master = BackendServer.db().user("13900000004", "2");
        assertEquals("11", master.s("category"));
        assertEquals("3", master.s("service_area_id"));
    }
}
