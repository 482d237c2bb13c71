/*
 * Binds each order to a list card that shows the seller's logo and name, the order's status text,
 * one row per purchased item and a footer amount, and builds a nested row of buttons from the
 * order's action codes. A click on one of these buttons switches on its code. Some codes open a
 * screen with the order id in a Bundle, some ask for confirmation in a dialog first, and most post
 * a form through the shared HttpRequestPresenter. The presenter was built with this adapter as its
 * callback, so its replies come back to this adapter's onSuccess and onFail. A reply with code
 * "40000" calls the RefreshData callback unless the request was sent with type 1, so
 * setRefreshData must be called before such a reply arrives. Payment takes a separate GET whose
 * reply is turned into PayUtils payment options.
 */
package module.store.java.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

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
import module.store.java.entity.OrderEntity;
import module.store.java.view.HttpRequestPresenter;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;

/**
 * Each row's data is an OrderListBean. The class also implements HttpRequest so that it can
 * receive the replies to the form posts made by its own button handlers.
 */
@NBSInstrumented
public class OrderAdapter extends BaseQuickAdapter<OrderEntity.ListBean.OrderListBean, BaseViewHolder> implements HttpRequest {

    /**
     * The Context given at construction, used for images, dialogs, resources and starting
     * activities. Some handlers use mContext, which is inherited from BaseQuickAdapter, rather
     * than this field.
     */
    private Context context;
    /**
     * Created once per adapter with the tag "orderpayAdapter" and reused for every
     * "immediate_payment" click on any row.
     */
    private PayUtils payUtils = null;
    /**
     * The status string passed to the constructor. Inside this class it is only compared against
     * "4" in convert.
     */
    private String mStatus = "";

    /**
     * Host callback that reloads the list after a successful non-type-1 reply. It stays null until
     * setRefreshData is called.
     */
    private RefreshData refreshData;
    /**
     * Replaced on every convert call, so this field only holds the button adapter of the row bound
     * last. Each row's RecyclerView keeps its own adapter through setAdapter.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mStringBaseQuickAdapter = null;
    /**
     * The presenter is given this adapter as its callback, so every httpPostRequset below reports
     * to onSuccess and onFail at the bottom of this class.
     */
    private HttpRequestPresenter httpRequestPresenter = new HttpRequestPresenter(this);

    /**
     * Uses recyclerview_waitpay_item as the layout for each order card and keeps the list it is
     * given as the adapter's data.
     */
    public OrderAdapter(Context context, List<OrderEntity.ListBean.OrderListBean> data, String status) {
        super(R.layout.recyclerview_waitpay_item, data);
        this.context = context;
        mStatus = status;
        payUtils = new PayUtils(context, "orderpayAdapter");
    }

    /**
     * Must be set before any list-changing request succeeds, because onSuccess calls refreshData
     * without a null check.
     */
    public void setRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
    }

    /**
     * Fills one card. The header, the product rows and the button row are rebuilt from the order
     * on every bind.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderEntity.ListBean.OrderListBean orderEntity) {

        // Stops RecyclerView from reusing this holder, so the product rows inflated below and the
        // per-row button adapter stay with the order they were built for.
        baseViewHolder.setIsRecyclable(false);

        ImageView company_img = (ImageView) baseViewHolder.getView(R.id.company_img);
        TextView company_name = (TextView) baseViewHolder.getView(R.id.company_name);
        TextView order_status = (TextView) baseViewHolder.getView(R.id.order_status);
        LinearLayout lin_company = (LinearLayout) baseViewHolder.getView(R.id.lin_company);
        LinearLayout lin_product = (LinearLayout) baseViewHolder.getView(R.id.lin_product);
        TextView tv_price = (TextView) baseViewHolder.getView(R.id.tv_money);
        RecyclerView rv_btn = (RecyclerView) baseViewHolder.getView(R.id.rv_btn);


        order_status.setText(orderEntity.getStatus());
        HImageLoad.getImage(context, company_img, orderEntity.getCompany_logo());
        company_name.setText(orderEntity.getCompany_name());

        // Tapping the seller header opens the company page, with the order's company_id passed
        // under the key "id".
        lin_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderEntity.getCompany_id());
                CommonUntil.gotoCompany(context, bundle);
            }
        });
        orderEntity.getMain_status();
        if (mStatus.equals("4")) {
        }

        // Clears the product rows left by an earlier bind of this holder. Without this step a
        // rebind would stack a second copy of the goods.
        lin_product.removeAllViews();
        // A null or empty goods list leaves the product area blank, with only the footer and the
        // buttons showing.
        if (orderEntity.getGoods_list() != null && orderEntity.getGoods_list().size() > 0) {
            for (int i = 0; i < orderEntity.getGoods_list().size(); i++) {
                // The row is inflated without a parent, so the layout attributes on its XML root
                // are not applied. It takes lin_product's default LayoutParams when it is added.
                View view_product = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_order_product, null);

                ImageView product_img = (ImageView) view_product.findViewById(R.id.img_child);
                TextView product_name = (TextView) view_product.findViewById(R.id.child_name);
                TextView product_type = (TextView) view_product.findViewById(R.id.child_type);
                TextView product_price = (TextView) view_product.findViewById(R.id.child_price);
                TextView product_count = (TextView) view_product.findViewById(R.id.child_count);
                ImageView view = (ImageView) view_product.findViewById(R.id.iv_image);
                OrderEntity.ListBean.OrderListBean.GoodsListBean bean = orderEntity.getGoods_list().get(i);

                HImageLoad.getImage(context, product_img, bean.getGoods_img());
                product_name.setText(bean.getGoods_title());
                product_type.setText(bean.getSpec_info());
                // Prefixes the price with "¥ " and the count with "×". For example, a price of
                // "9.90" and buy_num 2 show as "¥ 9.90" and "×2".
                product_price.setText("¥ " + bean.getGoods_price());
                product_count.setText("×" + bean.getBuy_num());
                lin_product.addView(view_product);

            }
        }
        // order_bottom is shown exactly as the order entity supplies it, with no formatting added
        // here.
        tv_price.setText(orderEntity.getOrder_bottom());
        // Tapping the product area opens the order details screen, with the order id passed under
        // "id".
        lin_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("id", orderEntity.getId());
                CommonUntil.StartActivity(context, ActivityOrderDetails.class, bundle);
            }
        });


        // One inner adapter is built per order, and its data is the order's list of action code
        // strings. Each code becomes one button in rv_btn, laid out by the span-count logic
        // further down.
        mStringBaseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_order_list_btn, orderEntity.getOrderBtn()) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, String item) {
                // Every action uses the same btn_contact view from rv_order_list_btn. Only its
                // label and its click behaviour differ by code.
                Button btn = baseViewHolder.getView(R.id.btn_contact);

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Codes with no matching case do nothing when clicked. The label switch
                        // below has no default either, so such a button keeps the layout's own
                        // text.
                        switch (item) {
                            //立即支付
                            case "immediate_payment":
                                // A GET sent with an empty project_id and request type 2. Its
                                // reply goes to this anonymous callback and not to the adapter's
                                // onSuccess, so a payment never triggers the list refresh.
                                HHttp.HGet("api/order/pending_pay?order_id=" + orderEntity.getId() + "&token=" + HUserTool.getToken(mContext) + "&project_id=", 2, new HttpRequest() {
                                    @Override
                                    public void onSuccess(String data, int type) {
                                        // Copies the icon, id and title of each returned payment
                                        // method into PayEntity beans, because initDetermineOrder
                                        // takes that type. The parsed reply must contain a
                                        // non-null list with a non-null payment_list.
                                        DetermineOrderPaymentListEntity paymentListEntity = GsonUtil.gson().fromJson(data, DetermineOrderPaymentListEntity.class);
                                        List<PayEntity.ListBean.PaymentListBean> list = new ArrayList<>();
                                        for (int i = 0; i < paymentListEntity.getList().getPayment_list().size(); i++) {
                                            PayEntity.ListBean.PaymentListBean bean = new PayEntity.ListBean.PaymentListBean();
                                            bean.setPayment_icon(paymentListEntity.getList().getPayment_list().get(i).getPayment_icon());
                                            bean.setPayment_id(paymentListEntity.getList().getPayment_list().get(i).getPayment_id());
                                            bean.setPayment_title(paymentListEntity.getList().getPayment_list().get(i).getPayment_title());
                                            list.add(bean);
                                        }
                                        // Passes the options, the order id, the endpoint path, the
                                        // wallet_password value from the reply and the amount
                                        // shown. For example, a pay_amount of "12.50" is shown as
                                        // "￥12.50".
                                        payUtils.initDetermineOrder(list, orderEntity.getId(), "api/order/pending_pay", paymentListEntity.getList().getWallet_password(), "￥" + orderEntity.getPay_amount(), new PayUtils.PaySuccessListener() {
                                            @Override
                                            public void onSuccess(String message) {

                                            }

                                            @Override
                                            public void onError(String message) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onFail(int errCode, String errMsg) {
                                        // A failed payment lookup only shows the error text. No
                                        // payment dialog opens.
                                        CommonUntil.Toast(mContext, errMsg);
                                    }
                                });
                                break;
                            //取消订单
                            case "cancel_order":
                                // Cancelling the order asks for confirmation first and then posts
                                // with type 0, so a success refreshes the list.
                                doCancle(orderEntity.getId());
                                break;
                            //删除订单
                            case "delete_order":
                                doDelete(orderEntity.getId());
                                break;
                            //提醒发货
                            case "remind_delivery":
                                // A delivery reminder is posted with type 1, so a successful reply
                                // only shows the server's hint.
                                tips(orderEntity.getCompany_id(), orderEntity.getId());
                                break;
                            //取消退款
                            case "cancel_refund":
                                cancleRebund(orderEntity.getId());
                                break;
                            //申请退款
                            case "apply_refund":
                                // Opens the refund form with the order id. The "type" key carries
                                // the literal string "type".
                                Bundle bundle_rights = new Bundle();
                                bundle_rights.putString("id", orderEntity.getId());
                                bundle_rights.putString("type", "type");
                                CommonUntil.StartActivity(mContext, ActivityApplySubmit.class, bundle_rights);
                                break;
                            //确认收货
                            case "confirm_delivery":
                                confirmOrder(orderEntity.getId());
                                break;
                            //查看物流
                            case "check_logistics":
                                lookOrder(orderEntity.getId());
                                break;
                            //立即评价
                            case "comment":
                                // Collects the goods id of every item. Unlike the bind code above,
                                // this loop does not check goods_list, so it must be non-null when
                                // "comment" is clicked.
                                ArrayList<String> list = new ArrayList<>();
                                for (int i = 0; i < orderEntity.getGoods_list().size(); i++) {
                                    list.add(orderEntity.getGoods_list().get(i).getGoods_id());
                                }
                                comment(orderEntity.getId(), orderEntity.getCompany_id(), list);
                                break;
                            //查看原因
                            case "check_reason":
                                Bundle bd = new Bundle();
                                // getReason() must be non-null here. Its toString() text is passed
                                // to the reason screen under "reason".
                                bd.putString("reason", orderEntity.getReason().toString());
                                CommonUntil.StartActivity(mContext, ActivityOrderLookReason.class, bd);
                                break;
                            //确认收款
                            case "confirm_receipt":
                                confirmRebund(orderEntity.getId());
                                break;
                            //提醒打款
                            case "remind_remittance":
                                // Builds the remittance reminder inline and posts it with type 0,
                                // so a success refreshes the list. rebundTips hits the same
                                // endpoint with type 1, which does not refresh.
                                FormBody.Builder builder2 = new FormBody.Builder();
                                builder2.add("company_id", orderEntity.getCompany_id());
                                builder2.add("order_id", orderEntity.getId());
                                builder2.add("token", HUserTool.getToken(mContext));
                                builder2.add("project_id", "");
                                httpRequestPresenter.httpPostRequset(Constant.getAppId(context) + "/order/remittance", builder2, null, null, 0);
                                break;
                        }
                    }
                });
                // Sets the label when the row is bound, separately from the click switch. Both
                // switches must list the same codes for a button to have both a label and an
                // action.
                switch (item) {
                    case "immediate_payment":
                        btn.setText("立即支付");
                        break;
                    case "cancel_order":
                        btn.setText("取消订单");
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
                }

            }
        };
        // The span count equals the number of buttons, so all buttons share one row in equal
        // columns. For example, three action codes give three columns of one button each.
        // GridLayoutManager rejects a span count below 1, which is why an empty list skips the
        // layout manager and only drops a rebound holder's old buttons. getOrderBtn() must not be
        // null at this point.
        if (orderEntity.getOrderBtn().size() != 0) {
            rv_btn.setLayoutManager(new GridLayoutManager(mContext, orderEntity.getOrderBtn().size()));
            rv_btn.setAdapter(mStringBaseQuickAdapter);
        } else {
            rv_btn.setAdapter(null);
        }

    }

    /**
     * Labels the two buttons of rel_two according to rights_status "0" to "4". Any other value
     * leaves their text unchanged, but the groups have still been switched by dismissBtn.
     */
    private void isRights_status(OrderEntity.ListBean.OrderListBean orderEntity, Button btn_confirm_receipt, Button btn_logistics) {
        dismissBtn();
        rel_two.setVisibility(View.VISIBLE);
        switch (orderEntity.getRights_status()) {
            case "0":
                btn_logistics.setText("联系商家");
                btn_confirm_receipt.setText("申请退款");
                break;
            case "1":
                btn_logistics.setText("联系商家");
                btn_confirm_receipt.setText("取消退款");
                break;
            case "2":
                btn_logistics.setText("联系商家");
                btn_confirm_receipt.setText("提醒打款");
                break;
            case "3":
                btn_logistics.setText("联系商家");
                btn_confirm_receipt.setText("申请退款");
                break;
            case "4":
                // Code "4" turns the confirm button to the dark style and hides the logistics
                // button with INVISIBLE, which, unlike GONE, keeps its space in the layout.
                btn_confirm_receipt.setBackgroundResource(R.drawable.bg_btndark);
                btn_confirm_receipt.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark));
                btn_confirm_receipt.setText("取消订单");
                btn_logistics.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private RelativeLayout rel_one;
    private RelativeLayout rel_two;
    private RelativeLayout rel_three;

    /**
     * rights_status must be a numeric string, because Integer.valueOf throws NumberFormatException
     * otherwise. Any value above 0 takes the refund path and ignores state. For example, "2" goes
     * to isRights_status while "0" falls through to the state checks.
     */
    private void isStatus(OrderEntity.ListBean.OrderListBean orderEntity, Button btn_pay, Button btn_cancel_order, Button btn_contact, Button btn_confirm_receipt, Button btn_logistics, String state, String rights_status) {
        if (Integer.valueOf(rights_status) > 0) {
            isRights_status(orderEntity, btn_confirm_receipt, btn_logistics);
        } else {
            if (state != null) {
                // States "5" to "9" give the confirm button the dark background and dark text, and
                // every other state gives it the login background with white text. The style is
                // applied before the branch below picks the labels.
                if (state.equals("5") || state.equals("6") || state.equals("7") || state.equals("8") || state.equals("9")) {
                    btn_confirm_receipt.setBackgroundResource(R.drawable.bg_btndark);
                    btn_confirm_receipt.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark));
                } else {
                    btn_confirm_receipt.setBackgroundResource(R.drawable.bg_btnlogin);
                    btn_confirm_receipt.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.app_text_white));
                }
                // Each branch first hides both button groups through dismissBtn and then shows
                // exactly one group. A state outside "0" to "9" changes only the style set above.
                if (state.equals("0")) {
                    dismissBtn();
                    rel_three.setVisibility(View.VISIBLE);
                } else if (state.equals("1")) {
                    dismissBtn();
                    rel_two.setVisibility(View.VISIBLE);

                    btn_logistics.setText(context.getString(R.string.Contact_the_merchant));
                    btn_confirm_receipt.setText(context.getString(R.string.tips_delivery));
                } else if (state.equals("2")) {
                    dismissBtn();
                    rel_two.setVisibility(View.VISIBLE);
                } else if (state.equals("3")) {
                    dismissBtn();
                    rel_three.setVisibility(View.VISIBLE);
                    //删除订单
                    btn_contact.setText(context.getString(R.string.tips_delete_order));
                    //查看物流
                    btn_cancel_order.setText(context.getString(R.string.tips_logistics));
                    //立即评论
                    btn_pay.setText(context.getString(R.string.tips_comment));

                } else if (state.equals("4")) {
                    dismissBtn();
                    rel_two.setVisibility(View.VISIBLE);

                    btn_logistics.setText(context.getString(R.string.Contact_the_merchant));
                    btn_confirm_receipt.setText(context.getString(R.string.tips_remind_pay));
                } else if (state.equals("5")) {
                    dismissBtn();
                    rel_two.setVisibility(View.VISIBLE);
                    btn_logistics.setText(context.getString(R.string.Contact_the_merchant));
                    // State "5" sets a label on the logistics button and then removes it with
                    // GONE, leaving only the delete button in rel_two.
                    btn_logistics.setVisibility(View.GONE);
                    btn_confirm_receipt.setText(context.getString(R.string.tips_delete_order));
                } else if (state.equals("6")) {
                    dismissBtn();
                    rel_two.setVisibility(View.VISIBLE);
                    btn_logistics.setText(context.getString(R.string.Contact_the_merchant));
                    btn_confirm_receipt.setText(context.getString(R.string.tips_refund_cancle));
                } else if (state.equals("7")) {
                    dismissBtn();
                    rel_two.setVisibility(View.VISIBLE);
                    btn_logistics.setText(context.getString(R.string.Contact_the_merchant));
                    btn_confirm_receipt.setText(context.getString(R.string.tips_refund_cancle));
                } else if (state.equals("8")) {
                    dismissBtn();
                    rel_two.setVisibility(View.VISIBLE);
                    btn_logistics.setText(context.getString(R.string.tips_delete_order));
                    btn_confirm_receipt.setText(context.getString(R.string.tips_logistics));
                } else if (state.equals("9")) {
                    dismissBtn();
                    rel_two.setVisibility(View.VISIBLE);

                    btn_logistics.setText(context.getString(R.string.Contact_the_merchant));
                    btn_confirm_receipt.setText(context.getString(R.string.tips_delete_order));
                }
            }
        }
    }

    /**
     * Hides rel_two and rel_three so that each caller can then show a single group. rel_one is not
     * touched here.
     */
    private void dismissBtn() {
        rel_two.setVisibility(View.GONE);
        rel_three.setVisibility(View.GONE);
    }

    /**
     * Posts a delivery reminder for the order and company with type 1, so a successful reply shows
     * only the hint.
     */
    private void tips(String cid, String id) {

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", HUserTool.getToken(mContext));
        builder.add("order_id", id);
        builder.add("project_id", "");
        builder.add("company_id", cid);

        httpRequestPresenter.httpPostRequset(Constant.getAppId(context) + "/order/remind", builder, null, null, 1);
    }

    /**
     * Posts the same fields to the remittance endpoint with type 1, so a success shows the hint
     * without refreshing the list.
     */
    private void rebundTips(String cid, String id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", HUserTool.getToken(mContext));
        builder.add("order_id", id);
        builder.add("company_id", cid);
        builder.add("project_id", "");
        httpRequestPresenter.httpPostRequset(Constant.getAppId(context) + "/order/remittance", builder, null, null, 1);
    }

    /**
     * payment_id "3" first asks the user to confirm with the balance prompt. Any other id calls
     * initD(4, ...) straight away. payment_id must be non-null.
     */
    private void pay(String payment_id, String id) {
        if (payment_id.equals("3")) {
            DialogTool dialogTool = new DialogTool(context);
            dialogTool.dialogShow(context.getString(R.string.tips_use_balance));
            dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                @Override
                public void onDialogOkClick() {
                    payUtils.initD(4, payment_id, id);
                }

                @Override
                public void onDialogCancelClick() {

                }
            });
        } else {
            payUtils.initD(4, payment_id, id);
        }
    }

    /**
     * Opens the logistics screen with the order id passed under "id".
     */
    private void lookOrder(String id) {
        //查看物流
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        CommonUntil.StartActivity(context, ActivityLogistics.class, bundle);
    }

    /**
     * Posts a receipt confirmation only after the dialog's OK. It is sent with type 0, so a
     * success reloads the list through RefreshData.
     */
    private void confirmOrder(String id) {
        DialogTool dialogTool = new DialogTool(context);
        dialogTool.dialogShow(context.getString(R.string.tips_get_receipt));
        dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
            @Override
            public void onDialogOkClick() {
                //确认收货
                String url = Constant.getAppId(context) + "/order/receive";
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("order_id", id);
                builder.add("project_id", "");
                builder.add("token", HUserTool.getToken(context));
                httpRequestPresenter.httpPostRequset(url, builder, null, null, 0);
            }

            @Override
            public void onDialogCancelClick() {

            }
        });

    }

    /**
     * Opens the evaluation list screen with the order id under "id" and the company id under
     * "companyid". Only these two values are put in the Bundle.
     */
    private void comment(String id, String companyid, ArrayList<String> list) {
        //评论
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("companyid", companyid);
        CommonUntil.StartActivity(context, EvaluationListActivity.class, bundle);
    }


    /**
     * Implemented by the host screen to reload the orders. onSuccess calls it after a request that
     * changed an order succeeds.
     */
    public interface RefreshData {
        void refreshData();
    }

    /**
     * After OK, posts the order id and token to /order/cancel. Unlike most requests here, it sends
     * no project_id.
     */
    private void cancleRebund(String id) {
        DialogTool dialogTool = new DialogTool(context);
        dialogTool.dialogShow(context.getString(R.string.tips_cancle_refund));
        dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
            @Override
            public void onDialogOkClick() {

                FormBody.Builder builder = new FormBody.Builder();
                builder.add("token", HUserTool.getToken(mContext));
                builder.add("order_id", id);
                httpRequestPresenter.httpPostRequset(Constant.getAppId(mContext) + "/order/cancel", builder, null, null, 0);
            }

            @Override
            public void onDialogCancelClick() {

            }
        });
    }

    /**
     * Sends the order id under the key "id", not "order_id", to the refund confirmation endpoint.
     */
    private void confirmRebund(String id) {
        DialogTool dialogTool = new DialogTool(context);
        dialogTool.dialogShow(context.getString(R.string.tips_get_refund));
        dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
            @Override
            public void onDialogOkClick() {

                FormBody.Builder builder = new FormBody.Builder();
                builder.add("token", HUserTool.getToken(mContext));
                builder.add("id", id);
                httpRequestPresenter.httpPostRequset(Constant.getAppId(mContext) + "/order/refund_confirm", builder, null, null, 0);
            }

            @Override
            public void onDialogCancelClick() {

            }
        });
    }

    /**
     * The prompt text is a literal string here, while the other dialogs take their prompt from
     * string resources.
     */
    private void doCancle(String id) {
        DialogTool dialogTool = new DialogTool(context);
        dialogTool.dialogShow("确定取消订单？");
        dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
            @Override
            public void onDialogOkClick() {
                String url = Constant.getAppId(context) + "/order/cancel_order";
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("order_id", id);
                builder.add("token", HUserTool.getToken(context));
                httpRequestPresenter.httpPostRequset(url, builder, null, null, 0);
            }

            @Override
            public void onDialogCancelClick() {

            }
        });
    }

    /**
     * Posts to /order/delete only after OK. It uses type 0, so a successful delete refreshes the
     * list and the row disappears once the host reloads.
     */
    private void doDelete(String id) {
        DialogTool dialogTool = new DialogTool(context);
        dialogTool.dialogShow(context.getString(R.string.tips_confirm_delete_order));
        dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
            @Override
            public void onDialogOkClick() {
                String url = Constant.getAppId(context) + "/order/delete";
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("order_id", id);
                builder.add("token", HUserTool.getToken(context));
                httpRequestPresenter.httpPostRequset(url, builder, null, null, 0);
            }

            @Override
            public void onDialogCancelClick() {

            }
        });
    }


    /**
     * The reply must be JSON with string fields "hint" and "code". The hint is shown for every
     * parsed reply, and the list reloads only when the code is "40000" and type is not 1. For
     * example, {"code":"40000","hint":"ok"} with type 0 shows "ok" and then refreshes. A missing
     * "hint" throws JSONException before anything is shown, and the exception is only printed.
     */
    @Override
    public void onSuccess(String response, int type) {
        try {
            JSONObject object = new JSONObject(response);
            CommonUntil.Toast(context, object.getString("hint"));
            if (object.getString("code").equals("40000")) {
                // type 1 requests only notify and don't reload the list
                if (type != 1) {
                    refreshData.refreshData();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any transport or server failure reported by the presenter is shown as a toast. The list is
     * not refreshed.
     */
    @Override
    public void onFail(int errCode, String errMsg) {
        CommonUntil.Toast(context, errMsg);
    }

}
