package org.obvaren.nsf;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.obvaren.nsf.backend.BackendServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's start (not a test; README): starts the backend stand-in and points ApiUrl at it, lets
 * Robolectric create App and the manifest's launcher activity (WelcomeActivity), runs the main
 * looper until the welcome screen has routed on, opens the screen it routed to and prints it with
 * its visible texts; where Robolectric's native graphics load it also saves a PNG of it.
 * <p>
 * {@code mvn -B -o test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}, with options
 * -Dstart.login=1|2 (a stored login of the seeded employer or master), -Dstart.version=X (the
 * version the server announces; another than the app's opens the update dialog),
 * -Dstart.png=FILE (default target/start.png) and -Dbackend.port=N.
 */
@RunWith(AppStart.Runner.class)
public class AppStart {

    /** Robolectric with native graphics where its native runtime exists (not on Linux on Arm). */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(nativeGraphicsWherePossible(testClass));
        }

        private static Class<?> nativeGraphicsWherePossible(Class<?> testClass) {
            String arch = System.getProperty("os.arch");
            boolean natives = System.getProperty("os.name").toLowerCase(Locale.US).contains("mac")
                    || "amd64".equals(arch) || "x86_64".equals(arch);
            if (natives && System.getProperty("robolectric.graphicsMode") == null) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
            return testClass;
        }
    }

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        BackendServer.reset();
        BackendRule.pointApiUrl(server);
        String version = System.getProperty("start.version");
        if (version != null) {
            BackendServer.db().config.row("start").put("android_code", version);
        }
        String gid = System.getProperty("start.login", "");
        if (gid.equals("1") || gid.equals("2")) {
            BackendRule.storeLogin(gid.equals("1") ? BackendRule.EMPLOYER : BackendRule.MASTER, gid);
        }
        Application app = RuntimeEnvironment.getApplication();
        // the user allowed what the welcome screen asks for
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = open(launch);
        System.out.println("[start] app " + app.getClass().getName() + ", launcher " + welcome.getClass().getName()
                + ", backend " + server.baseUrl());
        Ui.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null || welcome.isFinishing() || dialog() != null);

        Dialog dialog = dialog();
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity reached = next == null ? welcome : open(next);
        // let the screen's first requests come back
        long until = System.nanoTime() + 2_000_000_000L;
        Ui.idleUntil(() -> System.nanoTime() > until);
        System.out.println("[start] screen reached: " + reached.getClass().getName());
        print(reached.getWindow().getDecorView());
        if (dialog != null) {
            System.out.println("[start] dialog shown:");
            print(dialog.getWindow().getDecorView());
        }
        savePng(reached.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Prints the texts (and empty fields' hints) of the views the user can see, in layout order. */
    private static void print(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String t : texts) {
            System.out.println("[start]   " + t);
        }
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String text = tv.getText().toString().trim();
            if (text.isEmpty() && v instanceof EditText && tv.getHint() != null) {
                text = "[" + tv.getHint().toString().trim() + "]";
            }
            if (!text.isEmpty()) {
                out.add(text.replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the screen to a PNG when native graphics are on; legacy graphics draw nothing. */
    private static void savePng(View root) {
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode")) || root.getWidth() == 0) {
            System.out.println("[start] no PNG: native graphics are not loaded here");
            return;
        }
        File file = new File(System.getProperty("start.png", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("[start] PNG: " + file.getAbsolutePath());
        } catch (Exception | UnsatisfiedLinkError e) {
            System.out.println("[start] no PNG: " + e);
        }
    }
}
