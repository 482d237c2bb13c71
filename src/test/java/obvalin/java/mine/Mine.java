package obvalin.java.mine;

import static org.junit.Assert.assertEquals;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.yokeyword.fragmentation.SupportFragment;

import obvalin.java.activity.HomeObvalinActivity;

import org.obvaren.nsf.BackendRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Opens an account screen for a stored login through the employer home's "target" route, and finds
 * screens and their views.
 */
final class Mine {

    private Mine() {
    }

    static HomeObvalinActivity open(String phone, String gid, Class<? extends SupportFragment> screen) {
        logIn(phone, gid);
        return host(screen);
    }

    /** Stores a login as the login screen does. */
    static void logIn(String phone, String gid) {
        BackendRule.storeLogin(phone, gid);
    }

    /** The employer home opening the screen its "target" extra names, as a push notification does. */
    static HomeObvalinActivity host(Class<? extends SupportFragment> screen) {
        pause(); // no tap of an earlier test counts as a repeated tap
        // the user allowed what the home asks for before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeObvalinActivity.class)
                .putExtra(HomeObvalinActivity.TARGET, screen.getName());
        return Robolectric.buildActivity(HomeObvalinActivity.class, intent).setup().get();
    }

    /** A user's pause between two taps: the click guards measure wall-clock time. */
    static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A small file in the app's cache, as a picked photo or video. */
    static File file(String name) {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(name.getBytes());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }

    /** Answers the picker the screen opened last with the file. */
    static void pick(HomeObvalinActivity host, File file) {
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Waits until the activity holds a fragment of the class (tabs included) with its view. */
    static <T extends Fragment> T screen(FragmentActivity home, Class<T> type) {
        idleUntil(() -> find(home.getSupportFragmentManager(), type) != null);
        return find(home.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null && !f.isRemoving()) {
                return type.cast(f);
            }
            T child = f.getHost() == null ? null : find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(HomeObvalinActivity host, Class<? extends SupportFragment> screen, int id) {
        return (T) host.findFragment(screen).getView().findViewById(id);
    }
}
