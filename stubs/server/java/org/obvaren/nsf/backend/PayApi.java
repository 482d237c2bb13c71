/*
 * Part of the backend stand-in (see BackendServer): trades (hire, markup, recharge, deposit, shop
 * order) and their payment. The wallet (payment_type 3) pays at once; WeChat (1) and Alipay (2)
 * answer the parameters their SDKs need and leave the trade unpaid, as no payment gateway exists.
 */
package org.obvaren.nsf.backend;

import static org.obvaren.nsf.backend.BackendServer.no;
import static org.obvaren.nsf.backend.BackendServer.ok;

import org.obvaren.nsf.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.List;

final class PayApi {
    private PayApi() {
    }

    /** A new unpaid trade of the user. */
    static Row trade(Db db, Row user, String kind, String ref, double money, String title) {
        Row t = Row.of("uid", user.s("id"), "kind", kind, "ref", ref, "money", Db.money(money), "title", title,
                "status", "0", "created_at", Db.now());
        db.insert("trades", t);
        t.put("out_trade_no", "T" + t.s("created_at").replaceAll("\\D", "") + t.s("id"));
        return t;
    }

    /** The payment methods of config "payment_list", without the wallet when it cannot be used. */
    static List<Row> methods(Db db, boolean wallet) {
        List<Row> out = new ArrayList<>();
        for (Object o : db.config.list("payment_list")) {
            Row m = (Row) o;
            if (wallet || !m.is("payment_id", "3")) {
                out.add(m);
            }
        }
        return out;
    }

    /**
     * GET: how a trade can be paid (outTradeNo). POST: pay it (outTradeNo, or order_id of a shop
     * order; payment_type; wallet_password).
     */
    static Object pay(Req r) {
        Row me = r.user();
        Row t = r.s("outTradeNo").isEmpty() && !r.s("order_id").isEmpty()
                ? StoreApi.tradeOfOrder(r.db, me, r.s("order_id"))
                : r.db.find("trades", x -> x.is("out_trade_no", r.s("outTradeNo")));
        if (t == null || !t.is("uid", me.s("id"))) {
            throw no("支付订单不存在");
        }
        if (t.is("status", "1")) {
            throw no("该订单已支付");
        }
        if (t.is("kind", "hire") && !r.db.get("orders", r.db.get("offers", t.s("ref")).s("service_id")).is("main_status", "1")) {
            throw no("该订单已雇佣师傅");
        }
        if (!r.post()) {
            return ok("", Row.of("wallet_password", me.s("wallet_password").isEmpty() ? "0" : "1",
                    "payment_list", methods(r.db, true), "money", t.s("money"), "balance", me.s("balance")));
        }
        return settle(r, me, t, r.s("payment_type"));
    }

    /** Pays a trade by wallet, or answers the SDK parameters of WeChat or Alipay (unpaid). */
    static Object settle(Req r, Row me, Row t, String method) {
        // a shop trade of one order leads to that order after payment, of several to the list
        String jump = !t.is("kind", "goods") ? t.s("kind") : t.s("ref").contains(",") ? "orderList" : "orderItem";
        Row result = Row.of("jumpLogo", jump, "orderId", t.s("ref"), "orderCountNumber", t.s("out_trade_no"),
                "order_total_price", t.s("money"));
        switch (method) {
            case "3":
                if (t.is("kind", "recharge")) {
                    throw no("充值不能使用余额支付");
                }
                if (!me.s("wallet_password").isEmpty() && !me.is("wallet_password", r.s("wallet_password"))) {
                    throw no("支付密码错误");
                }
                if (me.d("balance") < t.d("money")) {
                    throw no("余额不足，请先充值");
                }
                MineApi.balance(r.db, me, -t.d("money"), t.s("title"));
                paid(r.db, t);
                return ok("支付成功", result);
            case "1":
                Row wx = r.db.config.row("wechat");
                return ok("", result.set("pay_param", Row.of("weixin_appid", wx.s("appid"), "partnerid", wx.s("partnerid"),
                        "prepayid", "wx" + t.s("out_trade_no"), "noncestr", AuthApi.md5(t.s("out_trade_no")).substring(0, 16),
                        "timestamp", String.valueOf(new java.util.Date().getTime() / 1000),
                        "sign", AuthApi.md5(t.s("out_trade_no") + wx.s("key")).toUpperCase())));
            case "2":
                Row ali = r.db.config.row("alipay");
                return ok("", result.set("pay_param", Row.of("alipay_id", ali.s("appid"), "alipay_private_key", ali.s("key"),
                        "order_id", t.s("out_trade_no"), "order_total_price", t.s("money"), "alipay_name", ali.s("name"),
                        "product_title", t.s("title"), "notify_url", r.server.baseUrl() + "pay/alipay_notify")));
            default:
                throw no("请选择支付方式");
        }
    }

    /** Marks a trade paid and carries out what was bought. */
    static void paid(Db db, Row t) {
        t.put("status", "1");
        t.put("paid_at", Db.now());
        Row user = db.get("users", t.s("uid"));
        switch (t.s("kind")) {
            case "hire":
                OrderApi.hired(db, db.get("offers", t.s("ref")));
                break;
            case "markup":
                OrderApi.markedUp(db, t);
                break;
            case "recharge":
                MineApi.balance(db, user, t.d("money"), "钱包充值");
                break;
            case "bond":
                user.put("bond", Db.money(user.d("bond") + t.d("money")));
                break;
            case "goods":
                StoreApi.orderPaid(db, t);
                break;
            default:
                break;
        }
    }
}
