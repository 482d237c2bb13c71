/*
 * Robolectric tests that drive the address picker popup through its grids and its history list.
 * open builds a single-select popup whose listener copies the reported ids and names into the
 * test's fields. It then waits until the grid has an adapter before returning. click lays the
 * content view out at phone size, so the grid has cells, and then taps the cell showing the given
 * text. A second popup built on the same activity is used to check that an earlier pick appears in
 * its history.
 */
package com.evneren.hcomm.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneren.hcomm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressPopTest {

    /**
     * Filled only by the popup's listener, so they stay null until a pick is reported.
     */
    private List<String> mIds;
    private List<String> mNames;

    private AddressPop open(Activity activity) throws InterruptedException {
        AddressPop pop = new AddressPop(activity);
        pop.setCanMultiSelect(false);
        pop.setOnItemClickListener((ids, names) -> {
            mIds = ids;
            mNames = names;
        });
        RecyclerView list = pop.getContentView().findViewById(R.id.list);
        // Polls for up to 5000 ms. The real sleep lets work off the main thread progress, and idle
        // runs whatever was posted to the main looper. On timeout it returns quietly, and the
        // first click then fails with "no cell".
        long deadline = System.currentTimeMillis() + 5000;
        while (list.getAdapter() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return pop;
    }

    /**
     * Lays the popup out as on screen and clicks the cell of the grid showing text.
     */
    private static void click(AddressPop pop, int listId, String text) {
        View root = pop.getContentView();
        // RecyclerView creates its child views only during layout, so without this measure and
        // layout getChildCount is 0 and no cell can be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView list = root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The cast requires each child of the grid to be the TextView itself rather than a
            // wrapper.
            TextView cell = (TextView) list.getChildAt(i);
            if (cell.getText().toString().equals(text)) {
                cell.performClick();
                return;
            }
        }
        throw new AssertionError("no cell " + text);
    }

    @Test
    public void pickingADistrictReportsEveryLevelAndIsKeptInHistory() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AddressPop pop = open(activity);
        click(pop, R.id.list, "广东省");
        click(pop, R.id.list, "广州市");
        click(pop, R.id.list, "天河区");

        // Ids for province, city and district come back in picking order, one entry per level.
        assertEquals(Arrays.asList("10", "11", "12"), mIds);
        assertEquals(Arrays.asList("广东省", "广州市", "天河区"), mNames);

        // A new popup offers the pick in its history, and picking it there gives the same region.
        mIds = null;
        AddressPop again = open(activity);
        click(again, R.id.history_list, "天河区");

        assertEquals(Arrays.asList("10", "11", "12"), mIds);
        assertEquals(Arrays.asList("广东省", "广州市", "天河区"), mNames);
    }

    @Test
    public void aProvinceWithOneCityOpensOnItsDistricts() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AddressPop pop = open(activity);
        // This province has a single city, so its tap moves straight to districts, and the report
        // holds two levels ("1", "4") instead of three.
        click(pop, R.id.list, "北京市");
        click(pop, R.id.list, "朝阳区");

        assertEquals(Arrays.asList("1", "4"), mIds);
        assertEquals(Arrays.asList("北京市", "朝阳区"), mNames);
    }
}
