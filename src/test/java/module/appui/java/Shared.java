package module.appui.java;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.evneren.hcomm.base.BaseActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.rules.ExternalResource;

import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityHomeBinding;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logs a seeded user in and opens a shared screen the way the code opens it: a fragment pushed on
 * the home's fragment stack (Host), or an activity from its intent.
 */
public final class Shared {
    public static final String EMPLOYER = BackendRule.EMPLOYER;
    public static final String MASTER = BackendRule.MASTER;

    private Shared() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void login(String phone, String gid) {
        BackendRule.storeLogin(phone, gid);
    }

    /** Logs in and pushes the fragment, with args, as the root of a home-like host. */
    public static Host open(String phone, String gid, Class<? extends SupportFragment> screen, Bundle args) {
        login(phone, gid);
        Intent intent = new Intent(app(), Host.class).putExtra("target", screen.getName());
        if (args != null) {
            intent.putExtra("args", args);
        }
        return track(Robolectric.buildActivity(Host.class, intent).setup()).get();
    }

    public static <T extends android.app.Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(app(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return track(Robolectric.buildActivity(screen, intent).setup()).get();
    }

    /** Keeps a started screen so that Screens closes it after the test. */
    public static <T extends android.app.Activity> ActivityController<T> track(ActivityController<T> controller) {
        OPEN.add(controller);
        return controller;
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /**
     * Closes the screens a test opened, so their EventBus subscribers (global, like the app's) do
     * not answer the next test's events. Use as {@code @Rule public Shared.Screens screens = new Shared.Screens();}.
     */
    public static class Screens extends ExternalResource {
        @Override
        protected void after() {
            for (int i = OPEN.size() - 1; i >= 0; i--) {
                if (!OPEN.get(i).get().isDestroyed()) {
                    OPEN.get(i).pause().stop().destroy();
                }
            }
            OPEN.clear();
        }
    }

    /**
     * A user's pause between two taps: longer than the click guards, which read the wall clock
     * (System.currentTimeMillis), not the looper's.
     */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses 确定 (or the single button) of the DialogTool shown last. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Bundle bundle(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            b.putString(kv[i], kv[i + 1]);
        }
        return b;
    }

    /** The top fragment's view with that id. */
    @SuppressWarnings("unchecked")
    public static <V extends android.view.View> V view(Host host, Class<? extends Fragment> screen, int id) {
        return (V) host.getSupportFragmentManager().findFragmentByTag(screen.getName()).getView().findViewById(id);
    }

    /** The first view under root showing exactly this text. */
    public static android.view.View byText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = byText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
                f.setArguments(getIntent().getBundleExtra("args"));
                loadRootFragment(R.id.fl_container, f);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }
}
