/*
 * Part of the backend stand-in (see BackendServer): ratings of finished orders (given by the
 * employer, received and answered by the master) and complaints about orders (by either side).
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

final class ReviewApi {
    private ReviewApi() {
    }

    static void register(BackendServer s) {
        s.on("api/service/comment_list", ReviewApi::commentList);
        s.on("api/service/comment_detail", ReviewApi::commentDetail);
        s.on("api/service/reply_comment", ReviewApi::reply);
        s.on("api/service/comment_del", ReviewApi::delete);
        s.on("api/service/complaint", ReviewApi::complaint);
        s.on("api/service/complaint_list", ReviewApi::complaintList);
        s.on("api/service/complaint_item", ReviewApi::complaintItem);
    }

    /** The employer's ratings given, or (master) the ratings received. */
    static Object commentList(Req r) {
        Row me = r.user();
        boolean master = me.is("gid", "2");
        List<Row> mine = r.db.where("comments", c -> c.is(master ? "master_id" : "uid", me.s("id")));
        Collections.reverse(mine);
        List<Row> out = new ArrayList<>();
        for (Row c : page(mine, r)) {
            out.add(comment(r.db, c));
        }
        return ok("", Row.of("comment_list", out));
    }

    static Object commentDetail(Req r) {
        return ok("", Row.of("comment_list", comment(r.db, own(r, r.user()))));
    }

    static Object reply(Req r) {
        Row me = ServiceApi.master(r);
        Row c = own(r, me);
        if (c.is("is_reply", "1")) {
            throw no("您已回复过该评价");
        }
        c.put("reply_content", r.need("comment", "请输入回复内容"));
        c.put("is_reply", "1");
        return ok("回复成功", null);
    }

    static Object delete(Req r) {
        Row me = r.user();
        Row c = own(r, me);
        if (!c.is("uid", me.s("id"))) {
            throw no("只能删除自己的评价");
        }
        r.db.t("comments").remove(c);
        return ok("删除成功", null);
    }

    /** GET: the order a complaint is about. POST: file it (one per user and order). */
    static Object complaint(Req r) {
        Row me = r.user();
        Row o = r.db.get("orders", r.s("order_id"));
        if (o == null || !(o.is("uid", me.s("id")) || o.is("master_id", me.s("id"))) || o.s("master_id").isEmpty()) {
            throw no("订单不存在");
        }
        if (!r.post()) {
            Row m = r.db.get("users", o.s("master_id"));
            return ok("", Row.of("order_list", Row.of("service_category", r.db.categoryTitle(o.s("category")),
                    "main_status", OrderApi.STATUS[o.i("main_status")], "created_at", o.s("created_at"),
                    "worker_name", m.s("nickname"))));
        }
        if (r.db.find("complaints", c -> c.is("order_id", o.s("id")) && c.is("uid", me.s("id"))) != null) {
            throw no("您已投诉过该订单");
        }
        r.db.insert("complaints", Row.of("order_id", o.s("id"), "uid", me.s("id"),
                "against", me.is("gid", "2") ? o.s("uid") : o.s("master_id"),
                "content", r.need("content", "请输入投诉内容"), "img", ServiceApi.images(r.s("img")),
                "status", "处理中", "result", "", "created_at", Db.now()));
        OrderApi.log(o, "投诉", (me.is("gid", "2") ? "师傅" : "雇主") + "提交了投诉");
        return ok("投诉已提交，客服将尽快处理", null);
    }

    /** Complaints the user filed or that are about the user. */
    static Object complaintList(Req r) {
        Row me = r.user();
        List<Row> mine = r.db.where("complaints", c -> c.is("uid", me.s("id")) || c.is("against", me.s("id")));
        Collections.reverse(mine);
        List<Row> out = new ArrayList<>();
        for (Row c : page(mine, r)) {
            out.add(complaintRow(r.db, c));
        }
        return ok("", Row.of("complaint_list", out));
    }

    static Object complaintItem(Req r) {
        Row me = r.user();
        Row c = r.db.get("complaints", r.s("id"));
        if (c == null || !(c.is("uid", me.s("id")) || c.is("against", me.s("id")))) {
            throw no("投诉不存在");
        }
        return ok("", Row.of("item", complaintRow(r.db, c)));
    }

    private static Row own(Req r, Row me) {
        Row c = r.db.get("comments", r.s("id"));
        if (c == null || !(c.is("uid", me.s("id")) || c.is("master_id", me.s("id")))) {
            throw no("评价不存在");
        }
        return c;
    }

    private static Row comment(Db db, Row c) {
        Row o = db.get("orders", c.s("order_id"));
        Row m = db.get("users", c.s("master_id"));
        return Row.of("id", c.s("id"), "order_id", c.s("order_id"), "service_category", db.categoryTitle(o.s("category")),
                "created_at", c.s("created_at"), "worker_name", m == null ? "" : m.s("nickname"),
                "customer_name", o.s("name"), "customer_contact", o.s("phone"), "pay_price", OrderApi.payPrice(o),
                "star", c.s("star"), "content", c.s("content"), "img", pic(c.list("img")),
                "is_reply", c.s("is_reply"), "reply_content", c.s("reply_content"));
    }

    private static Row complaintRow(Db db, Row c) {
        Row o = db.get("orders", c.s("order_id"));
        Row m = db.get("users", o.s("master_id"));
        return Row.of("id", c.s("id"), "order_id", c.s("order_id"), "content", c.s("content"), "reason", c.s("content"),
                "created_at", c.s("created_at"), "worker_name", m == null ? "" : m.s("nickname"),
                "customer_name", o.s("name"), "customer_contact", o.s("phone"),
                "category", db.categoryTitle(o.s("category")), "status", c.s("status"), "result", c.s("result"),
                "img", pic(c.list("img")));
    }
}
