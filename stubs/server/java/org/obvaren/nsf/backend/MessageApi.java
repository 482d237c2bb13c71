/*
 * Part of the backend stand-in (see BackendServer): the message centre: system letters (type 0),
 * order messages (type 1) and news notifications (type 2), their unread counts, reading and
 * deleting.
 */
package org.obvaren.nsf.backend;

import static org.obvaren.nsf.backend.BackendServer.no;
import static org.obvaren.nsf.backend.BackendServer.ok;
import static org.obvaren.nsf.backend.BackendServer.page;
import static org.obvaren.nsf.backend.BackendServer.pic;

import org.obvaren.nsf.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.List;

final class MessageApi {
    private MessageApi() {
    }

    static void register(BackendServer s) {
        s.on("api/message/mine", MessageApi::mine);
        s.on("api/message/site", MessageApi::site);
        s.on("api/message/read", MessageApi::read);
        s.on("api/message/detail", MessageApi::detail);
        s.on("api/message/deleted", MessageApi::delete);
        s.on("api/message/news", MessageApi::news);
    }

    /** Stores a message for a user. */
    static void send(Db db, String uid, String type, String title, String content, String ref) {
        db.insert("messages", Row.of("uid", uid, "type", type, "title", title, "content", content, "ref", ref,
                "is_read", "40015", "created_at", Db.now()));
    }

    static Object mine(Req r) {
        Row me = r.user();
        return ok("", Row.of("site_count", unread(r.db, me, "0"), "order_count", unread(r.db, me, "1"),
                "user_service", Row.of("user_service_unread", "0",
                        "user_service_url", r.server.webUrl() + "richText?type=13")));
    }

    /** System letters, or with type=1 the order messages; newest first. */
    static Object site(Req r) {
        Row me = r.user();
        String type = r.is("type", "1") ? "1" : "0";
        List<Row> out = new ArrayList<>();
        for (Row m : page(mine(r.db, me, type), r)) {
            out.add(m.pick("id", "title", "content", "created_at", "is_read"));
        }
        return ok("", Row.of("site_message", out));
    }

    static Object read(Req r) {
        Row m = own(r);
        boolean was = m.is("is_read", "40016");
        m.put("is_read", "40016");
        return ok(was ? "已读取" : "", null);
    }

    static Object detail(Req r) {
        Row m = own(r);
        m.put("is_read", "40016");
        return ok("", m.pick("title", "created_at", "content"));
    }

    /** Deletes the user's messages with the ids sent, joined with "," (", " too). */
    static Object delete(Req r) {
        Row me = r.user();
        int n = 0;
        for (String id : r.need("id", "请选择要删除的消息").split(",")) {
            Row m = r.db.get("messages", id.trim());
            if (m != null && m.is("uid", me.s("id"))) {
                r.db.t("messages").remove(m);
                n++;
            }
        }
        if (n == 0) {
            throw no("消息不存在");
        }
        return ok("删除成功", null);
    }

    /** Notifications about the user's news comments (replies and likes). */
    static Object news(Req r) {
        Row me = r.user();
        List<Row> out = new ArrayList<>();
        for (Row m : page(mine(r.db, me, "2"), r)) {
            Row from = r.db.get("users", m.s("from_uid"));
            out.add(Row.of("id", m.s("id"), "nickname", from == null ? "" : from.s("nickname"),
                    "headimgurl", from == null ? "" : pic(from.s("headimgurl")), "content", m.s("content"),
                    "created_at", m.s("created_at"), "news_id", m.s("ref"), "comment_id", m.s("comment_id")));
        }
        return ok("", Row.of("news_message", out));
    }

    private static List<Row> mine(Db db, Row me, String type) {
        List<Row> rows = db.where("messages", m -> m.is("uid", me.s("id")) && m.is("type", type));
        java.util.Collections.reverse(rows);
        return rows;
    }

    private static String unread(Db db, Row me, String type) {
        return String.valueOf(db.where("messages", m -> m.is("uid", me.s("id")) && m.is("type", type)
                && m.is("is_read", "40015")).size());
    }

    private static Row own(Req r) {
        Row me = r.user();
        Row m = r.db.get("messages", r.s("id"));
        if (m == null || !m.is("uid", me.s("id"))) {
            throw no("消息不存在");
        }
        return m;
    }
}
