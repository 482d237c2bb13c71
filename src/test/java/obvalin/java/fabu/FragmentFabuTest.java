/*
 * Robolectric tests take the employer from home into the request form in three ways. The first is
 * the search box. The second is the publish button's category grid. The third is the feed's last
 * table cell, passing through a category's masters page. publish() fills the region wheels, time
 * popup, budget, demand and contact, then feeds a location fix and submits; it returns the success
 * fragment. seeOrders() then checks that the orders tab shows the new order first. Two more tests
 * check the form's refusal toasts in turn and its location-permission request.
 */
package obvalin.java.fabu;

import static obvalin.java.Employer.fix;
import static obvalin.java.Employer.home;
import static obvalin.java.Employer.opened;
import static obvalin.java.Employer.pickPhoto;
import static obvalin.java.Employer.row;
import static obvalin.java.Employer.seeOrders;
import static obvalin.java.Employer.shown;
import static obvalin.java.Employer.tap;
import static obvalin.java.Employer.text;
import static obvalin.java.Employer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.evneren.hcomm.wheelview.library.wheelview.WheelView;

import java.util.ArrayList;

import module.appui.java.activity.ActivitySetAddressMap;

import obvalin.java.activity.HomeObvalinActivity;
import obvalin.java.home.FragmentCategory;
import obvalin.java.home.FragmentHome;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import me.yokeyword.fragmentation.SupportActivity;

import shifu.java.activity.ActivityFragment;

/**
 * Search a category, pick one from the full grid (or see its masters first), publish a
 * request with it (and a photo).
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentFabuTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void searchingACategoryOpensItsRequestFormAndPublishingClosesTheSearch() {
        HomeObvalinActivity activity = home();
        shown(activity, FragmentHome.class).getView().findViewById(R.id.ll_search).performClick();
        FragmentSearch search = shown(activity, FragmentSearch.class);
        RecyclerView results = search.getView().findViewById(R.id.rv);

        type(search.getView().findViewById(R.id.edittext), "钢琴");
        tap(search.getView().findViewById(R.id.btn_search));
        // 钢琴 matches nothing; the test waits until the results adapter shows its single footer.
        idleUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) results.getAdapter()).getFooterLayoutCount() == 1);

        type(search.getView().findViewById(R.id.edittext), " 维修 ");
        tap(search.getView().findViewById(R.id.btn_search));
        // The query is padded with spaces and still yields five results. Row 1 is 洗衣机维修.
        idleUntil(() -> results.getAdapter().getItemCount() == 5);
        assertEquals("洗衣机维修", text(row(results, 1), R.id.btn_ok));
        row(results, 1).findViewById(R.id.btn_ok).performClick();
        FragmentFabu fabu = shown(activity, FragmentFabu.class);
        // A result's button opens the form with that category already named.
        assertEquals("洗衣机维修", text(fabu.getView(), R.id.btn_id));

        type(fabu.getView().findViewById(R.id.et_address), "科苑路8号");
        seeOrders(activity, publish(activity, fabu));
        // Once publishing and the jump to orders are done, the search and the form are gone from
        // the home's fragment stack.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void publishingARequestStoresItAndShowsTheOrders() {
        HomeObvalinActivity home = home();
        home.findViewById(R.id.img_fabu).performClick();
        ActivityFragment host = opened(ActivityFragment.class);
        FragmentAllCategory categories = shown(host, FragmentAllCategory.class);
        RecyclerView grid = categories.getView().findViewById(R.id.rv);
        assertEquals("家电维修", text(row(grid, 0), R.id.tv));
        // From the publish button, row 2's button opens the form directly. The search test lands
        // on the same category, 洗衣机维修.
        row(grid, 2).findViewById(R.id.btn_ok).performClick();
        FragmentFabu fabu = shown(host, FragmentFabu.class);
        View form = fabu.getView();
        assertEquals("洗衣机维修", text(form, R.id.btn_id));

        // Focusing the address field starts the map screen rather than taking typed text.
        form.findViewById(R.id.et_address).requestFocus();
        ActivitySetAddressMap map = opened(ActivitySetAddressMap.class);
        ArrayList<PoiItem> places = new ArrayList<>();
        places.add(new PoiItem("B1", new LatLonPoint(22.54, 113.93), "科技园", "南山区科苑路"));
        // Hands the map screen a search result directly, holding one place, instead of running a
        // real search.
        map.onPoiSearched(PoiResult.createPagedResult(null, null, null, null, 20, 1, places), 1000);
        row(map.findViewById(R.id.rv_around), 0).performClick();
        // The picked place fills the address as its snippet followed by its title: "南山区科苑路" +
        // "科技园".
        assertEquals("南山区科苑路科技园", text(form, R.id.et_address));

        RecyclerView photos = form.findViewById(R.id.rv_img);
        row(photos, 0).performClick();
        pickPhoto(host, "washer.png");
        // The first cell of the photo grid opens the picker. After the picked file comes back, the
        // grid goes from one item to two.
        idleUntil(() -> photos.getAdapter().getItemCount() == 2);

        FragmentFabuSucess done = publish(host, fabu);
        // The city shown comes from the location fix that publish() fed in.
        assertEquals("深圳市", text(form, R.id.tv_shi));
        assertEquals("发布成功，请等待师傅报价", toast());

        Row order = BackendServer.db().t("orders").get(BackendServer.db().t("orders").size() - 1);
        // 12 is the stored category of 洗衣机维修, the one picked from the grid.
        assertEquals("12", order.s("category"));
        // The area comes from the region wheels, both set to position 1 in publish(), not from the
        // fix.
        assertEquals("15", order.s("area_id"));
        assertEquals("南山区科苑路科技园", order.s("address"));
        // The time popup was accepted at its default, so the stored time is whatever the form
        // shows.
        assertEquals(text(form, R.id.et_ser_time), order.s("service_time"));
        assertEquals("22.54", order.s("lat"));
        // The picked photo is stored as an uploaded path, not as the local file.
        assertTrue(order.list("image").get(0).toString().startsWith("/upload/"));

        assertEquals("洗衣机维修", text(seeOrders(home, done), R.id.tv_ser_title));
        assertTrue(host.isFinishing());
    }

    @Test
    public void theWholeGridLeadsToACategorysMastersAndOnToPublishing() {
        HomeObvalinActivity home = home();
        RecyclerView feed = shown(home, FragmentHome.class).getView().findViewById(R.id.rv_view);
        RecyclerView table = row(feed, 1).findViewById(R.id.rv);
        // The table's last cell opens the full grid, and the guarded tap waits out the tap
        // interval first.
        tap(row(table, table.getAdapter().getItemCount() - 1));
        ActivityFragment host = opened(ActivityFragment.class);
        FragmentAllCategory all = shown(host, FragmentAllCategory.class);
        // From this entry, the same row's button opens the category's masters page rather than the
        // form.
        row(all.getView().findViewById(R.id.rv), 2).findViewById(R.id.btn_ok).performClick();

        FragmentCategory category = shown(host, FragmentCategory.class);
        assertEquals("李师傅", text(row(category.getView().findViewById(R.id.list), 0), com.evneren.hcomm.R.id.tv_title));
        // withText climbs from the 我要发布 label to its tappable ancestor, which leads back to the
        // full grid.
        tap(withText(category.getView(), "我要发布"));
        FragmentAllCategory again = shown(host, FragmentAllCategory.class);
        // Row 5 of the grid is 水管维修, as the form then shows.
        row(again.getView().findViewById(R.id.rv), 5).findViewById(R.id.btn_ok).performClick();
        FragmentFabu fabu = shown(host, FragmentFabu.class);
        assertEquals("水管维修", text(fabu.getView(), R.id.btn_id));

        type(fabu.getView().findViewById(R.id.et_address), "科苑路8号");
        assertEquals("水管维修", text(seeOrders(home, publish(host, fabu)), R.id.tv_ser_title));
        assertTrue(host.isFinishing());
    }

    /** Picks region and time, fills budget, demand and contact, gets a location fix and publishes. */
    private static FragmentFabuSucess publish(SupportActivity host, FragmentFabu fabu) {
        View form = fabu.getView();
        form.findViewById(R.id.rl_diqu).performClick();
        // The region picker is the latest dialog on screen.
        Dialog regions = ShadowDialog.getLatestDialog();
        ((WheelView) regions.findViewById(R.id.id_area)).setCurrentItem(1);
        ((WheelView) regions.findViewById(R.id.id_area_child)).setCurrentItem(1);
        // Setting both wheels to position 1 before confirming chooses the second area and its
        // second sub-area.
        regions.findViewById(R.id.tv_ok).performClick();
        form.findViewById(R.id.et_ser_time).performClick();
        // The time popup is a popup window, not a dialog, and is accepted as it opens.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvok).performClick();
        type(form.findViewById(R.id.et_price), "150");
        type(form.findViewById(R.id.et_demand), "不出水");
        type(form.findViewById(R.id.et_user_name), "张先生");
        type(form.findViewById(R.id.et_user_phone), "13800000001");
        // Without a fix, submitting only toasts 定位中,稍后再试, as theFormSaysWhatIsMissing shows.
        fabu.onLocationChanged(fix("广东省", "深圳市", "南山区", 22.54, 113.93));
        tap(form.findViewById(R.id.btn_tijiao));
        return shown(host, FragmentFabuSucess.class);
    }

    @Test
    public void theFormSaysWhatIsMissing() {
        home().findViewById(R.id.img_fabu).performClick();
        ActivityFragment host = opened(ActivityFragment.class);
        row(shown(host, FragmentAllCategory.class).getView().findViewById(R.id.rv), 1)
                .findViewById(R.id.btn_ok).performClick();
        FragmentFabu fabu = shown(host, FragmentFabu.class);
        View form = fabu.getView();

        type(form.findViewById(R.id.et_user_phone), "1380000");
        tap(form.findViewById(R.id.btn_tijiao));
        // The phone format is checked first: seven digits are refused even though everything else
        // is empty.
        assertEquals("请输入正确的手机格式", toast());

        type(form.findViewById(R.id.et_user_phone), "13800000001");
        tap(form.findViewById(R.id.btn_tijiao));
        // With a valid phone, the missing location fix is the next refusal.
        assertEquals("定位中,稍后再试", toast());

        fabu.onLocationChanged(fix("广东省", "深圳市", "南山区", 22.54, 113.93));
        tap(form.findViewById(R.id.btn_tijiao));
        // With location known, the unchosen region is refused next.
        idleUntil(() -> "请选择服务地区".equals(toast()));
    }

    @Test
    public void theFormAsksForLocationWhenItIsNotGrantedYet() {
        HomeObvalinActivity home = home();
        // home() granted location, so it is taken back here, before the form opens, to make the
        // form ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home.findViewById(R.id.img_fabu).performClick();
        ActivityFragment host = opened(ActivityFragment.class);
        row(shown(host, FragmentAllCategory.class).getView().findViewById(R.id.rv), 1)
                .findViewById(R.id.btn_ok).performClick();
        FragmentFabu fabu = shown(host, FragmentFabu.class);

        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Grants the permission and then delivers the result to the host, the way the system would
        // answer the request.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        fabu.onLocationChanged(fix("广东省", "深圳市", "南山区", 22.54, 113.93));
        type(fabu.getView().findViewById(R.id.et_user_phone), "13800000001");
        tap(fabu.getView().findViewById(R.id.btn_tijiao));
        idleUntil(() -> "请选择服务地区".equals(toast()));
    }
}
