package obvalin.java;

import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.evneren.hcomm.bottomtabbar.BottomBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.yokeyword.fragmentation.SupportActivity;

import module.login.java.activity.LoginLoginActivityTest;

import obvalin.java.activity.HomeObvalinActivity;
import obvalin.java.fabu.FragmentFabuSucess;
import obvalin.java.order.FragmentMyOrder;

import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The employer's way into the app (log in as the seeded employer, land on the home screen) and
 * what the tests of the employer's screens read and tap.
 */
public final class Employer {

    private Employer() {
    }

    /** Logs in as the seeded employer (13800000001) and returns the home screen it opens. */
    public static HomeObvalinActivity home() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        LoginLoginActivityTest.logIn(R.id.btn_gz, "13800000001", "123456");
        return Robolectric.buildActivity(HomeObvalinActivity.class, nextStarted()).setup().get();
    }

    /** Taps 查看订单 on the success page: the home shows 订单 with the last stored order first (its row). */
    public static View seeOrders(HomeObvalinActivity home, FragmentFabuSucess done) {
        Row order = BackendServer.db().t("orders").get(BackendServer.db().t("orders").size() - 1);
        done.getView().findViewById(R.id.btn_order).performClick();
        assertTrue(((BottomBar) home.findViewById(R.id.bottom_bar)).getChildAt(3).isSelected());
        RecyclerView orders = shown(home, FragmentMyOrder.class).getView().findViewById(R.id.list);
        idleUntil(() -> order.s("id").equals(text(row(orders, 0), R.id.tv_order_num)));
        return row(orders, 0);
    }

    /** Opens the screen the last tap started (an activity of the given class). */
    public static <T extends Activity> T opened(Class<T> type) {
        Intent intent = nextStarted();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until a fragment of the class is on screen and returns it. */
    public static <T extends Fragment> T shown(SupportActivity activity, Class<T> type) {
        idleUntil(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded() && type.isInstance(f) && !f.isHidden() && f.getView() != null && f.getUserVisibleHint()) {
                return (T) f;
            }
            T child = f.isAdded() && !f.isHidden() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps a view guarded by HComm/CommonUntil.onClick, after the guard's 500 ms since the last tap. */
    public static void tap(View view) {
        try {
            Thread.sleep(520);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** Answers the image picker the activity opened last with a small picture file. */
    public static void pickPhoto(Activity host, String name) {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(1);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        nextStarted();
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** A location fix as AMap's location client reports it. */
    public static AMapLocation fix(String province, String city, String district, double lat, double lng) {
        AMapLocation location = new AMapLocation("gps");
        location.setErrorCode(0);
        location.setProvince(province);
        location.setCity(city);
        location.setDistrict(district);
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits until the list shows row i and returns its view. */
    public static View row(RecyclerView list, int i) {
        idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The view showing the text, or its nearest ancestor that takes taps. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View tappable = root;
            while (!tappable.hasOnClickListeners() && tappable.getParent() instanceof View) {
                tappable = (View) tappable.getParent();
            }
            return tappable;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
