/*
 * Part of the backend stand-in (see BackendServer): service orders from hiring to rating on both
 * sides (lists, detail, log, offers, hire, markup, appointment, check-in, completion, acceptance,
 * receipt, rating), refunds and arbitration, and payment of the trades they make.
 *
 * main_status: 1 待雇佣, 2 待预约, 3 待上门, 4 服务中, 5 待验收, 6 待收款, 7 待评价, 8 交易完成,
 * 9 已关闭. A refund ("rights_state" on the order) is apply, refused, arbitration, agreed or
 * cancelled; each side numbers it differently (rightsStatus).
 */
package org.obvaren.nsf.backend;

import static org.obvaren.nsf.backend.BackendServer.no;
import static org.obvaren.nsf.backend.BackendServer.ok;
import static org.obvaren.nsf.backend.BackendServer.page;
import static org.obvaren.nsf.backend.BackendServer.pic;

import org.obvaren.nsf.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

final class OrderApi {
    static final String[] STATUS = {"", "待雇佣", "待预约", "待上门", "服务中", "待验收", "待收款", "待评价", "交易完成", "已关闭"};
    private static final Random RANDOM = new Random();

    private OrderApi() {
    }

    static void register(BackendServer s) {
        s.on("api/service_order/employer_index", OrderApi::list);
        s.on("api/service_order/index", OrderApi::list);
        s.on("api/service_order/detail", OrderApi::detail);
        s.on("api/service_order/order_log", OrderApi::orderLog);
        s.on("api/service_order/master_index", OrderApi::offers);
        s.on("api/service_order/choice_master", OrderApi::choiceMaster);
        s.on("api/service_order/pay", PayApi::pay);
        s.on("api/service_order/markup", OrderApi::markup);
        s.on("api/service_order/cancel", OrderApi::cancel);
        s.on("api/service_order/master_cancel", OrderApi::masterCancel);
        s.on("api/service_order/appointment_time", OrderApi::appointment);
        s.on("api/service_order/service_sign", OrderApi::sign);
        s.on("api/service_order/finish", OrderApi::finish);
        s.on("api/service_order/confirm_finish", OrderApi::confirmFinish);
        s.on("api/service_order/receive", OrderApi::receive);
        s.on("api/service_order/comment", OrderApi::comment);
        s.on("api/service_order/refund", OrderApi::refund);
        s.on("api/service_order/refund_detail", OrderApi::refundDetail);
        s.on("api/service_order/trend", OrderApi::trend);
        s.on("api/service_order/agree_refund", OrderApi::agreeRefund);
        s.on("api/service_order/refuse_refund", OrderApi::refuseRefund);
        s.on("api/service_order/cancel_refund", OrderApi::cancelRefund);
    }

    /**
     * Orders of the employer (employer_index) or the master (index): type 1 by status tab, type 2
     * the refunds by rights_status tab.
     */
    static Object list(Req r) {
        Row me = r.user();
        boolean master = me.is("gid", "2");
        List<Row> mine = r.db.where("orders", o -> o.is(master ? "master_id" : "uid", me.s("id")));
        List<Row> picked = new ArrayList<>();
        for (Row o : mine) {
            if (r.is("type", "2") ? inRightsTab(o, master, r.s("rights_status")) : inTab(o, master, r.s("status"))) {
                picked.add(o);
            }
        }
        picked.sort(Comparator.comparing((Row o) -> o.s("created_at")).reversed());
        List<Row> out = new ArrayList<>();
        for (Row o : page(picked, r)) {
            Row master1 = r.db.get("users", o.s("master_id"));
            Row user = r.db.get("users", o.s("uid"));
            out.add(Row.of("id", o.s("id"), "main_status", o.s("main_status"),
                    "status_name", r.is("type", "2") ? rightsName(o, master) : STATUS[o.i("main_status")],
                    "service_category", r.db.categoryTitle(o.s("category")), "category", r.db.categoryTitle(o.s("category")),
                    "created_at", o.s("created_at"), "worker_name", master1 == null ? "待选择师傅" : master1.s("nickname"),
                    "pay_price", payPrice(o), "price", payPrice(o), "name", o.s("name"),
                    "phone", o.s("phone"), "address", ServiceApi.address(r.db, o),
                    "appointment_time", o.s("appointment_time"),
                    "is_offer", r.db.find("offers", f -> f.is("service_id", o.s("id"))) == null ? "0" : "1",
                    "rights_status", String.valueOf(rightsStatus(o, master)), "reason", o.s("rights_reason"),
                    "arbitration", o.is("rights_state", "arbitration") ? o.s("arbitration_reason") : ""));
        }
        return ok("", Row.of("order_list", out));
    }

    static Object detail(Req r) {
        Row me = r.user();
        Row o = own(r, me, "id");
        boolean master = me.is("gid", "2");
        Row m = r.db.get("users", o.s("master_id"));
        Row user = r.db.get("users", o.s("uid"));
        Row offer = m == null ? null : r.db.find("offers", f -> f.is("service_id", o.s("id")) && f.is("master_id", m.s("id")));
        Row complaint = r.db.find("complaints", c -> c.is("order_id", o.s("id")) && c.is("uid", me.s("id")));
        Row list = Row.of(
                "state", Row.of("main_status", o.s("main_status"), "status", STATUS[o.i("main_status")],
                        "message", message(r.db, o, master)),
                "complaint", Row.of("is_display", m != null ? "1" : "0", "is_complaint", complaint == null ? "" : complaint.s("id")),
                "order_btn", buttons(o, master),
                "detail_list", Row.of("offer_uid", m == null ? "0" : m.s("id"), "order_id", o.s("id"),
                        "order_no", o.s("order_no"), "category", r.db.categoryTitle(o.s("category")),
                        "type", o.is("offer_uid", "0") ? "公开发布" : "指定师傅", "time", o.s("created_at"),
                        "pay_price", payPrice(o)),
                "master_list", m == null ? Row.of("star", "0") : ServiceApi.card(r.db, m)
                        .set("name", m.s("nickname")).set("category", r.db.categoryTitle(o.s("category")))
                        .set("price", offer == null ? o.s("offer_price") : offer.s("price"))
                        .set("message", offer == null ? "" : offer.s("remark"))
                        .set("service_time", o.s("appointment_time")).set("offer_price", o.s("markup_price")),
                "offer_list", Row.of("name", o.s("name"), "phone", o.s("phone"), "price", o.s("price"),
                        "address", ServiceApi.address(r.db, o), "service_time", o.s("service_time"), "demand", o.s("demand")),
                "user_list", Row.of("username", user == null ? "" : user.s("nickname"), "userphone", o.s("phone")),
                "service_image", pic(o.list("image")), "img", pic(o.list("img")));
        return ok("", list);
    }

    static Object orderLog(Req r) {
        Row o = own(r, r.user(), "id");
        List<Row> log = new ArrayList<>(o.<Row>list("log"));
        Collections.reverse(log);
        return ok("", Row.of("order_log", page(log, r)));
    }

    /** The quotes an open order received. */
    static Object offers(Req r) {
        Row o = own(r, r.user(), "id");
        List<Row> out = new ArrayList<>();
        for (Row f : page(r.db.where("offers", f -> f.is("service_id", o.s("id"))), r)) {
            Row m = r.db.get("users", f.s("master_id"));
            out.add(ServiceApi.card(r.db, m).set("id", f.s("id")).set("master_id", m.s("id"))
                    .set("price", f.s("price")).set("remark", f.s("remark")));
        }
        return ok("", Row.of("master_index", out));
    }

    /** Hire the master of a quote: makes the trade to pay; the order changes once it is paid. */
    static Object choiceMaster(Req r) {
        Row me = r.user();
        Row f = r.db.get("offers", r.s("id"));
        Row o = f == null ? null : r.db.get("orders", f.s("service_id"));
        if (o == null || !o.is("uid", me.s("id"))) {
            throw no("报价不存在");
        }
        if (!o.is("main_status", "1")) {
            throw no("该订单已雇佣师傅");
        }
        Row trade = PayApi.trade(r.db, me, "hire", f.s("id"), f.d("price"), "雇佣师傅");
        return ok("请支付雇佣费用", Row.of("order_trade", trade.s("out_trade_no"), "price", f.s("price")));
    }

    /** Called when a hire trade is paid. */
    static void hired(Db db, Row offer) {
        Row o = db.get("orders", offer.s("service_id"));
        Row m = db.get("users", offer.s("master_id"));
        o.put("master_id", m.s("id"));
        o.put("offer_price", offer.s("price"));
        o.put("paid", Db.money(offer.d("price")));
        o.put("main_status", "2");
        log(o, "雇佣师傅", "已雇佣" + m.s("nickname") + "并支付" + offer.s("price") + "元");
        MessageApi.send(db, m.s("id"), "1", "您被雇佣了", "雇主雇佣您服务“" + db.categoryTitle(o.s("category"))
                + "”，请尽快预约上门时间", o.s("id"));
    }

    static Object markup(Req r) {
        Row me = r.user();
        Row o = own(r, me, "id");
        if (!o.is("uid", me.s("id")) || !Arrays.asList("2", "3", "4").contains(o.s("main_status"))) {
            throw no("当前订单不能加价");
        }
        if (!r.s("price").matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(r.s("price")) <= 0) {
            throw no("加价金额不能为0");
        }
        r.need("remark", "请输入加价所需完成的工作内容");
        Row trade = PayApi.trade(r.db, me, "markup", o.s("id"), Double.parseDouble(r.s("price")), r.s("remark"));
        return ok("请支付加价费用", Row.of("order_trade", trade.s("out_trade_no")));
    }

    /** Called when a markup trade is paid. */
    static void markedUp(Db db, Row trade) {
        Row o = db.get("orders", trade.s("ref"));
        o.put("markup_price", Db.money(o.d("markup_price") + trade.d("money")));
        o.put("paid", Db.money(o.d("paid") + trade.d("money")));
        log(o, "雇主加价", "加价" + Db.money(trade.d("money")) + "元：" + trade.s("title"));
        MessageApi.send(db, o.s("master_id"), "1", "雇主加价", "订单" + o.s("order_no") + "加价"
                + Db.money(trade.d("money")) + "元", o.s("id"));
    }

    /** The employer cancels an order that has no master yet. */
    static Object cancel(Req r) {
        Row me = r.user();
        Row o = own(r, me, "id");
        if (!o.is("uid", me.s("id")) || !o.is("main_status", "1")) {
            throw no("已雇佣师傅的订单不能取消");
        }
        o.put("main_status", "9");
        log(o, "取消订单", "雇主取消了订单");
        return ok("订单已取消", null);
    }

    /** The master gives up an order before the appointment; the employer gets the money back. */
    static Object masterCancel(Req r) {
        Row me = ServiceApi.master(r);
        Row o = own(r, me, "id");
        if (!o.is("main_status", "2")) {
            throw no("当前订单不能取消");
        }
        close(r.db, o, "师傅取消了订单，款项已退回雇主钱包");
        return ok("订单已取消", null);
    }

    static Object appointment(Req r) {
        Row o = own(r, ServiceApi.master(r), "order_id");
        step(o, "2");
        String time = r.need("time", "请选择日期");
        o.put("appointment_time", time);
        o.put("main_status", "3");
        log(o, "预约上门", "师傅预约" + time + "上门");
        MessageApi.send(r.db, o.s("uid"), "1", "师傅已预约", "师傅预约" + time + "上门服务", o.s("id"));
        return ok("预约成功", null);
    }

    /** Check-in on site: the fix must be near the order's location when it has one (2 km). */
    static Object sign(Req r) {
        Row o = own(r, ServiceApi.master(r), "order_id");
        step(o, "3");
        if (r.s("lat").isEmpty() || r.s("lng").isEmpty()) {
            throw no("定位失败，请稍后再试");
        }
        if (!o.s("lat").isEmpty() && !o.s("lng").isEmpty()
                && distanceKm(o.d("lat"), o.d("lng"), Double.parseDouble(r.s("lat")), Double.parseDouble(r.s("lng"))) > 2) {
            throw no("您不在服务地址附近，无法签到");
        }
        o.put("sign_time", Db.now());
        o.put("main_status", "4");
        log(o, "上门签到", "师傅已到达服务地址");
        return ok("签到成功", null);
    }

    static Object finish(Req r) {
        Row o = own(r, ServiceApi.master(r), "order_id");
        step(o, "4");
        List<String> img = ServiceApi.images(r.s("img"));
        if (img.isEmpty()) {
            throw no("请上传图片");
        }
        o.put("img", img);
        o.put("main_status", "5");
        log(o, "申请完工", "师傅已申请完工，等待雇主验收");
        MessageApi.send(r.db, o.s("uid"), "1", "请验收", "师傅已完成服务，请验收", o.s("id"));
        return ok("已提交完工申请", null);
    }

    /** The employer accepts the work and gets the code the master enters to confirm receipt. */
    static Object confirmFinish(Req r) {
        Row me = r.user();
        Row o = own(r, me, "id");
        if (!o.is("uid", me.s("id"))) {
            throw no("订单不存在");
        }
        step(o, "5");
        o.put("confirm_code", String.format(Locale.US, "%04d", RANDOM.nextInt(10000)));
        o.put("main_status", "6");
        log(o, "确认验收", "雇主已验收");
        return ok("验收成功，请将验收码" + o.s("confirm_code") + "告诉师傅", null);
    }

    /** The master enters the employer's code; the order's money goes to his wallet. */
    static Object receive(Req r) {
        Row me = ServiceApi.master(r);
        Row o = own(r, me, "id");
        step(o, "6");
        if (!o.is("confirm_code", r.s("code"))) {
            throw no("验收码错误");
        }
        o.put("main_status", "7");
        o.put("finish_time", Db.now());
        log(o, "确认收款", "交易完成，款项已转入师傅钱包");
        MineApi.income(r.db, me, o.d("paid"), "订单收入", o.s("id"));
        me.put("score", String.valueOf(me.i("score") + 10));
        return ok("收款成功", null);
    }

    static Object comment(Req r) {
        Row me = r.user();
        Row o = own(r, me, "order_id");
        if (!o.is("uid", me.s("id"))) {
            throw no("订单不存在");
        }
        step(o, "7");
        int star = r.s("star").matches("[1-5]") ? Integer.parseInt(r.s("star")) : 0;
        if (star == 0) {
            throw no("请选择评分");
        }
        r.db.insert("comments", Row.of("order_id", o.s("id"), "uid", me.s("id"), "master_id", o.s("master_id"),
                "star", String.valueOf(star), "content", r.s("content"), "img", ServiceApi.images(r.s("img")),
                "is_reply", "0", "reply_content", "", "created_at", Db.now()));
        o.put("main_status", "8");
        log(o, "评价", "雇主已评价");
        return ok("评价成功", null);
    }

    // ---- refunds and arbitration --------------------------------------------------------------

    /** type "": the employer asks for a refund; type "1": either side asks for arbitration. */
    static Object refund(Req r) {
        Row me = r.user();
        Row o = own(r, me, "id");
        boolean master = me.is("gid", "2");
        String state = o.s("rights_state");
        r.need("reason", r.is("type", "1") ? "请输入申请仲裁原因" : "请输入退款原因");
        if (r.is("type", "1")) {
            if (state.equals("arbitration") || state.equals("agreed")
                    || !Arrays.asList("2", "3", "4", "5").contains(o.s("main_status"))) {
                throw no("当前订单不能申请仲裁");
            }
            o.put("rights_state", "arbitration");
            o.put("arbitration_reason", r.s("reason"));
            rightsLog(o, master ? "师傅申请仲裁" : "雇主申请仲裁", r.s("reason"));
        } else {
            if (master || Arrays.asList("apply", "refused", "arbitration", "agreed").contains(state)
                    || !Arrays.asList("2", "3", "4", "5").contains(o.s("main_status"))) {
                throw no("当前订单不能申请退款");
            }
            o.put("rights_state", "apply");
            o.put("rights_reason", r.s("reason"));
            o.put("rights_img", ServiceApi.images(r.s("img")));
            o.put("rights_created_at", Db.now());
            o.put("rights_log", new ArrayList<>());
            rightsLog(o, "雇主申请退款", r.s("reason"));
            MessageApi.send(r.db, o.s("master_id"), "1", "退款申请", "雇主申请退款：" + r.s("reason"), o.s("id"));
        }
        return ok(r.is("type", "1") ? "仲裁申请已提交" : "退款申请已提交", null);
    }

    static Object refundDetail(Req r) {
        Row me = r.user();
        Row o = own(r, me, "id");
        boolean master = me.is("gid", "2");
        if (o.s("rights_state").isEmpty()) {
            throw no("该订单没有退款记录");
        }
        Row m = r.db.get("users", o.s("master_id"));
        List<Row> log = new ArrayList<>(o.<Row>list("rights_log"));
        Collections.reverse(log);
        return ok("", Row.of("detail", Row.of("id", o.s("id"), "rights_name", rightsName(o, master),
                "rights_status", String.valueOf(rightsStatus(o, master)),
                "service_category", r.db.categoryTitle(o.s("category")), "created_at", o.s("rights_created_at"),
                "worker_name", m == null ? "" : m.s("nickname"), "customer_name", o.s("name"),
                "pay_price", payPrice(o), "remark", o.s("rights_reason")), "log_list", log));
    }

    /** Where refunded money went: applied, agreed, back in the wallet. */
    static Object trend(Req r) {
        Row o = own(r, r.user(), "id");
        List<String> times = new ArrayList<>();
        for (String k : new String[]{"rights_created_at", "rights_agreed_at", "rights_agreed_at"}) {
            if (!o.s(k).isEmpty()) {
                times.add(o.s(k));
            }
        }
        return ok("", Row.of("order", Row.of("pay_price", payPrice(o)), "created_at", times));
    }

    static Object agreeRefund(Req r) {
        Row o = own(r, ServiceApi.master(r), "id");
        if (!o.is("rights_state", "apply") && !o.is("rights_state", "refused")) {
            throw no("当前状态不能同意退款");
        }
        o.put("rights_state", "agreed");
        o.put("rights_agreed_at", Db.now());
        rightsLog(o, "师傅同意退款", "款项" + payPrice(o) + "元已退回雇主钱包");
        close(r.db, o, "退款成功，订单关闭");
        return ok("已同意退款", null);
    }

    static Object refuseRefund(Req r) {
        Row o = own(r, ServiceApi.master(r), "id");
        if (!o.is("rights_state", "apply")) {
            throw no("当前状态不能拒绝退款");
        }
        r.need("reason", "请输入拒绝原因");
        o.put("rights_state", "refused");
        rightsLog(o, "师傅拒绝退款", r.s("reason"));
        MessageApi.send(r.db, o.s("uid"), "1", "退款被拒绝", "师傅拒绝了您的退款申请：" + r.s("reason"), o.s("id"));
        return ok("已拒绝退款", null);
    }

    /** type "": the employer withdraws the refund request; "1": the applicant withdraws arbitration. */
    static Object cancelRefund(Req r) {
        Row me = r.user();
        Row o = own(r, me, "id");
        String state = o.s("rights_state");
        if (r.is("type", "1") ? !state.equals("arbitration")
                : me.is("gid", "2") || !(state.equals("apply") || state.equals("refused"))) {
            throw no("当前状态不能取消");
        }
        o.put("rights_state", "cancelled");
        rightsLog(o, r.is("type", "1") ? "撤销仲裁" : "撤销退款申请", "");
        return ok(r.is("type", "1") ? "已取消仲裁" : "已取消退款申请", null);
    }

    // ---- helpers ----------------------------------------------------------------------------

    static void log(Row o, String remark, String explains) {
        o.<Row>list("log").add(Row.of("created_at", Db.now(), "remark", remark, "explains", explains, "title", remark,
                "time", Db.now()));
    }

    private static void rightsLog(Row o, String remark, String explains) {
        o.<Row>list("rights_log").add(Row.of("created_at", Db.now(), "remark", remark, "explains", explains));
        log(o, remark, explains);
    }

    /** The order with the id in param, which must be the user's (as employer or master). */
    private static Row own(Req r, Row me, String param) {
        Row o = r.db.get("orders", r.s(param));
        if (o == null || !(o.is("uid", me.s("id")) || o.is("master_id", me.s("id")))) {
            throw no("订单不存在");
        }
        return o;
    }

    private static void step(Row o, String status) {
        if (!o.is("main_status", status)) {
            throw no("订单状态已变化，请刷新后重试");
        }
        String state = o.s("rights_state");
        if (state.equals("apply") || state.equals("refused") || state.equals("arbitration")) {
            throw no("订单退款处理中，暂不能操作");
        }
    }

    /** Closes an order and returns what the employer paid to the employer's wallet. */
    private static void close(Db db, Row o, String why) {
        if (o.d("paid") > 0) {
            MineApi.balance(db, db.get("users", o.s("uid")), o.d("paid"), "订单退款");
            o.put("paid", "0.00");
        }
        o.put("main_status", "9");
        log(o, "订单关闭", why);
    }

    static String payPrice(Row o) {
        return o.d("paid") > 0 ? o.s("paid") : o.s("price");
    }

    private static boolean inTab(Row o, boolean master, String tab) {
        String s = o.s("main_status");
        switch (tab) {
            case "":
            case "-1":
                return true;
            case "1":
                return master ? s.equals("2") : s.equals("1");
            case "2":
                return master ? s.equals("3") : Arrays.asList("2", "3", "4").contains(s);
            case "3":
                return master ? s.equals("4") || s.equals("5") : s.equals("5") || s.equals("6");
            case "4":
                return master ? s.equals("6") : s.equals("7");
            case "5":
                return master ? s.equals("7") || s.equals("8") : s.equals("8");
            case "6":
                return s.equals("9");
            default:
                return false;
        }
    }

    private static boolean inRightsTab(Row o, boolean master, String tab) {
        String state = o.s("rights_state");
        if (state.isEmpty()) {
            return false;
        }
        switch (tab) {
            case "":
            case "-1":
                return true;
            case "1":
                return state.equals("apply") || (!master && state.equals("refused"));
            case "2":
                return master && state.equals("arbitration");
            case "3":
                return master ? state.equals("agreed") : state.equals("arbitration");
            case "4":
                return state.equals("agreed");
            default:
                return false;
        }
    }

    /** Employer: 1 申请中, 3 仲裁中, 4 退款成功; master: 1 待处理, 2 已拒绝, 3 已同意, 5 仲裁中. */
    static int rightsStatus(Row o, boolean master) {
        switch (o.s("rights_state")) {
            case "apply":
                return 1;
            case "refused":
                return master ? 2 : 1;
            case "arbitration":
                return master ? 5 : 3;
            case "agreed":
                return master ? 3 : 4;
            default:
                return 0;
        }
    }

    private static String rightsName(Row o, boolean master) {
        switch (o.s("rights_state")) {
            case "apply":
                return master ? "待处理" : "退款申请中";
            case "refused":
                return master ? "已拒绝退款" : "师傅拒绝退款";
            case "arbitration":
                return "仲裁中";
            case "agreed":
                return master ? "已同意退款" : "退款成功";
            case "cancelled":
                return "已撤销";
            default:
                return "";
        }
    }

    private static String message(Db db, Row o, boolean master) {
        String state = o.s("rights_state");
        if (state.equals("apply") || state.equals("refused") || state.equals("arbitration")) {
            return "退款/仲裁处理中：" + rightsName(o, master);
        }
        switch (o.s("main_status")) {
            case "1":
                int n = db.where("offers", f -> f.is("service_id", o.s("id"))).size();
                return n == 0 ? "等待师傅报价" : "已有" + n + "位师傅报价，请选择师傅";
            case "2":
                return master ? "请联系雇主预约上门时间" : "已雇佣师傅，等待师傅预约上门时间";
            case "3":
                return "师傅预约" + o.s("appointment_time") + "上门";
            case "4":
                return "师傅已上门签到，服务中";
            case "5":
                return master ? "已申请完工，等待雇主验收" : "师傅已申请完工，请验收";
            case "6":
                return master ? "请输入雇主提供的验收码确认收款" : "验收码：" + o.s("confirm_code") + "，请告诉师傅";
            case "7":
                return master ? "交易完成，等待雇主评价" : "交易完成，请评价师傅";
            case "8":
                return "交易完成";
            default:
                return "订单已关闭";
        }
    }

    private static List<String> buttons(Row o, boolean master) {
        String state = o.s("rights_state");
        if (state.equals("apply") || state.equals("refused") || state.equals("arbitration")) {
            return new ArrayList<>();
        }
        String s = o.s("main_status");
        if (master) {
            switch (s) {
                case "2":
                    return Arrays.asList("预约时间", "取消订单");
                case "3":
                    return Arrays.asList("上门签到");
                case "4":
                    return Arrays.asList("申请完工", "申请仲裁");
                case "6":
                    return Arrays.asList("确认收款");
                default:
                    return new ArrayList<>();
            }
        }
        switch (s) {
            case "1":
                return Arrays.asList("选择师傅", "取消订单");
            case "2":
            case "3":
            case "4":
                return Arrays.asList("加价", "退款/仲裁");
            case "5":
                return Arrays.asList("确认验收", "退款/仲裁");
            case "7":
                return Arrays.asList("待评价");
            default:
                return new ArrayList<>();
        }
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
