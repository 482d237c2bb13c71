package com.vondear.rxfeature.module.wechat.share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Stand-in for RxFeature's WeChat share helper (RxFeature is not served). It registers the app
 * with the real WeChat SDK, which hands shares to the WeChat app when one is installed. A link is
 * shared as a web page message to a chat (Friend) or to Moments (Zone).
 */
public class WechatShareTools {

    private static IWXAPI sApi;

    public static void init(Context context, String appId) {
        sApi = WXAPIFactory.createWXAPI(context, appId, true);
        sApi.registerApp(appId);
    }

    public static void shareURL(WechatShareModel model, SharePlace place) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = model.getUrl();
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = model.getTitle();
        message.description = model.getDescription();
        message.thumbData = model.getThumbData();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = place == SharePlace.Zone ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        sApi.sendReq(req);
    }

    public enum SharePlace {
        Friend, Zone
    }
}
