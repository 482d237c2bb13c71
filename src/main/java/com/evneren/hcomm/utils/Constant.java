/*
 * Holds shared constant values: result code strings, request and handler numbers, a dialog width
 * ratio, third-party configuration keys and route names. A few fields are not final and can be
 * reassigned at run time.
 */
package com.evneren.hcomm.utils;

import android.content.Context;

public class Constant {

    /**
     * The context argument is never read; every call returns the same fixed string.
     */
    public static String getAppId(Context context){
        return "api";
    }
    /**
     * 请求成功返回码
     */
    public static String THE_REQUEST_IS_SUCCESSFUL = "40000";
    /**
     * 收藏成功
     */
    public static final String ALREADY_COLLECTED = "40006";

    /**
     * 收藏失败
     */
    public static final String NOT_TO_COLLECT = "40005";
    /**
     * 点赞成功
     */
    public static final String HAVE_THUMB_UP = "40008";

    /**
     * 点赞失败
     */
    public static final String NOT_THUMB_UP = "40007";

    public static final String REFRESH = "REFRESH";
    public static final String LOGIN_INFORMATION_HASBEEN_EXPIRED = "40004";

    /**
     * 获取服务热线返回的内容
     */
    public static String SERVICE_PHONE = "";

    /**
     * Dialog宽度比例
     */
    public static final Double WIDTH = 0.9;
    public static final int REQUEST_MAP = 110;
    public static final int RESULT_MAP = 121;

    /**
     * 所有返回的ID
     */
    //    消息类型APP返回的ID是主页面跳账
    public static int THE_BACK = 1812242;
    //    我的
    public static int THE_MINE = 1812241;
    /**
     * app登陆成功返回区分值
     */
    public static String IS_LOGIN = "1";


    public static final String NBS_KEY = "YOUR_NBS_APP_KEY";
    /**
     * These five ints are just the numbers 0 to 4 under separate names.
     */
    public static final int ZERO = 0;
    public static final int HANDLERONE = 1;
    public static final int HANLDERTWO = 2;
    public static final int HANDLERTHREE = 3;
    public static final int HANDLERFOUR = 4;

    /**
     *微信参数
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     *支付宝参数
     */
    public static final String ALIPAY_APPID = "YOUR_ALIPAY_APP_ID";
    public static final String ALIPAY_RSA2_PRIVATE = "YOUR_ALIPAY_RSA2_PRIVATE_KEY";

    /**
     * Nested holder for route name strings.
     */
    public static class RouteNames{
        //系統版
        public static final String SERVICE_SYSTEM_HOME = "service_system_home";
    }
}
