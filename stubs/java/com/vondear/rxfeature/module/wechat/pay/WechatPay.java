package com.vondear.rxfeature.module.wechat.pay;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Billing stand-in for RxFeature's WeChat payment (RxFeature is not served). No payment can be
 * made here, so every payment answers unpaid and onSuccess is never called: an order missing a
 * signed field answers onError(2) (bad parameters), no WeChat app answers onError(1), and with
 * WeChat present it answers onError(3) (payment failed).
 */
public class WechatPay {

    private static final int NO_OR_LOW_WX = 1;
    private static final int ERROR_PAY_PARAM = 2;
    private static final int ERROR_PAY = 3;

    private static WechatPay sInstance;

    private final IWXAPI mApi;

    private WechatPay(Context context, String appId) {
        mApi = WXAPIFactory.createWXAPI(context, appId, true);
        mApi.registerApp(appId);
    }

    public static void init(Context context, String appId) {
        sInstance = new WechatPay(context, appId);
    }

    public static WechatPay getInstance() {
        return sInstance;
    }

    public void doPay(String payParam, WXPayResultCallBack callback) {
        WechatPayModel model;
        try {
            model = new Gson().fromJson(payParam, WechatPayModel.class);
        } catch (JsonSyntaxException e) {
            model = null;
        }
        if (model == null || !model.isComplete()) {
            callback.onError(ERROR_PAY_PARAM);
        } else if (!mApi.isWXAppInstalled()) {
            callback.onError(NO_OR_LOW_WX);
        } else {
            callback.onError(ERROR_PAY);
        }
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int errorCode);

        void onCancel();
    }
}
