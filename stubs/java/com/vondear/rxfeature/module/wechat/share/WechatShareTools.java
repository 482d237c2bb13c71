package com.vondear.rxfeature.module.wechat.share;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Stand-in for RxFeature's WeChat share helper (RxFeature is not served). It registers the app
 * with the real WeChat SDK, which hands shares to the WeChat app when one is installed.
 */
public class WechatShareTools {

    private static IWXAPI sApi;

    public static void init(Context context, String appId) {
        sApi = WXAPIFactory.createWXAPI(context, appId, true);
        sApi.registerApp(appId);
    }
}
