/*
 * Robolectric tests of the article details screen, run against the backend whose rows
 * BackendServer.db() seeds and reads. Every test goes through open, which logs in as the employer
 * with id 1, starts the screen for a news id and completes the web view's page loads so the
 * comments appear. The helper comments then waits until the comment list reaches a given size.
 * Each tap is checked both on the views and on the backend rows, and Shared.pause() separates taps
 * that follow one another.
 */
package module.appui.java.activity;

import static module.appui.java.Shared.EMPLOYER;
import static module.appui.java.Shared.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;
import static org.obvaren.nsf.Ui.type;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import module.appui.java.Shared;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An article with its comments; collect, share, comment, like, delete, replies. */
@RunWith(RobolectricTestRunner.class)
public class ActivityInformationsDetailsTest {
    /**
     * JUnit applies this rule around every test; the tests seed and check data only through
     * BackendServer.db().
     */
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Shared.Screens screens = new Shared.Screens();

    /**
     * Opens the article; its web view then finishes every page it loads (Robolectric's WebView
     * loads nothing by itself), after which the screen shows the comments.
     */
    private ActivityInformationsDetails open(String newsId) {
        Shared.login(EMPLOYER, "1");
        ActivityInformationsDetails screen = Shared.start(ActivityInformationsDetails.class, Shared.bundle("id", newsId));
        // The web view is looked up only once it is present, so the shadow calls below never get
        // null.
        idleUntil(() -> screen.findViewById(R.id.web_view) != null);
        WebView web = screen.findViewById(R.id.web_view);
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        // onPageFinished is replayed only when a URL was loaded, because getLastLoadedUrl is null
        // when nothing was loaded by URL and the client would otherwise receive a null URL.
        if (shadowOf(web).getLastLoadedUrl() != null) {
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        }
        return screen;
    }

    private static RecyclerView comments(ActivityInformationsDetails screen, int count) {
        RecyclerView list = screen.findViewById(R.id.rv_view);
        // The list's first child is not a comment, so count comments means count + 1 children. For
        // count 1 it waits for 2 children, with child 1 bound (its tvUserName present); callers
        // therefore read comments from index 1.
        idleUntil(() -> list.getChildCount() == count + 1 && list.getChildAt(count).findViewById(R.id.tvUserName) != null);
        return list;
    }

    private static String text(View row, int id) {
        // Throws if the row has no view with this id or the view is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theArticleShowsItsCommentsAndOpensImagesAndReplies() {
        // The article gets two pictures so the clickimg URL below has something to map. The
        // inserted row, with parent_id 1, becomes the single reply counted on comment 1.
        BackendServer.db().get("news", "1").put("content_img", Arrays.asList("a.png", "b.png"));
        BackendServer.db().insert("news_comments", Row.of("news_id", "1", "uid", "3", "parent_id", "1",
                "content", "同意", "praise", new java.util.ArrayList<String>(), "created_at", "2019-05-22 09:00:00"));
        ActivityInformationsDetails screen = open("1");
        View row = comments(screen, 1).getChildAt(1);
        assertEquals("夏季空调清洗指南", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("李师傅", text(row, R.id.tvUserName));
        assertEquals("1", text(row, R.id.tvPraiseCount));
        assertEquals("1", text(row, R.id.tvCommentCount));
        // tv_comment_num is read from the web view's root view, i.e. the whole window, not from a
        // comment row.
        assertEquals("(1)", text(screen.findViewById(R.id.web_view).getRootView(), R.id.tv_comment_num));

        WebView web = screen.findViewById(R.id.web_view);
        // This simulates the page asking to load its image link. index=1 selects the second
        // picture, so the preview gets position 1 and every name prefixed with the image base URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, BackendServer.start().webUrl() + "news?flag=clickimg&index=1");
        Intent preview = nextStarted();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        String img = BackendServer.start().imgUrl();
        assertEquals(Arrays.asList(img + "/a.png", img + "/b.png"), preview.getStringArrayListExtra("list"));
        assertEquals(1, preview.getIntExtra("position", 0));

        Shared.pause();
        row.performClick();
        Intent replies = nextStarted();
        assertEquals("1", replies.getStringExtra("id"));
        // Robolectric only records started intents, so the reply screen is built by hand from the
        // captured intent.
        ActivityInformationReply reply = Shared.track(Robolectric.buildActivity(ActivityInformationReply.class, replies).setup()).get();
        ListView list = reply.findViewById(R.id.lvReply);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals("建议每半年清洗一次", ((TextView) reply.findViewById(R.id.tvContent)).getText().toString());
        // The only reply is the row inserted at the start of this test.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void theArticleIsCollectedAndShared() {
        ActivityInformationsDetails screen = open("1");
        // The first tap adds a collects row (uid 1, type 1, target 1). The second tap removes it,
        // which the null lookup below confirms.
        tapAndWait(screen.findViewById(R.id.ivCollec));
        assertEquals("收藏成功", toast());
        assertNotNull(BackendServer.db().find("collects", c -> c.is("uid", "1") && c.is("type", "1") && c.is("target", "1")));
        Shared.pause();
        tapAndWait(screen.findViewById(R.id.ivCollec));
        assertEquals("已取消收藏", toast());
        assertNull(BackendServer.db().find("collects", c -> c.is("uid", "1") && c.is("type", "1")));

        // the share sheet offers WeChat friends and moments; with no WeChat installed nothing follows
        screen.findViewById(R.id.ivShare).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(byText(sheet.getWindow().getDecorView(), "朋友圈"));
        ((View) byText(sheet.getWindow().getDecorView(), "微信").getParent()).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aCommentIsPostedLikedAndDeleted() {
        ActivityInformationsDetails screen = open("1");
        View send = screen.findViewById(R.id.btn);
        type(screen.findViewById(R.id.etComment), "很实用");
        assertEquals(View.VISIBLE, send.getVisibility());
        // an empty comment cannot be sent: the send button gives way to the comment count
        type(screen.findViewById(R.id.etComment), "");
        assertEquals(View.GONE, send.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvComment).getVisibility());
        type(screen.findViewById(R.id.etComment), "很实用");

        // The current network info is kept so it can be restored. Clearing it makes the send fail
        // with the no-network toast, and the restore lets the next send reach the backend.
        ConnectivityManager network = (ConnectivityManager) Shared.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        tapAndWait(send);
        assertEquals("当前无网络", toast());
        shadowOf(network).setActiveNetworkInfo(connected);

        Shared.pause();
        tapAndWait(send);
        assertEquals("评论成功", toast());
        // A successful post clears the input.
        assertEquals("", ((TextView) screen.findViewById(R.id.etComment)).getText().toString());
        // The new comment is listed first (index 1). Only the employer's own comment shows
        // tvDelete; 李师傅's comment at index 2 does not.
        View mine = comments(screen, 2).getChildAt(1);
        assertEquals("张先生", text(mine, R.id.tvUserName));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tvDelete).getVisibility());
        assertEquals(View.GONE, comments(screen, 2).getChildAt(2).findViewById(R.id.tvDelete).getVisibility());

        // the employer had liked 李师傅's comment: a tap takes the like back
        comments(screen, 2).getChildAt(2).findViewById(R.id.ivPraise).performClick();
        // A like count of zero is shown as empty text, so the wait ends when the label is cleared.
        idleUntil(() -> text(comments(screen, 2).getChildAt(2), R.id.tvPraiseCount).isEmpty());
        assertTrue(BackendServer.db().get("news_comments", "1").<String>list("praise").isEmpty());
        // tvComment shows the comment count, here 2 after posting.
        assertEquals("评论2", ((TextView) screen.findViewById(R.id.tvComment)).getText().toString());

        // Deleting asks for confirmation first. After the success toast, the backend holds no
        // comment by uid 1 and the list shrinks back to one comment.
        comments(screen, 2).getChildAt(1).findViewById(R.id.tvDelete).performClick();
        Shared.confirm();
        idleUntil(() -> "删除成功".equals(toast()));
        assertTrue(BackendServer.db().where("news_comments", c -> c.is("uid", "1")).isEmpty());
        comments(screen, 1);
    }
}
