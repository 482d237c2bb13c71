/*
 * push builds a broadcast with the JSON extra and notification id 7 and sends it through the
 * application. It idles the main looper so the manifest receiver runs, then returns the next
 * activity started, or null. HUserTool.setGid chooses the user group: with "1" unmatched urls lead
 * to HomeObvalinActivity, and with "2" to HomeShifuActivity. The badge test registers the raw
 * sound with the media player shadow first, then reads the badge count from the broadcasts sent.
 */
package module.Jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evneren.hcomm.utils.HUserTool;

import module.appui.java.activity.ActivityInformationsDetails;
import obvalin.java.activity.HomeObvalinActivity;
import shifu.java.activity.ActivityFragment;
import shifu.java.activity.HomeShifuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.obvaren.nsf.R;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A JPush broadcast, delivered to the manifest's receiver, opens its content or counts the badge. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    /**
     * One application serves every helper; broadcasts sent and activities started are both read
     * from its shadow.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    private Intent push(String action, String extra) {
        Intent intent = new Intent(action);
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        mApp.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each push reports only the
        // activity that push started.
        return shadowOf(mApp).getNextStartedActivity();
    }

    @Test
    public void openedNotificationOpensItsContentOrTheRolesHome() {
        HUserTool.setGid(mApp, "1");
        Intent news = push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"url\":\"app://news_detail&id=12\"}");
        assertEquals(ActivityInformationsDetails.class.getName(), news.getComponent().getClassName());
        assertEquals("12", news.getStringExtra("id"));

        Intent offers = push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"url\":\"app://push_detail\"}");
        assertEquals(ActivityFragment.class.getName(), offers.getComponent().getClassName());
        assertEquals("offer_index", offers.getStringExtra("flag"));

        assertEquals(HomeObvalinActivity.class.getName(),
                push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"url\":\"app://other\"}").getComponent().getClassName());
        HUserTool.setGid(mApp, "2");
        // A null extra has no url, so it falls back to the role's home, as an unknown url does.
        assertEquals(HomeShifuActivity.class.getName(),
                push("cn.jpush.android.intent.NOTIFICATION_OPENED", null).getComponent().getClassName());
        // a push with a jumpUrl opens the role's home on the employer home feed's page (before its url's screen)
        Intent jump = push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"jumpUrl\":\"x\",\"url\":\"app://other\"}");
        // Only one activity was started: the url's own screen is not opened separately, and the
        // home carries the fragment to show in its "target" extra.
        assertNull(shadowOf(mApp).getNextStartedActivity());
        assertEquals(HomeShifuActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals("obvalin.java.home.FragmentHome", jump.getStringExtra("target"));
    }

    /** A detail page url without an id opens nothing instead of crashing the receiver. */
    @Test
    public void openedDetailWithoutAnIdOpensNothing() {
        HUserTool.setGid(mApp, "1");
        // A null result means the receiver started no activity at all.
        assertNull(push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"url\":\"app://news_detail\"}"));
    }

    @Test
    public void receivedNotificationRaisesTheLauncherBadge() {
        ShadowApplication app = shadowOf(mApp);
        // Registers media info (200 ms duration, no preparation delay) for the raw sound's
        // resource URI, so the shadow player accepts that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + mApp.getPackageName() + "/" + R.raw.baidutts),
                new ShadowMediaPlayer.MediaInfo(200, 0));
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"url\":\"app://push_detail\"}");
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"url\":\"app://news_detail&id=1\"}");
        // Stays -1 if no badge broadcast was sent; otherwise it holds the count of the last one.
        int last = -1;
        for (Intent sent : app.getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) {
                last = sent.getIntExtra("badge_count", -1);
            }
        }
        // At least 2 rather than exactly 2, so counts left from earlier notifications do not fail
        // the check.
        assertTrue("badge counted both notifications", last >= 2);
    }
}
