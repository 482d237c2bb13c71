package module.appui.java.pay.alipay;

import android.app.Activity;

import com.vondear.rxtool.interfaces.OnSuccessAndErrorListener;

/**
 * Billing stand-in for the Alipay payment (the Alipay SDK is not served): no payment can be made
 * here, so every payment answers unpaid and onSuccess is never called. An order without an app
 * id, a key or one of its fields answers "参数错误", any other "支付失败".
 */
public class AliPayTool2 {

    public static void aliPay(Activity activity, String appId, boolean rsa2, String privateKey, AliPayModel2 model,
                              OnSuccessAndErrorListener listener) {
        if (appId == null || appId.isEmpty() || privateKey == null || privateKey.isEmpty() || !model.isComplete()) {
            listener.onError("参数错误");
        } else {
            listener.onError("支付失败");
        }
    }
}
