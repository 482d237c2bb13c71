package obvalin.java.mine;

import static org.obvaren.nsf.Ui.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import obvalin.java.activity.HomeObvalinActivity;

import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The employer's 我的 tab from the app's start: a stored employer login opens the employer home
 * (as the welcome screen routes it) and the user taps 我的; screens opened from there are found
 * in the home's fragments.
 */
final class EmployerMine {

    private EmployerMine() {
    }

    static HomeObvalinActivity open(String phone) {
        Mine.pause(); // no tap of an earlier test counts as a repeated tap
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        BackendRule.storeLogin(phone, "1");
        HomeObvalinActivity home = Robolectric.buildActivity(HomeObvalinActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.bottom_bar);
        idleUntil(() -> tabs.getChildCount() == 5);
        tabs.getChildAt(4).performClick();
        View mine = Mine.screen(home, FragmentMine.class).getView();
        idleUntil(() -> ((TextView) mine.findViewById(R.id.name)).getText().length() > 0);
        return home;
    }

    static String text(HomeObvalinActivity home, Class<? extends Fragment> type, int id) {
        return ((TextView) Mine.screen(home, type).getView().findViewById(id)).getText().toString();
    }

    static void tap(HomeObvalinActivity home, Class<? extends Fragment> type, int id) {
        Mine.pause();
        Mine.screen(home, type).getView().findViewById(id).performClick();
    }
}
