package obvalin.java.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.evneren.hcomm.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.yokeyword.fragmentation.SupportFragment;

import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityHomeBinding;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Opens an account screen for a stored login, the way HomeObvalinActivity opens the screen its
 * "target" extra names (until the home's tab bar compiles), and finds views on a given screen.
 */
final class Mine {

    private Mine() {
    }

    static Host open(String phone, String gid, Class<? extends SupportFragment> screen) {
        logIn(phone, gid);
        return host(screen);
    }

    /** Stores a login as the login screen does. */
    static void logIn(String phone, String gid) {
        BackendRule.storeLogin(phone, gid);
    }

    static Host host(Class<? extends SupportFragment> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Host.class).putExtra("target", screen.getName());
        return Robolectric.buildActivity(Host.class, intent).setup().get();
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
    static void pick(Host host, File file) {
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        org.obvaren.nsf.Ui.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps a row of a list (a touch down and up on it). */
    static void tapRow(RecyclerView list, int position) {
        org.obvaren.nsf.Ui.idleUntil(() -> list.getLayoutManager().findViewByPosition(position) != null);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(Host host, Class<? extends SupportFragment> screen, int id) {
        return (T) host.findFragment(screen).getView().findViewById(id);
    }

    public static class Host extends BaseActivity<ActivityHomeBinding> {
        @Override
        protected int getLayoutId() {
            return R.layout.activity_home;
        }

        @Override
        protected void init(Bundle savedInstanceState) {
            try {
                SupportFragment f = (SupportFragment) Class.forName(getIntent().getStringExtra("target")).newInstance();
                f.setArguments(getIntent().getExtras());
                loadRootFragment(R.id.fl_container, f);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }
}
