/*
 * Screen for adding a bank account for commission payouts. The user picks a bank on a separate
 * selection screen, whose choice comes back through an EventBus BankEvent. The user may request an
 * SMS code, which starts a 60-second countdown on the code button, and then saves the form. Both
 * server calls report to onSuccess or onFail, which tell them apart by request id: 0 for saving
 * and 1 for the SMS code.
 */
package module.appui.java.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.vondear.rxtool.RxSPTool;

import obvalin.java.entitys.HHEvent;

import java.util.HashMap;

import module.appui.java.entitys.BankEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityAddBankCardBinding;

@NBSInstrumented
public class ActivityAddBankcard extends BaseFragment<ActivityAddBankCardBinding> implements HttpRequest {

    /**
     * Name of the chosen bank; empty means none has been picked, which setAddData checks first.
     */
    private String mBankCard = "";

    /**
     * Created anew on each tap of the code button and null before the first tap, which is why
     * onFail and onDestroyView check for null.
     */
    private CountDownTimer countDownTimer;

    /**
     * Stays 0 until a BankEvent arrives; sent as bank_id.
     */
    private int mBankId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must pair with the unregister in onDestroyView so that event() receives the bank choice
        // only while the view exists.
        EventBus.getDefault().register(this);
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, getString(R.string.title_add_acount));
        initClick();

    }

    private void initClick() {
        mBinding.rlSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The selection screen returns its choice by posting a BankEvent, not as a result
                // value.
                start(new ActivitySelectOpenAccount());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                setAddData();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mBinding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Runs 60 s with a tick each second; the label shows whole seconds left by integer
                // division, e.g. 42,700 ms shows "42". onFinish restores the label and re-enables
                // the button.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mBinding.btnCode.setText("" + (millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        mBinding.btnCode.setText(mContext.getString(R.string.get_verification_code));
                        mBinding.btnCode.setEnabled(true);
                    }
                };
                countDownTimer.start();
                // Keeps the button disabled until the countdown ends or setBtnPhone resets it, so
                // it can't be tapped again in the meantime.
                mBinding.btnCode.setEnabled(false);
                showDialog();
                initDataPhone();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }
    private void initDataPhone() {
        HashMap<String, String> mHashMap = new HashMap<>();
        // Phone number is read from shared preferences under "mphone".
        mHashMap.put("username", RxSPTool.getString(mContext, "mphone"));
        // key = MD5(MD5(current date) + salt)
        String md5 = HComm.MD5encrypt(HComm.GetNowDate());
        String key = md5 + "YOUR_SMS_KEY_SALT";
        key = HComm.MD5encrypt(key);
        mHashMap.put("key", key);
        // Request id 1 marks the reply as the SMS request in onSuccess.
        HHttp.HPost("api/sms_verify", mHashMap, 1, this);
    }

    private void setAddData() {
        // Checks run in order, and the first failing one shows its toast and stops; only when all
        // four pass is the save request sent.
        if (mBankCard.equals("")) {
            HToast(mContext.getString(R.string.tips_input_bank));
        } else if (HComm.isEmpty(mBinding.etAccount.getText().toString())) {
            HToast(mContext.getString(R.string.tips_input_card));
        } else if (HComm.isEmpty(mBinding.etName.getText().toString())) {
            HToast(mContext.getString(R.string.tips_input_name));
        } else if (HComm.isEmpty(mBinding.etBankAddress.getText().toString())) {
            HToast(mContext.getString(R.string.tips_input_bank_address));
        } else {
            initData();
        }

    }

    private void initData() {
        showDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("token", HUserTool.getToken(mContext));
        mHashMap.put("type", "2");
        mHashMap.put("account", mBinding.etAccount.getText().toString());
        mHashMap.put("truename", mBinding.etName.getText().toString());
        mHashMap.put("bank_id", mBankId + "");
        mHashMap.put("id", "");
        mHashMap.put("bank_address", mBinding.etBankAddress.getText().toString());
        // Request id 0 marks the reply as the save request in onSuccess.
        HHttp.HPost("api/commission/account_write", mHashMap, 0, this);

    }

    /**
     * Requires countDownTimer to be non-null; cancelling stops pending ticks, which would
     * otherwise overwrite the restored label.
     */
    private void setBtnPhone() {
        mBinding.btnCode.setText(mContext.getString(R.string.get_verification_code));
        countDownTimer.cancel();
        mBinding.btnCode.setEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BankEvent bank) {
        // Only events tagged "SelectOpenAccountAdapter" update the choice; other BankEvents are
        // ignored.
        if (bank.getMsg().equals("SelectOpenAccountAdapter")) {
            String backname = bank.getBankname();
            int bankid = bank.getBankid();

            mBinding.tvBackName.setText(backname);
            mBankCard = backname;
            mBankId = bankid;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            // Stops ticks that would otherwise write to the binding of a destroyed view.
            countDownTimer.cancel();
        }

        // A recreated view must have a bank picked again; mBankId keeps its old value until the
        // next pick overwrites it.
        mBankCard = "";
    }

    @Override
    public void onSuccess(String result, int id) {
        hideDialog();
        // On a successful save, the screen shows the hint, posts a REFRESH HHEvent for other
        // subscribers and pops back; any other code shows the hint and stays open.
        if (id == 0) {

            JSONObject j;
            String code = "";
            try {
                j = NBSJSONObjectInstrumentation.init(result);
                code = j.optString("code");

                if (code.equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(j.optString("hint").toString());
                    EventBus.getDefault().post(new HHEvent("REFRESH"));
                    pop();
                } else {
                    HToast(j.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (id == 1) {
            JSONObject j;
            String code = "";
            try {
                j = NBSJSONObjectInstrumentation.init(result);
                code = j.optString("code");

                if (code.equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(j.optString("hint").toString());

                } else {
                    // A failed SMS request resets the countdown so the user can ask for a code
                    // again at once.
                    setBtnPhone();
                    HToast(j.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onFail(int statusCode, String errorInfo) {
        hideDialog();
        // onFail receives no request id, so it resets the code button whenever a timer exists,
        // even when it was the save that failed.
        if (countDownTimer != null) {
            setBtnPhone();
        }
        HToast(errorInfo);
    }
}
