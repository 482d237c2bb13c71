/*
 * Sends the user to the next screen after a payment page returns. commPayResult reads the "PayWay"
 * shared preference and picks a branch from it. Depending on the branch, it posts an EventBus
 * event, closes the current screen, or hands off to initOrder or initOrderpayAdapter, which choose
 * an order screen from the result string IS. Every path that closes the screen casts the Context
 * to Activity, so callers must pass an Activity.
 */
package module.store.java.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.evneren.hcomm.utils.Loger;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxSPTool;

import obvalin.java.entitys.HHEvent;

import module.appui.java.view.CommonUntil;
import module.store.java.activity.ActivityOrder;
import module.store.java.activity.ActivityOrderDetails;

import org.greenrobot.eventbus.EventBus;

public class GoToActivity {

    public static void gotoCompany(Context context, Bundle bundle) {
    }


    /**
     * 设置别名
     *
     * @param context
     */
    public static void setJush(Context context) {
        JPushInterface.setAlias(context, 0, "");
    }

    /**
     * 支付返回处理
     *
     * @param jumpLogo    跳出标志
     */
    public static void commPayResult(Context context, String jumpLogo, String orderCountNumber, String orderId, String order_total_price, String IS) {
        // Each branch re-reads the stored "PayWay" value and compares it to a fixed string. A
        // value that matches none of the branches does nothing, so the payment screen stays open.
        if (RxSPTool.getString(context, "PayWay").equals("0rderPay")) {//订单列表进入支付页面
            // 通知购物车刷新
            EventBus.getDefault().post(new HHEvent("initShopCar"));
            // The cart refresh event is posted before the navigation below. This way the cart
            // listener sees it whether payment succeeded or failed.
            initOrder(context,jumpLogo,orderId,order_total_price,IS);
        }else if (RxSPTool.getString(context, "PayWay").equals("orderpayAdapter")) {
            // 通知购物车刷新
            EventBus.getDefault().post(new HHEvent("initShopCar"));
            initOrderpayAdapter(context,IS);
        } else if(RxSPTool.getString(context, "PayWay").equals("finish")){
            // "finish" closes the payment screen without posting any event.
            RxActivityTool.finishActivity((Activity) context);
        }else if(RxSPTool.getString(context, "PayWay").equals("Recharge")){
            // Recharge, Markup, guyong and bond each post their own event name, such as
            // "Recharge_pay", so a subscriber can tell which payment finished. Each then closes
            // this screen.
            EventBus.getDefault().post(new HHEvent("Recharge_pay"));
            RxActivityTool.finishActivity((Activity) context);
        }else if(RxSPTool.getString(context, "PayWay").equals("Markup")){
            EventBus.getDefault().post(new HHEvent("Markup_pay"));
            RxActivityTool.finishActivity((Activity) context);
        }else if(RxSPTool.getString(context, "PayWay").equals("guyong")){
            Loger.e("aaa GoToActivity commPayResult line:70  ");
            EventBus.getDefault().post(new HHEvent("guyong_pay"));
            RxActivityTool.finishActivity((Activity) context);
        }else if(RxSPTool.getString(context, "PayWay").equals("bond")){
            EventBus.getDefault().post(new HHEvent("bond_pay"));
            RxActivityTool.finishActivity((Activity) context);
        }
    }
    /**
     * replenishadapete支付返回处理
     */
    private static void initOrderpayAdapter(Context context, String IS) {

        // IS must not be null, since equals is called on it. Success and failure differ only in
        // the toast text: both open the order list and then close this activity.
        if (IS.equals("successful")) {
            CommonUntil.Toast(context, "支付成功！");
                CommonUntil.StartActivity(context, ActivityOrder.class);
            RxActivityTool.finishActivity((Activity) context);
        } else {
            CommonUntil.Toast(context, "支付失败！");
                 CommonUntil.StartActivity(context, ActivityOrder.class);
            RxActivityTool.finishActivity((Activity) context);
        }
    }
    /**
     * 订单支付返回处理
     *
     * @param jumpLogo    跳出标志
     */
    private static void initOrder(Context context, String jumpLogo, String orderId , String order_total_price, String IS) {
        // On success the next screen depends on jumpLogo: "orderList" opens the order list and
        // "orderItem" opens that order's details. Any other value shows nothing and leaves the
        // screen open. On failure the order list is always opened.
        if (IS.equals("successful")) {
            if (jumpLogo.equals("orderList")) {
                CommonUntil.StartActivity(context, ActivityOrder.class);
                RxActivityTool.finishActivity((Activity) context);
            } else if (jumpLogo.equals("orderItem")) {
                // The details screen reads the order id from the bundle under the key "id".
                Bundle bundle = new Bundle();
                bundle.putString("id", orderId);
                CommonUntil.StartActivity(context, ActivityOrderDetails.class, bundle);
                RxActivityTool.finishActivity((Activity) context);
            }
        } else {
            CommonUntil.Toast(context, "支付失败！");
                 CommonUntil.StartActivity(context, ActivityOrder.class);
            RxActivityTool.finishActivity((Activity) context);
        }
    }
}
