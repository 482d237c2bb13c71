/*
 * Lets the user pay the deposit in whole multiples of a unit amount taken from the BondEntity JSON
 * that FragmentBond passes under the key "json". The plus and minus controls change quantity, and
 * the total they display is the amount handed to PayUtils.initBond, together with payment methods
 * copied from the entity. When payment succeeds, through the PayUtils callback or an HHEvent
 * "bond_pay", the screen posts HHEvent "refresh" so the deposit screen reloads, then pops itself.
 * The tag-0 GET re-requests the bond data, but its reply is only shown as a toast.
 */
package shifu.java.mine;

import android.os.Bundle;
import android.text.TextUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;

import obvalin.java.entitys.H2Event;
import obvalin.java.entitys.HHEvent;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.pay.PayEntity;
import module.appui.java.pay.PayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentBondPayBinding;

import shifu.java.entity.BondEntity;

public class FragmentBondPay extends BaseFragment<FragmentBondPayBinding> implements HttpRequest {
    PayUtils mPayUtils;
    int page = 1;
    /**
     * pay_num is the unit amount and cur_num is unit times quantity; for example, a unit of 500
     * and a quantity of 3 show 1500.0, since doubles print with a decimal part.
     */
    double pay_num = 0, cur_num;
    /**
     * Quantity never drops below 1.
     */
    int quantity = 1;
    private BondEntity mEntity = new BondEntity();
    double recharge_amount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bond_pay;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "缴纳保证金");
        // Requires arguments holding "json", as FragmentBond supplies them.
        String json = getArguments().getString("json");
        mEntity = GsonUtil.gson().fromJson(json, BondEntity.class);
        if (!TextUtils.isEmpty(mEntity.getList().getRecharge_amount())) {
            // With an empty amount the unit stays 0, so both the hint and the total read 0.0.
            pay_num = Double.parseDouble(mEntity.getList().getRecharge_amount());
        }
        mPayUtils = new PayUtils(mContext, "bond");
        mBinding.tv1.setText("保证金的缴纳需以" + pay_num + "元整为单位！");
        mBinding.tvPayNum.setText("" + pay_num);

        EventBus.getDefault().register(this);
        initData();
        initClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        HHttp.HGet("api/service_order/bond?token=" + HUserTool.getToken(mContext), 0, this);
    }

    private void initClick() {
        mBinding.tvAdd.setOnClickListener(v -> {
            quantity++;
            cur_num = pay_num * quantity;
            mBinding.tvPayNum.setText("" + cur_num);
        });
        mBinding.tvReduce.setOnClickListener(v -> {
            // At quantity 1 a minus tap keeps it at 1, so the total stays equal to one unit.
            if (quantity - 1 >= 1) {
                quantity--;
            } else {
                quantity = 1;
            }
            cur_num = pay_num * quantity;
            mBinding.tvPayNum.setText("" + cur_num);
        });

        mBinding.btnOk.setOnClickListener(v -> {
            if (HComm.onClick()) {
                return;
            }

            // Converts BondEntity's payment entries into the PayEntity beans PayUtils expects,
            // copying icon, id and title in the same order.
            List<PayEntity.ListBean.PaymentListBean> list = new ArrayList<>();
            for (int i = 0; i < mEntity.getList().getPayment_list().size(); i++) {
                PayEntity.ListBean.PaymentListBean bean = new PayEntity.ListBean.PaymentListBean();
                bean.setPayment_icon(mEntity.getList().getPayment_list().get(i).getPayment_icon());
                bean.setPayment_id(mEntity.getList().getPayment_list().get(i).getPayment_id());
                bean.setPayment_title(mEntity.getList().getPayment_list().get(i).getPayment_title());
                list.add(bean);
            }
            // The amount is read from the displayed text, so it is whatever the plus and minus
            // buttons last rendered, or pay_num from init; onError is empty, so a failed payment
            // leaves this screen open.
            mPayUtils.initBond(list, mBinding.tvPayNum.getText().toString().trim(), new PayUtils.PaySuccessListener() {
                @Override
                public void onSuccess(String msg) {
                    // Because this fragment is still registered, its own event() also receives
                    // this refresh, besides FragmentBond's.
                    EventBus.getDefault().post(new HHEvent("refresh"));
                    pop();
                }

                @Override
                public void onError(String err) {
                }
            });
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        hideDialog();
        if (refresh.getMsg().equals("refresh")) {
            page = 1;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event1(HHEvent refresh) {
        if (refresh.getMsg().equals("bond_pay")) {
            // "bond_pay" is handled the same way as the PayUtils success callback: refresh the
            // deposit screen, then close.
            EventBus.getDefault().post(new HHEvent("refresh"));
            pop();
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        if (type == 0) {
            try {
                JSONObject j = new JSONObject(data);
                if (j.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    // Success and failure both show only the hint; the returned data is not
                    // otherwise used.
                    HToast(j.optString("hint"));
                } else {
                    HToast(j.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (type == 1) {
            try {
                JSONObject j = new JSONObject(data);
                if (j.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(j.optString("hint"));
                    EventBus.getDefault().post(new H2Event("FragmentUser", ""));
                } else {
                    HToast(j.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // A failure only dismisses the loading dialog.
        hideDialog();
    }
}
