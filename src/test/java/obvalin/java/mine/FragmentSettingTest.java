/*
 * Checks the settings screen: its version label, its four rows and log out. openRow taps a row and
 * waits until the matching screen is in the fragment stack. The row test pops each screen before
 * opening the next, so the settings list is showing again for the next tap. Logging out through
 * the dialog forgets the login and token and finishes the home while the login screen opens.
 */
package obvalin.java.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextScreen;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evneren.hcomm.utils.HUserTool;

import module.login.java.activity.LoginLoginActivity;

import obvalin.java.order.FragmentFeedBack;

import obvalin.java.activity.HomeObvalinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.R;
import org.obvaren.nsf.Ui;
import org.obvaren.nsf.ui.fragment.web.CommonWebFragment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import me.yokeyword.fragmentation.SupportFragment;

@RunWith(RobolectricTestRunner.class)
public class FragmentSettingTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private HomeObvalinActivity mHost;

    /**
     * position counts from 0 in the rvc list; the wait ends when the host finds a fragment of the
     * given class.
     */
    private void openRow(int position, Class<? extends SupportFragment> screen) {
        Ui.tapRow(Mine.view(mHost, FragmentSetting.class, R.id.rvc), position);
        idleUntil(() -> mHost.findFragment(screen) != null);
    }

    @Test
    public void rowsOpenPasswordsAboutFeedbackAndCustomerService() {
        mHost = Mine.open("13800000001", "1", FragmentSetting.class);
        assertEquals("版本号：1.0", ((TextView) Mine.view(mHost, FragmentSetting.class, R.id.tv_version_code)).getText().toString());
        // Row 1 opens the rich-text page type 5 with appsign=1 on the server's web url.
        openRow(1, CommonWebFragment.class);
        assertEquals(BackendServer.start().webUrl() + "richText?type=5&appsign=1",
                mHost.findFragment(CommonWebFragment.class).getArguments().getString("url"));
        // Popping returns to settings, whose list must be visible for the next row tap.
        mHost.findFragment(CommonWebFragment.class).pop();
        openRow(0, FragmentPassWordManage.class);
        mHost.findFragment(FragmentPassWordManage.class).pop();
        openRow(2, FragmentFeedBack.class);
        mHost.findFragment(FragmentFeedBack.class).pop();
        openRow(3, FragmentMyCustomer.class);
        assertNotNull(mHost.findFragment(FragmentMyCustomer.class));
    }

    @Test
    public void logOutForgetsTheLoginAndOpensTheLoginScreen() {
        mHost = Mine.open("13800000001", "1", FragmentSetting.class);
        Mine.view(mHost, FragmentSetting.class, R.id.btn_outlin).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // In this dialog the tv_cancel button is the one that confirms the log out.
        dialog.findViewById(R.id.tv_cancel).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(LoginLoginActivity.class.getName(), nextScreen());
        // The home finishes as the login screen starts, and the stored token is left empty.
        assertTrue(mHost.isFinishing());
        assertFalse(HUserTool.getLogin(mHost));
        assertEquals("", HUserTool.getToken(mHost));
    }
}
