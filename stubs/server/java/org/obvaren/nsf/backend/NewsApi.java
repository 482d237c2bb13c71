/*
 * Part of the backend stand-in (see BackendServer): news by category, an article with its
 * comments, commenting, liking, deleting one's comment, replies, and the article's H5 page.
 */
package org.obvaren.nsf.backend;

import static org.obvaren.nsf.backend.BackendServer.no;
import static org.obvaren.nsf.backend.BackendServer.ok;
import static org.obvaren.nsf.backend.BackendServer.page;
import static org.obvaren.nsf.backend.BackendServer.pic;

import org.obvaren.nsf.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class NewsApi {
    private NewsApi() {
    }

    static void register(BackendServer s) {
        s.on("api/news/category", NewsApi::category);
        s.on("api/news/index", NewsApi::index);
        s.on("api/news/item/", NewsApi::item);
        s.on("api/news/comment", NewsApi::comment);
        s.on("api/news/praise", NewsApi::praise);
        s.on("api/news/comment_del", NewsApi::deleteComment);
        s.on("api/news/reply", NewsApi::reply);
        s.on("web/news", NewsApi::html);
    }

    static Object category(Req r) {
        return ok("", r.db.t("news_category"));
    }

    /** Articles of a category, newest first; page 1 also carries the category's carousel. */
    static Object index(Req r) {
        Row me = r.db.userByToken(r.token);
        List<Row> all = r.db.where("news", n -> r.s("category_id").isEmpty() || n.is("category_id", r.s("category_id")));
        Collections.reverse(all);
        List<Row> rows = new ArrayList<>();
        for (Row n : page(all, r)) {
            rows.add(n.pick("id", "title", "short_title", "addtime").set("image", pic(n.list("image")))
                    .set("comment_count", String.valueOf(comments(r.db, n.s("id")).size()))
                    .set("collect_count", String.valueOf(r.db.where("collects", c -> c.is("type", "1") && c.is("target", n.s("id"))).size()))
                    .set("collect_code", collectCode(r.db, me, n)));
        }
        List<Row> carousel = new ArrayList<>();
        if (r.s("page").isEmpty() || r.is("page", "1")) {
            for (Row n : all.subList(0, Math.min(3, all.size()))) {
                carousel.add(Row.of("data_id", n.s("id"), "href_type", "1", "href_model", "news_detail",
                        "thumbnail", n.<String>list("image").isEmpty() ? "" : pic(n.<String>list("image").get(0)),
                        "url", r.server.webUrl() + "news?id=" + n.s("id"), "name", n.s("title")));
            }
        }
        return ok("", Row.of("newslist", rows, "carousel", carousel));
    }

    static Object item(Req r) {
        Row n = article(r, r.rest);
        Row me = r.db.userByToken(r.token);
        List<Row> all = comments(r.db, n.s("id"));
        List<Row> rows = new ArrayList<>();
        for (Row c : page(all, r)) {
            rows.add(commentRow(r.db, me, c));
        }
        return ok("", Row.of("news", Row.of("title", n.s("title"), "weburl", r.server.webUrl() + "news?id=" + n.s("id"),
                        "collect_code", collectCode(r.db, me, n), "comment_count", String.valueOf(all.size()),
                        "comment_list", rows, "content_img", pic(n.list("content_img"))),
                "shareInfo", Row.of("shareUrl", r.server.webUrl() + "news?id=" + n.s("id"), "shareImg",
                        n.<String>list("image").isEmpty() ? "" : pic(n.<String>list("image").get(0)),
                        "shareTitle", n.s("title"), "shareDesc", n.s("short_title"))));
    }

    static Object comment(Req r) {
        Row me = r.user();
        Row n = article(r, r.s("news_id"));
        String text = r.need("content", "请输入评论内容");
        if (text.length() > 300) {
            throw no("评论不能超过300字");
        }
        r.db.insert("news_comments", Row.of("news_id", n.s("id"), "uid", me.s("id"), "parent_id", "0",
                "content", text, "praise", new ArrayList<String>(), "created_at", Db.now()));
        return ok("评论成功", null);
    }

    /** status 1 likes a comment, 2 takes the like back. */
    static Object praise(Req r) {
        Row me = r.user();
        Row c = r.db.find("news_comments", x -> x.is("id", r.s("comment_id")) && x.is("parent_id", "0"));
        if (c == null) {
            throw no("评论不存在");
        }
        List<String> likes = c.list("praise");
        if (r.is("status", "1")) {
            if (likes.contains(me.s("id"))) {
                throw no("您已点过赞");
            }
            likes.add(me.s("id"));
            if (!c.is("uid", me.s("id"))) {
                notify(r.db, c, me, me.s("nickname") + "赞了你的评论");
            }
            return ok("点赞成功", null);
        }
        likes.remove(me.s("id"));
        return ok("已取消点赞", null);
    }

    static Object deleteComment(Req r) {
        Row me = r.user();
        Row c = r.db.get("news_comments", r.s("id"));
        if (c == null || !c.is("uid", me.s("id"))) {
            throw no("只能删除自己的评论");
        }
        r.db.t("news_comments").removeIf(x -> x == c || x.is("parent_id", c.s("id")));
        return ok("删除成功", null);
    }

    /** GET: a comment with its replies (id). POST: reply to it (id, content). */
    static Object reply(Req r) {
        Row c = r.db.find("news_comments", x -> x.is("id", r.s("id")) && x.is("parent_id", "0"));
        if (c == null) {
            throw no("评论不存在");
        }
        if (!r.post()) {
            return ok("", Row.of("comment", commentRow(r.db, r.db.userByToken(r.token), c)));
        }
        Row me = r.user();
        r.db.insert("news_comments", Row.of("news_id", c.s("news_id"), "uid", me.s("id"), "parent_id", c.s("id"),
                "content", r.need("content", "请输入回复内容"), "praise", new ArrayList<String>(), "created_at", Db.now()));
        if (!c.is("uid", me.s("id"))) {
            notify(r.db, c, me, me.s("nickname") + "回复了你：" + r.s("content"));
        }
        return ok("回复成功", null);
    }

    static Object html(Req r) {
        Row n = r.db.get("news", r.s("id"));
        if (n == null) {
            return "<html><body>资讯已被删除</body></html>";
        }
        StringBuilder img = new StringBuilder();
        for (int i = 0; i < n.list("content_img").size(); i++) {
            img.append("<a href=\"?flag=clickimg&index=").append(i).append("\"><img src=\"")
                    .append(pic(n.<String>list("content_img").get(i))).append("\"/></a>");
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + n.s("title") + "</title></head><body><h3>" + n.s("title")
                + "</h3><p>" + n.s("content") + "</p>" + img + "</body></html>";
    }

    private static Row article(Req r, String id) {
        Row n = r.db.get("news", id);
        if (n == null) {
            throw no("资讯已被删除");
        }
        return n;
    }

    private static List<Row> comments(Db db, String newsId) {
        List<Row> all = db.where("news_comments", c -> c.is("news_id", newsId) && c.is("parent_id", "0"));
        Collections.reverse(all);
        return all;
    }

    private static String collectCode(Db db, Row me, Row n) {
        return me != null && ServiceApi.collected(db, me, "1", n.s("id")) ? "40006" : "40005";
    }

    private static Row commentRow(Db db, Row me, Row c) {
        List<Row> replies = new ArrayList<>();
        for (Row x : db.where("news_comments", x -> x.is("parent_id", c.s("id")))) {
            replies.add(author(db, x).set("content", x.s("content")).set("created_at", x.s("created_at")));
        }
        List<String> likes = c.list("praise");
        return author(db, c).set("id", c.s("id")).set("news_id", c.s("news_id")).set("content", c.s("content"))
                .set("created_at", c.s("created_at")).set("delect_code", me != null && c.is("uid", me.s("id")) ? "40010" : "40009")
                .set("praise_code", me != null && likes.contains(me.s("id")) ? "40008" : "40007")
                .set("praise_count", String.valueOf(likes.size())).set("reply_count", String.valueOf(replies.size()))
                .set("reply_list", replies);
    }

    private static Row author(Db db, Row c) {
        Row u = db.get("users", c.s("uid"));
        return Row.of("username", u == null ? "" : u.s("nickname"), "head_pic", u == null ? "" : pic(u.s("headimgurl")),
                "company_name", "", "company_id", "");
    }

    private static void notify(Db db, Row c, Row from, String text) {
        MessageApi.send(db, c.s("uid"), "2", "资讯消息", text, c.s("news_id"));
        List<Row> all = db.where("messages", m -> m.is("uid", c.s("uid")) && m.is("type", "2"));
        all.get(all.size() - 1).set("from_uid", from.s("id")).set("comment_id", c.s("id"));
    }
}
