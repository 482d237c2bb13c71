/*
 * Checks the message centre's three badges and where each row leads. A hundred order rows are
 * seeded for user "1" before opening, so the order badge has to cap its count. Letters and orders
 * open their own activities; the online row opens a web page in a separate activity.
 */
package obvalin.java.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextScreen;
import static org.obvaren.nsf.Ui.nextStarted;

import android.content.Intent;
import android.widget.TextView;

import module.appui.java.activity.ActivityAppLetter;
import module.appui.java.activity.ActivityOrderMessage;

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
public class FragmentObvaLinMessageTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private TextView badge(HomeObvalinActivity host, int id) {
        return Mine.view(host, FragmentObvaLinMessage.class, id);
    }

    @Test
    public void unreadCountsShowAndEachRowOpensItsMessages() {
        // A hundred rows of type "1" for user "1" are more than the badge can show in full.
        for (int i = 0; i < 100; i++) {
            BackendServer.db().insert("messages", Row.of("uid", "1", "type", "1", "title", "订单" + i, "is_read", "40015"));
        }
        HomeObvalinActivity host = Mine.open("13800000001", "1", FragmentObvaLinMessage.class);
        // The badges fill in only after loading, so the test waits for the letter badge first.
        idleUntil(() -> badge(host, R.id.tv_znx_count).getText().length() > 0);
        // Letters show "1", orders show "99+" for the hundred seeded rows, and the online badge
        // stays empty.
        assertEquals("1", badge(host, R.id.tv_znx_count).getText().toString());
        assertEquals("99+", badge(host, R.id.tv_news_count).getText().toString());
        assertEquals("", badge(host, R.id.tv_online_count).getText().toString());

        // Each of the letter and order rows opens its own activity.
        Mine.view(host, FragmentObvaLinMessage.class, R.id.rlznx).performClick();
        assertEquals(ActivityAppLetter.class.getName(), nextScreen());
        Mine.view(host, FragmentObvaLinMessage.class, R.id.rl_order).performClick();
        assertEquals(ActivityOrderMessage.class.getName(), nextScreen());
        // The online row starts a web activity whose url ends with the type 13 rich-text page.
        Mine.view(host, FragmentObvaLinMessage.class, R.id.rl_online).performClick();
        Intent chat = nextStarted();
        assertEquals("module.appui.java.activity.CustomerServiceWebActivity", chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra("url").endsWith("richText?type=13"));
    }
}
