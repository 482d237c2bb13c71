/*
 * Checks the customer-service screen: it shows the number stored under "service_phone" and, when
 * the call is confirmed in its dialog, starts a dial intent for that number. The call permission
 * is granted before the screen opens.
 */
package obvalin.java.mine;

import static org.junit.Assert.assertEquals;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.vondear.rxtool.RxSPTool;

import obvalin.java.activity.HomeObvalinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FragmentMyCustomerTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void confirmedCallDialsTheServicePhone() {
        // the account overview stores the service phone it loaded
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "service_phone", "4008001234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        HomeObvalinActivity host = Mine.open("13800000001", "1", FragmentMyCustomer.class);
        assertEquals("客服电话：4008001234", ((TextView) Mine.view(host, FragmentMyCustomer.class, R.id.tv_phone)).getText().toString());

        Mine.view(host, FragmentMyCustomer.class, R.id.btn_call).performClick();
        assertEquals("确定拨打电话吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        // In this dialog the button with the tv_cancel id is the one that confirms, as the dial
        // intent that follows shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // The test waits until an activity start has been recorded before reading it.
        idleUntil(() -> org.obvaren.nsf.Ui.peekStarted() != null);
        Intent dial = nextStarted();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }
}
