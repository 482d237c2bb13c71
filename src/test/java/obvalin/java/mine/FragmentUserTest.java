/*
 * Drives the employer's profile screen, opened straight through Mine.open's target route as the
 * stored login "13800000001"/"1". Each test changes one field: the nickname through
 * FragmentEditUserName, the avatar through a picker result, and the region through a wheel dialog.
 * Each then checks both what the screen shows and what the backend stored in the user's row. The
 * avatar test also clears Glide's caches and reopens screens, proving the picture is fetched again
 * from the backend.
 */
package obvalin.java.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evneren.hcomm.wheelview.library.wheelview.WheelView;

import java.io.File;

import obvalin.java.activity.HomeObvalinActivity;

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

@RunWith(RobolectricTestRunner.class)
public class FragmentUserTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Looks up the user row for the same phone and gid that openProfile logs in with. Tests call
     * it after an action to read what the server stored.
     */
    private Row employer() {
        return BackendServer.db().user("13800000001", "1");
    }

    /**
     * Logs in, opens FragmentUser and waits for the account name to appear, because the profile
     * fills in only after its request returns.
     */
    private HomeObvalinActivity openProfile() {
        HomeObvalinActivity host = Mine.open("13800000001", "1", FragmentUser.class);
        TextView name = Mine.view(host, FragmentUser.class, R.id.tv_account_name);
        idleUntil(() -> name.getText().length() > 0);
        return host;
    }

    @Test
    public void nicknameIsSavedAndShownOnTheProfile() {
        HomeObvalinActivity host = openProfile();
        assertEquals("张先生", ((TextView) Mine.view(host, FragmentUser.class, R.id.tv_account_name)).getText().toString());
        assertEquals("13800000001", ((TextView) Mine.view(host, FragmentUser.class, R.id.tv_phone)).getText().toString());

        // The rl row opens the nickname editor, which starts prefilled with the current name.
        Mine.view(host, FragmentUser.class, R.id.rl).performClick();
        idleUntil(() -> host.findFragment(FragmentEditUserName.class) != null);
        TextView field = Mine.view(host, FragmentEditUserName.class, R.id.et_name);
        assertEquals("张先生", field.getText().toString());
        type(field, "老张");
        tapAndWait(Mine.view(host, FragmentEditUserName.class, R.id.btn_bc));

        assertEquals("修改成功", toast());
        // Waits until the editor has been popped, so the profile's name is read only after the
        // screen has gone back to it.
        idleUntil(() -> host.findFragment(FragmentEditUserName.class) == null);
        assertEquals("老张", ((TextView) Mine.view(host, FragmentUser.class, R.id.tv_account_name)).getText().toString());
        assertEquals("老张", employer().s("nickname"));
    }

    @Test
    public void emptyOrTooLongNicknameIsRefused() {
        HomeObvalinActivity host = openProfile();
        Mine.view(host, FragmentUser.class, R.id.rl).performClick();
        idleUntil(() -> host.findFragment(FragmentEditUserName.class) != null);
        TextView field = Mine.view(host, FragmentEditUserName.class, R.id.et_name);

        type(field, "");
        tapAndWait(Mine.view(host, FragmentEditUserName.class, R.id.btn_bc));
        assertEquals("请输入用户名", toast());
        // The click guard measures wall-clock time. Without this 600 ms sleep, the second tap on
        // btn_bc would count as a repeated tap and be ignored.
        Mine.pause();

        // Seventeen characters, one over the 16-character limit that the expected toast names.
        type(field, "一二三四五六七八九十一二三四五六七");
        tapAndWait(Mine.view(host, FragmentEditUserName.class, R.id.btn_bc));
        assertEquals("用户名不能超过16个字", toast());
        // A refused save leaves the editor open instead of popping back.
        assertNotNull(host.findFragment(FragmentEditUserName.class));
        assertEquals("张先生", employer().s("nickname"));
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() {
        HomeObvalinActivity host = openProfile();
        Mine.view(host, FragmentUser.class, R.id.iv_my_head).performClick();
        Mine.pick(host, Mine.file("me.png"));

        // The upload and save happen asynchronously, so the test polls the stored headimgurl until
        // the server has set it.
        idleUntil(() -> !employer().s("headimgurl").isEmpty());
        String url = employer().s("headimgurl");
        assertTrue(url, url.startsWith("/upload/") && url.endsWith(".png"));
        // The backend keeps each upload under the app's files directory at "upyun" followed by the
        // stored path, so the uploaded file must exist there.
        assertTrue(new File(host.getFilesDir(), "upyun" + url).isFile());
        idleUntil(() -> "修改成功".equals(toast()));

        // reopened (with Glide's caches empty, as on a fresh start), the profile and 我的 load it
        // from the stand-in's picture store
        forget(Mine.view(host, FragmentUser.class, R.id.iv_my_head));
        // A second profile is opened after the first head's image is dropped. Its avatar request,
        // logged by the backend as "img" plus the stored path, proves it loaded from the server.
        HomeObvalinActivity again = openProfile();
        idleUntil(() -> BackendServer.asked().contains("img" + url));
        forget(Mine.view(again, FragmentUser.class, R.id.iv_my_head));
        // The 我的 tab of the employer home also shows the avatar, and it must request the same path
        // once caches are empty.
        EmployerMine.open(BackendRule.EMPLOYER);
        idleUntil(() -> BackendServer.asked().contains("img" + url));
    }

    /** A picked photo that can't be read as a file hides the loading again and keeps the stored avatar. */
    @Test
    public void unreadablePickedAvatarKeepsTheStoredOne() {
        // A stored avatar is seeded first, so keeping it is observable.
        employer().put("headimgurl", "/upload/finish_4.png");
        HomeObvalinActivity host = openProfile();
        Mine.view(host, FragmentUser.class, R.id.iv_my_head).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/image%3A42")));

        // The loading indicator is the last child of v1's grandparent. This lookup depends on that
        // layout nesting.
        ViewGroup root = (ViewGroup) ((View) Mine.view(host, FragmentUser.class, R.id.v1).getParent()).getParent();
        View load = root.getChildAt(root.getChildCount() - 1);
        assertTrue(load instanceof ProgressBar);
        assertEquals("the loading is hidden again", View.GONE, load.getVisibility());
        // The pause and the drained main looper let any late work finish, so the unchanged
        // headimgurl is not just an upload that has not yet run.
        Mine.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/upload/finish_4.png", employer().s("headimgurl"));
    }

    /** Once the head has loaded, drops it and every picture Glide keeps, and what was asked. */
    private static void forget(ImageView head) {
        // Waits for the drawable, so the clear below can't race a load still in flight.
        idleUntil(() -> head.getDrawable() != null);
        Glide glide = Glide.get(RuntimeEnvironment.getApplication());
        Glide.with(RuntimeEnvironment.getApplication()).clear(head);
        glide.clearMemory();
        // Glide's clearDiskCache must run off the main thread. The join keeps the wait
        // synchronous, and an interrupt fails the test as an AssertionError.
        Thread disk = new Thread(glide::clearDiskCache);
        disk.start();
        try {
            disk.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Empties the backend's request log, so the next idleUntil on asked() only sees requests
        // made after this point.
        BackendServer.asked().clear();
    }

    @Test
    public void pickedRegionIsSaved() {
        HomeObvalinActivity host = openProfile();
        Mine.view(host, FragmentUser.class, R.id.rl_diqu).performClick();
        // The region row opens a dialog, taken as the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(com.evneren.hcomm.R.id.id_area)).setCurrentItem(2);
        ((WheelView) dialog.findViewById(com.evneren.hcomm.R.id.id_area_child2)).setCurrentItem(1);
        // The test sets wheel positions 2 and 1 first. Per the asserts that follow, these yield
        // 浙江省杭州市上城区 and the ids 20/21/23.
        tapAndWait(dialog.findViewById(com.evneren.hcomm.R.id.tv_ok));

        assertEquals("修改成功", toast());
        assertEquals("浙江省杭州市上城区", ((TextView) Mine.view(host, FragmentUser.class, R.id.tv_diqu)).getText().toString());
        assertEquals("20", employer().s("province_id"));
        assertEquals("21", employer().s("city_id"));
        assertEquals("23", employer().s("area_id"));
    }
}
