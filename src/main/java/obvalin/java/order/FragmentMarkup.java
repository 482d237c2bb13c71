/*
 * A screen that adds an extra charge to a service order. The order id comes from the "id"
 * argument. After the amount and work description pass validation, a markup POST is sent (request
 * code 0). Its order_trade then drives a GET for payment options (request code 1), which are
 * handed to PayUtils. Completion returns either through the PayUtils success listener or through
 * an EventBus HHEvent "Markup_pay"; both post "refresh" and pop. EventBus registration spans init
 * to onDestroyView.
 */
package obvalin.java.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.vondear.rxtool.RxKeyboardTool;

import obvalin.java.entitys.HHEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.appui.java.pay.PayEntity;
import module.appui.java.pay.PayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentMarkupBinding;

public class FragmentMarkup extends BaseFragment<FragmentMarkupBinding> implements HttpRequest {
    private int mMaxCount = 140;
    private String content = "";
    private String price = "";
    /**
     * The order id read from the "id" argument; getArguments() must be non-null when init runs.
     */
    private String id;
    /**
     * Created in init with the tag "Markup"; it shows the payment choices after the pay-info reply
     * arrives.
     */
    private PayUtils mPayUtils;
    /**
     * Trade number from the markup reply. It is reused both in the pay-info URL and in initPay.
     */
    private String order_trade;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_markup;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration must happen before payment can complete so that event() receives
        // "Markup_pay"; it is balanced by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        id = getArguments().getString("id");
        initTopBar();
        init();

    }

    //解除注册
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // Only "Markup_pay" is handled. A "refresh" event is posted for other subscribers, then
        // this screen closes.
        if (refresh.getMsg().equals("Markup_pay")) {
            EventBus.getDefault().post(new HHEvent("refresh"));
            pop();
        }
    }


    private void initTopBar() {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "加价");

    }

    private void init() {
        mPayUtils = new PayUtils(mContext, "Markup");

        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxKeyboardTool.hideSoftInput(mContext, mBinding.etContent);
                RxKeyboardTool.hideSoftInput(mContext, mBinding.etPrice);
                // When HComm.onClick() returns true the tap is ignored.
                if (!HComm.onClick()) {
                    price = mBinding.etPrice.getText().toString();
                    // Checks run in order: empty or non-numeric amount, then a zero amount, then
                    // empty content. For example, "abc" fails the first check and "0.00" fails the
                    // second. Only the first failing check shows a toast.
                    if (TextUtils.isEmpty(price) || !isNumber(price)) {
                        HToast("请输入加价金额");
                    } else {
                        if (Double.valueOf(price) == 0) {
                            HToast("加价金额不能为0");
                        } else {
                            content = mBinding.etContent.getText().toString();
                            if (TextUtils.isEmpty(content)) {
                                HToast("请输入加价所需完成的工作内容");
                            } else {
                                submit();
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Parsing with Double.valueOf decides validity, so forms like "1e2" and " 3 " also count as
     * numbers.
     */
    private boolean isNumber(String s) {
        try {
            Double.valueOf(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void submit() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("remark", mBinding.etContent.getText().toString());
        // The values sent are read again from the input fields at submit time.
        params.put("price", mBinding.etPrice.getText().toString());
        HHttp.HPost("api/service_order/markup", params, 0, this);

    }

    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        // On a successful markup, order_trade is taken from list.order_trade and the pay info is
        // requested as code 1 with the token and outTradeNo. A failure code only shows the hint.
        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    order_trade = jsonObject.optJSONObject("list").optString("order_trade");
                    HHttp.HGet("api/service_order/pay?token=" + HUserTool.getToken(mContext) + "&outTradeNo=" + order_trade, 1, this);
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // The reply is parsed as PayEntity and passed to initPay with the payment list,
            // order_trade, the wallet password and the trimmed amount prefixed with "￥". On pay
            // success the screen posts "refresh" and pops; onError does nothing, and a failure
            // code here shows no toast.
            if (type == 1) {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    PayEntity payEntity = GsonUtil.gson().fromJson(data, PayEntity.class);
                    List<PayEntity.ListBean.PaymentListBean> list = payEntity.getList().getPayment_list();
                    mPayUtils.initPay(list, order_trade, payEntity.getList().getWallet_password(), "￥" + mBinding.etPrice.getText().toString().trim(), new PayUtils.PaySuccessListener() {
                        @Override
                        public void onSuccess(String s) {
                            EventBus.getDefault().post(new HHEvent("refresh"));
                            pop();
                        }

                        @Override
                        public void onError(String s) {

                        }
                    });
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // Handles failures of both requests: the dialog is hidden and a network-error toast is
        // shown.
        hideDialog();
        HToast(getString(R.string.net_error));
    }


}
