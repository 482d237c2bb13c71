/*
 * Holds the network addresses the app uses, as public static String fields with no methods. A few
 * are full URLs or base domains. Most are relative paths under api/ or sellerapp/, grouped by
 * screen; they have no scheme or host, so they must be joined to a host before a request can be
 * sent. Three fields build web page addresses from BASE_URL_WEB, and some values end in an open
 * query parameter for the caller to fill in.
 */
package com.evneren.hcomm.http;

/**
 * Every field is non-final, so any code can reassign an endpoint at run time and all later readers
 * see the new value.
 */
public class ApiUrl {
    //基础域名地址
    public static String APP_BASE_URL = "https://console.shop.example/";
    //H5基础域名
    public static String BASE_URL_WEB = "https://web.shop.example/";
    //客服基础域名
    public static String BASE_KEFU = "https://chat.support.example/app/";
    //服务统计
    public static String SERVICE_STATISTICS_URL = "https://web.service.example/serviceStatistics";

    /**
     * Built by concatenation once, when the class initializes, so later changes to BASE_URL_WEB do
     * not reach this field or the next two. Here the type parameter is left empty, while
     * APP_RS_URL passes 4.
     */
    public static String APP_AGREEMENT_URL = BASE_URL_WEB + "richText?type=&appsign=1";
    public static String APP_RS_URL = BASE_URL_WEB + "richText?type=4&appsign=1";//信息服务协议
    /**
     * Ends in an open category_id= parameter, so a caller appends the id; appending 12 makes the
     * value end in category_id=12.
     */
    public static String REFERENCE_PRICE = BASE_URL_WEB + "referencePrice?appsign=1&category_id=";

    //===========================================启动页模块=======================================
    public static String GET_HOME_WELCOME_SELLERAPP_BASE_INDEX = "api/start/index";

    //===========================================登录模块=======================================
    //注册验证码
    public static String POST_LOGIN_FORGET_PWD_AUTHS_ENDCODE = "api/sms_verify";
    //注册
    public static String REGISTER = "api/register";

    //登录验证
    public static String POST_LOGIN_LOGIN_AUTH_LOGIN = "api/login";

    //忘记密码
    public static String POST_LOGIN_FORGET_PWD_AUTH_FORGETPASSWD = "api/forget_password";

    //================================================================图片地址
    public static String APP_IMG_URL = "http://res.shop.example";
    //==============================================选择团队模块=======================================

    //获取未读聊天信息
    public static String API_GET_UNREAD_MSCOUNT = "https://im.support.example/list/message/unReadMScount?shopId=";
    //微信开放平台接口(授权登录)
    public static String WX_API_URL = "https://api.weixin.qq.com/";

    /**
     * Relative path with no host, like the sellerapp paths after it, so it resolves only after
     * being joined to a base address.
     */
    public static String POST_UPFILE = "sellerapp/store/upFile";

    //查询所有的团队
    public static String GET_LOGIN_SELECT_STORE_TEAM_INDEX = "sellerapp/team/index";

    //创建团队
    public static String POST_LOGIN_STORE_CREATE_CREATE = "sellerapp/store/create";

    //选择团队
    public static String POST_LOGIN_SELECT_STORE_SETSTORE = "sellerapp/store/setStore";

    //===============================================商铺模块=======================================
    public static String GET_STORE_STORE_INDEX = "sellerapp/store/index";

    /**
     * Shares the sellerapp/store prefix with the upFile, create and setStore paths, so all four
     * resolve under whatever host the caller joins them to.
     */
    public static String GET_SOTRE_SOTRE_SHOPSHAREINFO = "sellerapp/store/shopShareInfo";
    //===============================================我的订单=======================================

    //订单分类展示
    public static String GET_MY_ORDER_CATEGORY = "sellerapp/order/getStaticList";

    //修改订单信息获取
    public static String GET_MORE_SELLERAPP_USERINFO = "/sellerapp/store/setUserInfo";
    /**
     * This path has no leading slash, unlike the user-info path above and the store-info path
     * further down. How the two forms resolve depends on how the caller joins them to a base.
     */
    public static String GET_MY_ORDER_CHANGE_PRICE_INFO = "sellerapp/order/getOrderInfo";

    //修改订单金额信息
    public static String POST_MY_ORDER_CHANGE_PRICE = "sellerapp/order/changePrice";

    //关闭订单获取
    public static String GET_MY_ORDER_CLOSE_ORDER_INFO = "sellerapp/order/getCloseOrder";

    //关闭订单原因
    public static String POST_MY_ORDER_CLOSE_ORDER = "sellerapp/order/closeOrder";


    //===============================================我的订单之更多操作=======================================
    //添加备注
    public static String ADD_ORDER_REMARK = "sellerapp/order/setSellerRemark";

    //组队成功
    public static String POST_MAKE_ORDER_GROUPED = "sellerapp/order/makeCompleteGroups";

    //发货信息
    public static String GET_DELIVER_GOODS_INFO = "sellerapp/order/getDeliveryInfo";

    //确认发货
    public static String POST_DELIVER_GOODS = "sellerapp/order/deliveryOrder";

    //订单物流
    public static String GET_ORDER_EXPRESS_INFO = "sellerapp/order/getDeliveryPackageInfo";

    //退款物流
    public static String GET_REFUND_EXPRESS_INFO = "sellerapp/order/getRefundPackageInfo";

    //===============================================更多之安全退出=======================================
    //安全退出
    public static String POST_MORE_AUTH_LOGOUT = "sellerapp/auth/logout";
    //处理退款
    public static String GET_HANDLE_REFUND_INFO = "sellerapp/order/getRefundOrder";

    //===============================================更多之修改密码=======================================
    //    修改密码
    public static String POST_MORE_MODIFYPASSWD = "sellerapp/auth/modifyPasswd";
    //===============================================订单详情=======================================
    //订单详情
    public static String GET_ORDER_DETAIL_GETORDERDETAIL = "sellerapp/order/getOrderDetail";
    //===============================================更多之我的店铺信息=======================================
 public static String GET_MORE_STORE_STOREINFO = "/sellerapp/store/storeInfo";
    //===============================================商品管理模块=======================================
 public static String GET_COMMODITY_MANAGER_LIST = "sellerapp/product/index";

    //===============================================退款模块=======================================
    //拒绝退款
    public static String POST_REFUSE_REFUND = "sellerapp/order/refundDisagree";
    //退款地址跳转
    public static String GET_REFUND_ADDRESS = "sellerapp/order/refundAddress";
    //同意退款
    public static String POST_REFUND_AGREE = "sellerapp/order/refundAgree";
    //退货地址
    public static String POST_REFUND_ADDRESS = "sellerapp/order/setRefundAddress";
    //退款记录
    public static String GET_REFUND_RECORD = "sellerapp/order/getConsultList";

    //===============================================消息页面===============================================
    //消息列表
    public static String GET_MSG_LIST="sellerapp/team/jpushList";
    //===============================================分享数据===============================================
    //商品分享信息
    public static String GET_PRODUCT_SHARE_INFO="sellerapp/product/getProductShare";
}
