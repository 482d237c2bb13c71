/*
 * Part of the backend stand-in (see BackendServer): the user's own pages on both sides: account
 * overview, profile, real-name verification, wallet and recharge, invitations, statistics (and the
 * master's 服务统计 page), feedback, the master dashboard, daily check-in and points, star level,
 * service score, the master's earnings and the deposit.
 */
package org.obvaren.nsf.backend;

import static org.obvaren.nsf.backend.BackendServer.no;
import static org.obvaren.nsf.backend.BackendServer.ok;
import static org.obvaren.nsf.backend.BackendServer.page;
import static org.obvaren.nsf.backend.BackendServer.pic;

import org.obvaren.nsf.backend.BackendServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class MineApi {
    private MineApi() {
    }

    static void register(BackendServer s) {
        s.on("api/mine/member", MineApi::member);
        s.on("api/mine/modify_user", MineApi::modifyUser);
        s.on("webpc/user/status", MineApi::authStatus);
        s.on("webpc/user/authentication", MineApi::authenticate);
        s.on("api/mine/wallet", MineApi::wallet);
        s.on("api/wallet/recharge", MineApi::recharge);
        s.on("api/mine/share_code", MineApi::shareCode);
        s.on("api/mine/statistics", MineApi::statistics);
        s.on("web/serviceStatistics", MineApi::serviceStatistics);
        s.on("api/mine/feedback", MineApi::feedback);
        s.on("api/index/master_index", MineApi::masterHome);
        s.on("api/integral/index", MineApi::integral);
        s.on("api/integral/sign", MineApi::sign);
        s.on("api/integral/ox_coin", MineApi::oxCoin);
        s.on("api/service/star", MineApi::star);
        s.on("api/service/comprehensive", MineApi::comprehensive);
        s.on("api/mine/master_wallet", MineApi::masterWallet);
        s.on("api/service_order/bond", MineApi::bond);
        s.on("api/service_order/pay_bond", MineApi::payBond);
        s.on("api/service_order/refund_bond", MineApi::refundBond);
    }

    static Object member(Req r) {
        Row u = r.user();
        return ok("", Row.of("member_info", Row.of("username", u.s("username"),
                "phone", r.db.config.row("start").s("company_phone"), "nickname", u.s("nickname"),
                "headimgurl", pic(u.s("headimgurl")), "balance", Db.money(u.d("balance")),
                "commissions", Db.money(u.d("commissions")), "authentication", u.is("auth_status", "2") ? "1" : "0",
                "service_category", r.db.categoryTitles(u.s("category")),
                "mark", Db.money(ServiceApi.mark(r.db, u)), "star", String.valueOf(ServiceApi.star(r.db, u)))));
    }

    /** GET: the profile. POST: changes the fields sent (avatar, nickname, region, ...). */
    static Object modifyUser(Req r) {
        Row u = r.user();
        if (!r.post()) {
            return ok("", Row.of("headimgurl", pic(u.s("headimgurl")), "nickname", u.s("nickname"),
                    "name", u.s("real_name"), "username", u.s("username"),
                    "address", r.db.regionText(u.s("province_id"), u.s("city_id"), u.s("area_id")),
                    "province_id", u.s("province_id"), "city_id", u.s("city_id"), "area_id", u.s("area_id"),
                    "description", u.s("description"), "star", String.valueOf(ServiceApi.star(r.db, u)),
                    "service_province_id", u.s("service_province_id"), "service_city_id", u.s("service_city_id"),
                    "service_area_id", u.s("service_area_id"), "service_category_id", u.s("category"),
                    "service_category", r.db.categoryTitles(u.s("category")), "service_address", r.db.serviceAreaText(u)));
        }
        if (r.has("nickname")) {
            String name = r.need("nickname", "请输入用户名");
            if (name.length() > 16) {
                throw no("用户名不能超过16个字");
            }
            u.put("nickname", name);
        }
        if (r.has("description")) {
            String d = r.need("description", "内容不能为空");
            if (d.length() > 50) {
                throw no("简介不能超过50个字");
            }
            u.put("description", d);
        }
        if (r.has("headimgurl")) {
            u.put("headimgurl", r.need("headimgurl", "请上传头像"));
        }
        for (String prefix : new String[]{"", "service_"}) {
            if (r.has(prefix + "area_id")) {
                // the service area may hold several districts, comma-joined
                String areas = r.s(prefix + "area_id");
                for (String area : prefix.isEmpty() ? new String[]{areas} : areas.split(",")) {
                    if (r.db.get("regions", area) == null) {
                        throw no("请选择正确的地区");
                    }
                }
                for (String k : new String[]{"province_id", "city_id", "area_id"}) {
                    u.put(prefix + k, r.s(prefix + k));
                }
            }
        }
        if (r.has("category")) {
            String[] ids = r.need("category", "请选择服务类目").split(",");
            if (ids.length > 3) {
                throw no("最多选择三个分类");
            }
            for (String id : ids) {
                Row c = r.db.get("categories", id);
                if (c == null || c.is("parent_id", "0")) {
                    throw no("服务类目不存在");
                }
            }
            u.put("category", String.join(",", ids));
        }
        return ok("修改成功", null);
    }

    /** Verification: -1 not sent, 1 under review, 2 passed, 3 refused (with reason). */
    static Object authStatus(Req r) {
        Row u = r.user();
        String status = u.s("auth_status").isEmpty() ? "-1" : u.s("auth_status");
        String notice = status.equals("1") ? "资料审核中，请耐心等待" : status.equals("2") ? "您已通过实名认证"
                : status.equals("3") ? "认证未通过" : "请上传身份证照片完成实名认证";
        return ok("", Row.of("info", Row.of("status", status, "notice", notice, "reason", u.s("auth_reason"))));
    }

    static Object authenticate(Req r) {
        Row u = r.user();
        if (u.is("auth_status", "1") || u.is("auth_status", "2")) {
            throw no("请勿重复提交");
        }
        String name = r.need("name", "请输入真实姓名");
        if (!r.s("identification").matches("\\d{17}[\\dXx]")) {
            throw no("请输入正确的身份证号");
        }
        List<String> need = new ArrayList<>(Arrays.asList("positive_img", "back_img", "hold_img"));
        if (u.is("gid", "2")) {
            need.addAll(Arrays.asList("prove_img", "video"));
        }
        for (String k : need) {
            r.need(k, "请上传全部认证资料");
        }
        u.put("real_name", name);
        u.put("identification", r.s("identification"));
        u.put("auth_status", "1");
        u.put("auth_reason", "");
        return ok("提交成功，请等待审核", null);
    }

    static Object wallet(Req r) {
        Row u = r.user();
        return ok("", Row.of("balance", Db.money(u.d("balance")),
                "balance_list", pickAll(page(latest(r.db, "balance_log", u), r), "created_at", "remark", "balance", "status")));
    }

    /** GET: the preset amounts and payment methods. POST: a recharge trade paid by WeChat/Alipay. */
    static Object recharge(Req r) {
        Row u = r.user();
        if (!r.post()) {
            return ok("", Row.of("recharge", r.db.config.list("recharge"), "payment_list", PayApi.methods(r.db, false)));
        }
        double money;
        Row preset = null;
        for (Object o : r.db.config.list("recharge")) {
            Row p = (Row) o;
            if (p.is("id", r.s("cid"))) {
                preset = p;
            }
        }
        if (preset != null) {
            money = preset.d("money");
        } else if (r.s("money").matches("\\d+(\\.\\d{1,2})?") && Double.parseDouble(r.s("money")) > 0) {
            money = Double.parseDouble(r.s("money"));
        } else {
            throw no("请输入正确的充值金额");
        }
        Row t = PayApi.trade(r.db, u, "recharge", "", money, "钱包充值");
        return PayApi.settle(r, u, t, r.s("payment_id"));
    }

    static Object shareCode(Req r) {
        Row u = r.user();
        List<Row> invited = r.db.where("users", x -> x.is("inviter", u.s("id")));
        List<Row> log = latest(r.db, "commission_log", u);
        String url = r.server.webUrl() + "richText?type=7&invite_code=" + u.s("invite_code");
        return ok("", Row.of("invite_code", u.s("invite_code"), "commission", Db.money(u.d("commissions")),
                "invite_count", String.valueOf(invited.size()), "commission_list", pickAll(page(log, r), "created_at", "commission", "nickname", "type"),
                "web_url", r.server.webUrl() + "richText?type=6", "facing_invitations", url,
                "shareInfo", Row.of("shareUrl", url, "shareImg", "", "shareTitle", "邀请您加入牛师傅",
                        "shareDesc", "注册时填写邀请码" + u.s("invite_code"))));
    }

    /** Yesterday, today and all time: orders, offers and money (as employer or as master). */
    static Object statistics(Req r) {
        Row u = r.user();
        boolean master = u.is("gid", "2");
        String today = Db.now().substring(0, 10);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
        List<Row> orders = r.db.where("orders", o -> o.is(master ? "master_id" : "uid", u.s("id")));
        List<Row> offers = r.db.where("offers", f -> master ? f.is("master_id", u.s("id"))
                : r.db.find("orders", o -> o.is("id", f.s("service_id")) && o.is("uid", u.s("id"))) != null);
        Row list = new Row();
        for (String key : new String[]{"order_sum", "offer_sum", "order_price"}) {
            List<Row> counts = new ArrayList<>();
            for (String day : new String[]{yesterday, today, ""}) {
                Predicate<Row> on = x -> x.s("created_at").startsWith(day);
                String v;
                if (key.equals("offer_sum")) {
                    v = String.valueOf(offers.stream().filter(on).count());
                } else if (key.equals("order_sum")) {
                    v = String.valueOf(orders.stream().filter(on).count());
                } else {
                    v = Db.money(orders.stream().filter(on).mapToDouble(o -> o.d("paid")).sum());
                }
                counts.add(Row.of("count", v));
            }
            list.put(key, counts);
        }
        return ok("", list);
    }

    /** The master's 服务统计 web page: its orders, quotes and order income. */
    static Object serviceStatistics(Req r) {
        Row m = ServiceApi.master(r);
        double income = r.db.where("income_log", x -> x.is("uid", m.s("id")) && x.s("commission").startsWith("+"))
                .stream().mapToDouble(x -> Double.parseDouble(x.s("commission").substring(1))).sum();
        return "<html><head><meta charset=\"utf-8\"><title>服务统计</title></head><body><h3>服务统计</h3><p>订单 "
                + r.db.where("orders", o -> o.is("master_id", m.s("id"))).size() + "</p><p>报价 "
                + r.db.where("offers", f -> f.is("master_id", m.s("id"))).size() + "</p><p>收入 "
                + Db.money(income) + "</p></body></html>";
    }

    /** GET: the feedback types. POST: a feedback. */
    static Object feedback(Req r) {
        Row u = r.user();
        if (!r.post()) {
            return ok("", Row.of("type", r.db.config.list("feedback_type")));
        }
        boolean known = false;
        for (Object o : r.db.config.list("feedback_type")) {
            known |= ((Row) o).is("id", r.s("type"));
        }
        if (!known) {
            throw no("请选择反馈类型");
        }
        r.need("contents", "请输入反馈内容");
        r.db.insert("feedback", Row.of("uid", u.s("id"), "type", r.s("type"), "contents", r.s("contents"),
                "img", ServiceApi.images(r.s("img")), "created_at", Db.now()));
        return ok("感谢您的反馈", null);
    }

    static Object masterHome(Req r) {
        Row m = ServiceApi.master(r);
        int offers = r.db.where("orders", o -> ServiceApi.quotable(r.db, m, o)).size();
        return ok("", Row.of("nickname", m.s("nickname"), "carousel", r.db.config.list("carousel"),
                "appointment_count", count(r.db, m, "2"), "door_count", count(r.db, m, "3"),
                "offer_count", String.valueOf(offers), "web_url", r.server.webUrl() + "richText?type=12"));
    }

    /** Check-in calendar of this month, points and records. */
    static Object integral(Req r) {
        Row m = r.user();
        String month = Db.now().substring(0, 8);
        List<String> days = new ArrayList<>();
        for (Row s : r.db.where("sign_log", x -> x.is("uid", m.s("id")) && x.s("date").startsWith(month))) {
            days.add(String.valueOf(Integer.parseInt(s.s("date").substring(8))));
        }
        boolean today = r.db.find("sign_log", x -> x.is("uid", m.s("id")) && x.is("date", Db.now().substring(0, 10))) != null;
        return ok("", Row.of("sign", days, "remind", today ? "1" : "0", "score", m.s("integral").isEmpty() ? "0" : m.s("integral"),
                "continuousDays", String.valueOf(continuousDays(r.db, m)),
                "recordList", pickAll(page(latest(r.db, "integral_log", m), r), "created_at", "title", "score"), "web_url", r.server.webUrl() + "richText?type=8"));
    }

    static Object sign(Req r) {
        Row m = r.user();
        String today = Db.now().substring(0, 10);
        if (r.db.find("sign_log", x -> x.is("uid", m.s("id")) && x.is("date", today)) != null) {
            throw no("今天已经签到过了");
        }
        r.db.insert("sign_log", Row.of("uid", m.s("id"), "date", today));
        int points = continuousDays(r.db, m) % 7 == 0 ? 25 : 5;
        m.put("integral", String.valueOf(m.i("integral") + points));
        r.db.insert("integral_log", Row.of("uid", m.s("id"), "title", "每日签到", "score", "+" + points, "created_at", Db.now()));
        return ok("签到成功，获得" + points + "牛币", null);
    }

    static Object oxCoin(Req r) {
        Row m = r.user();
        return ok("", Row.of("recordList", pickAll(page(latest(r.db, "integral_log", m), r), "created_at", "title", "score"),
                "score", m.s("integral"), "sign", new ArrayList<>(), "remind", "0", "continuousDays", "0"));
    }

    static Object star(Req r) {
        Row m = ServiceApi.master(r);
        return ok("", Row.of("star", String.valueOf(ServiceApi.star(r.db, m)), "headimgurl", pic(m.s("headimgurl")),
                "score", String.valueOf(m.i("score")), "star_rule", r.db.config.list("star_rule"),
                "web_url", r.server.webUrl() + "richText?type=9"));
    }

    /** Service score: finished orders, good and refused shares, and the score records. */
    static Object comprehensive(Req r) {
        Row m = ServiceApi.master(r);
        int served = ServiceApi.serviceNum(r.db, m);
        List<Row> comments = r.db.where("comments", c -> c.is("master_id", m.s("id")));
        long good = comments.stream().filter(c -> c.d("star") >= 4).count();
        List<Row> orders = r.db.where("orders", o -> o.is("master_id", m.s("id")));
        long refused = orders.stream().filter(o -> o.is("main_status", "9")).count();
        List<Row> score = new ArrayList<>();
        for (Row c : comments) {
            score.add(Row.of("created_at", c.s("created_at"), "type", c.s("star") + "星评价",
                    "price", (c.d("star") >= 4 ? "+" : "-") + "2", "state", c.d("star") >= 4 ? "1" : "2"));
        }
        Collections.reverse(score);
        double rate = comments.isEmpty() ? 100 : 100.0 * good / comments.size();
        double points = Math.max(0, Math.min(100, 60 + served * 2 + rate / 5 - refused * 5));
        return ok("", Row.of("service_num", String.valueOf(served), "favorable_rate", Math.round(rate) + "%",
                "rejection_rate", (orders.isEmpty() ? 0 : Math.round(100.0 * refused / orders.size())) + "%",
                "service_synthesis", String.valueOf(Math.round(points)), "service_points", String.valueOf(Math.round(points)),
                "score", page(score, r), "web_url", r.server.webUrl() + "richText?type=11"));
    }

    static Object masterWallet(Req r) {
        Row m = ServiceApi.master(r);
        String today = Db.now().substring(0, 10);
        List<Row> log = latest(r.db, "income_log", m);
        double income = log.stream().filter(x -> x.s("created_at").startsWith(today) && x.s("commission").startsWith("+"))
                .mapToDouble(x -> Double.parseDouble(x.s("commission").substring(1))).sum();
        double out = log.stream().filter(x -> x.s("commission").startsWith("-"))
                .mapToDouble(x -> Double.parseDouble(x.s("commission").substring(1))).sum();
        return ok("", Row.of("commission_info", Row.of("commission_rest", Db.money(m.d("earnings")),
                "today_income", Db.money(income), "commission_transfer", Db.money(out)), "commission_list", pickAll(page(log, r), "created_at", "title", "commission")));
    }

    /** Deposit; button: 0 none paid, 1 refundable, 2 refund under way. */
    static Object bond(Req r) {
        Row m = ServiceApi.master(r);
        String button = m.is("bond_refund", "1") ? "2" : m.d("bond") > 0 ? "1" : "0";
        return ok("", Row.of("bond", Db.money(m.d("bond")), "button", button,
                "recharge_amount", r.db.config.s("bond_unit"), "web_url", r.server.webUrl() + "richText?type=10",
                "payment_list", PayApi.methods(r.db, true)));
    }

    static Object payBond(Req r) {
        Row m = ServiceApi.master(r);
        if (m.is("bond_refund", "1")) {
            throw no("保证金退还处理中");
        }
        double unit = r.db.config.d("bond_unit");
        double money = r.s("money").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(r.s("money")) : 0;
        if (money <= 0 || Math.abs(money / unit - Math.rint(money / unit)) > 1e-9) {
            throw no("保证金须为" + r.db.config.s("bond_unit") + "元的整数倍");
        }
        Row t = PayApi.trade(r.db, m, "bond", "", money, "缴纳保证金");
        return PayApi.settle(r, m, t, r.s("payment_id"));
    }

    static Object refundBond(Req r) {
        Row m = ServiceApi.master(r);
        if (m.d("bond") <= 0) {
            throw no("您还没有缴纳保证金");
        }
        if (r.db.find("orders", o -> o.is("master_id", m.s("id"))
                && Arrays.asList("2", "3", "4", "5", "6").contains(o.s("main_status"))) != null) {
            throw no("您有进行中的订单，暂不能退还保证金");
        }
        m.put("bond_refund", "1");
        return ok("退还申请已提交，请等待审核", null);
    }

    // ---- money, shared with the other areas ---------------------------------------------------

    /** Adds (or, negative, takes) money to the wallet balance with a record. */
    static void balance(Db db, Row u, double money, String remark) {
        u.put("balance", Db.money(u.d("balance") + money));
        db.insert("balance_log", Row.of("uid", u.s("id"), "created_at", Db.now(), "remark", remark,
                "balance", (money >= 0 ? "+" : "-") + Db.money(Math.abs(money)), "status", money >= 0 ? "2" : "1"));
    }

    /** A master's order income, and the inviter's 1% commission on it. */
    static void income(Db db, Row m, double money, String title, String orderId) {
        m.put("earnings", Db.money(m.d("earnings") + money));
        db.insert("income_log", Row.of("uid", m.s("id"), "created_at", Db.now(), "title", title,
                "commission", "+" + Db.money(money), "order_id", orderId));
        Row inviter = db.get("users", m.s("inviter"));
        if (inviter != null) {
            CommissionApi.commission(db, inviter, m, money * 0.01, orderId);
        }
    }

    /** The user's records of a log table, newest first. */
    static List<Row> latest(Db db, String table, Row u) {
        List<Row> rows = db.where(table, x -> x.is("uid", u.s("id")));
        Collections.reverse(rows);
        return rows;
    }

    private static List<Row> pickAll(List<Row> rows, String... keys) {
        List<Row> out = new ArrayList<>();
        for (Row x : rows) {
            out.add(x.pick(keys));
        }
        return out;
    }

    private static String count(Db db, Row m, String status) {
        return String.valueOf(db.where("orders", o -> o.is("master_id", m.s("id")) && o.is("main_status", status)
                && !Arrays.asList("apply", "refused", "arbitration").contains(o.s("rights_state"))).size());
    }

    private static int continuousDays(Db db, Row m) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        int n = 0;
        if (db.find("sign_log", x -> x.is("uid", m.s("id")) && x.is("date", f.format(c.getTime()))) == null) {
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        while (db.find("sign_log", x -> x.is("uid", m.s("id")) && x.is("date", f.format(c.getTime()))) != null) {
            n++;
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return n;
    }
}
