/*
 * Renders the action buttons of one order, with one row per action key from the server, and runs
 * the matching action on tap. Every action reads the current order from static fields of
 * ActivityOrderDetails (mId, mCompanyId, mReason, mEntity), so those must be set before any button
 * is pressed. Server actions post through an HttpRequestPresenter that reports back to this
 * adapter's onSuccess and onFail. Type 0 closes the hosting activity after a toast, and type 1
 * only shows a toast. Immediate payment fetches payment options with its own callback and hands
 * them to PayUtils. Other actions open screens with a Bundle carrying the order id.
 */
package module.store.java.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.pay.PayEntity;
import module.appui.java.pay.PayUtils;
import module.appui.java.view.CommonUntil;
import module.appui.java.view.DialogTool;
import module.store.java.activity.ActivityApplySubmit;
import module.store.java.activity.ActivityLogistics;
import module.store.java.activity.ActivityOrderDetails;
import module.store.java.activity.ActivityOrderLookReason;
import module.store.java.activity.EvaluationListActivity;
import module.store.java.entity.DetermineOrderPaymentListEntity;
import module.store.java.view.HttpRequestPresenter;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;

public class OrderDetails4Adapter extends BaseQuickAdapter<String,BaseViewHolder> implements HttpRequest{
    /**
     * Used for strings, toasts, dialogs, HTTP and screen launches.
     */
    private  Context         mContext;
    /**
     * The same object as mContext, kept as an Activity so a finished action can close the screen.
     */
    private  Activity        mActivity;
    /**
     * Presenter whose results arrive in this class's onSuccess and onFail, because it is built
     * with this adapter as its callback.
     */
    private  HttpRequestPresenter mHttpRequest   = null;
    /**
     * Order amount passed to the payment sheet for the immediate-payment action.
     */
    private  String           money         = "";
    private  PayUtils         mPayUtils;
    private  String            btn_flag     = "";

    public OrderDetails4Adapter(Context context,List<String> data,String money) {
        super(R.layout.recycleview_orderdetails4_item, data);
        mContext = context;
        // The constructor requires an Activity context; any other Context throws
        // ClassCastException here.
        mActivity = (Activity) context;
        //初始化网络请求
        mHttpRequest = new HttpRequestPresenter(this);
        // The string is a tag passed to PayUtils with the context.
        mPayUtils    = new PayUtils(mContext,"orderpayAdapter");
        this.money   = money;

    }

    /**
     * Sets the label for the row's action key, wires the click action for that key, then colours
     * the button.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String s) {
        final TextView btn = (TextView) baseViewHolder.getView(R.id.tv_other_left);
        btn_flag = s;
        // An unknown key falls to default and leaves the text unchanged, so a recycled view keeps
        // the label it last showed.
        switch (s){
            case "immediate_payment":
                btn.setText("立即支付");
                break;
            case "delete_order":
                btn.setText("删除订单");
                break;
            case "remind_delivery":
                btn.setText("提醒发货");
                break;
            case "cancel_refund":
                btn.setText("取消退款");
                break;
            case "apply_refund":
                btn.setText("申请退款");
                break;
            case "confirm_delivery":
                btn.setText("确认收货");
                break;
            case "check_logistics":
                btn.setText("查看物流");
                break;
            case "comment":
                btn.setText("立即评价");
                break;
            case "check_reason":
                btn.setText("查看原因");
                break;
            case "confirm_receipt":
                btn.setText("确认收款");
                break;
            case "remind_remittance":
                btn.setText("提醒打款");
                break;
            default:
                break;
        }


        // The click handler switches on the key captured at bind time, so each rebind replaces the
        // action along with the label.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (s){
                    case "immediate_payment":
                        //立即支付
                        HHttp.HGet(Constant.getAppId(mContext)+"/order/pending_pay?order_id="+ ActivityOrderDetails.mId+"&token="+ HUserTool.getToken(mContext)+"&project_id=", 2, new HttpRequest() {
                            @Override
                            public void onSuccess(String data, int type) {
                                // The response is parsed straight into
                                // DetermineOrderPaymentListEntity; a body that does not match that
                                // shape can leave getList() or the payment list null and throw in
                                // the loop below.
                                final DetermineOrderPaymentListEntity orderEntity = GsonUtil.gson().fromJson(data,DetermineOrderPaymentListEntity.class);
                                //支付集合
                                final List<PayEntity.ListBean.PaymentListBean> list = new ArrayList<>();
                                // Copies only the icon, id and title of each payment option into
                                // the PayEntity bean type that PayUtils expects, keeping the
                                // server order.
                                for(int i =0; i < orderEntity.getList().getPayment_list().size(); i++){
                                    PayEntity.ListBean.PaymentListBean data0 = new PayEntity.ListBean.PaymentListBean();
                                    data0.setPayment_icon(orderEntity.getList().getPayment_list().get(i).getPayment_icon());
                                    data0.setPayment_id(orderEntity.getList().getPayment_list().get(i).getPayment_id());
                                    data0.setPayment_title(orderEntity.getList().getPayment_list().get(i).getPayment_title());
                                    list.add(data0);
                                }
                                //调起支付界面
                                mPayUtils.initDetermineOrder(list,ActivityOrderDetails.mId,"api/order/pending_pay",orderEntity.getList().getWallet_password(),money,new PayUtils.PaySuccessListener(){
                                    @Override
                                    public void onSuccess(String msg) {

                                    }

                                    @Override
                                    public void onError(String errorMsg) {

                                    }
                                });
                            }

                            // A failed fetch only shows the error; no payment sheet opens.
                            @Override
                            public void onFail(int errCode, String errMsg) {
                                CommonUntil.Toast(mContext, errMsg);
                            }
                        });
                        break;
                    case "delete_order":
                        //删除订单
                        final DialogTool dialogTool = new DialogTool(mContext);
                        dialogTool.dialogShow(mContext.getString(R.string.tips_confirm_delete_order));
                        dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                            @Override
                            public void onDialogOkClick() {
                                FormBody.Builder builder = new FormBody.Builder();
                                builder.add("token", HUserTool.getToken(mContext));
                                builder.add("order_id",ActivityOrderDetails.mId);
                                // Type 0: on success the hint is toasted and the order screen
                                // closes, since the deleted order no longer exists.
                                mHttpRequest.httpPostRequset(Constant.getAppId(mContext)+"/order/delete",builder,null,null,0);
                            }

                            @Override
                            public void onDialogCancelClick() {
                            }
                        });

                        break;
                    case "remind_delivery":
                        //提醒发货
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("token", HUserTool.getToken(mContext));
                        builder.add("order_id",ActivityOrderDetails.mId);
                        builder.add("company_id",ActivityOrderDetails.mCompanyId);
                        builder.add("project_id","");
                        // Type 1 keeps the screen open; the user only sees the server hint.
                        mHttpRequest.httpPostRequset(Constant.getAppId(mContext)+"/order/remind",builder,null,null,1);
                        break;
                    case "cancel_refund":
                        //取消退款
                        FormBody.Builder builder4 = new FormBody.Builder();
                        builder4.add("token", HUserTool.getToken(mContext));
                        builder4.add("order_id",ActivityOrderDetails.mId);
                        // Cancelling a refund uses type 0, so the screen closes on success.
                        mHttpRequest.httpPostRequset(Constant.getAppId(mContext)+"/order/cancel",builder4,null,null,0);
                        break;
                    case "apply_refund":
                        //申请退款
                        Bundle bundle = new Bundle();
                        bundle.putString("id",ActivityOrderDetails.mId);
                        bundle.putString("type","type");
                        CommonUntil.StartActivity(mContext, ActivityApplySubmit.class,bundle);
                        break;
                    case "confirm_delivery":
                        //确认收货
                        FormBody.Builder builder2 = new FormBody.Builder();
                        builder2.add("token",  HUserTool.getToken(mContext));
                        builder2.add("order_id",ActivityOrderDetails.mId);
                        builder2.add("project_id",  "");
                        // Confirming delivery closes the screen on success through type 0.
                        mHttpRequest.httpPostRequset(Constant.getAppId(mContext)+"/order/receive",builder2,null,null,0);
                        break;
                    case "check_logistics":
                        //查看物流
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("id",ActivityOrderDetails.mId);
                        CommonUntil.StartActivity(mContext, ActivityLogistics .class,bundle2);
                        break;
                    case "comment":
                        //立即评价
                        ArrayList<String> arrayList = new ArrayList<>();
                        // Reads product ids from the entity held statically by
                        // ActivityOrderDetails; that entity and its product list must be loaded
                        // before this action is tapped.
                        for(int i = 0;i<ActivityOrderDetails.mEntity.getList().getOrder_detail().getProduct_list().size();i++){
                            arrayList.add(ActivityOrderDetails.mEntity.getList().getOrder_detail().getProduct_list().get(i).getGoods_id());
                        }

                        // Opens the review list with the order id and company id under "id" and
                        // "companyid".
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("id",ActivityOrderDetails.mId);
                        bundle3.putString("companyid",ActivityOrderDetails.mCompanyId);
                        CommonUntil.StartActivity(mContext, EvaluationListActivity.class,bundle3);
                        break;
                    case "check_reason":
                        //查看原因
                        Bundle bundle1 = new Bundle();
                        // The reason text is taken from ActivityOrderDetails.mReason, not fetched
                        // again.
                        bundle1.putString("reason",ActivityOrderDetails.mReason);
                        CommonUntil.StartActivity(mContext, ActivityOrderLookReason.class,bundle1);
                        break;
                    case "confirm_receipt":
                        //确认收款
                        final DialogTool dialogTool1 = new DialogTool(mContext);
                        dialogTool1.dialogShow(mContext.getString(R.string.tips_confirm_get_money));
                        dialogTool1.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                            @Override
                            public void onDialogOkClick() {
                                FormBody.Builder builder = new FormBody.Builder();
                                builder.add("token", HUserTool.getToken(mContext));
                                builder.add("id",ActivityOrderDetails.mId);
                                // This path is passed as written, without the Constant.getAppId
                                // prefix that the other posts use.
                                mHttpRequest.httpPostRequset("apps/order/refundConfirm",builder,null,null,0);
                            }

                            @Override
                            public void onDialogCancelClick() {
                            }
                        });

                        break;
                    case "remind_remittance":
                        // Remittance reminder sends company id, order id, token and an empty
                        // project_id, with type 0.
                        FormBody.Builder builder5 = new FormBody.Builder();
                        builder5.add("company_id",ActivityOrderDetails.mCompanyId);
                        builder5.add("order_id",ActivityOrderDetails.mId);
                        builder5.add("token", HUserTool.getToken(mContext));
                        builder5.add("project_id","");
                        //提醒打款
                        mHttpRequest.httpPostRequset(Constant.getAppId(mContext)+"/order/remittance",builder5,null,null,0);
                        break;
                }

            }
        });
        //颜色设置
        if(btn.getTag() == null){
            btn.setTag(btn.getTextColors());
        }
        // Highlighting matches the label text set above against string resources, so a label that
        // matches none of them keeps the default colour.
        if(btn.getText().equals(mContext.getString(R.string.tips_pay_money))
                ||btn.getText().equals(mContext.getString(R.string.tips_delivery))
                ||btn.getText().equals(mContext.getString(R.string.tips_confirm_get_money))
                ||btn.getText().equals(mContext.getString(R.string.tips_comment))
                ||btn.getText().equals(mContext.getString(R.string.tips_pay))
                ||btn.getText().equals(mContext.getString(R.string.tips_confirm_receipt))){
            btn.setTextColor(ContextCompat.getColor(mContext, R.color.app_btn));
        }else{
            // Restores the colours cached in the tag, undoing any highlight left from a previous
            // row.
            btn.setTextColor((ColorStateList) btn.getTag());
        }
    }

    /**
     * Handles results of the presenter's posts by type; any other type is ignored.
     */
    @Override
    public void onSuccess(String data, int type) {
        if(type ==0){
            try {
                // optString returns an empty string when "hint" is missing, so the toast may be
                // blank; a body that is not JSON only logs the exception, with no toast and no
                // finish.
                JSONObject json = new JSONObject(data);
                CommonUntil.Toast(mContext,json.optString("hint").toString());
                // Closes the order screen so the user returns to the previous screen after the
                // state change.
                mActivity.finish();

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if(type ==1){
            try {
                JSONObject json = new JSONObject(data);
                CommonUntil.Toast(mContext,json.optString("hint").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Any failed post just shows the error message; the screen stays open.
     */
    @Override
    public void onFail(int errCode, String errMsg) {
        CommonUntil.Toast(mContext, errMsg);
    }

}
