/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 (JDK
 * com.sun.net.httpserver + Gson). Its state is in memory, seeded from backend/seed.json (see Db);
 * every reply is computed from that state and the request, in the app's convention
 * {"code":"40000","hint":...,"list":...}. The handlers of each area live in their own class
 * (AuthApi, ...). It is compiled with the test sources only.
 */
package org.obvaren.nsf.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public final class BackendServer {
    public static final String OK = "40000";
    public static final String FAIL = "40001";
    public static final String EXPIRED = "40004";

    private static BackendServer sServer;

    private final HttpServer mHttp;
    private final Map<String, Api> mRoutes = new HashMap<>();
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private volatile Db mDb = new Db();
    private final List<String> mAsked = new CopyOnWriteArrayList<>();
    /** The UpYun stand-in's bucket (the app's files dir "upyun"), served under img/. */
    public volatile File bucket;

    /** A handler: returns a reply row (sent as JSON), a String (HTML), bytes or null (404). */
    public interface Api {
        Object call(Req r);
    }

    /** Thrown by a handler to answer {code, hint} at once. */
    public static final class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String hint) {
            super(hint);
            this.code = code;
        }
    }

    /**
     * Starts the server once per class loader (port from -Dbackend.port, else a free one) and
     * returns it.
     */
    public static synchronized BackendServer start() {
        if (sServer == null) {
            sServer = new BackendServer(Integer.getInteger("backend.port", 0));
        }
        return sServer;
    }

    /** Drops every change and seeds the state again. */
    public static void reset() {
        start().mDb = new Db();
        start().mAsked.clear();
    }

    /** The paths asked for since the last reset, for tests that check what a screen loaded. */
    public static List<String> asked() {
        return start().mAsked;
    }

    /** The state, for tests that check what a screen stored. */
    public static Db db() {
        return start().mDb;
    }

    /** The last SMS code made for a phone, or null. */
    public static String lastSmsCode(String phone) {
        Row r = db().sms.get(phone);
        return r == null ? null : r.s("code");
    }

    /** Issues a fresh login token for a seeded user, as a login would (for a stored login). */
    public static String issueToken(String phone, String gid) {
        Row u = db().user(phone, gid);
        return u == null ? null : AuthApi.newToken(u);
    }

    /** "http://127.0.0.1:port/", the value for ApiUrl.APP_BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + mHttp.getAddress().getPort() + "/";
    }

    /** Base of the H5 pages (ApiUrl.BASE_URL_WEB). */
    public String webUrl() {
        return baseUrl() + "web/";
    }

    /** Base of stored images (ApiUrl.APP_IMG_URL, no trailing slash like the original). */
    public String imgUrl() {
        return baseUrl() + "img";
    }

    /**
     * A stored picture path (or a list of them) as the full address under imgUrl(), as the
     * screens load it; a full address or an empty one stays as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> T pic(T path) {
        if (path instanceof List) {
            return (T) ((List<?>) path).stream().map(BackendServer::pic).collect(Collectors.toList());
        }
        String s = String.valueOf(path);
        return (T) (s.isEmpty() || s.startsWith("http") ? s : start().imgUrl() + (s.startsWith("/") ? "" : "/") + s);
    }

    private BackendServer(int port) {
        try {
            mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // One thread: handlers never race on the state.
        mHttp.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        mHttp.createContext("/", this::handle);
        AuthApi.register(this);
        ServiceApi.register(this);
        OrderApi.register(this);
        ReviewApi.register(this);
        MineApi.register(this);
        MessageApi.register(this);
        CommissionApi.register(this);
        StoreApi.register(this);
        NewsApi.register(this);
        WeChatApi.register(this);
        mHttp.start();
        System.out.println("[backend] listening on " + baseUrl());
    }

    /** Routes a path; a path ending in "/" takes every longer path (the rest is Req.rest). */
    void on(String path, Api api) {
        mRoutes.put(path, api);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/{2,}", "/");
        Req r = new Req(this, mDb, ex.getRequestMethod(), path);
        mAsked.add(path);
        byte[] body = readAll(ex.getRequestBody());
        Object reply;
        try {
            parse(ex.getRequestURI().getRawQuery(), r.params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), r.params);
            }
            String header = ex.getRequestHeaders().getFirst("token");
            r.token = !r.s("token").isEmpty() ? r.s("token") : header == null ? "" : header;
            Api api = mRoutes.get(path);
            if (api == null) {
                String best = null;
                for (String p : mRoutes.keySet()) {
                    if (p.endsWith("/") && path.startsWith(p) && (best == null || p.length() > best.length())) {
                        best = p;
                    }
                }
                api = best == null ? null : mRoutes.get(best);
                r.rest = best == null ? "" : path.substring(best.length());
            }
            // A test reads the state (Db's synchronized lookups) while a handler may be writing it.
            synchronized (r.db) {
                reply = api == null ? fail("404", "接口不存在: " + path) : api.call(r);
            }
        } catch (Fail f) {
            reply = fail(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = fail("50000", "服务器错误: " + e);
        }
        int status = reply == null ? 404 : 200;
        if (reply == null) {
            reply = "Not Found: " + path;
        }
        byte[] out;
        String contentType;
        if (reply instanceof byte[]) {
            out = (byte[]) reply;
            contentType = "application/octet-stream";
        } else if (reply instanceof String) {
            out = ((String) reply).getBytes(StandardCharsets.UTF_8);
            contentType = "text/html; charset=utf-8";
        } else {
            out = mGson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            contentType = "application/json; charset=utf-8";
        }
        System.out.println("[backend] " + r.method + " " + path + " " + r.params + " -> "
                + (reply instanceof Row ? ((Row) reply).s("code") + ((Row) reply).s("errCode") + " "
                + ((Row) reply).s("hint") + ((Row) reply).s("errMsg") : out.length + " bytes"));
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- replies ------------------------------------------------------------------------------

    public static Row ok(String hint, Object list) {
        return Row.of("code", OK, "hint", hint, "list", list == null ? new Row() : list);
    }

    public static Row fail(String code, String hint) {
        return Row.of("code", code, "hint", hint, "list", new Row());
    }

    /** Throws a failure with the common error code. */
    public static Fail no(String hint) {
        return new Fail(FAIL, hint);
    }

    /** One page of 10 rows; page numbers start at 1. */
    public static <T> List<T> page(List<T> all, Req r) {
        int page = Math.max(1, r.s("page").matches("\\d+") ? Integer.parseInt(r.s("page")) : 1);
        int from = Math.min(all.size(), (page - 1) * 10);
        return all.subList(from, Math.min(all.size(), from + 10));
    }

    /** One request: method, path, query and form parameters, and the login token. */
    public static final class Req {
        public final BackendServer server;
        public final Db db;
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public String token = "";
        /** The path after a prefix route, e.g. the id of "api/news/item/12". */
        public String rest = "";

        Req(BackendServer server, Db db, String method, String path) {
            this.server = server;
            this.db = db;
            this.method = method;
            this.path = path;
        }

        public boolean post() {
            return "POST".equals(method);
        }

        public boolean has(String key) {
            return params.containsKey(key);
        }

        /** The parameter, trimmed; "" when absent or "null". */
        public String s(String key) {
            String v = params.get(key);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        public boolean is(String key, String value) {
            return s(key).equals(value);
        }

        /** The parameter, failing with hint when it is empty. */
        public String need(String key, String hint) {
            String v = s(key);
            if (v.isEmpty()) {
                throw no(hint);
            }
            return v;
        }

        /** The logged-in user, or a 40004 reply when the token is missing or stale. */
        public Row user() {
            Row u = db.userByToken(token);
            if (u == null) {
                throw new Fail(EXPIRED, "登录已过期，请重新登录");
            }
            return u;
        }
    }
}
