package shifu.java;

import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import module.login.java.activity.LoginLoginActivityTest;

import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shifu.java.activity.HomeShifuActivity;

/**
 * The master side from the app's start: log in as a master, open the home the login starts, and
 * find the screens the user reaches from there. As a rule it closes the home after each test.
 */
public final class MasterApp extends ExternalResource {
    private ActivityController<HomeShifuActivity> mHome;

    @Override
    protected void after() {
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
    }

    /**
     * Logs in on the login screen as the master and opens the home it starts, on a device where
     * the permissions the home asks for were granted before.
     */
    public HomeShifuActivity logIn(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        LoginLoginActivityTest.logIn(R.id.btn_sf, phone, "123456");
        mHome = Robolectric.buildActivity(HomeShifuActivity.class, nextStarted()).setup();
        return mHome.get();
    }

    /** Taps the bottom bar's tab at the position (0 首页, 1 订单, 2 商城, 3 消息, 4 我的). */
    public static void tab(HomeShifuActivity home, int position) {
        ViewGroup bar = home.findViewById(R.id.bottom_bar);
        bar.getChildAt(position).performClick();
    }

    /** What the employer's order detail says about the order now (its state message). */
    public static String employerSees(String orderId) {
        return employer("api/service_order/detail?id=" + orderId, null).getAsJsonObject("list")
                .getAsJsonObject("state").get("message").getAsString();
    }

    /** A request of the employer 13800000001's screens (a POST when form is given); its reply. */
    public static JsonObject employer(String path, String form) {
        String token = BackendServer.issueToken("13800000001", "1");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.start().baseUrl() + path).openConnection();
            c.setRequestProperty("token", token);
            if (form != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity shows a fragment of the class (a shown tab, the current page). */
    public static <T extends Fragment> T screen(FragmentActivity activity, Class<T> type) {
        idleUntil(() -> shown(activity, type) != null);
        return shown(activity, type);
    }

    /** The fragment of the class the activity shows now, or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isVisible() && f.getUserVisibleHint()) {
                return type.cast(f);
            }
            T child = f.getHost() == null ? null : find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** A user's pause before the next tap: click guards drop taps within 500 ms of the last. */
    public static View later(View view) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return view;
    }

    /** The content of the popup shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The confirming (left) button of the confirmation dialog shown last. */
    public static View confirm() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel);
    }

    /** The view under root that shows the text (a labelled button), or null. */
    public static View labelled(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = labelled(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the view's text equals the expected one. */
    public static void waitText(View root, int id, String expected) {
        idleUntil(() -> expected.equals(text(root, id)));
    }
}
