/*
 * Part of the backend stand-in (see BackendServer): the shop: categories, products with their
 * specs, reviews, the cart, delivery addresses, checkout, shop orders and their after-sales
 * steps, coupons and the shops' pages.
 *
 * Shop order status: 0 待付款, 1 待发货, 2 待收货, 3 待评价, 4 退款/售后, 5 已完成, 6 已关闭.
 * Shipping and refund decisions belong to the seller, who has no app here: seeded orders carry
 * those states.
 */
package org.obvaren.nsf.backend;

import static org.obvaren.nsf.backend.BackendServer.no;
import static org.obvaren.nsf.backend.BackendServer.ok;
import static org.obvaren.nsf.backend.BackendServer.page;
import static org.obvaren.nsf.backend.BackendServer.pic;

import org.obvaren.nsf.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StoreApi {
    static final String[] STATUS = {"待付款", "待发货", "待收货", "待评价", "退款/售后", "已完成", "已关闭"};

    private StoreApi() {
    }

    static void register(BackendServer s) {
        s.on("api/goods/category", StoreApi::category);
        s.on("api/goods/index", StoreApi::goods);
        s.on("api/goods/item", StoreApi::item);
        s.on("api/goods/comment_index", StoreApi::comments);
        s.on("api/coupon/coupon_receive_write", StoreApi::receiveCoupon);
        s.on("api/cart/cart_num", StoreApi::cartNum);
        s.on("api/cart/index", StoreApi::cart);
        s.on("api/cart/write", StoreApi::cartWrite);
        s.on("api/cart/delete", StoreApi::cartDelete);
        s.on("api/cart/specInfo/", StoreApi::specInfo);
        s.on("api/address/index", StoreApi::addresses);
        s.on("api/address/address_add", StoreApi::addressAdd);
        s.on("api/address/default_address", StoreApi::addressDefault);
        s.on("api/address/address_del", StoreApi::addressDelete);
        s.on("api/order/confirm", StoreApi::confirm);
        s.on("api/order/submit", StoreApi::submit);
        s.on("api/order/pay", PayApi::pay);
        s.on("api/order/pending_pay", PayApi::pay);
        s.on("apps/order/paynow", PayApi::pay);
        s.on("api/order/index", StoreApi::orders);
        s.on("api/order/item", StoreApi::order);
        s.on("api/order/cancel_order", StoreApi::cancelOrder);
        s.on("api/order/delete", StoreApi::deleteOrder);
        s.on("api/order/remind", r -> remind(r, "1", "已提醒卖家尽快发货"));
        s.on("api/order/remittance", r -> remind(r, "4", "已提醒卖家尽快退款"));
        s.on("api/order/refund", StoreApi::refund);
        s.on("api/order/cancel", StoreApi::cancelRefund);
        s.on("api/order/receive", StoreApi::receive);
        s.on("api/order/refund_confirm", StoreApi::refundConfirm);
        s.on("apps/order/refundConfirm", StoreApi::refundConfirm);
        s.on("api/order/logistics/", StoreApi::logistics);
        s.on("api/order/comment_list", StoreApi::commentList);
        s.on("api/order/comment", StoreApi::comment);
        s.on("api/companys/home", StoreApi::companyHome);
        s.on("api/companys/home_page", StoreApi::companyPage);
        s.on("api/companys/introduce", StoreApi::introduce);
        s.on("web/goods", StoreApi::goodsPage);
        s.on("sellerapp/product/getProductShare", StoreApi::share);
        s.on("web/company", StoreApi::companyWeb);
    }

    // ---- catalogue ------------------------------------------------------------------------------

    /** Three levels: category, child, grandchild ("three"). */
    static Object category(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row c : r.db.where("goods_category", c -> c.is("parent_id", "0"))) {
            List<Row> child = new ArrayList<>();
            for (Row c2 : r.db.where("goods_category", x -> x.is("parent_id", c.s("cid")))) {
                List<Row> three = new ArrayList<>();
                for (Row c3 : r.db.where("goods_category", x -> x.is("parent_id", c2.s("cid")))) {
                    three.add(c3.pick("cid", "name").set("logo", pic(c3.s("logo"))));
                }
                child.add(c2.pick("cid", "name").set("logo", pic(c2.s("logo"))).set("child", three));
            }
            out.add(c.pick("cid", "name").set("logo", pic(c.s("logo"))).set("child", child));
        }
        return ok("", Row.of("category", out));
    }

    /**
     * Products on sale by category (and its sub-categories), shop and title (in theirs or in a
     * name of their categories); nav_id 1/2 price up/down, 3/4 sales up/down, 5/6 newest last/first.
     */
    static Object goods(Req r) {
        List<Row> found = r.db.where("goods", g -> g.is("status", "1")
                && (r.s("category_id").isEmpty() || r.s("category_id").equals("0") || inCategory(r.db, g, r.s("category_id")))
                && (r.s("company_id").isEmpty() || g.is("company_id", r.s("company_id")))
                && (g.s("title").contains(r.s("title")) || g.s("short_title").contains(r.s("title"))
                || categoryNamed(r.db, g, r.s("title"))));
        Comparator<Row> by;
        switch (r.s("nav_id")) {
            case "1":
            case "2":
                by = Comparator.comparingDouble(g -> g.d("price"));
                break;
            case "3":
            case "4":
                by = Comparator.comparingInt(g -> g.i("sale_num"));
                break;
            case "5":
            case "6":
                by = Comparator.comparing(g -> g.s("created_at"));
                break;
            default:
                by = Comparator.comparingInt(g -> -g.i("sale_num"));
        }
        found.sort(Arrays.asList("2", "4", "6").contains(r.s("nav_id")) ? by.reversed() : by);
        List<Row> out = new ArrayList<>();
        for (Row g : page(found, r)) {
            out.add(product(g));
        }
        return ok("", Row.of("product_list", out));
    }

    static Object item(Req r) {
        Row g = r.db.get("goods", r.s("id"));
        if (g == null || !g.is("status", "1")) {
            throw no("商品不存在或已下架");
        }
        Row me = r.db.userByToken(r.token);
        Row c = r.db.get("companys", g.s("company_id"));
        int stock = g.<Row>list("skus").stream().mapToInt(s -> s.i("stock_num")).sum();
        List<Row> coupons = new ArrayList<>();
        for (Row cp : r.db.where("coupons", x -> x.is("company_id", g.s("company_id")))) {
            boolean have = me != null && r.db.find("user_coupons", x -> x.is("uid", me.s("id")) && x.is("coupon_id", cp.s("id"))) != null;
            coupons.add(cp.pick("id", "money", "usable_threshold", "type").set("receive_btn_status", have ? "2" : "1")
                    .set("receive_btn_text", have ? "已领取" : "领取"));
        }
        Row detail = Row.of("id", g.s("id"), "title", g.s("title"), "price", g.s("price"), "oprice", g.s("oprice"),
                "stock", String.valueOf(stock), "stock_num", String.valueOf(stock), "sale_num", g.s("sale_num"),
                "buymin", g.s("buymin"), "buymax", g.s("buymax"), "company_id", g.s("company_id"),
                "company_logo", c == null ? "" : pic(c.s("logo")), "company_name", c == null ? "" : c.s("name"),
                "company_business", c == null ? "" : c.s("business"),
                "webUrl", r.server.webUrl() + "goods?id=" + g.s("id"), "content_img", pic(g.list("content_img")),
                "collect_code", me != null && ServiceApi.collected(r.db, me, "2", g.s("id")) ? "40006" : "40005",
                "product_comment", String.valueOf(r.db.where("goods_comments", x -> x.is("goods_id", g.s("id"))).size()),
                "service_phone", c == null ? "" : c.s("mobile"), "user_service_url", r.server.webUrl() + "richText?type=13",
                "coupon_list", coupons);
        List<Row> specs = new ArrayList<>();
        for (Row sku : g.<Row>list("skus")) {
            specs.add(new Row(sku).set("img", pic(sku.s("img"))).set("buymin", g.s("buymin")).set("buymax", g.s("buymax")));
        }
        Row list = Row.of("detail", detail, "carousel", pic(g.list("carousel")),
                "comment", commentRows(r.db, r.db.where("goods_comments", x -> x.is("goods_id", g.s("id"))), 3),
                "like_list", likes(r.db, g), "spec", specs,
                "shareInfo", Row.of("shareUrl", r.server.webUrl() + "goods?id=" + g.s("id"), "shareImg", pic(g.s("img")),
                        "shareTitle", g.s("title"), "shareDesc", g.s("short_title")));
        // the values of each spec row: spec1, spec2, ...
        for (int i = 1; i <= g.list("spec_titles").size(); i++) {
            List<String> values = new ArrayList<>();
            for (Row s : g.<Row>list("skus")) {
                String v = s.s("spec" + i);
                if (!values.contains(v)) {
                    values.add(v);
                }
            }
            list.put("spec" + i, values);
        }
        g.put("clicks", String.valueOf(g.i("clicks") + 1));
        return ok("", list);
    }

    static Object comments(Req r) {
        List<Row> all = r.db.where("goods_comments", x -> x.is("goods_id", r.s("id")));
        java.util.Collections.reverse(all);
        return ok("", Row.of("comment_list", commentRows(r.db, page(all, r), 10)));
    }

    static Object receiveCoupon(Req r) {
        Row me = r.user();
        Row cp = r.db.get("coupons", r.s("id"));
        if (cp == null) {
            throw no("优惠券不存在");
        }
        if (r.db.find("user_coupons", x -> x.is("uid", me.s("id")) && x.is("coupon_id", cp.s("id"))) != null) {
            throw no("您已领取过该优惠券");
        }
        r.db.insert("user_coupons", Row.of("uid", me.s("id"), "coupon_id", cp.s("id"), "used", "0"));
        return ok("领取成功", null);
    }

    // ---- cart -----------------------------------------------------------------------------------

    static Object cartNum(Req r) {
        Row me = r.user();
        int n = r.db.where("cart", x -> x.is("uid", me.s("id"))).stream().mapToInt(x -> x.i("buy_num")).sum();
        return ok("", Row.of("num", String.valueOf(n)));
    }

    /** Lines grouped by shop; lines whose product or spec is gone or sold out are invalid. */
    static Object cart(Req r) {
        Row me = r.user();
        Map<String, Row> groups = new LinkedHashMap<>();
        List<Row> invalid = new ArrayList<>();
        for (Row line : r.db.where("cart", x -> x.is("uid", me.s("id")))) {
            Row g = r.db.get("goods", line.s("goods_id"));
            Row sku = g == null ? null : sku(g, line.s("sku_id"));
            Row row = Row.of("id", line.s("id"), "goods_id", line.s("goods_id"), "sku_id", line.s("sku_id"),
                    "title", g == null ? "" : g.s("title"), "img", g == null ? "" : pic(g.s("img")),
                    "price", sku == null ? "0.00" : sku.s("price"), "sku_info", sku == null ? "" : skuInfo(g, sku),
                    "buy_num", line.s("buy_num"));
            String reason = g == null || !g.is("status", "1") ? "商品已下架" : sku == null ? "规格已失效"
                    : sku.i("stock_num") == 0 ? "库存不足" : "";
            if (!reason.isEmpty()) {
                invalid.add(row.set("invalid_reason", reason));
                continue;
            }
            Row c = r.db.get("companys", g.s("company_id"));
            groups.computeIfAbsent(g.s("company_id"), k -> Row.of("company_id", k, "company_name", c.s("name"),
                    "company_logo", pic(c.s("logo")), "goods_list", new ArrayList<Row>())).<Row>list("goods_list").add(row);
        }
        return ok("", Row.of("cart_list", new ArrayList<>(groups.values()), "invalid_list", invalid));
    }

    /** action add (adds to a line), update (sets the number), sku ("newSku,oldSku": moves a line). */
    static Object cartWrite(Req r) {
        Row me = r.user();
        Row g = r.db.get("goods", r.s("goods_id"));
        if (g == null || !g.is("status", "1")) {
            throw no("商品不存在或已下架");
        }
        String[] skus = r.s("sku_id").split(",");
        Row sku = sku(g, skus[0]);
        if (sku == null) {
            throw no("请选择规格");
        }
        int num = r.s("buy_num").matches("\\d+") ? Integer.parseInt(r.s("buy_num")) : 0;
        if (num < 1) {
            throw no("请输入购买数量");
        }
        Row line = r.db.find("cart", x -> x.is("uid", me.s("id")) && x.is("goods_id", g.s("id")) && x.is("sku_id", sku.s("id")));
        int total = r.is("action", "add") && line != null ? line.i("buy_num") + num : num;
        if (total > sku.i("stock_num")) {
            throw no("库存不足");
        }
        if (!g.s("buymax").isEmpty() && total > g.i("buymax")) {
            throw no("最多购买" + g.s("buymax") + "件");
        }
        if (r.is("action", "sku") && skus.length > 1) {
            Row old = r.db.find("cart", x -> x.is("uid", me.s("id")) && x.is("goods_id", g.s("id")) && x.is("sku_id", skus[1]));
            r.db.t("cart").remove(old);
            if (line != null) {
                total = Math.min(sku.i("stock_num"), line.i("buy_num") + num);
            }
        }
        if (line == null) {
            line = r.db.insert("cart", Row.of("uid", me.s("id"), "goods_id", g.s("id"), "sku_id", sku.s("id")));
        }
        line.put("buy_num", String.valueOf(total));
        return ok(r.is("action", "add") ? "加入购物车成功" : "修改成功", null);
    }

    static Object cartDelete(Req r) {
        Row me = r.user();
        int n = 0;
        for (String id : r.need("id", "请选择要删除的商品").split(",")) {
            n += r.db.t("cart").removeIf(x -> x.is("id", id.trim()) && x.is("uid", me.s("id"))) ? 1 : 0;
        }
        if (n == 0) {
            throw no("商品不存在");
        }
        return ok("删除成功", null);
    }

    /** The specs of a product, for changing a cart line's spec. */
    static Object specInfo(Req r) {
        r.user();
        Row g = r.db.get("goods", r.rest);
        if (g == null) {
            throw no("商品不存在");
        }
        List<Row> specs = new ArrayList<>();
        for (Row s : g.<Row>list("skus")) {
            specs.add(new Row(s).set("img", pic(s.s("img"))).set("title", skuInfo(g, s)));
        }
        return ok("", Row.of("spec_list", specs, "spec_titles", g.list("spec_titles")));
    }

    // ---- addresses ------------------------------------------------------------------------------

    static Object addresses(Req r) {
        Row me = r.user();
        List<Row> out = new ArrayList<>();
        for (Row a : r.db.where("addresses", x -> x.is("uid", me.s("id")))) {
            out.add(Row.of("address_id", a.s("id"), "name", a.s("truename"), "phone", a.s("mobile"),
                    "address", r.db.regionText(a.s("province_id"), a.s("city_id"), a.s("area_id")) + " " + a.s("address"),
                    "type", a.s("type")));
        }
        return ok("", Row.of("address_list", out));
    }

    /** GET: one address to edit. POST: add (id "") or change an address. */
    static Object addressAdd(Req r) {
        Row me = r.user();
        Row a = r.s("id").isEmpty() ? null : r.db.find("addresses", x -> x.is("id", r.s("id")) && x.is("uid", me.s("id")));
        if (!r.post()) {
            if (a == null) {
                throw no("地址不存在");
            }
            return ok("", Row.of("address_detail", a.pick("truename", "mobile", "address", "province_id", "city_id", "area_id")
                    .set("region_detail", r.db.regionText(a.s("province_id"), a.s("city_id"), a.s("area_id")))));
        }
        if (!r.s("id").isEmpty() && a == null) {
            throw no("地址不存在");
        }
        r.need("truename", "请填写收货人");
        if (!AuthApi.isPhone(r.s("mobile"))) {
            throw no("请填写正确手机");
        }
        if (r.db.get("regions", r.s("area_id")) == null) {
            throw no("请选择所在地区");
        }
        r.need("address", "请填写详细地址");
        if (a == null) {
            boolean first = r.db.find("addresses", x -> x.is("uid", me.s("id"))) == null;
            a = r.db.insert("addresses", Row.of("uid", me.s("id"), "type", first ? "1" : "0"));
        }
        for (String k : new String[]{"truename", "mobile", "province_id", "city_id", "area_id", "address"}) {
            a.put(k, r.s(k));
        }
        return ok("保存成功", null);
    }

    static Object addressDefault(Req r) {
        Row me = r.user();
        Row a = r.db.find("addresses", x -> x.is("id", r.s("id")) && x.is("uid", me.s("id")));
        if (a == null) {
            throw no("地址不存在");
        }
        for (Row x : r.db.where("addresses", x -> x.is("uid", me.s("id")))) {
            x.put("type", x == a ? "1" : "0");
        }
        return ok("设置成功", null);
    }

    static Object addressDelete(Req r) {
        Row me = r.user();
        if (!r.db.t("addresses").removeIf(x -> x.is("id", r.s("id")) && x.is("uid", me.s("id")))) {
            throw no("地址不存在");
        }
        return ok("删除成功", null);
    }

    // ---- checkout -------------------------------------------------------------------------------

    /** What an order would be: the lines by shop, freight, totals, address and points. */
    static Object confirm(Req r) {
        Row me = r.user();
        List<Row> shops = checkout(r, me);
        Row a = address(r.db, me, r.s("address_id"));
        double total = shops.stream().mapToDouble(s -> s.d("pay_amount")).sum();
        double score = Math.min(Math.floor(me.i("integral") / 100.0), Math.floor(total * 0.1));
        return ok("", Row.of("address", a == null ? Row.of("id", "", "address", "", "truename", "", "mobile", "")
                        : Row.of("id", a.s("id"), "truename", a.s("truename"), "mobile", a.s("mobile"),
                        "address", r.db.regionText(a.s("province_id"), a.s("city_id"), a.s("area_id")) + " " + a.s("address")),
                "order_list", shops, "score_amount", Db.money(score),
                "score_deductible_info", "可用" + (int) (score * 100) + "牛币抵扣" + Db.money(score) + "元"));
    }

    /** Makes one order per shop and one trade for all of them; the cart lines are used up. */
    static Object submit(Req r) {
        Row me = r.user();
        Row a = address(r.db, me, r.s("address_id"));
        if (a == null || r.s("address_id").isEmpty()) {
            throw no("请选择收货地址");
        }
        List<Row> shops = checkout(r, me);
        String[] notes = r.s("remark").split(",", -1);
        double score = r.is("is_use_score", "1") ? Math.min(Math.floor(me.i("integral") / 100.0),
                Math.floor(shops.stream().mapToDouble(s -> s.d("pay_amount")).sum() * 0.1)) : 0;
        List<String> ids = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < shops.size(); i++) {
            Row s = shops.get(i);
            List<Row> items = new ArrayList<>();
            for (Row l : s.<Row>list("goods_list")) {
                Row g = r.db.get("goods", l.s("goods_id"));
                Row sku = sku(g, l.s("sku_id"));
                sku.put("stock_num", String.valueOf(sku.i("stock_num") - l.i("buy_num")));
                g.put("sale_num", String.valueOf(g.i("sale_num") + l.i("buy_num")));
                items.add(Row.of("goods_id", g.s("id"), "sku_id", sku.s("id"), "goods_title", g.s("title"),
                        "goods_img", pic(g.s("img")), "spec_info", l.s("sku_info"), "goods_price", l.s("price"),
                        "buy_num", l.s("buy_num"), "is_comment", "0"));
            }
            double pay = s.d("pay_amount") - (i == 0 ? score : 0);
            Row o = r.db.insert("store_orders", Row.of("uid", me.s("id"), "company_id", s.s("company_id"), "status", "0",
                    "items", items, "freight", s.s("freight_price_sum"), "score_amount", Db.money(i == 0 ? score : 0),
                    "pay_amount", Db.money(pay), "remark", i < notes.length ? notes[i] : "",
                    "address_title", a.s("truename") + " " + a.s("mobile"),
                    "address_detail", r.db.regionText(a.s("province_id"), a.s("city_id"), a.s("area_id")) + " " + a.s("address"),
                    "created_at", Db.now()));
            o.put("order_no", "G" + o.s("created_at").replaceAll("\\D", "") + o.s("id"));
            ids.add(o.s("id"));
            total += pay;
        }
        if (score > 0) {
            me.put("integral", String.valueOf(me.i("integral") - (int) (score * 100)));
        }
        if (r.is("operate", "1")) {
            List<String> lines = Arrays.asList(r.s("cart_id").split(","));
            r.db.t("cart").removeIf(x -> x.is("uid", me.s("id")) && lines.contains(x.s("id")));
        }
        Row t = PayApi.trade(r.db, me, "goods", String.join(",", ids), total, "商城订单");
        return ok("下单成功", Row.of("order_trade", t.s("out_trade_no")));
    }

    /** The unpaid trade of one shop order (a new one when its trade covered other orders too). */
    static Row tradeOfOrder(Db db, Row me, String orderId) {
        Row o = db.find("store_orders", x -> x.is("id", orderId) && x.is("uid", me.s("id")));
        if (o == null) {
            throw no("订单不存在");
        }
        if (!o.is("status", "0")) {
            throw no("该订单已支付");
        }
        Row t = db.find("trades", x -> x.is("kind", "goods") && x.is("ref", orderId) && x.is("status", "0"));
        return t != null ? t : PayApi.trade(db, me, "goods", orderId, o.d("pay_amount"), "商城订单");
    }

    /** Called when a shop trade is paid: its orders wait for shipping. */
    static void orderPaid(Db db, Row t) {
        for (String id : t.s("ref").split(",")) {
            Row o = db.get("store_orders", id);
            if (o != null && o.is("status", "0")) {
                o.put("status", "1");
                o.put("paid_at", Db.now());
                o.put("payment_id", "3");
            }
        }
        for (Row other : db.where("trades", x -> x.is("kind", "goods") && x.is("status", "0"))) {
            // a trade for the same orders can no longer be paid
            if (Arrays.stream(other.s("ref").split(",")).allMatch(id -> !db.get("store_orders", id).is("status", "0"))) {
                other.put("status", "1");
            }
        }
    }

    // ---- shop orders ----------------------------------------------------------------------------

    /** status -1 all, 0 to pay, 1 to ship, 2 to receive, 3 to rate, 4 after-sales. */
    static Object orders(Req r) {
        Row me = r.user();
        List<Row> mine = r.db.where("store_orders", o -> o.is("uid", me.s("id"))
                && (r.s("status").isEmpty() || r.is("status", "-1") || o.is("status", r.s("status"))));
        java.util.Collections.reverse(mine);
        List<Row> out = new ArrayList<>();
        for (Row o : page(mine, r)) {
            Row c = r.db.get("companys", o.s("company_id"));
            int count = o.<Row>list("items").stream().mapToInt(i -> i.i("buy_num")).sum();
            out.add(Row.of("id", o.s("id"), "status", STATUS[o.i("status")], "main_status", o.s("status"),
                    "company_id", o.s("company_id"), "company_name", c.s("name"), "company_logo", pic(c.s("logo")),
                    "goods_list", o.list("items"), "pay_amount", o.s("pay_amount"), "reason", o.s("refund_reason"),
                    "rights_status", o.s("refund_state"), "orderBtn", buttons(o),
                    "order_bottom", "共" + count + "件商品 实付：￥" + o.s("pay_amount")));
        }
        return ok("", Row.of("order_list", out));
    }

    static Object order(Req r) {
        Row o = own(r, "id");
        Row c = r.db.get("companys", o.s("company_id"));
        List<Row> other = new ArrayList<>();
        other.add(Row.of("other_left", "运费", "other_right", o.s("freight"), "other_left_color", "#333333", "other_right_color", "#333333"));
        other.add(Row.of("other_left", "实付款", "other_right", o.s("pay_amount"), "other_left_color", "#333333", "other_right_color", "#ff0000"));
        List<String> info = new ArrayList<>(Arrays.asList("订单编号：" + o.s("order_no"), "下单时间：" + o.s("created_at")));
        if (!o.s("paid_at").isEmpty()) {
            info.add("付款时间：" + o.s("paid_at"));
        }
        List<Row> express = o.list("express_list");
        Row last = express.isEmpty() ? new Row() : express.get(0);
        return ok("", Row.of("order_status_first", STATUS[o.i("status")], "main_status", o.s("status"),
                "order_status_second", o.is("status", "0") ? "1800" : statusText(o), "order_status_detail", statusText(o),
                "order_status_pic", "", "payment_id", o.s("payment_id"),
                "address_info", Row.of("address_title", o.s("address_title"), "address_detail", o.s("address_detail")),
                "logistics_info", Row.of("logistics_icon", "", "logistics_message", last.s("context"), "logistics_time", last.s("time")),
                "order_detail", Row.of("company_id", o.s("company_id"), "company_name", c.s("name"), "company_logo", pic(c.s("logo")),
                        "reason", o.s("refund_reason"), "remark", o.s("remark"),
                        "score_info", o.d("score_amount") > 0 ? "牛币抵扣￥" + o.s("score_amount") : null, "refund_flag", "0",
                        "product_list", o.list("items"), "other_info", other, "rights_status_btn", "",
                        "user_service_url", r.server.webUrl() + "richText?type=13"),
                "orderBtn", buttons(o), "order_info", info));
    }

    static Object cancelOrder(Req r) {
        Row o = own(r, "order_id");
        need(o, "0");
        restock(r.db, o);
        o.put("status", "6");
        return ok("订单已取消", null);
    }

    static Object deleteOrder(Req r) {
        Row o = own(r, "order_id");
        if (!o.is("status", "5") && !o.is("status", "6")) {
            throw no("订单未完成，不能删除");
        }
        r.db.t("store_orders").remove(o);
        return ok("删除成功", null);
    }

    static Object remind(Req r, String status, String hint) {
        Row o = own(r, "order_id");
        need(o, status);
        o.put("reminded_at", Db.now());
        return ok(hint, null);
    }

    static Object refund(Req r) {
        Row o = own(r, "order_id");
        if (!Arrays.asList("1", "2", "3").contains(o.s("status"))) {
            throw no("当前订单不能申请退款");
        }
        o.put("refund_reason", r.need("reason", "请输入退款原因"));
        o.put("before_refund", o.s("status"));
        o.put("refund_state", "1");
        o.put("status", "4");
        return ok("退款申请已提交，请等待商家处理", null);
    }

    static Object cancelRefund(Req r) {
        Row o = own(r, "order_id");
        if (!o.is("status", "4") || !o.is("refund_state", "1")) {
            throw no("当前订单不能取消退款");
        }
        o.put("status", o.s("before_refund"));
        o.put("refund_state", "");
        return ok("已取消退款申请", null);
    }

    static Object receive(Req r) {
        Row o = own(r, "order_id");
        need(o, "2");
        o.put("status", "3");
        o.put("received_at", Db.now());
        return ok("已确认收货", null);
    }

    /** The buyer confirms the refund the seller sent arrived. */
    static Object refundConfirm(Req r) {
        Row me = r.user();
        Row o = r.db.find("store_orders", x -> x.is("id", r.s("id")) && x.is("uid", me.s("id")));
        if (o == null) {
            throw no("订单不存在");
        }
        if (!o.is("status", "4") || !o.is("refund_state", "2")) {
            throw no("商家尚未退款");
        }
        o.put("refund_state", "3");
        o.put("status", "6");
        return ok("已确认收到退款", null);
    }

    static Object logistics(Req r) {
        Row me = r.user();
        Row o = r.db.find("store_orders", x -> x.is("id", r.rest) && x.is("uid", me.s("id")));
        if (o == null || o.s("express_no").isEmpty()) {
            throw no("暂无物流信息");
        }
        return ok("", Row.of("express_info", o.pick("express_name", "express_no")
                .set("express_status", o.is("status", "2") ? "运输中" : "已签收"), "express_list", o.list("express_list")));
    }

    /** The products of an order to rate. */
    static Object commentList(Req r) {
        Row o = own(r, "order_id");
        List<Row> out = new ArrayList<>();
        for (Row i : o.<Row>list("items")) {
            out.add(i.pick("goods_id", "goods_img", "goods_title", "is_comment"));
        }
        return ok("", out);
    }

    static Object comment(Req r) {
        Row me = r.user();
        Row o = own(r, "order_id");
        need(o, "3");
        Row item = null;
        for (Row i : o.<Row>list("items")) {
            if (i.is("goods_id", r.s("goods_id"))) {
                item = i;
            }
        }
        if (item == null || item.is("is_comment", "1")) {
            throw no(item == null ? "商品不存在" : "您已评价过该商品");
        }
        int star = r.s("star").matches("[1-5]") ? Integer.parseInt(r.s("star")) : 0;
        if (star == 0) {
            throw no("请选择评分");
        }
        r.db.insert("goods_comments", Row.of("goods_id", item.s("goods_id"), "uid", me.s("id"), "order_id", o.s("id"),
                "star", String.valueOf(star), "content", r.need("comment", "请输入评价内容"),
                "images", ServiceApi.images(r.s("img")), "sku_info", item.s("spec_info"), "created_at", Db.now()));
        item.put("is_comment", "1");
        if (o.<Row>list("items").stream().allMatch(i -> i.is("is_comment", "1"))) {
            o.put("status", "5");
        }
        return ok("评价成功", null);
    }

    // ---- shops ----------------------------------------------------------------------------------

    static Object companyHome(Req r) {
        Row c = company(r, "company_id");
        Row me = r.db.userByToken(r.token);
        return ok("", Row.of("company_info", c.pick("name", "business").set("bgimg", pic(c.s("bgimg"))).set("logo", pic(c.s("logo")))
                .set("collect_num", String.valueOf(r.db.where("collects", x -> x.is("type", "4") && x.is("target", c.s("id"))).size()))
                .set("collect_code", me != null && ServiceApi.collected(r.db, me, "4", c.s("id")) ? "40006" : "40005")
                .set("user_service_url", r.server.webUrl() + "richText?type=13")));
    }

    /** Page 1: a carousel, a row of new products, then pages of two-column product grids. */
    static Object companyPage(Req r) {
        Row c = company(r, "company_id");
        List<Row> all = r.db.where("goods", g -> g.is("company_id", c.s("id")) && g.is("status", "1"));
        List<Row> sections = new ArrayList<>();
        List<Row> carousel = new ArrayList<>();
        if (r.s("page").isEmpty() || r.is("page", "1")) {
            for (Row g : all) {
                carousel.add(Row.of("id", g.s("id"), "img", pic(g.s("img")), "href_model", "product_detail"));
            }
            List<Row> newest = new ArrayList<>(all);
            newest.sort(Comparator.comparing((Row g) -> g.s("created_at")).reversed());
            sections.add(section("roll", "新品上架", "", newest.subList(0, Math.min(4, newest.size()))));
        }
        List<Row> grid = page(all, r);
        if (!grid.isEmpty()) {
            sections.add(section("page", "全部商品", "更多", grid));
        }
        return ok("", Row.of("carousel", carousel, "section", sections));
    }

    static Object introduce(Req r) {
        Row c = company(r, "id");
        return ok("", c.pick("name", "business", "address", "contact_user", "telephone", "mobile", "wechat", "site").set("logo", pic(c.s("logo")))
                .set("collect_num", String.valueOf(r.db.where("collects", x -> x.is("type", "4") && x.is("target", c.s("id"))).size()))
                .set("webUrl", r.server.webUrl() + "company?id=" + c.s("id")));
    }

    /**
     * Share data in the seller-app convention {errCode, errMsg, data}: the product of product_id;
     * a missing or unknown one is refused.
     */
    static Object share(Req r) {
        Row g = r.db.get("goods", r.s("product_id"));
        if (g == null) {
            return Row.of("errCode", 40001, "errMsg", "商品不存在", "data", new Row());
        }
        return Row.of("errCode", 40000, "errMsg", "", "data", Row.of("share_title", g.s("title"),
                "url", r.server.webUrl() + "goods?id=" + g.s("id"), "share_logo", pic(g.s("img")), "share_desc", g.s("short_title")));
    }

    /** The H5 detail of a product: its text and pictures, a tap on one asks for the preview. */
    static Object goodsPage(Req r) {
        Row g = r.db.get("goods", r.s("id"));
        if (g == null) {
            return "<html><body>商品不存在</body></html>";
        }
        StringBuilder img = new StringBuilder();
        for (int i = 0; i < g.list("content_img").size(); i++) {
            img.append("<a href=\"?flag=clickimg&index=").append(i).append("\"><img src=\"")
                    .append(pic(g.<String>list("content_img").get(i))).append("\"/></a>");
        }
        return "<html><head><meta charset=\"utf-8\"><title>商品详情</title></head><body><h3>" + g.s("title")
                + "</h3><p>" + g.s("short_title") + "</p>" + img + "</body></html>";
    }

    static Object companyWeb(Req r) {
        Row c = company(r, "id");
        return "<html><head><meta charset=\"utf-8\"><title>" + c.s("name") + "</title></head><body><h3>" + c.s("name")
                + "</h3><p>主营：" + c.s("business") + "</p><p>地址：" + c.s("address") + "</p></body></html>";
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static Row section(String type, String title, String sub, List<Row> goods) {
        List<Row> datas = new ArrayList<>();
        for (Row g : goods) {
            datas.add(Row.of("title", g.s("title"), "sub_title", g.s("short_title"), "price", g.s("price"), "img", pic(g.s("img")),
                    "radius", "0", "sale_num", g.s("sale_num"), "href_model", "product_detail", "href_type", "2",
                    "data_id", g.s("id"), "href", ""));
        }
        return Row.of("section_type", type, "section_top", "10", "section_bottom", "10", "section_title_show", "1",
                "section_title_arrow", sub.isEmpty() ? "0" : "1", "section_title_text", title, "section_title_sub", sub,
                "section_title_href", sub.isEmpty() ? "" : "product_list", "section_datas", datas);
    }

    private static Row company(Req r, String param) {
        Row c = r.db.get("companys", r.s(param));
        if (c == null) {
            throw no("店铺不存在");
        }
        return c;
    }

    private static Row product(Row g) {
        return Row.of("product_id", g.s("id"), "title", g.s("title"), "short_title", g.s("short_title"),
                "img", pic(g.s("img")), "price", g.s("price"), "sale_num", g.s("sale_num"));
    }

    private static List<Row> likes(Db db, Row g) {
        List<Row> out = new ArrayList<>();
        for (Row x : db.where("goods", x -> x != g && x.is("status", "1") && x.is("category_id", g.s("category_id")))) {
            out.add(product(x));
        }
        return out;
    }

    private static List<Row> commentRows(Db db, List<Row> comments, int max) {
        List<Row> out = new ArrayList<>();
        for (Row c : comments.subList(0, Math.min(max, comments.size()))) {
            Row u = db.get("users", c.s("uid"));
            out.add(Row.of("nickname", u == null ? "" : u.s("nickname"), "headimgurl", u == null ? "" : pic(u.s("headimgurl")),
                    "comment_time", c.s("created_at"), "content", c.s("content"), "sku_info", c.s("sku_info"),
                    "star", c.s("star"), "images", pic(c.list("images"))));
        }
        return out;
    }

    private static boolean inCategory(Db db, Row g, String cid) {
        String at = g.s("category_id");
        while (!at.isEmpty() && !at.equals("0")) {
            if (at.equals(cid)) {
                return true;
            }
            String cur = at;
            Row c = db.find("goods_category", x -> x.is("cid", cur));
            at = c == null ? "" : c.s("parent_id");
        }
        return false;
    }

    /** Whether the product's category, or one it lies in, has a name containing the text. */
    private static boolean categoryNamed(Db db, Row g, String text) {
        Row c = db.find("goods_category", x -> x.is("cid", g.s("category_id")));
        while (c != null && !c.s("name").contains(text)) {
            String up = c.s("parent_id");
            c = db.find("goods_category", x -> x.is("cid", up));
        }
        return c != null;
    }

    static Row sku(Row g, String id) {
        for (Row s : g.<Row>list("skus")) {
            if (s.is("id", id)) {
                return s;
            }
        }
        return null;
    }

    private static String skuInfo(Row g, Row sku) {
        List<String> parts = new ArrayList<>();
        for (int i = 1; i <= g.list("spec_titles").size(); i++) {
            parts.add(sku.s("spec" + i));
        }
        return String.join(" ", parts);
    }

    /** Cart lines (operate 1, cart_id) or one product (goods_id, sku_id, buy_num), grouped by shop. */
    private static List<Row> checkout(Req r, Row me) {
        List<Row> lines = new ArrayList<>();
        if (r.is("operate", "1")) {
            for (String id : r.need("cart_id", "请选择商品").split(",")) {
                Row l = r.db.find("cart", x -> x.is("id", id.trim()) && x.is("uid", me.s("id")));
                if (l == null) {
                    throw no("购物车商品已失效");
                }
                lines.add(l);
            }
        } else {
            lines.add(Row.of("goods_id", r.s("goods_id"), "sku_id", r.s("sku_id"), "buy_num", r.s("buy_num")));
        }
        Map<String, Row> shops = new LinkedHashMap<>();
        for (Row l : lines) {
            Row g = r.db.get("goods", l.s("goods_id"));
            if (g == null || !g.is("status", "1")) {
                throw no("商品不存在或已下架");
            }
            Row sku = sku(g, l.s("sku_id"));
            if (sku == null) {
                throw no("请选择规格");
            }
            int n = l.s("buy_num").matches("\\d+") ? Integer.parseInt(l.s("buy_num")) : 0;
            if (n < Math.max(1, g.i("buymin"))) {
                throw no("最少购买" + Math.max(1, g.i("buymin")) + "件");
            }
            if (n > sku.i("stock_num")) {
                throw no(g.s("title") + "库存不足");
            }
            Row c = r.db.get("companys", g.s("company_id"));
            Row shop = shops.computeIfAbsent(c.s("id"), k -> Row.of("company_id", k, "company_name", c.s("name"),
                    "company_logo", pic(c.s("logo")), "freight_price_sum", c.s("freight"), "discount_price", "0.00",
                    "user_service_url", "", "coupon_id", "", "buyer_message", "", "goods_list", new ArrayList<Row>(),
                    "pay_amount", c.s("freight")));
            shop.<Row>list("goods_list").add(Row.of("goods_id", g.s("id"), "sku_id", sku.s("id"), "title", g.s("title"),
                    "sku_info", skuInfo(g, sku), "price", sku.s("price"), "buy_num", String.valueOf(n), "img", pic(g.s("img"))));
            shop.put("pay_amount", Db.money(shop.d("pay_amount") + sku.d("price") * n));
        }
        return new ArrayList<>(shops.values());
    }

    private static Row address(Db db, Row me, String id) {
        Row a = id.isEmpty() ? null : db.find("addresses", x -> x.is("id", id) && x.is("uid", me.s("id")));
        return a != null ? a : db.find("addresses", x -> x.is("uid", me.s("id")) && x.is("type", "1"));
    }

    private static Row own(Req r, String param) {
        Row me = r.user();
        Row o = r.db.find("store_orders", x -> x.is("id", r.s(param)) && x.is("uid", me.s("id")));
        if (o == null) {
            throw no("订单不存在");
        }
        return o;
    }

    private static void need(Row o, String status) {
        if (!o.is("status", status)) {
            throw no("订单状态已变化，请刷新后重试");
        }
    }

    private static void restock(Db db, Row o) {
        for (Row i : o.<Row>list("items")) {
            Row item = i;
            Row g = db.get("goods", item.s("goods_id"));
            Row sku = g == null ? null : sku(g, item.s("sku_id"));
            if (sku != null) {
                sku.put("stock_num", String.valueOf(sku.i("stock_num") + item.i("buy_num")));
                g.put("sale_num", String.valueOf(Math.max(0, g.i("sale_num") - item.i("buy_num"))));
            }
        }
    }

    /** refund_state: 1 waiting for the seller, 2 refunded by the seller, 3 confirmed received. */
    private static String statusText(Row o) {
        if (o.is("status", "4")) {
            return o.is("refund_state", "2") ? "商家已退款，请确认是否到账" : "退款申请中，等待商家处理";
        }
        return STATUS[o.i("status")];
    }

    private static List<String> buttons(Row o) {
        switch (o.s("status")) {
            case "0":
                return Arrays.asList("cancel_order", "immediate_payment");
            case "1":
                return Arrays.asList("apply_refund", "remind_delivery");
            case "2":
                return Arrays.asList("check_logistics", "apply_refund", "confirm_delivery");
            case "3":
                return Arrays.asList("check_logistics", "comment");
            case "4":
                return o.is("refund_state", "2") ? Arrays.asList("check_reason", "confirm_receipt")
                        : Arrays.asList("check_reason", "cancel_refund", "remind_remittance");
            default:
                return Arrays.asList("delete_order");
        }
    }
}
