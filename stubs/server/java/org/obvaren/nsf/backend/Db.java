/*
 * Part of the backend stand-in (see BackendServer): its in-memory state, tables of rows seeded
 * from backend/seed.json on the test class path, plus the lookups every area's handlers share.
 */
package org.obvaren.nsf.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Db {
    private final Map<String, List<Row>> mTables = new HashMap<>();
    private final Map<String, Integer> mNextId = new HashMap<>();
    /** Settings of the seed's "config" object (start page, version, salts, texts). */
    public final Row config;
    /** Last SMS code per phone: {code, time}. Read by tests from other threads. */
    final Map<String, Row> sms = new ConcurrentHashMap<>();

    Db() {
        Gson gson = new Gson();
        Reader in = new InputStreamReader(Db.class.getResourceAsStream("/backend/seed.json"),
                StandardCharsets.UTF_8);
        JsonObject seed = gson.fromJson(in, JsonObject.class);
        Row config = new Row();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<Row> rows = gson.fromJson(e.getValue(), new TypeToken<List<Row>>() { }.getType());
                List<Row> table = new ArrayList<>();
                for (Row r : rows) {
                    table.add((Row) deep(r));
                }
                mTables.put(e.getKey(), table);
            } else {
                config = (Row) deep(gson.fromJson(e.getValue(), Row.class));
            }
        }
        this.config = config;
    }

    /** Turns every JSON object inside a seeded value into a Row. */
    @SuppressWarnings("unchecked")
    private static Object deep(Object v) {
        if (v instanceof Map) {
            Row r = new Row();
            for (Map.Entry<String, ?> e : ((Map<String, ?>) v).entrySet()) {
                r.put(e.getKey(), deep(e.getValue()));
            }
            return r;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) {
                l.add(deep(o));
            }
            return l;
        }
        return v;
    }

    public synchronized List<Row> t(String table) {
        return mTables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public synchronized List<Row> where(String table, Predicate<Row> test) {
        return t(table).stream().filter(test).collect(Collectors.toList());
    }

    public synchronized Row find(String table, Predicate<Row> test) {
        for (Row r : t(table)) {
            if (test.test(r)) {
                return r;
            }
        }
        return null;
    }

    public Row get(String table, String id) {
        return find(table, r -> r.is("id", id));
    }

    /** Adds the row with the next free numeric id and returns it. */
    public synchronized Row insert(String table, Row row) {
        int next = mNextId.computeIfAbsent(table, k -> t(k).stream()
                .mapToInt(r -> r.s("id").matches("\\d+") ? r.i("id") : 0).max().orElse(0) + 1);
        mNextId.put(table, next + 1);
        row.put("id", String.valueOf(next));
        t(table).add(row);
        return row;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ---- users -----------------------------------------------------------------------------

    public Row user(String phone, String gid) {
        return find("users", u -> u.is("username", phone) && u.is("gid", gid));
    }

    public Row userByToken(String token) {
        return token.isEmpty() ? null : find("users", u -> u.is("token", token));
    }

    /** A master's information is complete when categories and a service area are set. */
    public static boolean infoComplete(Row u) {
        return !u.is("gid", "2") || (!u.s("category").isEmpty() && !u.s("service_area_id").isEmpty());
    }

    // ---- regions and categories -------------------------------------------------------------

    /**
     * The districts a master serves as {province, city, district} ids: service_province_id,
     * service_city_id and service_area_id are comma lists in step (one entry per district).
     */
    public static List<String[]> serviceAreas(Row u) {
        String[] p = u.s("service_province_id").split(",");
        String[] c = u.s("service_city_id").split(",");
        String[] a = u.s("service_area_id").split(",");
        List<String[]> out = new ArrayList<>();
        for (int i = 0; i < a.length; i++) {
            if (!a[i].isEmpty()) {
                out.add(new String[]{i < p.length ? p[i] : "", i < c.length ? c[i] : "", a[i]});
            }
        }
        return out;
    }

    /** "省 市 区" of each district a master serves, joined with "，". */
    public String serviceAreaText(Row u) {
        List<String> parts = new ArrayList<>();
        for (String[] ids : serviceAreas(u)) {
            parts.add(regionText(ids[0], ids[1], ids[2]));
        }
        return String.join("，", parts);
    }

    public String regionTitle(String id) {
        Row r = get("regions", id);
        return r == null ? "" : r.s("title");
    }

    /** "省 市 区" for a province, city and area id (ids that are unknown are left out). */
    public String regionText(String province, String city, String area) {
        StringBuilder sb = new StringBuilder();
        for (String id : new String[]{province, city, area}) {
            String t = regionTitle(id);
            if (!t.isEmpty() && sb.indexOf(t) < 0) {
                sb.append(sb.length() > 0 ? " " : "").append(t);
            }
        }
        return sb.toString();
    }

    public String categoryTitle(String id) {
        Row c = get("categories", id);
        return c == null ? "" : c.s("title");
    }

    /** Titles of comma-separated category ids, joined with ",". */
    public String categoryTitles(String ids) {
        List<String> titles = new ArrayList<>();
        for (String id : ids.split(",")) {
            String t = categoryTitle(id.trim());
            if (!t.isEmpty()) {
                titles.add(t);
            }
        }
        return String.join(",", titles);
    }

    public static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }
}
