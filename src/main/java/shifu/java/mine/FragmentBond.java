/*
 * Shows the user's deposit balance and lets them either open the payment screen or ask for a
 * refund. A GET under request tag 0 returns the bond data, which is parsed into mEntity. That
 * entity drives the balance text, the refund button state and the embedded web page, and the pay
 * button sends it as JSON to FragmentBondPay. The data is fetched again after a refund POST (tag
 * 2) succeeds or when an HHEvent "refresh" arrives on the main thread. EventBus registration in
 * init is paired with unregistering in onDestroyView.
 */
package shifu.java.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.vondear.rxtool.RxWebViewTool;

import obvalin.java.adapter.WalletAdapter;
import obvalin.java.entitys.H2Event;
import obvalin.java.entitys.HHEvent;

import java.util.HashMap;
import java.util.Map;

import module.appui.java.view.CommonUntil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentBondBinding;

import shifu.java.entity.BondEntity;

public class FragmentBond extends BaseFragment<FragmentBondBinding> implements HttpRequest {
    private WalletAdapter mWalletAdapter;
    int page = 1;
    /**
     * Holds the last bond response parsed under tag 0; it stays an empty instance until the first
     * successful reply, and each later success replaces it whole.
     */
    private BondEntity mEntity = new BondEntity();
    /**
     * The amount still to be paid, as reported by the server; it keeps its previous value, 0 at
     * first, when the field is empty.
     */
    double recharge_amount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bond;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "保证金");

        // Registering here lets a refresh posted while this screen is alive, such as the one
        // FragmentBondPay posts after paying, reload the balance; it must stay matched by the
        // unregister in onDestroyView.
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
        // Tag 0 sends the reply to the first branch of onSuccess; the token travels in the query
        // string.
        HHttp.HGet("api/service_order/bond?token=" + HUserTool.getToken(mContext), 0, this);
    }

    private void initClick() {
        mBinding.btnJiao.setOnClickListener(v -> {
            // A tap is ignored whenever CommonUntil.onClick() returns true.
            if (CommonUntil.onClick()) {
                return;
            }

            FragmentBondPay recharge = new FragmentBondPay();
            Bundle bundle = new Bundle();
            // The whole entity goes along as JSON, so the pay screen can read the unit amount and
            // the payment methods without another request.
            bundle.putString("json", GsonUtil.gson().toJson(mEntity));
            recharge.setArguments(bundle);
            start(recharge);
        });
        mBinding.btnTui.setOnClickListener(v -> {
            // A refund tap does nothing in button state "2", which the server uses for a refund
            // already in progress and which onSuccess also shows greyed out.
            if (CommonUntil.onClick() || mEntity.getList().getButton().equals("2")) {
                return;
            }

            Map<String, String> map = new HashMap<>();
            // The POST carries an empty body; tag 2 routes its reply to the branch that shows the
            // hint and reloads, so the new button state appears.
            HHttp.HPost("api/service_order/refund_bond", map, 2, this);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        hideDialog();
        // Only the "refresh" message reloads; any other HHEvent just dismisses the dialog.
        if (refresh.getMsg().equals("refresh")) {
            initData();
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        // Each tag branch parses the body on its own, and a body that is not valid JSON is only
        // logged.
        if (type == 0) {
            try {
                JSONObject j = new JSONObject(data);
                if (j.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mEntity = GsonUtil.gson().fromJson(data, BondEntity.class);
                    mBinding.tvMoney.setText(mEntity.getList().getBond());

                    //后端返回0不显示，1申请退款(按钮可点击)，2：退款中(按钮不可点击)
                    if (mEntity.getList().getButton().equals("0")) {
                        // State "0" hides only the refund button; the pay button keeps whatever
                        // visibility it already had.
                        mBinding.btnTui.setVisibility(View.GONE);
                    } else if (mEntity.getList().getButton().equals("1")) {
                        mBinding.btnTui.setVisibility(View.VISIBLE);
                    } else if (mEntity.getList().getButton().equals("2")) {
                        // State "2" hides the pay button and turns the refund button into a grey,
                        // white-text label meaning the deposit refund is in progress.
                        mBinding.btnJiao.setVisibility(View.GONE);
                        mBinding.btnTui.setVisibility(View.VISIBLE);
                        mBinding.btnTui.setTextColor(ContextCompat.getColor(mContext, com.evneren.hcomm.R.color.white));
                        mBinding.btnTui.setBackgroundResource(R.drawable.bg_comm_btn_gray);
                        mBinding.btnTui.setText("保证金申请退还中");
                    }

                    //需要充值的金额
                    if (!TextUtils.isEmpty(mEntity.getList().getRecharge_amount())) {
                        recharge_amount = Double.parseDouble(mEntity.getList().getRecharge_amount());
                    }

                    // The WebView is set up again on every successful load before the
                    // server-supplied URL opens, and it is kept from taking focus.
                    RxWebViewTool.initWebView(mContext, mBinding.web);
                    mBinding.web.loadUrl(mEntity.getList().getWeb_url());
                    mBinding.web.setFocusable(false);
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
                    // On success the tag-1 branch also posts an H2Event addressed to
                    // "FragmentUser".
                    EventBus.getDefault().post(new H2Event("FragmentUser", ""));
                } else {
                    HToast(j.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (type == 2) {
            try {
                JSONObject j = new JSONObject(data);
                if (j.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(j.optString("hint"));
                    initData();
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
        // A failure only dismisses the loading dialog; there is no message and no retry.
        hideDialog();
    }
}
