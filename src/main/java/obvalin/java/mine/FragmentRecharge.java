/*
 * Shows a wallet top-up screen: a three-column grid of preset recharge options loaded from the
 * server, plus a field for a custom amount. The GET response fills both the grid and the payment
 * methods kept in mEntity, which the pay button later copies into PayEntity beans for PayUtils.
 * EventBus ties it to other screens: it refetches on an H2Event "refresh", closes on an HHEvent
 * "Recharge_pay" or a successful payment, and tells listeners to refresh when its view is
 * destroyed.
 */
package obvalin.java.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.vondear.rxtool.RxKeyboardTool;

import obvalin.java.adapter.RechargeAdapter;
import obvalin.java.entitys.H2Event;
import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.RechargeEntity;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.pay.PayEntity;
import module.appui.java.pay.PayUtils;
import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentRechargeBinding;

public class FragmentRecharge extends BaseFragment<FragmentRechargeBinding> implements HttpRequest, IDoduleListener {

    /**
     * Built with null data, so the grid stays empty until the type 0 response calls setNewData.
     */
    private RechargeAdapter mAdapter;
    /**
     * Selects replace versus append in onSuccess; the H2Event "refresh" handler sets it back to 1
     * so a refetch replaces the list.
     */
    int page = 1;
    DoModule mDoModule;
    PayUtils mPayUtils;
    /**
     * Id of the selected preset option, or empty when none is chosen; it decides whether the typed
     * amount must be valid.
     */
    private String id = "";
    /**
     * Replaced by the parsed type 0 response, whose payment list the pay button copies.
     */
    private RechargeEntity mEntity = new RechargeEntity();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);

        initTopBar(mBinding.top.toolbar, "钱包充值");
        // Registration here is paired with the unregister in onDestroyView, so the @Subscribe
        // handlers run only while the view exists.
        EventBus.getDefault().register(this);
        mAdapter = new RechargeAdapter(null);
        mBinding.rvc.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.rvc.setAdapter(mAdapter);
        mDoModule = new DoModule(mContext, this);
        // The "Recharge" tag is passed with every payment this fragment starts.
        mPayUtils = new PayUtils(mContext, "Recharge");
        initData();
        initClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().post(new HHEvent("refresh"));
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // Request code 0 routes the reply to the first branch of onSuccess.
        HHttp.HGet("api/wallet/recharge?" + "token=" + HUserTool.getToken(mContext), 0, this);
    }


    private void initClick() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's pp() runs before the tapped item is marked, so the selection is
                // reset first; notifyDataSetChanged then redraws the whole grid.
                mAdapter.pp();
                id = mAdapter.getData().get(position).getId();
                Loger.e("aaa FragmentRecharge onItemChildClick line:76  " + id);
                mAdapter.getData().get(position).setCheck(true);
                mAdapter.notifyDataSetChanged();
            }
        });

        mBinding.btnCz.setOnClickListener(v -> {
            // When HComm.onClick() returns true the click is dropped and no validation or payment
            // starts.
            if (HComm.onClick()) return;
            String price = mBinding.etPrice.getText().toString();
            // An empty, invalid or zero amount is rejected when no preset option is selected
            if (TextUtils.isEmpty(id) && isEmptyOrZeroAmount(price)) {
                HToast("请输入正确的充值金额");
            } else {
                // Payment methods from the last server reply are copied field by field into
                // PayEntity beans, the type PayUtils.initRecharge accepts.
                List<PayEntity.ListBean.PaymentListBean> list = new ArrayList<>();
                for (int i = 0; i < mEntity.getList().getPayment_list().size(); i++) {
                    PayEntity.ListBean.PaymentListBean bean = new PayEntity.ListBean.PaymentListBean();
                    bean.setPayment_icon(mEntity.getList().getPayment_list().get(i).getPayment_icon());
                    bean.setPayment_id(mEntity.getList().getPayment_list().get(i).getPayment_id());
                    bean.setPayment_title(mEntity.getList().getPayment_list().get(i).getPayment_title());
                    list.add(bean);
                }
                RxKeyboardTool.hideSoftInput((Activity) mContext);
                RxKeyboardTool.hideSoftInput((Activity) mContext, mBinding.etPrice);
                // The raw text of the amount field is passed along with id, so a selected preset
                // is sent even if the field is empty.
                mPayUtils.initRecharge(list,
                        mBinding.etPrice.getText().toString(), id, new PayUtils.PaySuccessListener() {
                            @Override
                            public void onSuccess(String method) {
                                // Tells listeners that a payment finished before this fragment
                                // leaves the stack.
                                EventBus.getDefault().post(new HHEvent("pay_refresh"));
                                pop();
                            }

                            @Override
                            public void onError(String method) {

                            }
                        }
                );
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(H2Event refresh) {
        hideDialog();
        // Only "refresh" triggers a refetch, but the loading dialog is hidden for every H2Event.
        if (refresh.getMsg().equals("refresh")) {
            page = 1;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // Any other message, including the "refresh" this fragment posts itself in onDestroyView,
        // is ignored here.
        if (refresh.getMsg().equals("Recharge_pay")) {
            EventBus.getDefault().post(new HHEvent("refresh"));
            pop();
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // A body whose code differs from Constant.THE_REQUEST_IS_SUCCESSFUL only shows its
                // hint; the entity and grid keep their old data.
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mEntity = GsonUtil.gson().fromJson(data, RechargeEntity.class);
                    if (page == 1) {
                        mAdapter.setNewData(mEntity.getList().getRecharge());
                    } else {
                        mAdapter.addData(mEntity.getList().getRecharge());
                    }
                    // An empty recharge list marks loading as finished so the adapter stops asking
                    // for more.
                    if (mEntity.getList().getRecharge().size() == 0) {
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.optString("hint"));
                    // On success, other screens are told through an H2Event tagged
                    // "FragmentRecharge".
                    EventBus.getDefault().post(new H2Event("FragmentRecharge", ""));
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
    }

    @Override
    public void typeDo(int type, String hint, String data) {
        // Only the hint is used; type and data are ignored.
        if (!TextUtils.isEmpty(hint)) {
            HToast(hint);
        }
    }

    /**
     * Returns true when the amount cannot be charged: "" gives true, "abc" throws
     * NumberFormatException and gives true, "0.00" parses to 0.0 and gives true, and "10" gives
     * false.
     */
    private boolean isEmptyOrZeroAmount(String price) {
        if (TextUtils.isEmpty(price)) {
            return true;
        }
        try {
            return Double.valueOf(price) == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

}
