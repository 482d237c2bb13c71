/*
 * Drives the identity verification screen through its three states: the form, the review notice
 * after a submission, and the refusal notice with its reason. The helper open logs in with a phone
 * and a second argument ("1" or "2") and waits for the status to settle. fillIn types the name and
 * id number and uploads the three shared photos. Each test then checks the toast, which panel
 * shows and the stored user row. The account opened with "1" gets only the shared photos; the one
 * opened with "2" also sees a proof and video section.
 */
package obvalin.java.mine;

import static org.junit.Assert.assertEquals;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;

import android.view.View;
import android.widget.TextView;

import obvalin.java.activity.HomeObvalinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentAuthTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Returns the host only once exactly one of the two panels is visible, so callers can read
     * which panel the loaded status chose.
     */
    private HomeObvalinActivity open(String phone, String gid) {
        HomeObvalinActivity host = Mine.open(phone, gid, FragmentAuth.class);
        View form = Mine.view(host, FragmentAuth.class, R.id.llauth);
        View review = Mine.view(host, FragmentAuth.class, R.id.llshenghe);
        // both show until the status has loaded; then one of them
        idleUntil(() -> (form.getVisibility() == View.VISIBLE) != (review.getVisibility() == View.VISIBLE));
        return host;
    }

    /** Taps the picture and picks a photo; waits until it is uploaded (its hint is hidden). */
    private void upload(HomeObvalinActivity host, int picture, int hint) {
        // The test file name is built from the picture's resource id, so each upload names a
        // different image.
        Mine.view(host, FragmentAuth.class, picture).performClick();
        Mine.pick(host, Mine.file("id" + picture + ".png"));
        View view = Mine.view(host, FragmentAuth.class, hint);
        // Waiting on the hint, not on the tap, keeps later steps from submitting before this
        // photo's upload has finished.
        idleUntil(() -> view.getVisibility() == View.GONE);
    }

    private void fillIn(HomeObvalinActivity host, String name, String id) {
        type(Mine.view(host, FragmentAuth.class, R.id.et_user_name), name);
        type(Mine.view(host, FragmentAuth.class, R.id.et_user_phone), id);
        // The three uploads run one after another and each waits, so all three photos are in
        // before any submit.
        upload(host, R.id.ic_face, R.id.qq1);
        upload(host, R.id.ic_back, R.id.qq2);
        upload(host, R.id.ic_hold, R.id.qq3);
    }

    @Test
    public void employerSendsTheIdPhotosAndWaitsForReview() {
        HomeObvalinActivity host = open("13800000005", "1");
        // The account opened with "1" does not see the proof section at all.
        assertEquals(View.GONE, Mine.view(host, FragmentAuth.class, R.id.ll_prove).getVisibility());
        // An 18-character id number ending in X is accepted here, as the success toast below
        // shows.
        fillIn(host, "陈静", "11010519491231002X");
        tapAndWait(Mine.view(host, FragmentAuth.class, R.id.btn_ok));

        // A successful submission shows this toast and switches to the review panel; the stored
        // row gets auth_status "1" and the typed name.
        assertEquals("提交成功，请等待审核", toast());
        View review = Mine.view(host, FragmentAuth.class, R.id.llshenghe);
        idleUntil(() -> review.getVisibility() == View.VISIBLE);
        assertEquals("资料审核中，请耐心等待", ((TextView) Mine.view(host, FragmentAuth.class, R.id.tv_sh)).getText().toString());
        Row user = BackendServer.db().user("13800000005", "1");
        assertEquals("1", user.s("auth_status"));
        assertEquals("陈静", user.s("real_name"));
    }

    @Test
    public void wrongIdNumberIsRefused() {
        HomeObvalinActivity host = open("13800000005", "1");
        // A ten-digit id number is refused with a toast: the form stays up and the stored status
        // stays at "-1".
        fillIn(host, "陈静", "1101051949");
        tapAndWait(Mine.view(host, FragmentAuth.class, R.id.btn_ok));

        assertEquals("请输入正确的身份证号", toast());
        assertEquals(View.VISIBLE, Mine.view(host, FragmentAuth.class, R.id.llauth).getVisibility());
        assertEquals("-1", BackendServer.db().user("13800000005", "1").s("auth_status"));
    }

    @Test
    public void masterAlsoSendsAProofAndAVideo() {
        // The account opened with "2" sees the proof section and must upload two more files, a
        // proof and a video, each waited on like the photos.
        HomeObvalinActivity host = open("13900000004", "2");
        assertEquals(View.VISIBLE, Mine.view(host, FragmentAuth.class, R.id.ll_prove).getVisibility());
        fillIn(host, "赵强", "110105194912310037");
        upload(host, R.id.ic_prove, R.id.qq4);
        upload(host, R.id.ic_video, R.id.qq5);
        tapAndWait(Mine.view(host, FragmentAuth.class, R.id.btn_ok));

        // the stand-in refuses a master's verification without the proof and the video
        assertEquals("提交成功，请等待审核", toast());
        assertEquals("1", BackendServer.db().user("13900000004", "2").s("auth_status"));
    }

    @Test
    public void refusedVerificationShowsTheReasonAndOpensTheFormAgain() {
        // Setting auth_status "3" and a reason on the stored row before opening makes the screen
        // start in the refused state.
        Row user = BackendServer.db().user("13800000005", "1");
        user.put("auth_status", "3");
        user.put("auth_reason", "照片不清晰");
        HomeObvalinActivity host = open("13800000005", "1");

        assertEquals("认证失败", ((TextView) Mine.view(host, FragmentAuth.class, R.id.tv33)).getText().toString());
        assertEquals("拒绝原因：照片不清晰", ((TextView) Mine.view(host, FragmentAuth.class, R.id.tv_reason)).getText().toString());
        // The review button on a refused status brings the form back for a new submission.
        Mine.view(host, FragmentAuth.class, R.id.btn_sh).performClick();
        assertEquals(View.VISIBLE, Mine.view(host, FragmentAuth.class, R.id.llauth).getVisibility());
    }
}
