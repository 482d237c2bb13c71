/*
 * Runs the app's payment flows for order payment, wallet recharge, bond payment and
 * confirmed-order payment. Each `init*` method stores the data for its flow and opens a `PayPopup`
 * tagged with a flow name. The user's choice comes back through `payIndex`, which posts a request
 * and passes `mtype` as the request tag. `onSuccess` routes by that tag to the WeChat, Alipay or
 * balance handler, and each handler reports to the `PaySuccessListener`. `payIndex` and the
 * handlers read the fields an `init*` call set, so one of those calls must come first.
 */
package module.appui.java.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HToast;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.vondear.rxfeature.module.wechat.pay.WechatPay;
import com.vondear.rxfeature.module.wechat.pay.WechatPayModel;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.interfaces.OnSuccessAndErrorListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.appui.java.pay.alipay.AliPayModel2;
import module.appui.java.pay.alipay.AliPayTool2;
import module.appui.java.utils.LSharePreference;
import module.appui.java.view.CommonUntil;
import module.store.java.activity.ActivityOrder;
import module.store.java.view.GoToActivity;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

import shifu.java.view.WalletPayPopup;

public class PayUtils implements HttpRequest, PayPopup.PayClickListener {
    
    private Context            mContext;
    private PaySuccessListener paySuccessListener; //接口
    /**
     * Set to true only by `orderPay`. When true, the Alipay and balance handlers also open the
     * payment result screen through `GoToActivity.commPayResult`.
     */
    boolean                    is_order = false;
    private PayPopup           mPayPopup;
    private String             outTradeNo;
    private String             flag;
    /**
     * Set only by `initD`. Its request uses tag 4, which does not say which payment method was
     * used, so `onSuccess` reads this field to pick a handler.
     */
    private String             payment_id;
    private String             money;
    private String             id;
    /**
     * The value "1" means the user must type a wallet password before a balance payment (id "3")
     * is sent. `onSuccess` checks it again to dismiss or re-show that password popup.
     */
    private String             wallet_password = "";
    /**
     * Endpoint for the confirmed-order flow. If it contains "pending_pay", `orderPay` sends the
     * trade number as "order_id", and cancelling the password popup stays on the current screen.
     */
    private String             url      = "";
    private Activity           mActivity;
    WalletPayPopup mWalletPayPopup;
    private QMUITipDialog        tipDialog;
    
    /**
     * The context is cast to `Activity`, so passing a non-Activity context throws
     * `ClassCastException` here. One loading dialog is built and reused for every request of this
     * instance.
     */
    public PayUtils(final Context context, String flag) {
        mContext = context;
        this.flag = flag;
        // Stores the caller's flag in RxSPTool preferences under the key "PayWay". `initWeiXin`
        // also saves the same flag in `LSharePreference` under "flags".
        RxSPTool.putString(mContext, "PayWay", flag);
        mActivity = (Activity) context;
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载").create();
    }
    
    /**
     * Tag passed to `HHttp` and returned in `onSuccess`: 1 is WeChat, 2 is Alipay, 3 is balance,
     * and 4 comes from `initD`. It is a field because the wallet popup callback posts later and
     * reads it then.
     */
    int mtype = 0;
    
    /**
     * Each call builds a new popup. The string "pay" comes back as the `type` argument of
     * `payIndex` and selects the service-order branch there.
     */
    public void initPay(List<PayEntity.ListBean.PaymentListBean> paymentList, String outTradeNo, String wallet_password, String money, final PaySuccessListener paySuccessListener) { //支付
        Loger.e("aaa PayUtils 雇佣  加价支付 line:68 " + "outTradeNo  " + outTradeNo);
        this.outTradeNo = outTradeNo;
        this.money = money;
        this.wallet_password = wallet_password;
        this.paySuccessListener = paySuccessListener;
        mPayPopup = new PayPopup(mContext, "pay", paymentList, this);
        if (!mPayPopup.isShowing()) {
            mPayPopup.showPopupWindow();
        }
    }
    
    /**
     * `id` goes out as "cid" in the recharge request, and `money` as the amount.
     */
    public void initRecharge(List<PayEntity.ListBean.PaymentListBean> paymentList, String money, String id, final PaySuccessListener paySuccessListener) { //充值
        this.id = id;
        this.money = money;
        this.paySuccessListener = paySuccessListener;
        mPayPopup = new PayPopup(mContext, "Recharge", paymentList, this);
        if (!mPayPopup.isShowing()) {
            mPayPopup.showPopupWindow();
        }
    }
    
    /**
     * The "bond" string makes `payIndex` post to the pay_bond endpoint. That request's "cid" comes
     * from the `id` field, which only `initRecharge` assigns.
     */
    public void initBond(List<PayEntity.ListBean.PaymentListBean> paymentList, String money, final PaySuccessListener paySuccessListener) { //保证金支付
        this.money = money;
        this.paySuccessListener = paySuccessListener;
        mPayPopup = new PayPopup(mContext, "bond", paymentList, this);
        if (!mPayPopup.isShowing()) {
            mPayPopup.showPopupWindow();
        }
    }
    
    /**
     * `url` is kept for `orderPay`, which posts to it directly instead of to a fixed endpoint.
     */
    public void initDetermineOrder(List<PayEntity.ListBean.PaymentListBean> paymentList, String outTradeNo, String url, String wallet_password, String money, final PaySuccessListener paySuccessListener) {
        this.outTradeNo = outTradeNo;
        this.url = url;
        this.money = money;
        this.wallet_password = wallet_password;
        this.paySuccessListener = paySuccessListener;
        mPayPopup = new PayPopup(mContext, "initDetermineOrder", paymentList, this);
        if (!mPayPopup.isShowing()) {
            mPayPopup.showPopupWindow();
        }
    }
    
    /**
     * Skips the popup and posts straight to the paynow endpoint with tag 4. `onSuccess` then picks
     * the WeChat, Alipay or balance handler from the saved `payment_id` ("1", "2" or "3").
     */
    public void initD(int type, String payment_id, String orderid) {
        this.payment_id = payment_id;
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("id", orderid);
        formBody.add("token", HUserTool.getToken(mContext));
        HHttp.HPost("apps/order/paynow", formBody, 4, this);
    }
    
    /**
     * Called by `PayPopup` with the flow name given when the popup was built and the chosen
     * payment id. Only the ids "1", "2" and "3" lead to a request; any other id shows a "choose a
     * payment method" toast.
     */
    @Override
    public void payIndex(String type, final String payId) {
        tipDialog.show();
        if (type.equals("pay")) {
            tipDialog.dismiss();
            // Declared final because the anonymous wallet listener below adds the password to it
            // before posting.
            final Map<String, String> map = new HashMap<>();
            map.put("outTradeNo", outTradeNo);
            map.put("payment_type", payId);
            map.put("pay_type", "1");
            if (payId.equals("3")) {
                mtype = 3;
                // With a password required, nothing is posted until the popup returns a non-empty
                // code. An empty code shows a toast and sends no request.
                if (wallet_password.equals("1")) {
                    
                    mWalletPayPopup = new WalletPayPopup(mContext, money);
                    mWalletPayPopup.setOnPopListener(new WalletPayPopup.PopShoukuanListener() {
                        @Override
                        public void Val(String confirm_code) {
                            if (!TextUtils.isEmpty(confirm_code)) {
                                map.put("wallet_password", confirm_code);
                                HHttp.HPost("api/service_order/pay", map, mtype, PayUtils.this);
                            } else {
                                HToast.getInstance().showToast("请输入钱包密码");
                            }
                        }
                        
                        @Override
                        public void Val_cancel() {
                        }
                    });
                    mWalletPayPopup.showPopupWindow();
                    
                } else {
                    HHttp.HPost("api/service_order/pay", map, mtype, this);
                }
            } else if (payId.equals("2")) {
                mtype = 2;
                HHttp.HPost("api/service_order/pay", map, mtype, this);
            } else if (payId.equals("1")) {
                mtype = 1;
                HHttp.HPost("api/service_order/pay", map, mtype, this);
            } else {
                HToast.getInstance().showToast("选择支付方式！");
            }
        } else if (type.equals("Recharge")) {
            tipDialog.dismiss();
            // Unlike the "pay" branch, recharge has no password step: a balance choice ("3") is
            // posted at once with tag 3.
            Map<String, String> map = new HashMap<>();
            map.put("money", money);
            map.put("cid", id);
            map.put("payment_id", payId);
            map.put("source_type", "1");
            if (payId.equals("3")) {
                mtype = 3;
            } else if (payId.equals("2")) {
                mtype = 2;
            } else if (payId.equals("1")) {
                mtype = 1;
            } else {
                HToast.getInstance().showToast("选择支付方式！");
                // An unknown id returns here so the recharge request is never posted.
                return;
            }
            HHttp.HPost("api/wallet/recharge", map, mtype, this);
        } else if (type.equals("bond")) {
            tipDialog.dismiss();
            Map<String, String> map = new HashMap<>();
            map.put("money", money);
            map.put("cid", id);
            map.put("payment_id", payId);
            map.put("source_type", "1");
            if (payId.equals("3")) {
                mtype = 3;
            } else if (payId.equals("2")) {
                mtype = 2;
            } else if (payId.equals("1")) {
                mtype = 1;
            } else {
                HToast.getInstance().showToast("选择支付方式！");
                return;
            }
            HHttp.HPost("api/service_order/pay_bond", map, mtype, this);
        } else if (type.equals("initDetermineOrder")) {
            tipDialog.dismiss();
            if (payId.equals("3")) {
                mtype = 3;
                if (wallet_password.equals("1")) {
                    mWalletPayPopup = new WalletPayPopup(mContext, money);
                    mWalletPayPopup.setOnPopListener(new WalletPayPopup.PopShoukuanListener() {
                        @Override
                        public void Val(String confirm_code) {
                            if (!TextUtils.isEmpty(confirm_code)) {
                                orderPay(payId, confirm_code, mtype);
                            } else {
                                HToast.getInstance().showToast("请输入钱包密码");
                            }
                        }
                        
                        @Override
                        public void Val_cancel() {
                            // Cancelling the password popup for an order whose url lacks
                            // "pending_pay" opens the order list and finishes the current
                            // activity.
                            if (!url.contains("pending_pay")) {
                                CommonUntil.StartActivity(mContext, ActivityOrder.class);
                                RxActivityTool.finishActivity((Activity) mContext);
                            }
                        }
                    });
                    mWalletPayPopup.showPopupWindow();
                } else {
                    orderPay(payId, "", mtype);
                }
            } else if (payId.equals("2")) {
                mtype = 2;
                orderPay(payId, "", mtype);
            } else if (payId.equals("1")) {
                mtype = 1;
                orderPay(payId, "", mtype);
            } else {
                HToast.getInstance().showToast("选择支付方式！");
            }
        }
    }
    
    /**
     * Example: with url ".../pending_pay" the form carries order_id=outTradeNo. Any other url
     * carries outTradeNo=outTradeNo. Without a password step, the `wallet_password` argument is
     * the empty string.
     */
    private void orderPay(String payId, String wallet_password, int type) {
        // Set before posting, so a later Alipay or balance result also opens the result screen.
        is_order = true;
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("token", HUserTool.getToken(mContext));
        formBody.add("pay_type", "1");
        formBody.add(url.contains("pending_pay") ? "order_id" : "outTradeNo", outTradeNo);
        formBody.add("payment_type", payId);
        formBody.add("wallet_password", wallet_password);
        HHttp.HPost(url, formBody, type, this);
    }
    
    /**
     * Handles the server reply for every tag. A reply whose "code" matches
     * `Constant.THE_REQUEST_IS_SUCCESSFUL` is handed on whole to the handler chosen by the tag.
     */
    @Override
    public void onSuccess(String data, int type) {
        tipDialog.dismiss();
        try {
            JSONObject job = new JSONObject(data);
            if (job.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                if (type == 3) {
                    // The popup exists only when a password was required, so it is dismissed only
                    // in that case.
                    if (wallet_password.equals("1")) {
                        mWalletPayPopup.dismiss();
                    }
                    initYue(data);
                } else if (type == 1) {
                    initWeiXin(data);
                } else if (type == 2) {
                    initZhiFuBao(data);
                } else if (type == 4) {
                    // For tag 4, a `payment_id` other than "1", "2" or "3" matches no branch, and
                    // the reply is dropped without a toast.
                    if ("1".equals(payment_id)) {
                        initWeiXin(data);
                    } else if ("2".equals(payment_id)) {
                        initZhiFuBao(data);
                    } else if ("3".equals(payment_id)) {
                        initYue(data);
                    }
                }
            } else {
                // On a rejected balance payment that needed a password, the popup is shown again
                // with its field cleared so the user can retry. The server's "hint" text is then
                // shown as a toast.
                if (type == 3) {
                    if (wallet_password.equals("1")) {
                        mWalletPayPopup.showPopupWindow();
                        mWalletPayPopup.clearPasswored();
                    }
                }
                String ss = job.optString("hint");
                HToast.getInstance().showToast(ss);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFail(int errCode, String errMsg) {
        tipDialog.dismiss();
        HToast.getInstance().showToast(errMsg);
        if (paySuccessListener != null) {
            paySuccessListener.onError(errMsg);
        }
    }
    
    //微信支付
    private void initWeiXin(String data) {
        
        // Checks the code again, then builds a WechatPayModel from the reply's `pay_param` fields
        // with the fixed package value "Sign=WXPay". The model is serialised with Gson into the
        // JSON string that `doPay` takes.
        try {
            JSONObject job = new JSONObject(data);
            if (job.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                WeiXinEntity mWeiXinEntity = GsonUtil.gson().fromJson(data, WeiXinEntity.class);
                String appId = mWeiXinEntity.getList().getPay_param().getWeixin_appid();
                String partnerId = mWeiXinEntity.getList().getPay_param().getPartnerid();
                String prepayId = mWeiXinEntity.getList().getPay_param().getPrepayid();
                String nonceStr = mWeiXinEntity.getList().getPay_param().getNoncestr();
                String timeStamp = mWeiXinEntity.getList().getPay_param().getTimestamp();
                String sign = mWeiXinEntity.getList().getPay_param().getSign();
                WechatPayModel wechatPayModel = new WechatPayModel(appId, partnerId, prepayId,
                        "Sign=WXPay", nonceStr, timeStamp, sign);
                String strJson = new Gson().toJson(wechatPayModel);
                
                // Saves the jump logo, order id, total price and flow flag under fixed keys in
                // RxSPTool and `LSharePreference`. "orderCountNumber" is given the order total
                // price value.
                RxSPTool.putString(mContext, "JumpLogo", mWeiXinEntity.getList().getJumpLogo());
                Loger.e("aaa PayUtils initWeiXin line:166  " + mWeiXinEntity.getList().getJumpLogo());
                LSharePreference.getInstance(mContext).setString("jumpLogo", mWeiXinEntity.getList().getJumpLogo());
                LSharePreference.getInstance(mContext).setString("orderId", mWeiXinEntity.getList().getOrderId());
                LSharePreference.getInstance(mContext).setString("order_total_price", mWeiXinEntity.getList().getOrder_total_price());
                LSharePreference.getInstance(mContext).setString("orderCountNumber", mWeiXinEntity.getList().getOrder_total_price());
                LSharePreference.getInstance(mContext).setString("flags", flag);
                // The SDK is initialised with the app id from this reply right before each
                // payment.
                WechatPay.init(mContext, mWeiXinEntity.getList().getPay_param().getWeixin_appid());
                WechatPay.getInstance().doPay(strJson, new WechatPay.WXPayResultCallBack() {
                    @Override
                    public void onSuccess() {
                        paySuccessListener.onSuccess("微信支付成功");
                        HToast.getInstance().showToast("微信支付成功");
                    }
                    
                    @Override
                    public void onError(int error_code) {
                        // Error codes 1, 2 and 3 each get a toast and an `onError` message. Any
                        // other code matches no case, so there is no toast and no callback.
                        switch (error_code) {
                            
                            case 1:
                                HToast.getInstance().showToast("未安装微信或微信版本过低");
                                paySuccessListener.onError("未安装微信或微信版本过低");
                                break;
                            case 2:
                                HToast.getInstance().showToast("参数错误");
                                paySuccessListener.onError("参数错误");
                                break;
                            case 3:
                                HToast.getInstance().showToast("微信支付失败");
                                paySuccessListener.onError("微信支付失败");
                                break;
                        }
                    }
                    
                    @Override
                    public void onCancel() {
                        HToast.getInstance().showToast("支付取消");
                        paySuccessListener.onError("支付取消");
                    }
                });
            } else {
                // A failure code of "80000" is silent. Any other failure code shows the server's
                // "hint".
                if (!job.optString("code").equals("80000")) {
                    HToast.getInstance().showToast(job.optString("hint"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    //支付宝支付
    private void initZhiFuBao(String data) {
        // Passes the app id, a fixed true flag, the key and an AliPayModel2 built from `pay_param`
        // to `AliPayTool2.aliPay`. The SDK result then arrives in the listener below.
        try {
            JSONObject job = new JSONObject(data);
            if (job.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                final ZhifubaoEntity mZhifubaoEntity = GsonUtil.gson().fromJson(data, ZhifubaoEntity.class);
                
                // the payment parameters hold the private key, so only the order id is logged
                Loger.e("aaa PayUtils initZhiFuBao line:200  " + mZhifubaoEntity.getList().getOrderId());
                AliPayTool2.aliPay(mActivity, mZhifubaoEntity.getList().getPay_param().getAlipay_id(), true, mZhifubaoEntity.getList().getPay_param().getAlipay_private_key(), new AliPayModel2(mZhifubaoEntity.getList().getPay_param().getOrder_id(), mZhifubaoEntity.getList().getPay_param().getOrder_total_price(), mZhifubaoEntity.getList().getPay_param().getAlipay_name(), mZhifubaoEntity.getList().getPay_param().getProduct_title(), mZhifubaoEntity.getList().getPay_param().getNotify_url()), new OnSuccessAndErrorListener() {
                    @Override
                    public void onSuccess(String msg) {
                        paySuccessListener.onSuccess("支付宝支付成功");
                        // On order flows, the result screen gets the order id twice, once in the
                        // order-number slot and once in the order-id slot, plus "successful" or
                        // "fail".
                        if (is_order) {
                            GoToActivity.commPayResult(mContext, mZhifubaoEntity.getList().getJumpLogo(), mZhifubaoEntity.getList().getOrderId(), mZhifubaoEntity.getList().getOrderId(), mZhifubaoEntity.getList().getOrder_total_price(), "successful");
                        }
                    }
                    
                    @Override
                    public void onError(String msg) {
                        paySuccessListener.onError("支付失败" + msg);
                        if (is_order) {
                            GoToActivity.commPayResult(mContext, mZhifubaoEntity.getList().getJumpLogo(), mZhifubaoEntity.getList().getOrderId(), mZhifubaoEntity.getList().getOrderId(), mZhifubaoEntity.getList().getOrder_total_price(), "fail");
                        }
                    }
                });
                
            } else {
                if (!job.optString("code").equals("80000")) {
                    HToast.getInstance().showToast(job.optString("hint").toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    //余额支付
    private void initYue(String data) {
        // Treats the balance payment as done only when the reply's code is "40000". The order
        // details for the result screen come from the "list" object.
        try {
            JSONObject jObject = new JSONObject(data);
            JSONObject job = jObject.optJSONObject("list");
            // This local `flag` hides the field of the same name inside this method. Inside the
            // success branch it is always true, so the ternary below always yields "successful".
            boolean flag = jObject.optString("code").equals("40000");
            if (flag) {
                paySuccessListener.onSuccess("支付成功");
                HToast.getInstance().showToast("支付成功");
                if (is_order) {
                    GoToActivity.commPayResult(mContext, job.optString("jumpLogo"), job.optString("orderCountNumber"), job.optString("orderId"), job.optString("order_total_price"), flag ? "successful" : "failure");
                }
            } else {
                // A failed balance payment shows only a toast, and the listener is not called.
                HToast.getInstance().showToast("支付失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * `onSuccess` gets a success message from the WeChat, Alipay or balance handler. `onError`
     * gets a request failure message, a WeChat error or cancel message, or an Alipay failure
     * message.
     */
    public interface PaySuccessListener {
        void onSuccess(String msg);
        
        void onError(String msg);
    }
    
}
