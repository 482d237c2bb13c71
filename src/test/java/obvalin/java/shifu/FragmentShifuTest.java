/*
 * Tests the 师傅 tab of HomeObvalinActivity and the master screens hosted by ActivityShiFuMode under
 * Robolectric, editing and reading the backend server's db. masters selects a pager page and
 * returns its list once the page's view exists. profile goes from the home screen to the first
 * master's profile, and pick chooses one entry in the region popup after laying it out.
 * assertSaved saves the previewed picture and checks its size on disk. The tests chain these
 * helpers. The first filters and sorts the lists, then hires from a row. The second opens a
 * profile, views case pictures, toggles follow and bookmark, and opens the share sheet. The third
 * hires from the profile and lands on the order list.
 */
package obvalin.java.shifu;

import static obvalin.java.Employer.home;
import static obvalin.java.Employer.opened;
import static obvalin.java.Employer.row;
import static obvalin.java.Employer.seeOrders;
import static obvalin.java.Employer.shown;
import static obvalin.java.Employer.tap;
import static obvalin.java.Employer.text;
import static obvalin.java.Employer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import module.appui.java.activity.PreviewImageActivity;
import obvalin.java.activity.HomeObvalinActivity;
import obvalin.java.fabu.FragmentFabuSucess;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shifu.java.activity.ActivityShiFuMode;

/**
 * Find masters of a category by region and sort, a master's profile, cases and the share sheet,
 * follow and bookmark, hire one master directly.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentShifuTest {
    /**
     * The master rows' title is looked up by the com.evneren.hcomm resource id, not the app's R.
     */
    private static final int TITLE = com.evneren.hcomm.R.id.tv_title;

    @Rule
    public BackendRule backend = new BackendRule();

    /** The 师傅 tab's list of masters of the category on page i, once that page shows. */
    private static RecyclerView masters(HomeObvalinActivity home, int i) {
        ViewPager pager = shown(home, FragmentShifu.class).getView().findViewById(R.id.vp);
        // Waits for the adapter, because the page fragment is taken from it below.
        idleUntil(() -> pager.getAdapter() != null);
        pager.setCurrentItem(i);
        // The fragment from getItem(i) is treated as the page the pager shows: its view is awaited
        // and searched for the list.
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
        idleUntil(() -> page.getView() != null);
        return page.getView().findViewById(R.id.list);
    }

    @Test
    public void mastersOfACategoryByRegionAndSort() {
        HomeObvalinActivity home = home();
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        View tab = shown(home, FragmentShifu.class).getView();
        // Before any filter, page 0 starts with 李师傅 and page 3 with 王师傅.
        assertEquals("李师傅", text(row(masters(home, 0), 0), TITLE));
        assertEquals("王师傅", text(row(masters(home, 3), 0), TITLE));

        tab.findViewById(R.id.ll_show_more).performClick();
        View grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // In the more-categories popup, row 6's button followed by tvok is expected to move the
        // pager to page 4, so grid positions and page indices differ.
        row(grid.findViewById(R.id.rvch), 6).findViewById(R.id.btn_ok).performClick();
        grid.findViewById(R.id.tvok).performClick();
        assertEquals(4, ((ViewPager) tab.findViewById(R.id.vp)).getCurrentItem());

        tab.findViewById(R.id.llStar).performClick();
        // Sorting by stars highlights tvstar in color_home, and page 3 still starts with 王师傅.
        assertEquals(home.getResources().getColor(R.color.color_home), ((TextView) tab.findViewById(R.id.tvstar)).getCurrentTextColor());
        assertEquals("王师傅", text(row(masters(home, 3), 0), TITLE));

        tab.findViewById(R.id.lldiqu).performClick();
        View regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Province, city and district are picked in order, each list being awaited after the
        // previous choice.
        pick(regions, "广东省");
        pick(regions, "深圳市");
        pick(regions, "南山区");
        assertEquals("南山区", text(tab, R.id.tvdiqu));
        BaseQuickAdapter plumbers = (BaseQuickAdapter) masters(home, 3).getAdapter();
        // With the region set, page 3's list empties while page 0 still starts with 李师傅.
        idleUntil(() -> plumbers.getData().isEmpty());
        assertEquals("李师傅", text(row(masters(home, 0), 0), TITLE));

        // btn_qy hires from the list row: the employ form opens in ActivityShiFuMode with that
        // master and page 0's category filled in.
        tap(row(masters(home, 0), 0).findViewById(R.id.btn_qy));
        View form = shown(opened(ActivityShiFuMode.class), FragmentEmploy.class).getView();
        idleUntil(() -> "李师傅".equals(text(form, R.id.tv_title)));
        assertEquals("空调维修", text(form, R.id.btn_id));
    }

    /**
     * A master's profile; a case's picture, as the server serves it (a seeded one, an uploaded
     * photo), loaded from the stand-in's picture store and saved from its preview into
     * Pictures/<package> as a PNG.
     */
    @Test
    public void aMastersProfileCasesFollowBookmarkAndShare() throws Exception {
        // A 30 by 20 PNG is written into the server's file bucket under an upload path. Order 6
        // then gets order 4's first picture followed by this path, so one case shows both kinds of
        // picture.
        File uploaded = new File(BackendServer.start().bucket, "upload/20190601/photo.png");
        uploaded.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", uploaded);
        BackendServer.db().get("orders", "6").put("img", Arrays.asList(
                BackendServer.db().get("orders", "4").list("img").get(0), "/upload/20190601/photo.png"));
        ActivityShiFuMode host = profile(home());
        FragmentShifuDetail detail = shown(host, FragmentShifuDetail.class);
        View page = detail.getView();
        assertEquals("李师傅", text(page, R.id.tv_title));
        assertEquals("+关注", text(page, R.id.btn_gz));
        // The description page of the profile shows the master's full name.
        assertEquals("师傅姓名:李建国", text(shown(host, FragmentDetailDesc.class).getView(), R.id.tv_name));

        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView cases = shown(host, FragmentDetailOrd.class).getView().findViewById(R.id.list);
        assertEquals("空调维修", text(row(cases, 0), R.id.tv));
        // The cases page must have requested the uploaded picture, under the img/ prefix, before
        // its preview is opened.
        idleUntil(() -> BackendServer.asked().contains("img/upload/20190601/photo.png"));
        // The second picture of the first case opens PreviewImageActivity on the uploaded image.
        tap(row(row(cases, 0).findViewById(R.id.rv), 1));
        PreviewImageActivity preview = opened(PreviewImageActivity.class);
        // The saved file is 30 by 20, like the uploaded one, and page 0, order 4's picture, must
        // save as 48 by 36.
        assertSaved(preview, 30, 20);
        ((ViewPager) preview.findViewById(R.id.image_preview)).setCurrentItem(0);
        assertSaved(preview, 48, 36);

        page.findViewById(R.id.btn_gz).performClick();
        idleUntil(() -> "已关注".equals(text(page, R.id.btn_gz)));
        assertEquals("关注成功", toast());
        // Following adds one row to focus and unfollowing removes it, so the table is checked as
        // well as the button text.
        assertEquals(1, BackendServer.db().t("focus").size());
        page.findViewById(R.id.btn_gz).performClick();
        idleUntil(() -> "+关注".equals(text(page, R.id.btn_gz)));
        assertEquals(0, BackendServer.db().t("focus").size());

        // Bookmarking toggles the same way and is checked through the shoucang label.
        page.findViewById(R.id.lshoucang).performClick();
        idleUntil(() -> "已收藏".equals(text(page, R.id.shoucang)));
        assertEquals("收藏成功", toast());
        page.findViewById(R.id.lshoucang).performClick();
        idleUntil(() -> "收藏".equals(text(page, R.id.shoucang)));

        tap(page.findViewById(com.evneren.hcomm.R.id.empty_view_button));
        // The library's empty_view_button opens the share sheet as the latest dialog, and the
        // sheet must offer 微信 and 朋友圈.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(withText(sheet.getWindow().getDecorView(), "微信"));
        assertNotNull(withText(sheet.getWindow().getDecorView(), "朋友圈"));
        sheet.dismiss();
    }

    @Test
    public void hiringAMasterFromHisProfileSendsHimTheRequestAndShowsTheOrders() {
        HomeObvalinActivity home = home();
        ActivityShiFuMode host = profile(home);
        View page = shown(host, FragmentShifuDetail.class).getView();
        idleUntil(() -> "李师傅".equals(text(page, R.id.tv_title)));
        tap(page.findViewById(R.id.tv_py));
        FragmentEmploy employ = shown(host, FragmentEmploy.class);
        View form = employ.getView();
        idleUntil(() -> "李师傅".equals(text(form, R.id.tv_title)));
        assertEquals("广东省 深圳市 南山区", text(form, R.id.tv_sheng));

        type(form.findViewById(R.id.et_address), "科苑路8号");
        form.findViewById(R.id.et_ser_time).performClick();
        // The service-time popup is accepted with tvok, keeping its preset choice.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvok).performClick();
        type(form.findViewById(R.id.et_demand), "空调不制冷");
        type(form.findViewById(R.id.et_user_name), "张先生");
        type(form.findViewById(R.id.et_user_phone), "13800000001");
        tap(form.findViewById(R.id.btn_tijiao));
        // With every other field filled, the missing budget alone blocks the submit with this
        // toast.
        idleUntil(() -> "请输入正确的预算金额".equals(toast()));

        type(form.findViewById(R.id.et_price), "200");
        tap(form.findViewById(R.id.btn_tijiao));
        FragmentFabuSucess done = shown(host, FragmentFabuSucess.class);
        assertEquals("雇佣请求已发送，请等待师傅报价", toast());
        // The last orders row is the one the submit created, and it must carry the uid, category
        // and typed address checked below.
        Row order = BackendServer.db().t("orders").get(BackendServer.db().t("orders").size() - 1);
        assertEquals("2", order.s("offer_uid"));
        assertEquals("11", order.s("category"));
        assertEquals("科苑路8号", order.s("address"));

        // From the success screen seeOrders must show the new order's title, and the hiring
        // activity must be finishing.
        assertEquals("空调维修", text(seeOrders(home, done), R.id.tv_ser_title));
        assertTrue(host.isFinishing());
    }

    /** From the 师傅 tab: the first master's profile. */
    private static void assertSaved(PreviewImageActivity preview, int width, int height) throws Exception {
        // Clears earlier toasts so that a 保存成功 left by the previous call cannot end the wait
        // before this save completes.
        ShadowToast.reset();
        preview.findViewById(R.id.iv_save).performClick();
        idleUntil(() -> "保存成功".equals(toast()));
        // Takes the first file in Pictures/<package name>; deleting it at the end stops the next
        // call from reading this one.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                preview.getPackageName()).listFiles()[0];
        BufferedImage image = ImageIO.read(saved);
        // Width and height are joined into one string so that a mismatch reports both.
        assertEquals(width + "x" + height, image.getWidth() + "x" + image.getHeight());
        saved.delete();
    }

    /**
     * Clicks the bottom bar's child at index 1, taps the first master on page 0 and returns the
     * activity that opened.
     */
    private static ActivityShiFuMode profile(HomeObvalinActivity home) {
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        tap(row(masters(home, 0), 0));
        return opened(ActivityShiFuMode.class);
    }

    private static void pick(View regions, String name) {
        RecyclerView list = regions.findViewById(R.id.list);
        idleUntil(() -> {
            // The popup is not laid out on its own here, so each poll measures and lays it out at
            // 1080 by 1920. Only then does the RecyclerView create the rows that withText
            // searches.
            regions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            regions.layout(0, 0, 1080, 1920);
            return withText(list, name) != null;
        });
        withText(list, name).performClick();
    }
}
