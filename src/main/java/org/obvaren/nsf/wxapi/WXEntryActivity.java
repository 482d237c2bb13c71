/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass each incoming intent to the IWXAPI
 * handler, which calls onReq or onResp. A successful authorization response triggers a GET to
 * WeChat's access_token endpoint with the returned code and the app's credentials. onSuccess posts
 * the token and openid over EventBus and closes the activity, and onFail just closes it. Every
 * other request or response finishes the activity at once.
 */
package org.obvaren.nsf.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import module.appui.java.entitys.WeiEvent;

/**
 * 微信回调: WeChat hands its answers to this activity. An agreed sign-in's code is exchanged for
 * an access token and openid, which go to the withdrawal screens as a WeiEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, HttpRequest {
    /**
     * Created in onCreate. onNewIntent relies on it already being set.
     */
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, Constant.APP_ID, false);
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the launch one.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or denied logins, and non-login responses such as share results, go to finish
        // without any request.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Request type 1 answers through onSuccess or onFail. The activity stays open until
            // one of them finishes it.
            HHttp.HGet(ApiUrl.WX_API_URL + "sns/oauth2/access_token?appid=" + Constant.APP_ID + "&secret="
                    + Constant.APP_SECRET + "&code=" + ((SendAuth.Resp) resp).code + "&grant_type=authorization_code", 1, this);
        } else {
            finish();
        }
    }

    @Override
    public void onSuccess(String result, int type) {
        try {
            JSONObject json = new JSONObject(result);
            // optString yields an empty string for a missing key. An error body without these keys
            // therefore still posts a WeiEvent, with empty token and openid.
            EventBus.getDefault().post(new WeiEvent("WXEntryActivity", json.optString("access_token"), json.optString("openid")));
        } catch (JSONException e) {
            // If the body is not JSON, nothing is posted, but the activity still closes below.
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onFail(int errorNo, String msg) {
        finish();
    }
}
