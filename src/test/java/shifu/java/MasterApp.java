package shifu.java;

import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import module.login.java.activity.LoginLoginActivityTest;

import org.obvaren.nsf.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shifu.java.activity.HomeShifuActivity;

/**
 * The master side from the app's start: log in as a master, open the home the login starts, and
 * find the screens the user reaches from there.
 */
public final class MasterApp {

    private MasterApp() {
    }

    /**
     * Logs in on the login screen as the master and opens the home it starts, on a device where
     * the permissions the home asks for were granted before.
     */
    public static HomeShifuActivity logIn(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        LoginLoginActivityTest.logIn(R.id.btn_sf, phone, "123456");
        return Robolectric.buildActivity(HomeShifuActivity.class, nextStarted()).setup().get();
    }

    /** Waits until the activity holds a fragment of the class (tabs and pages included) with its view. */
    public static <T extends Fragment> T screen(FragmentActivity activity, Class<T> type) {
        idleUntil(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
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

    /** Taps the confirming (left) button of the confirmation dialog shown last. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the view's text equals the expected one. */
    public static void waitText(View root, int id, String expected) {
        idleUntil(() -> expected.equals(text(root, id)));
    }
}
