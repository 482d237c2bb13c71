/*
 * Sends feedback from the feedback screen and checks what the server stored. open logs in and
 * waits until the type list has rows. submit taps the first child of the bar found under the
 * empty_view_button id. One test picks a type, writes text and attaches a photo; the other leaves
 * the type out and expects the server's hint and no stored row.
 */
package obvalin.java.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import obvalin.java.order.FragmentFeedBack;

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
public class FragmentFeedBackTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private HomeObvalinActivity mHost;

    /**
     * Finds a list on the feedback screen by id; mHost must have been set by open first.
     */
    private RecyclerView list(int id) {
        return Mine.view(mHost, FragmentFeedBack.class, id);
    }

    private void open() {
        mHost = Mine.open("13800000001", "1", FragmentFeedBack.class);
        idleUntil(() -> list(R.id.rv_type).getChildCount() > 0);
    }

    private void submit() {
        ViewGroup bar = Mine.view(mHost, FragmentFeedBack.class, com.evneren.hcomm.R.id.empty_view_button);
        tapAndWait(bar.getChildAt(0));
    }

    @Test
    public void feedbackWithTypeTextAndPhotoIsStored() {
        open();
        // Tapping the button in the second row picks the type that is stored as "2".
        list(R.id.rv_type).getChildAt(1).findViewById(R.id.btn_ok).performClick();
        type(Mine.view(mHost, FragmentFeedBack.class, R.id.et_content), "希望可以按距离排序师傅");
        list(R.id.rv_img).getChildAt(0).performClick();
        Mine.pick(mHost, Mine.file("bug.png"));
        // The image list grows from one child to two once the picked photo is shown, so two
        // children means the upload is in.
        idleUntil(() -> list(R.id.rv_img).getChildCount() == 2);
        submit();

        assertEquals("感谢您的反馈", toast());
        List<Row> stored = BackendServer.db().t("feedback");
        assertEquals(1, stored.size());
        assertEquals("2", stored.get(0).s("type"));
        assertEquals("希望可以按距离排序师傅", stored.get(0).s("contents"));
        // The stored img value holds the uploaded file's server path.
        assertTrue(stored.get(0).get("img").toString().contains("/upload/"));
    }

    @Test
    public void refusedFeedbackShowsTheServersHint() {
        open();
        type(Mine.view(mHost, FragmentFeedBack.class, R.id.et_content), "很好用");
        submit();
        assertEquals("请选择反馈类型", toast());
        assertTrue(BackendServer.db().t("feedback").isEmpty());
    }
}
