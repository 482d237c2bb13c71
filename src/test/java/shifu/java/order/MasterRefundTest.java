/*
 * Robolectric tests of the master's refund-order screens, run against the fake backend that
 * BackendRule provides. Each test reaches the first row of the refund list through refundRow(),
 * which logs in as the master and stores the home activity in mHome. The test then acts on that
 * row or on screens opened from it. It checks three results: the toast, order 7's stored row, and
 * the refund state as the employer's API reports it. cancelTheArbitration edits order 7 before
 * refundRow(), so the list loads the arbitration state.
 */
package shifu.java.order;

import static org.junit.Assert.assertEquals;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;
import static shifu.java.MasterApp.confirm;
import static shifu.java.MasterApp.labelled;
import static shifu.java.MasterApp.later;
import static shifu.java.MasterApp.screen;
import static shifu.java.MasterApp.shown;
import static shifu.java.MasterApp.tab;
import static shifu.java.MasterApp.text;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.RobolectricTestRunner;

import shifu.java.MasterApp;
import shifu.java.activity.HomeShifuActivity;

/** 王师傅 (13900000003) has a refund request of the employer on order 7. */
@RunWith(RobolectricTestRunner.class)
public class MasterRefundTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public MasterApp app = new MasterApp();

    /**
     * Set only by refundRow(), so a test must call refundRow() before it uses mHome, as
     * refuseARefundFromItsDetail does.
     */
    private HomeShifuActivity mHome;

    /**
     * Looks up order 7 in the backend store on every call instead of keeping one row from setup.
     */
    private static Row order7() {
        return BackendServer.db().get("orders", "7");
    }

    /**
     * Reads list.detail.rights_name from the employer's refund detail, so each test checks the
     * employer's side of the master's action.
     */
    private static String employersRefund() {
        return MasterApp.employer("api/service_order/refund_detail?id=7", null).getAsJsonObject("list")
                .getAsJsonObject("detail").get("rights_name").getAsString();
    }

    /** The refund orders from the 订单 tab's top bar: the first row of the 全部 page. */
    private View refundRow() {
        mHome = app.logIn("13900000003");
        tab(mHome, 1);
        labelled(screen(mHome, FragmentOrderShifu.class).getView(), "退款订单").performClick();
        // The list fills asynchronously, so this waits until the page is shown and its list has
        // more than one child, which means row 0 read below exists.
        idleUntil(() -> {
            FragmentShifuRefundOrder page = shown(mHome, FragmentShifuRefundOrder.class);
            return page != null && ((RecyclerView) page.getView().findViewById(R.id.list)).getChildCount() > 1;
        });
        return ((RecyclerView) shown(mHome, FragmentShifuRefundOrder.class).getView().findViewById(R.id.list)).getChildAt(0);
    }

    @Test
    public void agreeToARefund() {
        View row = refundRow();
        assertEquals("师傅未按约定时间上门", text(row, R.id.tv_ser_reason));
        // btn1 opens a confirmation, and tapAndWait on its confirm button waits before the toast
        // is read.
        row.findViewById(R.id.btn1).performClick();
        tapAndWait(confirm());
        assertEquals("已同意退款", toast());
        assertEquals("9", order7().s("main_status"));
        assertEquals("退款成功", employersRefund());
    }

    /** Refusing needs a reason; the refusal closes the form and the refund's detail under it. */
    @Test
    public void refuseARefundFromItsDetail() {
        // Tapping llm opens the refund's detail page instead of acting on the list row.
        refundRow().findViewById(R.id.llm).performClick();
        View detail = screen(mHome, FragmentShifuRefundOrderDetail.class).getView();
        // The detail loads asynchronously; its btn2 is tapped only once its text reads as the
        // refuse action.
        idleUntil(() -> "拒绝退款".equals(text(detail, R.id.btn2)));
        detail.findViewById(R.id.btn2).performClick();
        View form = screen(mHome, FragmentRefuseRefund.class).getView();
        // Submitting with no reason is rejected with a toast and the form stays open, so the same
        // form view is used for the second attempt.
        tapAndWait(form.findViewById(R.id.btn_ok));
        assertEquals("请输入拒绝原因", toast());
        type(form.findViewById(R.id.et_content), "已按约定时间上门，有通话记录");
        tapAndWait(later(form.findViewById(R.id.btn_ok)));
        assertEquals("已拒绝退款", toast());
        idleUntil(() -> shown(mHome, FragmentShifuRefundOrderParent.class) != null);
        assertEquals("refused", order7().s("rights_state"));
        assertEquals("师傅拒绝退款", employersRefund());
    }

    @Test
    public void cancelTheArbitration() {
        // Moves order 7 into arbitration before logging in, so the list is loaded with the
        // arbitration label and the cancel button checked below.
        order7().put("rights_state", "arbitration");
        order7().put("arbitration_reason", "雇主拒绝验收");
        View row = refundRow();
        assertEquals("仲裁理由：", text(row, R.id.t4));
        assertEquals("取消仲裁", text(row, R.id.btn2));
        row.findViewById(R.id.btn2).performClick();
        tapAndWait(confirm());
        assertEquals("已取消仲裁", toast());
        assertEquals("cancelled", order7().s("rights_state"));
        assertEquals("已撤销", employersRefund());
    }
}
