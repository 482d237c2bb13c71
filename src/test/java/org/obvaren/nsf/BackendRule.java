package org.obvaren.nsf;

import android.content.Context;
import android.os.Handler;

import java.io.File;

import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.utils.HUserTool;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.obvaren.nsf.backend.BackendServer;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Starts the backend stand-in once per JVM, seeds its state afresh before each test and points
 * ApiUrl at it. Use as {@code @Rule public BackendRule backend = new BackendRule();}.
 */
public class BackendRule extends ExternalResource {
    /** Seeded logins (password 123456): an employer and a master with complete information. */
    public static final String EMPLOYER = "13800000001";
    public static final String MASTER = "13900000002";

    @Override
    protected void before() {
        BackendServer.reset();
        pointApiUrl(BackendServer.start());
        forgetSubscribers();
        forgetLastClick();
        dropLateReplies();
    }

    /** Also at a test's end: Robolectric runs the main looper while it sets up the next test. */
    @Override
    protected void after() {
        dropLateReplies();
    }

    /**
     * HComm.onClick() and CommonUntil.onClick() ignore a tap within 500 ms (wall clock) of the last
     * one, which a fast machine reaches across the end of one test and the start of the next.
     */
    private static void forgetLastClick() {
        try {
            for (Class<?> guard : new Class<?>[]{com.evneren.hcomm.utils.HComm.class, module.appui.java.view.CommonUntil.class}) {
                java.lang.reflect.Field last = guard.getDeclaredField("sLastClickTime");
                last.setAccessible(true);
                last.setLong(null, 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Replies to an earlier test's last requests would run its closed screens' callbacks in this
     * test (the main looper and the app's HTTP client outlive a test): they are waited for and
     * dropped.
     */
    private static void dropLateReplies() {
        try {
            java.lang.reflect.Field client = HHttp.class.getDeclaredField("sClient");
            java.lang.reflect.Field handler = HHttp.class.getDeclaredField("sHandler");
            client.setAccessible(true);
            handler.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            for (int i = 0; i < 500 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
                Thread.sleep(10);
            }
            ((Handler) handler.get(null)).removeCallbacksAndMessages(null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Screens of earlier tests in the same sandbox stay registered on EventBus.getDefault(); their
     * reloads would ask the reset server with stale tokens and toast "login expired" into this
     * test. Each test gets a fresh default bus.
     */
    private static void forgetSubscribers() {
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets ApiUrl's bases, and the URLs built from BASE_URL_WEB when ApiUrl loaded, to the server,
     * and shows it the UpYun stand-in's bucket.
     */
    public static void pointApiUrl(BackendServer server) {
        ApiUrl.APP_BASE_URL = server.baseUrl();
        ApiUrl.BASE_URL_WEB = server.webUrl();
        ApiUrl.APP_IMG_URL = server.imgUrl();
        ApiUrl.WX_API_URL = server.baseUrl();
        ApiUrl.APP_AGREEMENT_URL = ApiUrl.BASE_URL_WEB + "richText?type=&appsign=1";
        ApiUrl.APP_RS_URL = ApiUrl.BASE_URL_WEB + "richText?type=4&appsign=1";
        ApiUrl.REFERENCE_PRICE = ApiUrl.BASE_URL_WEB + "referencePrice?appsign=1&category_id=";
        ApiUrl.SERVICE_STATISTICS_URL = server.webUrl() + "serviceStatistics";
        server.bucket = new File(RuntimeEnvironment.getApplication().getFilesDir(), "upyun");
    }

    /** Stores a login of a seeded user as the login screen does: a fresh token, the role, the flag. */
    public static void storeLogin(String phone, String gid) {
        Context context = RuntimeEnvironment.getApplication();
        HUserTool.setToken(context, BackendServer.issueToken(phone, gid));
        HUserTool.setGid(context, gid);
        HUserTool.Login(context);
    }
}
