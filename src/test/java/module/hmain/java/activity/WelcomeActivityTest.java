/*
 * Launches the welcome screen in Robolectric and checks where it routes next. Without login, or
 * after a failed start request, it goes to login; with login, it goes to the employer or master
 * home depending on the stored role id. It also checks the update dialog offered when the
 * backend's start config carries android_code "1.1": confirming downloads the package and starts
 * the installer, and cancelling goes on to login. Each launch waits for the next started activity
 * or the latest dialog before asserting.
 */
package module.hmain.java.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextScreen;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.obvaren.nsf.Ui.peekStarted;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.utils.HUserTool;
import com.vondear.rxtool.RxSPTool;

import module.login.java.activity.LoginLoginActivity;
import obvalin.java.activity.HomeObvalinActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import shifu.java.activity.HomeShifuActivity;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The Robolectric application context, which holds the token, role id and preferences that the
     * welcome screen reads.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();

    /**
     * Grants storage, location and phone-state permissions before each test.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    private WelcomeActivity launch() {
        // setup() runs create, start and resume, so the start request begins during launch.
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    @Test
    public void routesByLoginAndRole() {
        WelcomeActivity welcome = launch();
        // Waits for a started activity before asserting, since routing happens after the start
        // request.
        idleUntil(() -> peekStarted() != null);
        assertEquals(LoginLoginActivity.class.getName(), nextScreen());
        assertTrue(welcome.isFinishing());
        // The company phone from the start response is saved in preferences under "company_phone".
        assertEquals("4008001234", RxSPTool.getString(mContext, "company_phone"));

        // A backend-issued token, role id "1" and the login flag make the next launch route to the
        // employer home.
        HUserTool.setToken(mContext, BackendServer.issueToken("13800000001", "1"));
        HUserTool.setGid(mContext, "1");
        HUserTool.Login(mContext);
        launch();
        idleUntil(() -> peekStarted() != null);
        assertEquals(HomeObvalinActivity.class.getName(), nextScreen());

        // Only the role id changes, so the second launch routes to the master home.
        HUserTool.setGid(mContext, "2");
        launch();
        idleUntil(() -> peekStarted() != null);
        assertEquals(HomeShifuActivity.class.getName(), nextScreen());
    }

    /** A start request answered with an error code still goes on to login after a second. */
    @Test
    public void failedStartRequestGoesOnToLogin() {
        String start = ApiUrl.GET_HOME_WELCOME_SELLERAPP_BASE_INDEX;
        // The URL is a static field shared with every other test, so it is restored in finally
        // even if the wait fails.
        ApiUrl.GET_HOME_WELCOME_SELLERAPP_BASE_INDEX = "api/start/closed"; // a server without the start page
        try {
            launch();
            idleUntil(() -> peekStarted() != null);
        } finally {
            ApiUrl.GET_HOME_WELCOME_SELLERAPP_BASE_INDEX = start;
        }
        assertEquals(LoginLoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void newVersionIsDownloadedWithProgressAndHandedToTheInstaller() {
        // Setting android_code to "1.1" in the start config makes the launch show the update
        // dialog.
        BackendServer.db().config.row("start").put("android_code", "1.1");
        WelcomeActivity welcome = launch();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's text is the start config's android_updata_msg.
        assertEquals(BackendServer.db().config.row("start").s("android_updata_msg"),
                ((TextView) dialog.findViewById(com.evneren.hcomm.R.id.tv_content)).getText().toString());
        Button update = dialog.findViewById(R.id.btn_update);
        update.performClick();
        // The activity finishes once the download is done and the installer has been started.
        idleUntil(welcome::isFinishing);

        // The update button shows the download progress, ending at 100%.
        assertEquals("已下载: 100%", update.getText().toString());
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file's length equals the backend's apk_size, so the whole package was
        // written.
        assertEquals(BackendServer.db().config.i("apk_size"), new File(install.getData().getPath()).length());
    }

    @Test
    public void cancellingTheUpdateGoesOnToLogin() {
        BackendServer.db().config.row("start").put("android_code", "1.1");
        launch();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // cancel() dismisses the dialog as a back press would, without the update button.
        ShadowDialog.getLatestDialog().cancel();
        idleUntil(() -> peekStarted() != null);
        assertEquals(LoginLoginActivity.class.getName(), nextScreen());
    }
}
