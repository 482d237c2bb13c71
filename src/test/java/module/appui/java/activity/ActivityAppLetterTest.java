/*
 * Robolectric tests that log a seeded user in and open the letters or the order messages screen.
 * loaded waits until the list both holds and shows the expected rows. read taps the first row,
 * checks that the detail intent carries the row's id and kind and that the server marked the row
 * read, then opens the detail and checks its title. delete ticks that row in edit mode and
 * confirms, then checks that the row is gone from both the list and the server.
 */
package module.appui.java.activity;

import static module.appui.java.Shared.EMPLOYER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.obvaren.nsf.Ui.peekStarted;
import static org.obvaren.nsf.Ui.toast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.obvaren.nsf.backend.BackendServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** System letters and order messages, read and delete. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAppLetterTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Shared.Screens screens = new Shared.Screens();

    private static RecyclerView loaded(Activity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.rv_msg);
        // Both counts must match: the adapter can hold rows before layout has created child views,
        // and getChildAt(0) needs those views.
        idleUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    /** Taps a row: it is marked read on the server and its detail opens with the row's id. */
    private static void read(RecyclerView list, String id, String msg, String title) {
        // Always the first row; each list in these tests has exactly one.
        list.getChildAt(0).findViewById(R.id.ll_0).performClick();
        // peekStarted only looks without consuming the intent, so nextStarted can still take the
        // detail's intent once it appears.
        idleUntil(() -> peekStarted() != null);
        Intent intent = nextStarted();
        assertEquals(ActivitySiteMessageDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals(msg, intent.getStringExtra("msg"));
        // The seeded server row's is_read must read "40016" after the tap.
        assertEquals("40016", BackendServer.db().get("messages", id).s("is_read"));

        ActivitySiteMessageDetail detail = Shared.track(Robolectric.buildActivity(ActivitySiteMessageDetail.class, intent).setup()).get();
        TextView shown = detail.findViewById(R.id.tvTitle);
        idleUntil(() -> shown.length() > 0);
        assertEquals(title, shown.getText().toString());
    }

    /** Edit mode, tick the first row, delete, confirm: the row leaves the list and the server. */
    private static void delete(Activity screen, RecyclerView list, String id) {
        ((android.widget.ToggleButton) screen.findViewById(R.id.btn_edit)).setChecked(true);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_layout).getVisibility());
        // Lets the list rebind in edit mode before the row's checkbox is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.cbx).performClick();
        screen.findViewById(R.id.tvDelete).performClick();
        Shared.confirm();
        // Waiting for an empty list keeps the toast and server checks from running before the
        // delete answer is handled.
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", toast());
        assertNull(BackendServer.db().get("messages", id));
    }

    @Test
    public void lettersAreReadAndDeleted() {
        Shared.login(EMPLOYER, "1");
        ActivityAppLetter screen = Shared.start(ActivityAppLetter.class, null);
        RecyclerView list = loaded(screen, 1);
        assertEquals("发布需求后，附近的师傅会为您报价。",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Letter row "1" opens with "msg", and order row "2" opens with "order", as the next test
        // shows.
        read(list, "1", "msg", "欢迎使用牛师傅");
        // Separates read's tap from delete's taps so the click guards accept them.
        Shared.pause();
        delete(screen, list, "1");
    }

    @Test
    public void orderMessagesAreReadAndDeleted() {
        Shared.login(EMPLOYER, "1");
        ActivityOrderMessage screen = Shared.start(ActivityOrderMessage.class, null);
        RecyclerView list = loaded(screen, 1);
        read(list, "2", "order", "新的报价");
        Shared.pause();
        delete(screen, list, "2");
    }

    @Test
    public void anEmptyListShowsTheNoDataView() {
        // This gid "2" user has no letters, so the no-data view and its toast are expected.
        Shared.login("13900000003", "2");
        ActivityAppLetter screen = Shared.start(ActivityAppLetter.class, null);
        idleUntil(() -> screen.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", toast());
    }
}
