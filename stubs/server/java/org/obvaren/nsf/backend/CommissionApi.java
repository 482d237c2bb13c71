/*
 * Part of the backend stand-in (see BackendServer): invitation commission (summary, income,
 * invited users), withdrawals of commission or of a master's earnings to a bank card, the wallet,
 * Alipay or WeChat, and the withdrawal accounts.
 */
package org.obvaren.nsf.backend;

import static org.obvaren.nsf.backend.BackendServer.no;
import static org.obvaren.nsf.backend.BackendServer.ok;
import static org.obvaren.nsf.backend.BackendServer.page;
import static org.obvaren.nsf.backend.BackendServer.pic;

import org.obvaren.nsf.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.List;

final class CommissionApi {
    private CommissionApi() {
    }

    static void register(BackendServer s) {
        s.on("api/commission/index", CommissionApi::index);
        s.on("api/commission/record", CommissionApi::record);
        s.on("api/merchants/present_record", CommissionApi::record);
        s.on("api/commission/item", CommissionApi::item);
        s.on("api/commission/first", r -> connections(r, false));
        s.on("api/commission/second", r -> connections(r, true));
        s.on("api/commission/user_withdrawals", r -> withdraw(r, "commissions"));
        s.on("api/mine/master_profit_withdraw", r -> withdraw(r, "earnings"));
        s.on("api/commission/account_write", CommissionApi::accountWrite);
        s.on("api/commission/account_del", CommissionApi::accountDel);
        s.on("api/commission/authorize", CommissionApi::authorize);
    }

    /** Credits an inviter with commission on an order of someone he invited. */
    static void commission(Db db, Row inviter, Row from, double money, String orderId) {
        inviter.put("commissions", Db.money(inviter.d("commissions") + money));
        db.insert("commission_log", Row.of("uid", inviter.s("id"), "created_at", Db.now(), "commission",
                "+" + Db.money(money), "nickname", from.s("nickname"), "name", from.s("nickname"), "type", "1",
                "title", "邀请佣金", "order_id", orderId, "from_uid", from.s("id")));
    }

    static Object index(Req r) {
        Row u = r.user();
        List<Row> out = r.db.where("withdrawals", w -> w.is("uid", u.s("id")) && w.is("source", "commissions"));
        double moving = out.stream().filter(w -> w.is("status", "审核中")).mapToDouble(w -> w.d("money")).sum();
        double wallet = out.stream().filter(w -> w.is("status", "已到账") && w.is("to", "钱包余额"))
                .mapToDouble(w -> w.d("money")).sum();
        double paid = out.stream().filter(w -> w.is("status", "已到账") && !w.is("to", "钱包余额"))
                .mapToDouble(w -> w.d("money")).sum();
        return ok("", Row.of("commission_info", Row.of("commission_unwithdrawals", Db.money(moving),
                "commission_withdraw", Db.money(paid), "commission_transfer", Db.money(wallet),
                "commission_rest", Db.money(u.d("commissions")), "commission_loss", "0.00")));
    }

    /** Withdrawal records, with the amounts withdrawn and under review. */
    static Object record(Req r) {
        Row u = r.user();
        List<Row> all = MineApi.latest(r.db, "withdrawals", u);
        double done = all.stream().filter(w -> w.is("status", "已到账")).mapToDouble(w -> w.d("money")).sum();
        double moving = all.stream().filter(w -> w.is("status", "审核中")).mapToDouble(w -> w.d("money")).sum();
        List<Row> rows = new ArrayList<>();
        for (Row w : page(all, r)) {
            rows.add(Row.of("created_at", w.s("created_at"), "commission", w.s("money"),
                    "status", w.s("status"), "remark", w.s("remark")));
        }
        List<Row> info = new ArrayList<>();
        info.add(Row.of("title", "已提现", "money", Db.money(done)));
        info.add(Row.of("title", "提现中", "money", Db.money(moving)));
        return ok("", Row.of("commission_info", info, "withdrawals_list", rows));
    }

    static Object item(Req r) {
        return ok("", Row.of("commissionList", page(MineApi.latest(r.db, "commission_log", r.user()), r)));
    }

    /** Users I invited (first level) or whom they invited (second level), with what they earned me. */
    static Object connections(Req r, boolean second) {
        Row u = r.user();
        List<Row> level = r.db.where("users", x -> x.is("inviter", u.s("id")));
        if (second) {
            List<Row> next = new ArrayList<>();
            for (Row x : level) {
                next.addAll(r.db.where("users", y -> y.is("inviter", x.s("id"))));
            }
            level = next;
        }
        double total = 0;
        List<Row> out = new ArrayList<>();
        for (Row x : level) {
            double c = r.db.where("commission_log", l -> l.is("uid", u.s("id")) && l.is("from_uid", x.s("id")))
                    .stream().mapToDouble(l -> Double.parseDouble(l.s("commission").substring(1))).sum();
            total += c;
            out.add(Row.of("nickname", x.s("nickname"), "headimgurl", pic(x.s("headimgurl")), "contribute", Db.money(c)));
        }
        return ok("", Row.of("member_list", page(out, r), "contribute_total", Db.money(total)));
    }

    /**
     * GET: accounts and the amount that can be withdrawn. POST: withdraw; type 2 bank card, 4 to
     * the wallet (commission only), 1 Alipay, 3 WeChat (withdrawal_type 1 typed, 2 authorized).
     */
    static Object withdraw(Req r, String source) {
        Row u = r.user();
        if (source.equals("earnings") && !u.is("gid", "2")) {
            throw no("请使用师傅账号登录");
        }
        if (!r.post()) {
            List<Row> banks = new ArrayList<>();
            for (Row a : accounts(r.db, u, "2")) {
                banks.add(a.pick("id", "title", "img", "truename", "account"));
            }
            return ok("", Row.of("account_info", Row.of("bank_list", banks, "withdrawals_money", Db.money(u.d(source)),
                    "alipay", account(r.db, u, "1"), "hand_wx", account(r.db, u, "3"), "self_wx", account(r.db, u, "5"))));
        }
        double money = r.s("commission").matches("\\d+(\\.\\d{1,2})?") ? Double.parseDouble(r.s("commission")) : 0;
        if (money <= 0) {
            throw no("请输入提现金额");
        }
        if (money > u.d(source)) {
            throw no("本次最多可转出" + Db.money(u.d(source)) + "元");
        }
        String type = r.s("type");
        String to;
        switch (type) {
            case "2":
                Row card = r.db.get("accounts", r.s("id"));
                if (card == null || !card.is("uid", u.s("id")) || !card.is("type", "2")) {
                    throw no("请选择银行卡");
                }
                to = card.s("title") + "(" + tail(card.s("account")) + ")";
                break;
            case "4":
                if (source.equals("earnings")) {
                    throw no("请选择提现方式");
                }
                to = "钱包余额";
                break;
            case "1":
            case "3":
                String kind = type.equals("1") ? "1" : r.is("withdrawal_type", "2") ? "5" : "3";
                if (kind.equals("5")) {
                    if (accounts(r.db, u, "5").isEmpty()) {
                        throw no("请先授权微信");
                    }
                } else {
                    String name = r.need("truename", "请输入真实姓名");
                    String acc = r.need("account", "请输入账号");
                    Row a = accounts(r.db, u, kind).isEmpty() ? r.db.insert("accounts", Row.of("uid", u.s("id"), "type", kind))
                            : accounts(r.db, u, kind).get(0);
                    a.put("truename", name);
                    a.put("account", acc);
                }
                to = type.equals("1") ? "支付宝" : "微信";
                break;
            default:
                throw no("请选择提现方式");
        }
        u.put(source, Db.money(u.d(source) - money));
        boolean wallet = type.equals("4");
        if (wallet) {
            MineApi.balance(r.db, u, money, "佣金转入");
        }
        if (source.equals("earnings")) {
            r.db.insert("income_log", Row.of("uid", u.s("id"), "created_at", Db.now(), "title", "提现到" + to,
                    "commission", "-" + Db.money(money)));
        }
        r.db.insert("withdrawals", Row.of("uid", u.s("id"), "source", source, "money", Db.money(money), "to", to,
                "status", wallet ? "已到账" : "审核中", "remark", "", "created_at", Db.now()));
        return ok(wallet ? "已转入钱包余额" : "提现申请已提交，请等待审核", null);
    }

    /** GET: the banks. POST: add a bank card. */
    static Object accountWrite(Req r) {
        Row u = r.user();
        if (!r.post()) {
            return ok("", Row.of("detail", Row.of("bank_list", r.db.config.list("banks"))));
        }
        Row bank = null;
        for (Object o : r.db.config.list("banks")) {
            Row b = (Row) o;
            if (b.is("id", r.s("bank_id"))) {
                bank = b;
            }
        }
        if (bank == null) {
            throw no("请选择开户银行");
        }
        if (!r.s("account").matches("\\d{12,19}")) {
            throw no("请输入正确的银行卡号");
        }
        r.need("truename", "请输入持卡人姓名");
        r.need("bank_address", "请输入开户支行");
        if (accounts(r.db, u, "2").stream().anyMatch(a -> a.is("account", r.s("account")))) {
            throw no("该银行卡已添加");
        }
        r.db.insert("accounts", Row.of("uid", u.s("id"), "type", "2", "bank_id", bank.s("id"), "title", bank.s("title"),
                "img", bank.s("img"), "truename", r.s("truename"), "account", r.s("account"),
                "bank_address", r.s("bank_address")));
        return ok("添加成功", null);
    }

    static Object accountDel(Req r) {
        Row u = r.user();
        Row a = r.db.get("accounts", r.s("id"));
        if (a == null || !a.is("uid", u.s("id"))) {
            throw no("账户不存在");
        }
        r.db.t("accounts").remove(a);
        return ok("删除成功", null);
    }

    /** Stores the WeChat account the user authorized. */
    static Object authorize(Req r) {
        Row u = r.user();
        String openId = r.need("open_id", "微信授权失败");
        r.db.t("accounts").removeAll(accounts(r.db, u, "5"));
        r.db.insert("accounts", Row.of("uid", u.s("id"), "type", "5", "account", openId, "truename", r.s("nickname")));
        return ok("授权成功", null);
    }

    private static List<Row> accounts(Db db, Row u, String type) {
        return db.where("accounts", a -> a.is("uid", u.s("id")) && a.is("type", type));
    }

    private static Row account(Db db, Row u, String type) {
        List<Row> a = accounts(db, u, type);
        return a.isEmpty() ? Row.of("id", "0", "truename", "", "account", "") : a.get(0).pick("id", "truename", "account");
    }

    private static String tail(String account) {
        return account.length() > 4 ? account.substring(account.length() - 4) : account;
    }
}
