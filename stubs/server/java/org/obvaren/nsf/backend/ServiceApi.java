/*
 * Part of the backend stand-in (see BackendServer): service categories, the employer home feed,
 * finding masters, a master's profile, following and bookmarking, publishing a request or hiring
 * one master directly, and the masters' side of requests: open requests and quotes.
 */
package org.obvaren.nsf.backend;

import static org.obvaren.nsf.backend.BackendServer.no;
import static org.obvaren.nsf.backend.BackendServer.ok;
import static org.obvaren.nsf.backend.BackendServer.page;
import static org.obvaren.nsf.backend.BackendServer.pic;

import com.google.gson.Gson;

import org.obvaren.nsf.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class ServiceApi {
    private ServiceApi() {
    }

    static void register(BackendServer s) {
        s.on("api/service/category", ServiceApi::category);
        s.on("web/referencePrice", ServiceApi::referencePrice);
        s.on("api/index/index", ServiceApi::home);
        s.on("api/service/master", ServiceApi::masters);
        s.on("api/service/master_item", ServiceApi::masterItem);
        s.on("api/service/focus", ServiceApi::focus);
        s.on("api/service/collect", ServiceApi::collect);
        s.on("api/service/collect_list", ServiceApi::collectList);
        s.on("api/service/add", ServiceApi::add);
        s.on("api/service/offer_index", ServiceApi::offerIndex);
        s.on("api/service/offer_detail", ServiceApi::offerDetail);
        s.on("api/service/offer_add", ServiceApi::offerAdd);
        s.on("api/service/historical_quotation", ServiceApi::historicalQuotation);
        s.on("web/master", ServiceApi::masterPage);
    }

    /** type 1: leaf categories (optionally by title); 2: the tree; 3: the tree of one master. */
    static Object category(Req r) {
        List<Row> out = new ArrayList<>();
        if (r.is("type", "1")) {
            for (Row c : r.db.where("categories", c -> !c.is("parent_id", "0")
                    && c.s("title").contains(r.s("title")))) {
                out.add(c.pick("id", "title"));
            }
        } else {
            List<String> only = null;
            if (r.is("type", "3")) {
                Row m = r.db.get("users", r.s("master_id"));
                only = m == null ? new ArrayList<>() : Arrays.asList(m.s("category").split(","));
            }
            for (Row p : r.db.where("categories", c -> c.is("parent_id", "0"))) {
                List<String> allowed = only;
                List<Row> child = r.db.where("categories", c -> c.is("parent_id", p.s("id"))
                        && (allowed == null || allowed.contains(c.s("id")))).stream()
                        .map(c -> c.pick("id", "title")).collect(Collectors.toList());
                if (!child.isEmpty()) {
                    out.add(p.pick("id", "title").set("child", child));
                }
            }
        }
        return ok("", Row.of("category", out));
    }

    /** The H5 reference-price page of one category (ApiUrl.REFERENCE_PRICE + id). */
    static Object referencePrice(Req r) {
        Row c = r.db.get("categories", r.s("category_id"));
        String title = c == null ? "参考工价" : c.s("title") + "参考工价";
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + (c == null ? "暂无参考工价" : c.s("reference_price")) + "</p></body></html>";
    }

    /** Employer home: the sections of config "home" with the category table filled from state. */
    static Object home(Req r) {
        List<Row> sections = new ArrayList<>();
        for (Object o : r.db.config.list("home")) {
            Row s = new Row((Row) o);
            if (s.is("section_type", "2")) {
                List<Row> cells = new ArrayList<>();
                for (Row c : r.db.where("categories", c -> !c.is("parent_id", "0"))) {
                    cells.add(Row.of("data_id", c.s("id"), "title", c.s("title"), "img", pic(c.s("img")),
                            "href_type", "1", "href_model", "service_category", "href", ""));
                }
                cells.add(Row.of("data_id", "", "title", "全部分类", "img", "", "href_type", "1",
                        "href_model", "category_all", "href", ""));
                s.put("section_datas", cells);
            } else if (s.is("section_type", "3")) {
                List<Row> news = new ArrayList<>();
                for (Row n : r.db.t("news")) {
                    news.add(Row.of("data_id", n.s("id"), "title", n.s("title"), "img", "", "href_type", "1",
                            "href_model", "news_detail", "href", r.server.webUrl() + "news?id=" + n.s("id")));
                }
                // then the seeded items (the one into the news list)
                news.addAll(s.<Row>list("section_datas"));
                s.put("section_datas", news);
            } else {
                // pages of the stand-in's own H5 site are seeded relative to it
                List<Row> datas = new ArrayList<>();
                for (Row d : s.<Row>list("section_datas")) {
                    String href = d.s("href");
                    datas.add(new Row(d).set("href", href.isEmpty() || href.startsWith("http") ? href : r.server.webUrl() + href));
                }
                s.put("section_datas", datas);
            }
            sections.add(s);
        }
        return ok("", Row.of("section", sections));
    }

    /** Masters of a category, filtered by region and sorted by nav (2/3 star, 4/5 mark). */
    static Object masters(Req r) {
        String cid = r.s("category");
        List<Row> found = r.db.where("users", u -> u.is("gid", "2") && Db.infoComplete(u)
                && (cid.isEmpty() || Arrays.asList(u.s("category").split(",")).contains(cid))
                && inRegion(r.db, u, r.s("regions_id"), r.s("regions")));
        Comparator<Row> by;
        switch (r.s("nav")) {
            case "2":
            case "3":
                by = Comparator.comparingDouble(u -> star(r.db, u));
                break;
            case "4":
            case "5":
                by = Comparator.comparingDouble(u -> mark(r.db, u));
                break;
            default:
                by = Comparator.comparingInt(u -> -serviceNum(r.db, u));
        }
        found.sort(r.is("nav", "3") || r.is("nav", "5") ? by.reversed() : by);
        List<Row> out = new ArrayList<>();
        for (Row u : page(found, r)) {
            String c = cid.isEmpty() ? u.s("category").split(",")[0] : cid;
            out.add(card(r.db, u).set("category_id", c).set("category_name", r.db.categoryTitle(c)));
        }
        return ok("", Row.of("master_list", out));
    }

    /** A master's profile with follow/bookmark state and a page of finished orders. */
    static Object masterItem(Req r) {
        Row m = r.db.get("users", r.s("id"));
        if (m == null || !m.is("gid", "2")) {
            throw no("师傅不存在");
        }
        Row me = r.db.userByToken(r.token);
        String cid = !r.s("category").isEmpty() ? r.s("category") : m.s("category").split(",")[0];
        List<Row> done = r.db.where("orders", o -> o.is("master_id", m.s("id"))
                && (o.is("main_status", "7") || o.is("main_status", "8")));
        List<Row> cases = new ArrayList<>();
        for (Row o : page(done, r)) {
            Row c = r.db.find("comments", x -> x.is("order_id", o.s("id")));
            cases.add(Row.of("comment", c == null ? "5" : c.s("star"), "service_regions_id",
                    r.db.regionText(o.s("province_id"), o.s("city_id"), o.s("area_id")),
                    "finish_time", o.s("finish_time"), "index_name", r.db.categoryTitle(o.s("category")),
                    "complete_images", pic(o.list("img"))));
        }
        int all = r.db.where("orders", o -> o.is("master_id", m.s("id"))).size();
        int refunded = r.db.where("orders", o -> o.is("master_id", m.s("id")) && o.is("rights_state", "agreed")).size();
        List<Row> comments = r.db.where("comments", c -> c.is("master_id", m.s("id")));
        long good = comments.stream().filter(c -> c.d("star") >= 4).count();
        Row d = card(r.db, m).set("star", String.valueOf(star(r.db, m)))
                .set("regions_id", r.db.serviceAreaText(m))
                .set("refund_percent", percent(refunded, all)).set("praise_percent", comments.isEmpty() ? "100%"
                        : percent((int) good, comments.size()))
                .set("user_auth", m.is("auth_status", "2") ? "1" : "0")
                .set("promise_money", m.d("bond") > 0 ? "1" : "0")
                .set("focus_code", me != null && r.db.find("focus", f -> f.is("uid", me.s("id"))
                        && f.is("master_id", m.s("id"))) != null ? "40006" : "40005")
                .set("collect_code", me != null && collected(r.db, me, "3", m.s("id")) ? "40006" : "40005")
                .set("share_url", r.server.webUrl() + "master?id=" + m.s("id"))
                .set("category_id", cid).set("category_name", r.db.categoryTitle(cid))
                .set("real_name", m.s("real_name")).set("username", m.s("username"))
                .set("user_service_category", r.db.categoryTitles(m.s("category")))
                .set("description", m.s("description")).set("order_success", cases);
        return ok("", Row.of("detail", d));
    }

    /** Follow (status 1) or unfollow (status 2) a master. */
    static Object focus(Req r) {
        Row me = r.user();
        Row m = r.db.get("users", r.s("id"));
        if (m == null || !m.is("gid", "2")) {
            throw no("师傅不存在");
        }
        Row f = r.db.find("focus", x -> x.is("uid", me.s("id")) && x.is("master_id", m.s("id")));
        if (r.is("status", "1")) {
            if (f == null) {
                r.db.insert("focus", Row.of("uid", me.s("id"), "master_id", m.s("id"), "created_at", Db.now()));
            }
            return ok("关注成功", null);
        }
        r.db.t("focus").remove(f);
        return ok("已取消关注", null);
    }

    /**
     * Bookmark (status 1) or drop (status 2) a news article (type 1), product (2), master (3) or
     * shop (4).
     */
    static Object collect(Req r) {
        Row me = r.user();
        String type = r.s("type");
        String table = type.equals("1") ? "news" : type.equals("2") ? "goods" : type.equals("3") ? "users" : "companys";
        if (r.db.get(table, r.s("id")) == null) {
            throw no("收藏的内容不存在");
        }
        Row c = r.db.find("collects", x -> x.is("uid", me.s("id")) && x.is("type", type) && x.is("target", r.s("id")));
        if (r.is("status", "1")) {
            if (c == null) {
                r.db.insert("collects", Row.of("uid", me.s("id"), "type", type, "target", r.s("id"), "created_at", Db.now()));
            }
            return ok(type.equals("4") ? "关注成功" : "收藏成功", null);
        }
        r.db.t("collects").remove(c);
        return ok(type.equals("4") ? "已取消关注" : "已取消收藏", null);
    }

    /** type 1: my bookmarked masters; type 2: masters who served me. */
    static Object collectList(Req r) {
        Row me = r.user();
        List<Row> masters = new ArrayList<>();
        for (Row u : r.db.where("users", u -> u.is("gid", "2"))) {
            boolean in = r.is("type", "2")
                    ? r.db.find("orders", o -> o.is("uid", me.s("id")) && o.is("master_id", u.s("id"))) != null
                    : collected(r.db, me, "3", u.s("id"));
            if (in && inRegion(r.db, u, r.s("regions_id"), "")) {
                masters.add(card(r.db, u));
            }
        }
        return ok("", Row.of("collect_list", page(masters, r)));
    }

    /**
     * GET: the master card for hiring one master directly. POST: publish a request (to every
     * master, or with offer_uid to that master only).
     */
    static Object add(Req r) {
        Row me = r.user();
        if (!r.post()) {
            Row m = r.db.get("users", r.s("offer_uid"));
            if (m == null || !m.is("gid", "2")) {
                throw no("师傅不存在");
            }
            List<Row> regions = new ArrayList<>();
            for (String[] ids : Db.serviceAreas(m)) {
                regions.add(Row.of("regions_id", String.join(",", ids), "regions_title", r.db.regionText(ids[0], ids[1], ids[2])));
            }
            int count = r.db.where("orders", o -> o.is("uid", me.s("id")) && o.is("master_id", m.s("id"))).size();
            return ok("", Row.of("user_list", card(r.db, m).set("star", String.valueOf(star(r.db, m)))
                    .set("count", String.valueOf(count)).set("master_regions_list", regions)));
        }
        if (!me.is("gid", "1")) {
            throw no("只有雇主可以发布需求");
        }
        Row cat = r.db.get("categories", r.s("category"));
        if (cat == null || cat.is("parent_id", "0")) {
            throw no("请选择服务类目");
        }
        Row master = null;
        if (!r.s("offer_uid").isEmpty()) {
            master = r.db.get("users", r.s("offer_uid"));
            if (master == null || !master.is("gid", "2")) {
                throw no("师傅不存在");
            }
        }
        String[] region = r.need("regions_id", "请选择服务地区").split(",");
        if (r.db.get("regions", region[region.length - 1]) == null) {
            throw no("请选择服务地区");
        }
        r.need("service_time", "请选择服务时间");
        r.need("address", "请输入详细地址");
        if (!r.s("price").matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(r.s("price")) <= 0) {
            throw no("请输入正确的预算金额");
        }
        r.need("demand", "请输入需求描述");
        r.need("name", "请输入联系人");
        if (!AuthApi.isPhone(r.s("phone"))) {
            throw no("请输入正确的手机格式");
        }
        Row o = Row.of("uid", me.s("id"), "category", cat.s("id"), "service_time", r.s("service_time"),
                "province_id", region[0], "city_id", region.length > 1 ? region[1] : "",
                "area_id", region.length > 2 ? region[2] : "", "address", r.s("address"),
                "price", Db.money(Double.parseDouble(r.s("price"))), "demand", r.s("demand"), "name", r.s("name"),
                "phone", r.s("phone"), "lng", r.s("lng"), "lat", r.s("lat"), "image", images(r.s("image")),
                "offer_uid", master == null ? "0" : master.s("id"), "order_resource", r.s("order_resource"),
                "main_status", "1", "master_id", "", "created_at", Db.now());
        r.db.insert("orders", o);
        o.put("order_no", "S" + o.s("created_at").replaceAll("\\D", "") + o.s("id"));
        OrderApi.log(o, "发布需求", master == null ? "等待师傅报价" : "已指定师傅" + master.s("nickname") + "，等待报价");
        return ok(master == null ? "发布成功，请等待师傅报价" : "雇佣请求已发送，请等待师傅报价", null);
    }

    /** Open requests a master may quote on: in the master's categories and city, or sent to him. */
    static Object offerIndex(Req r) {
        Row m = master(r);
        List<Row> open = r.db.where("orders", o -> quotable(r.db, m, o));
        open.sort(Comparator.comparing((Row o) -> o.s("created_at")).reversed());
        List<Row> out = new ArrayList<>();
        for (Row o : page(open, r)) {
            out.add(request(r.db, o).pick("id", "price", "name", "category", "demand", "address", "service_time"));
        }
        return ok("", Row.of("service_list", out));
    }

    static Object offerDetail(Req r) {
        Row m = master(r);
        Row o = r.db.get("orders", r.s("id"));
        if (o == null || (!quotable(r.db, m, o) && !o.is("master_id", m.s("id")))) {
            throw no("需求不存在或已被雇佣");
        }
        Row d = request(r.db, o);
        d.put("phone", o.s("phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        return ok("", d.set("service_image", pic(o.list("image"))));
    }

    /** A master's quote on an open request. */
    static Object offerAdd(Req r) {
        Row m = master(r);
        Row o = r.db.get("orders", r.s("service_id"));
        if (o == null) {
            throw no("需求不存在");
        }
        if (r.db.find("offers", f -> f.is("service_id", o.s("id")) && f.is("master_id", m.s("id"))) != null) {
            throw no("您已报过价");
        }
        if (!quotable(r.db, m, o)) {
            throw no("该需求已被雇佣");
        }
        if (!r.s("price").matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(r.s("price")) <= 0) {
            throw no("请输入正确的报价");
        }
        r.db.insert("offers", Row.of("service_id", o.s("id"), "master_id", m.s("id"),
                "price", Db.money(Double.parseDouble(r.s("price"))), "remark", r.s("remark"), "created_at", Db.now()));
        OrderApi.log(o, "师傅报价", m.s("nickname") + "报价" + Db.money(Double.parseDouble(r.s("price"))) + "元");
        MessageApi.send(r.db, o.s("uid"), "1", "新的报价", "您的需求“" + r.db.categoryTitle(o.s("category"))
                + "”收到" + m.s("nickname") + "的报价", o.s("id"));
        return ok("报价成功", null);
    }

    /** A master's quotes with the state of each request. */
    static Object historicalQuotation(Req r) {
        Row m = master(r);
        List<Row> quotes = r.db.where("offers", f -> f.is("master_id", m.s("id")));
        quotes.sort(Comparator.comparing((Row f) -> f.s("created_at")).reversed());
        List<Row> out = new ArrayList<>();
        for (Row f : page(quotes, r)) {
            Row o = r.db.get("orders", f.s("service_id"));
            String state = o.is("main_status", "1") ? "待雇主选择" : o.is("master_id", m.s("id")) ? "已被雇佣"
                    : o.is("main_status", "9") && o.s("master_id").isEmpty() ? "需求已关闭" : "未被选中";
            Row user = r.db.get("users", o.s("uid"));
            out.add(Row.of("price", f.s("price"), "state_name", state, "service_order", Row.of(
                    "budget_price", o.s("price"), "customer_name", o.s("name"), "customer_contact", o.s("phone"),
                    "service_category", r.db.categoryTitle(o.s("category")), "service_demand", o.s("demand"),
                    "address", address(r.db, o), "expect_time", o.s("service_time"),
                    "customer", user == null ? "" : user.s("nickname"))));
        }
        return ok("", out);
    }

    /** The shared H5 card of a master. */
    static Object masterPage(Req r) {
        Row m = r.db.get("users", r.s("id"));
        if (m == null || !m.is("gid", "2")) {
            return "<html><body>师傅不存在</body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + m.s("nickname") + "</title></head><body><h3>"
                + m.s("nickname") + "</h3><p>" + r.db.categoryTitles(m.s("category")) + "</p><p>" + m.s("description")
                + "</p></body></html>";
    }

    // ---- shared with the other areas ----------------------------------------------------------

    /** The logged-in user, who must be a master. */
    static Row master(Req r) {
        Row m = r.user();
        if (!m.is("gid", "2")) {
            throw no("请使用师傅账号登录");
        }
        return m;
    }

    /** The list card of a master (MasterListBean and its relatives). */
    static Row card(Db db, Row m) {
        return Row.of("id", m.s("id"), "nickname", m.s("nickname"), "headimgurl", pic(m.s("headimgurl")),
                "address", db.serviceAreaText(m),
                "service_num", String.valueOf(serviceNum(db, m)), "mark", Db.money(mark(db, m)).replaceAll("0$", ""),
                "star", String.valueOf(star(db, m)));
    }

    /** Orders a master finished. */
    static int serviceNum(Db db, Row m) {
        return db.where("orders", o -> o.is("master_id", m.s("id"))
                && (o.is("main_status", "7") || o.is("main_status", "8"))).size();
    }

    /** Average rating received; the seed's mark before the first rating. */
    static double mark(Db db, Row m) {
        List<Row> c = db.where("comments", x -> x.is("master_id", m.s("id")));
        return c.isEmpty() ? m.d("mark") : c.stream().mapToDouble(x -> x.d("star")).average().orElse(0);
    }

    /** Star level from the growth score and config "star_rule" (the score each level needs). */
    static int star(Db db, Row m) {
        int star = 0;
        for (Object o : db.config.list("star_rule")) {
            Row rule = (Row) o;
            if (m.d("score") >= rule.d("score")) {
                star = rule.i("star");
            }
        }
        return star;
    }

    static boolean collected(Db db, Row me, String type, String id) {
        return db.find("collects", c -> c.is("uid", me.s("id")) && c.is("type", type) && c.is("target", id)) != null;
    }

    /** "省 市 区 详细地址" of an order. */
    static String address(Db db, Row o) {
        return db.regionText(o.s("province_id"), o.s("city_id"), o.s("area_id")) + " " + o.s("address");
    }

    /** A request as the masters see it. */
    static Row request(Db db, Row o) {
        return Row.of("id", o.s("id"), "price", o.s("price"), "name", o.s("name"),
                "category", db.categoryTitle(o.s("category")), "demand", o.s("demand"),
                "address", address(db, o), "service_time", o.s("service_time"));
    }

    /** Image paths sent as a JSON array string or comma-joined. */
    static List<String> images(String s) {
        List<String> out = new ArrayList<>();
        if (s.startsWith("[")) {
            for (String p : new Gson().fromJson(s, String[].class)) {
                out.add(p);
            }
        } else if (!s.isEmpty()) {
            out.addAll(Arrays.asList(s.split(",")));
        }
        return out;
    }

    static boolean quotable(Db db, Row m, Row o) {
        if (!o.is("main_status", "1") || db.find("offers", f -> f.is("service_id", o.s("id"))
                && f.is("master_id", m.s("id"))) != null) {
            return false;
        }
        if (!o.is("offer_uid", "0")) {
            return o.is("offer_uid", m.s("id"));
        }
        return Arrays.asList(m.s("category").split(",")).contains(o.s("category"))
                && Db.serviceAreas(m).stream().anyMatch(ids -> o.is("city_id", ids[1]));
    }

    /**
     * A master serves a region given as ids "province,city,area" (the most exact non-zero id
     * counts; "0" or "" is everywhere) or, without ids, as names "province,city,area".
     */
    private static boolean inRegion(Db db, Row u, String ids, String names) {
        List<String[]> areas = Db.serviceAreas(u);
        List<String> served = new ArrayList<>();
        for (String[] area : areas) {
            served.addAll(Arrays.asList(area));
        }
        if (!ids.isEmpty() && !ids.equals("0")) {
            String id = "";
            for (String p : ids.split(",")) {
                if (!p.isEmpty() && !p.equals("0") && !p.equals("-1")) {
                    id = p;
                }
            }
            return id.isEmpty() || served.contains(id);
        }
        if (ids.isEmpty() && !names.replace(",", "").isEmpty()) {
            // the located city: province and city names must match one served district's
            String[] n = names.split(",");
            return areas.stream().anyMatch(a -> (n[0].isEmpty() || db.regionTitle(a[0]).equals(n[0]))
                    && (n.length < 2 || n[1].isEmpty() || db.regionTitle(a[1]).equals(n[1])));
        }
        return true;
    }

    private static String percent(int part, int all) {
        return all == 0 ? "0%" : Math.round(100.0 * part / all) + "%";
    }
}
