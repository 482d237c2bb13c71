/*
 * Runs the employer's review and complaint screens under Robolectric. Two tests start from the
 * order list via openOrders and submit a form: fields are filled with type, a photo is added
 * through pickPhoto, and after the asynchronous submit the test waits for the toast. It then reads
 * the created row back from BackendServer.db(). The other two start from FragmentMine via
 * homeTab(4) and open a list by its position in the rvc menu, and one of them deletes a review and
 * checks that the row is gone. Rows and menu entries are chosen by index, so reordering the data
 * or the menu breaks these tests.
 */
package obvalin.java.order;

import static obvalin.java.Employer.pickPhoto;
import static obvalin.java.order.Orders.confirm;
import static obvalin.java.order.Orders.homeTab;
import static obvalin.java.order.Orders.openOrders;
import static obvalin.java.order.Orders.row;
import static obvalin.java.order.Orders.shown;
import static obvalin.java.order.Orders.status;
import static obvalin.java.order.Orders.tab;
import static obvalin.java.Employer.tap;
import static obvalin.java.Employer.text;
import static obvalin.java.order.Orders.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.tapRow;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import me.yokeyword.fragmentation.SupportActivity;

import obvalin.java.mine.FragmentCommentList;
import obvalin.java.mine.FragmentComplaintDetail;
import obvalin.java.mine.FragmentComplaintlist;
import obvalin.java.mine.FragmentMine;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.RobolectricTestRunner;

/** Rating an order, a complaint, my complaints, the reviews I gave. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void rateACompletedOrder() {
        SupportActivity home = openOrders();
        // Row 5 of tab 0 is expected to be order 5, whose btn1 offers rating.
        View order5 = row(tab(home, 0), 5);
        assertEquals("待评价", text(order5, R.id.btn1));
        order5.findViewById(R.id.btn1).performClick();
        View form = shown(home, FragmentOrderComment.class).getView();
        ((RatingBar) form.findViewById(R.id.ratingbar1)).setRating(3.5f);
        type(form.findViewById(R.id.et_content), "准时上门，干活利索");
        RecyclerView photos = form.findViewById(R.id.rv_img);
        row(photos, 0).performClick();
        pickPhoto(home, "done.png");
        idleUntil(() -> photos.getAdapter().getItemCount() == 2);
        form.findViewById(R.id.btn_ok).performClick();
        // The test expects the 3.5 set on the bar to be stored as star "4", that is, rounded up.
        // The order's status must then read "8".
        idleUntil(() -> "评价成功".equals(toast()));
        Row comment = BackendServer.db().find("comments", c -> c.is("order_id", "5"));
        assertEquals("4", comment.s("star"));
        assertEquals("准时上门，干活利索", comment.s("content"));
        assertTrue(comment.list("img").get(0).toString().startsWith("/upload/"));
        assertEquals("8", status("5"));
    }

    @Test
    public void complainAboutAnOrder() {
        SupportActivity home = openOrders();
        row(tab(home, 0), 3).performClick();
        FragmentOrderDetail detail = shown(home, FragmentOrderDetail.class);
        // The 投诉 entry exists only after the detail's data arrives, so it is awaited before it is
        // clicked.
        idleUntil(() -> withText(detail.getView(), "投诉") != null);
        withText(detail.getView(), "投诉").performClick();
        View form = shown(home, FragmentComplaint.class).getView();
        // The complaint form loads the order itself, and its status and master name show that it
        // got the order tapped on tab 0.
        idleUntil(() -> "待预约".equals(text(form, R.id.tv_status)));
        assertEquals("李师傅", text(form, R.id.tv_ser_shifu));
        tap(form.findViewById(R.id.btn_ok));
        // An empty complaint is refused with this toast before any submission.
        idleUntil(() -> "请输入投诉内容".equals(toast()));
        type(form.findViewById(R.id.et_content), "师傅态度不好");
        RecyclerView photos = form.findViewById(R.id.rv_img);
        row(photos, 0).performClick();
        pickPhoto(home, "late.png");
        idleUntil(() -> photos.getAdapter().getItemCount() == 2);
        tap(form.findViewById(R.id.btn_ok));
        // Only the start of the toast is fixed, so the text after it is not checked.
        idleUntil(() -> toast().startsWith("投诉已提交"));
        // The new complaint row is found through its link to order 3, the order tapped on tab 0.
        Row complaint = BackendServer.db().find("complaints", c -> c.is("order_id", "3"));
        assertEquals("师傅态度不好", complaint.s("content"));
        assertTrue(complaint.list("img").get(0).toString().startsWith("/upload/"));
    }

    @Test
    public void myComplaintsAndOneOfThem() {
        SupportActivity mine = homeTab(4);
        // Position 5 of the rvc menu opens my complaints; the index, not the label, picks the
        // entry.
        tapRow(shown(mine, FragmentMine.class).getView().findViewById(R.id.rvc), 5);
        RecyclerView list = shown(mine, FragmentComplaintlist.class).getView().findViewById(R.id.list);
        View complaint = row(list, 0);
        assertEquals("师傅迟到半小时", text(complaint, R.id.tv_ser_liyou));
        assertEquals("已提醒师傅按时上门", text(complaint, R.id.tv_ser_jieguo));
        complaint.performClick();
        FragmentComplaintDetail detail = shown(mine, FragmentComplaintDetail.class);
        // The detail loads after opening, so its order number is awaited before the other fields
        // are checked.
        idleUntil(() -> "5".equals(text(detail.getView(), R.id.tv_order_num)));
        assertEquals("王师傅", text(detail.getView(), R.id.tv_ser_name));
        assertEquals("师傅迟到半小时", text(detail.getView(), R.id.tv_reason));
        withText(detail.getView(), "查看订单").performClick();
        FragmentOrderDetail order = shown(mine, FragmentOrderDetail.class);
        // 查看订单 must lead to the same order's detail, recognised by its 订单编号 line.
        idleUntil(() -> Orders.detailRows(order).contains("订单编号：5"));
    }

    @Test
    public void myReviewsDetailAndDelete() {
        SupportActivity mine = homeTab(4);
        tapRow(shown(mine, FragmentMine.class).getView().findViewById(R.id.rvc), 3);
        RecyclerView list = shown(mine, FragmentCommentList.class).getView().findViewById(R.id.list);
        View review = row(list, 0);
        assertEquals("师傅很专业，修得很快", text(review, R.id.tvcontent));
        review.performClick();
        FragmentOrderCommentDetail detail = shown(mine, FragmentOrderCommentDetail.class);
        idleUntil(() -> "6".equals(text(detail.getView(), R.id.tv_order_num)));
        // The stored review must show exactly five stars; the tolerance is 0.
        assertEquals(5f, ((RatingBar) detail.getView().findViewById(R.id.ratingbar1)).getRating(), 0);
        detail.getView().findViewById(R.id.tv_btn).performClick();
        confirm();
        idleUntil(() -> "删除成功".equals(toast()));
        // After the delete, the detail fragment is no longer added and the server's comment row 1
        // is gone.
        assertFalse(detail.isAdded());
        assertNull(BackendServer.db().get("comments", "1"));
    }
}
