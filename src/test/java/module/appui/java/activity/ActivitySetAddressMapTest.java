/*
 * Robolectric tests of the address picker that skip the real AMap search: they call the activity's
 * onPoiSearched with a built result, or with null and an error code. @Before stores a located
 * point and city through RxSPTool and registers the test with the default EventBus. The tap
 * handler's HmapEvent is then captured in mPicked, and @After unregisters so that later test
 * instances are not left subscribed.
 */
package module.appui.java.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.toast;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;

import obvalin.java.entitys.HmapEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The address picker: the places AMap's search answers around the located point are listed, and
 * tapping one hands its address and coordinates back.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitySetAddressMapTest {
    /**
     * Stays null when no event is posted, in which case the address assertions fail with a
     * NullPointerException.
     */
    private HmapEvent mPicked;

    /**
     * EventBus delivers by default on the posting thread, so the event is in place by the time
     * performClick returns.
     */
    @Subscribe
    public void onPicked(HmapEvent event) {
        mPicked = event;
    }

    @Before
    public void locate() {
        Context context = RuntimeEnvironment.getApplication();
        // The located point and city are stored before the activity is built.
        RxSPTool.putString(context, "lat", "30.27");
        RxSPTool.putString(context, "lng", "120.15");
        RxSPTool.putString(context, "city", "杭州市");
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void tappingAPlaceAroundTheFixHandsItBack() {
        ActivitySetAddressMap activity = Robolectric.buildActivity(ActivitySetAddressMap.class).setup().get();
        ArrayList<PoiItem> pois = new ArrayList<>();
        pois.add(new PoiItem("B1", new LatLonPoint(30.2801, 120.1602), "西湖文化广场", "中山北路2号"));
        pois.add(new PoiItem("B2", new LatLonPoint(30.2755, 120.1559), "武林广场", "体育场路"));
        // The result is a single page (page size 20, one page) holding the two places, in this
        // order.
        activity.onPoiSearched(PoiResult.createPagedResult(null, null, null, null, 20, 1, pois), 1000);

        RecyclerView list = activity.findViewById(R.id.rv_around);
        // A RecyclerView lays out no children until measured and laid out, so without these two
        // calls the child count would be 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals("武林广场", ((TextView) list.getChildAt(1).findViewById(R.id.locationpois_name)).getText());
        list.getChildAt(0).performClick();

        // The address handed back is the place's snippet followed by its title; the coordinates
        // come back as strings from its LatLonPoint.
        assertEquals("中山北路2号西湖文化广场", mPicked.getAddress());
        assertEquals("30.2801", mPicked.getLat());
        assertEquals("120.1602", mPicked.getLng());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedSearchSaysNothingWasFound() {
        ActivitySetAddressMap activity = Robolectric.buildActivity(ActivitySetAddressMap.class).setup().get();
        activity.onPoiSearched(null, 1802);

        assertEquals("没有找到相关地址", toast());
        // A failed search only shows the toast and leaves the picker open.
        assertFalse(activity.isFinishing());
    }
}
