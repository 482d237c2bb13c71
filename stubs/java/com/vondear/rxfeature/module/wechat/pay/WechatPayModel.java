package com.vondear.rxfeature.module.wechat.pay;

/**
 * Stand-in for RxFeature's WeChat payment order (RxFeature is not served): the fields the server
 * signed for one WeChat payment. The app sends it to WechatPay.doPay as Gson JSON, so the field
 * names are the JSON keys.
 */
public class WechatPayModel {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public WechatPayModel(String appid, String partnerid, String prepayid, String packageValue,
                          String noncestr, String timestamp, String sign) {
        this.appid = appid;
        this.partnerid = partnerid;
        this.prepayid = prepayid;
        this.packageValue = packageValue;
        this.noncestr = noncestr;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    boolean isComplete() {
        return notEmpty(appid) && notEmpty(partnerid) && notEmpty(prepayid) && notEmpty(packageValue)
                && notEmpty(noncestr) && notEmpty(timestamp) && notEmpty(sign);
    }

    private static boolean notEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
