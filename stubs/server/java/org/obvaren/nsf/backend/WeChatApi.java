/*
 * Stand-in for WeChat's sign-in servers (api.weixin.qq.com), which cannot be had; served by the
 * backend stand-in (see BackendServer) at ApiUrl.WX_API_URL. agree() plays the WeChat app after
 * its user agreed: it makes the code WeChat hands to the app. sns/oauth2/access_token exchanges
 * such a code, once, for an access token and the user's openid; sns/userinfo answers the openid
 * and nickname for a token it gave. An unknown code or token gets WeChat's {errcode, errmsg}.
 */
package org.obvaren.nsf.backend;

import org.obvaren.nsf.backend.BackendServer.Req;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class WeChatApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private WeChatApi() {
    }

    static void register(BackendServer s) {
        s.on("sns/oauth2/access_token", WeChatApi::accessToken);
        s.on("sns/userinfo", WeChatApi::userInfo);
    }

    /** The WeChat user of openid and nickname agreed to sign in to the app: the code for the app. */
    public static String agree(String openid, String nickname) {
        String code = new BigInteger(64, RANDOM).toString(16);
        BackendServer.db().insert("wx_codes", Row.of("code", code, "openid", openid, "nickname", nickname));
        return code;
    }

    static Object accessToken(Req r) {
        Row c = r.db.find("wx_codes", x -> x.is("code", r.s("code")));
        if (c == null) {
            return Row.of("errcode", 40029, "errmsg", "invalid code");
        }
        r.db.t("wx_codes").remove(c);
        Row t = r.db.insert("wx_tokens", Row.of("access_token", new BigInteger(128, RANDOM).toString(16),
                "openid", c.s("openid"), "nickname", c.s("nickname")));
        return Row.of("access_token", t.s("access_token"), "expires_in", 7200, "openid", t.s("openid"), "scope", "snsapi_userinfo");
    }

    static Object userInfo(Req r) {
        Row t = r.db.find("wx_tokens", x -> x.is("access_token", r.s("access_token")));
        if (t == null) {
            return Row.of("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
        }
        return t.pick("openid", "nickname");
    }
}
