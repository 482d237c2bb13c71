/*
 * Part of the backend stand-in (see BackendServer): start page, SMS codes, registration, login,
 * passwords, master information, the UpYun signature and bucket, the APK download and the H5 text
 * pages.
 * Times come from new Date(): Robolectric redirects System.currentTimeMillis() in the classes it
 * loads to its paused clock, while the app's SMS key uses the real time.
 */
package org.obvaren.nsf.backend;

import static org.obvaren.nsf.backend.BackendServer.no;
import static org.obvaren.nsf.backend.BackendServer.ok;

import org.obvaren.nsf.backend.BackendServer.Req;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class AuthApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** An SMS code stays valid this long. */
    private static final long CODE_LIFE = 10 * 60 * 1000;

    private AuthApi() {
    }

    static void register(BackendServer s) {
        s.on("api/start/index", AuthApi::start);
        s.on("download/", AuthApi::download);
        s.on("api/sms_verify", AuthApi::smsVerify);
        s.on("api/register", AuthApi::registerUser);
        s.on("api/login", AuthApi::login);
        s.on("api/forget_password", r -> resetPassword(r, false));
        s.on("api/reset_password", r -> resetPassword(r, true));
        s.on("api/set_wallet_password", AuthApi::setWalletPassword);
        s.on("api/password/information", AuthApi::information);
        s.on("api/upyun/signature", AuthApi::signature);
        s.on("web/richText", AuthApi::page);
        s.on("img/", AuthApi::picture);
    }

    static Object start(Req r) {
        Row list = new Row(r.db.config.row("start"));
        list.put("android", r.server.baseUrl() + "download/nsf.apk");
        return ok("", list);
    }

    /** The announced APK: config "apk_size" bytes. */
    static Object download(Req r) {
        byte[] apk = new byte[r.db.config.i("apk_size")];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        return apk;
    }

    static Object smsVerify(Req r) {
        String phone = r.s("username");
        if (!isPhone(phone)) {
            throw no("请输入正确的手机号");
        }
        if (!keyValid(r.db, r.s("key"))) {
            throw no("验证失败，请重试");
        }
        if (r.has("gid")) {
            // registration sends the role
            if (!r.s("gid").matches("[12]")) {
                throw no("请选择注册身份");
            }
            if (r.db.user(phone, r.s("gid")) != null) {
                throw no("该手机号已注册");
            }
        } else if (r.db.find("users", u -> u.is("username", phone)) == null) {
            throw no("该手机号未注册");
        }
        Row last = r.db.sms.get(phone);
        if (last != null && new Date().getTime() - (Long) last.get("time") < 60_000) {
            throw no("验证码已发送，请60秒后再试");
        }
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1_000_000));
        r.db.sms.put(phone, Row.of("code", code, "time", new Date().getTime()));
        System.out.println("[backend] SMS to " + phone + ": 您的验证码是" + code);
        return ok("验证码已发送", null);
    }

    static Object registerUser(Req r) {
        String phone = r.s("username");
        String gid = r.s("gid");
        if (!isPhone(phone)) {
            throw no("请输入正确的手机号");
        }
        if (!gid.matches("[12]")) {
            throw no("请选择注册身份");
        }
        checkCode(r, phone);
        checkPassword(r.s("password"), r.s("password_confirmation"));
        if (!r.is("registration_protocol", "1")) {
            throw no("请阅读并同意用户服务协议");
        }
        if (gid.equals("2") && !r.is("life_safety", "1")) {
            throw no("请阅读并同意人身安全告知书");
        }
        if (r.db.user(phone, gid) != null) {
            throw no("该手机号已注册");
        }
        Row inviter = null;
        if (!r.s("invite_code").isEmpty()) {
            inviter = r.db.find("users", u -> u.is("invite_code", r.s("invite_code")));
            if (inviter == null) {
                throw no("邀请码不存在");
            }
        }
        r.db.sms.remove(phone);
        Row u = Row.of("gid", gid, "username", phone, "password", r.s("password"),
                "nickname", (gid.equals("1") ? "雇主" : "师傅") + phone.substring(7), "phone", phone,
                "headimgurl", "", "province_id", r.s("province_id"), "city_id", r.s("city_id"),
                "area_id", r.s("area_id"), "invite_code", inviteCode(r.db), "inviter",
                inviter == null ? "" : inviter.s("id"), "balance", "0.00", "commissions", "0.00",
                "created_at", Db.now());
        r.db.insert("users", u);
        return ok("注册成功", null);
    }

    static Object login(Req r) {
        if (r.s("gid").isEmpty()) {
            throw no("请选择登录身份");
        }
        if (r.s("username").isEmpty() || r.s("password").isEmpty()) {
            throw no("请输入账号和密码");
        }
        Row u = r.db.user(r.s("username"), r.s("gid"));
        if (u == null) {
            throw no("账号不存在");
        }
        if (!u.is("password", r.s("password"))) {
            throw no("密码错误");
        }
        Row list = Row.of("token", newToken(u), "rtoken", u.s("rtoken"), "ruid", u.s("id"),
                "alias", "nsf_" + u.s("id"), "is_information", Db.infoComplete(u) ? "1" : "0");
        return ok("登录成功", list);
    }

    /** Forgotten password (login screen) or, with the confirmation, the logged-in reset. */
    static Object resetPassword(Req r, boolean confirm) {
        String phone = r.s("username");
        if (!isPhone(phone)) {
            throw no("请输入正确的手机号");
        }
        checkCode(r, phone);
        checkPassword(r.s("password"), confirm ? r.s("password_confirmation") : r.s("password"));
        List<Row> users = r.db.where("users", u -> u.is("username", phone)
                && (r.s("gid").isEmpty() || u.is("gid", r.s("gid"))));
        if (users.isEmpty()) {
            throw no("该手机号未注册");
        }
        r.db.sms.remove(phone);
        for (Row u : users) {
            u.put("password", r.s("password"));
            u.put("token", "");
        }
        return ok("密码修改成功", null);
    }

    static Object setWalletPassword(Req r) {
        Row u = r.user();
        if (!u.is("username", r.s("username"))) {
            throw no("请输入本账号的手机号");
        }
        checkCode(r, u.s("username"));
        if (!r.s("password").matches("\\d{6}")) {
            throw no("支付密码为6位数字");
        }
        if (!r.is("password", r.s("password_confirmation"))) {
            throw no("确认密码与输入密码不一致");
        }
        r.db.sms.remove(u.s("username"));
        u.put("wallet_password", r.s("password"));
        return ok("支付密码设置成功", null);
    }

    /** A master's categories (at most three leaf categories) and service area. */
    static Object information(Req r) {
        Row u = r.user();
        String cats = r.need("category", "请选择服务类目");
        String[] ids = cats.split(",");
        if (ids.length > 3) {
            throw no("最多选择三个分类");
        }
        for (String id : ids) {
            Row c = r.db.get("categories", id);
            if (c == null || c.s("parent_id").equals("0")) {
                throw no("服务类目不存在");
            }
        }
        // ActivityArea sends every picked district, comma-joined
        for (String area : r.s("area_id").split(",")) {
            if (r.db.get("regions", area) == null) {
                throw no("请选择服务区域");
            }
        }
        u.put("category", cats);
        u.put("service_province_id", r.s("province_id"));
        u.put("service_city_id", r.s("city_id"));
        u.put("service_area_id", r.s("area_id"));
        if (u.s("area_id").isEmpty()) {
            // the first district served is home until the master sets one
            u.put("province_id", r.s("province_id").split(",")[0]);
            u.put("city_id", r.s("city_id").split(",")[0]);
            u.put("area_id", r.s("area_id").split(",")[0]);
        }
        return ok("信息完善成功", null);
    }

    /** A form-upload policy for UpYun and its signature; the file goes under the image base. */
    static Object signature(Req r) {
        Row up = r.db.config.row("upyun");
        String suffix = r.s("suffix").isEmpty() ? ".png" : r.s("suffix").startsWith(".") ? r.s("suffix") : "." + r.s("suffix");
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String policyJson = "{\"bucket\":\"" + up.s("bucket") + "\",\"save-key\":\"/upload/" + day + "/"
                + UUID.randomUUID().toString().replace("-", "") + suffix + "\",\"expiration\":"
                + (new Date().getTime() / 1000 + 1800) + "}";
        String policy = Base64.getEncoder().encodeToString(policyJson.getBytes(StandardCharsets.UTF_8));
        return ok("", Row.of("policy", policy, "signature", md5(policy + "&" + up.s("secret")),
                "operatorName", up.s("operator"), "resDomain", r.server.imgUrl()));
    }

    /** A picture at the image base: a file uploaded to the bucket, else a seeded one (or a 404). */
    static Object picture(Req r) {
        File file = new File(String.valueOf(r.server.bucket), r.rest);
        try (InputStream seeded = AuthApi.class.getResourceAsStream("/backend/img/" + r.rest)) {
            return file.isFile() ? Files.readAllBytes(file.toPath()) : seeded == null ? null : seeded.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The H5 text pages (agreement, safety notice, about, rules) from config "pages". */
    static Object page(Req r) {
        Row p = r.db.config.row("pages").row(r.s("type"));
        return "<html><head><meta charset=\"utf-8\"><title>" + p.s("title") + "</title></head><body><h3>"
                + p.s("title") + "</h3><p>" + p.s("body") + "</p></body></html>";
    }

    // ---- helpers ------------------------------------------------------------------------------

    static String newToken(Row u) {
        u.put("token", new BigInteger(128, RANDOM).toString(16));
        u.put("rtoken", new BigInteger(96, RANDOM).toString(16));
        return u.s("token");
    }

    static boolean isPhone(String s) {
        return s.matches("1\\d{10}");
    }

    private static void checkCode(Req r, String phone) {
        Row sent = r.db.sms.get(phone);
        if (r.s("captcha").isEmpty()) {
            throw no("请输入验证码");
        }
        if (sent == null || !sent.is("code", r.s("captcha"))) {
            throw no("验证码错误");
        }
        if (new Date().getTime() - (Long) sent.get("time") > CODE_LIFE) {
            throw no("验证码已过期，请重新获取");
        }
    }

    private static void checkPassword(String password, String confirmation) {
        if (password.length() < 6) {
            throw no("密码不能少于6位");
        }
        if (!password.equals(confirmation)) {
            throw no("确认密码与输入密码不一致");
        }
    }

    /** key = MD5(MD5(yyyyMMddHHmm) + salt) for one of the app's salts, this or the last minute. */
    private static boolean keyValid(Db db, String key) {
        long now = new Date().getTime();
        for (long t : new long[]{now, now - 60_000}) {
            String minute = new SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(new Date(t));
            for (Object salt : db.config.list("sms_salts")) {
                // whichever hex case the app's MD5 writes
                if (md5(md5(minute) + salt).equalsIgnoreCase(key)
                        || md5(md5(minute).toUpperCase(Locale.US) + salt).equalsIgnoreCase(key)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String inviteCode(Db db) {
        String code;
        do {
            code = String.format(Locale.US, "%06d", RANDOM.nextInt(1_000_000));
            String c = code;
            if (db.find("users", u -> u.is("invite_code", c)) == null) {
                return code;
            }
        } while (true);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
