/*
 * Each public action builds a form map and posts it with HHttp, passing itself as the callback and
 * the caller's int as the request code, so one listener can tell replies apart by type. Confirming
 * actions wrap the post in confirm, which sends it only after the left button. Replies are parsed
 * as JSON: a code equal to THE_REQUEST_IS_SUCCESSFUL forwards type, hint and raw data to typeDo.
 * Any other code toasts hint, and a network failure toasts its message.
 */
package module.appui.java.utils;

import android.app.Dialog;
import android.content.Context;

import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HToast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.ui.view.simpleDialog.CommonSimpleDialog;
import org.obvaren.nsf.ui.view.simpleDialog.SimpleDialogParams;

/**
 * Order, master and review actions shared by lists and detail screens. The "Dialog" actions ask
 * for confirmation first (left button confirms). A successful reply reaches the listener's
 * typeDo with the caller's request code; any other reply shows its hint.
 */
public class DoModule implements HttpRequest {
    /**
     * Only confirm reads this context, to build its dialog. The one-argument constructor leaves it
     * null, so that constructor fits only the actions that post directly without confirming.
     */
    private Context mContext;
    private IDoduleListener mListener;

    public DoModule(Context context, IDoduleListener listener) {
        mContext = context;
        mListener = listener;
    }

    public DoModule(IDoduleListener listener) {
        mListener = listener;
    }

    public void focus_add(int type, String masterId) {
        // focus_add and focus_del hit the same endpoint and differ only in status: "1" here, "2"
        // in focus_del.
        post("api/service/focus", type, "id", masterId, "status", "1");
    }

    public void focus_del(int type, String masterId) {
        post("api/service/focus", type, "id", masterId, "status", "2");
    }

    /**
     * Bookmarks (status "1") or drops (status "2") the item id of the given kind.
     */
    public void collect(int type, String id, String kind, String status) {
        post("api/service/collect", type, "id", id, "type", kind, "status", status);
    }

    /**
     * Hires the master of an offer; the reply carries list.order_trade to pay.
     */
    public void choice_master(int type, String offerId) {
        post("api/service_order/choice_master", type, "id", offerId);
    }

    public void cancelOrderDialog(String orderId, int type) {
        // Nothing is sent until the user confirms. Closing with the right button leaves the order
        // untouched and calls no listener.
        confirm("确定取消订单吗？", () -> post("api/service_order/cancel", type, "id", orderId));
    }

    public void confirm_finishDialog(String orderId, int type) {
        confirm("确定验收吗？", () -> post("api/service_order/confirm_finish", type, "id", orderId));
    }

    public void commentDel(String commentId, int type) {
        confirm("确定删除评价吗？", () -> post("api/service/comment_del", type, "id", commentId));
    }

    /**
     * Withdraws a refund application (kind "") or an arbitration (kind "1").
     */
    public void cancelRefundOrderDialog(String id, String kind, int type) {
        // Any kind other than "1" picks the refund wording, but kind is still sent exactly as
        // given.
        confirm("1".equals(kind) ? "确定取消仲裁吗？" : "确定取消退款申请吗？",
                () -> post("api/service_order/cancel_refund", type, "id", id, "type", kind));
    }

    public void cancelShifuOrderDialog(String orderId, int type) {
        confirm("确定取消订单吗？", () -> post("api/service_order/master_cancel", type, "id", orderId));
    }

    /**
     * The master confirms payment with the code the employer got on acceptance.
     */
    public void orderReceive(String orderId, String code, int type) {
        post("api/service_order/receive", type, "id", orderId, "code", code);
    }

    public void agreeRefundDialog(String id, int type) {
        confirm("确定同意退款吗？", () -> post("api/service_order/agree_refund", type, "id", id));
    }

    private void confirm(String title, Runnable action) {
        new CommonSimpleDialog.Builder(mContext)
                .setTitle(title)
                .setOnClickListener(new SimpleDialogParams.OnClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                        action.run();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /**
     * keysAndValues alternates key and value: ("id","7","type","1") gives {id=7, type=1}. A
     * repeated key keeps the later value. Callers must pass an even count, since an odd one makes
     * keysAndValues[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private void post(String url, int type, String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        HHttp.HPost(url, map, type, this);
    }

    @Override
    public void onSuccess(String data, int type) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String hint = jsonObject.optString("hint");
            // optString yields "" for a missing code, so such a reply falls to the toast branch. A
            // missing hint reaches typeDo or the toast as "".
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                mListener.typeDo(type, hint, data);
            } else {
                HToast.getInstance().showToast(hint);
            }
        } catch (JSONException e) {
            // A reply that is not JSON is only logged; neither typeDo nor a toast follows.
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // errCode is not used. Callers get no typeDo call for a failed request.
        HToast.getInstance().showToast(errMsg);
    }
}
