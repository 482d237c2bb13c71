/*
 * Password-recovery screen: the user enters a phone number, requests a verification code, then
 * submits the code with a new password. Both calls go through HHttp with this activity as
 * callback, tagged type 1 for sending the code and type 2 for the reset, and onSuccess branches on
 * that tag. mFlag, set while the 60-second countdown runs, makes further code requests do nothing
 * until it ends. The gid passed in the launch extras is sent with the reset request.
 */
package module.login.java.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityLoginForgetPasswdBinding;

/**
 * 找回密码
 */
@NBSInstrumented
public class LoginForgetPasswdActivity extends BaseActivity<ActivityLoginForgetPasswdBinding> implements HttpRequest {
    private boolean mFlag = false;

    private CountDownTimer mCountDownTimer;

    /**
     * Read from the intent extras; it stays null when no extras are passed and is then sent as
     * null in the reset request.
     */
    private String gid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_forget_passwd;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTopBar(mBinding.top.toolbar, "找回密码");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gid = bundle.getString("gid");
        }
        initClick();
    }

    private void initClick() {
        //获取验证码
        mBinding.rvLoginYzCode.setOnClickListener(v -> {
            getSendCode();
        });
        mBinding.btnOk.setOnClickListener(v -> {
            btnSubmit();
        });
    }

    private void btnSubmit() {
        // Checks phone, code and password in that order and toasts only the first empty field;
        // values are trimmed both when checked and when sent.
        if (TextUtils.isEmpty(mBinding.etPhoneCode.getText().toString().trim())) {
            HToast(getString(R.string.text_login_forget_passwd_please_enter_your_mobile_number));
        } else if (TextUtils.isEmpty(mBinding.etYanzhengCode.getText().toString().trim())) {
            HToast("请输入验证码");
        } else if (TextUtils.isEmpty(mBinding.etPasswdCode.getText().toString().trim())) {
            HToast("请输入密码");
        } else {
            showDialog();
            Map<String, String> map = new HashMap<>();
            map.put("username", mBinding.etPhoneCode.getText().toString().trim());
            map.put("password", mBinding.etPasswdCode.getText().toString().trim());
            map.put("captcha", mBinding.etYanzhengCode.getText().toString().trim());
            map.put("gid", gid);
            HHttp.HPost(ApiUrl.POST_LOGIN_FORGET_PWD_AUTH_FORGETPASSWD,map,2, this);
        }
    }

    private void getSendCode() {
        // While the countdown runs, mFlag is true and a tap does nothing, not even a toast.
        if (!mFlag) {
            if (TextUtils.isEmpty(mBinding.etPhoneCode.getText().toString().trim())) {
                HToast(getString(R.string.text_login_forget_passwd_please_enter_your_mobile_number));
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("username", mBinding.etPhoneCode.getText().toString().trim());
                // The key is the MD5 of the MD5 of the current time to the minute with a fixed
                // suffix appended, so its value changes with each minute of device time.
                map.put("key", HComm.MD5encrypt(HComm.MD5encrypt(GetNowDate()) + "YOUR_SIGN_KEY"));
                HHttp.HPost(ApiUrl.POST_LOGIN_FORGET_PWD_AUTHS_ENDCODE, map, 1, this);
            }
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Runs for 60 seconds with one-second ticks; the first onTick fires right after start(),
        // which is what sets mFlag, and integer division shows 59999 ms as 59.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mFlag = true;
                mBinding.tvLoginYzCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_home));
                mBinding.tvLoginYzCode.setText("等待" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                mBinding.tvLoginYzCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_home));
                mBinding.tvLoginYzCode.setText(getString(R.string.text_login_forget_get_verification_code));
                mFlag = false;
            }
        }.start();
    }

    /**
     * Formats the device's current local time as yyyyMMddHHmm, twelve digits at minute resolution,
     * for the code-request key.
     */
    public String GetNowDate() {
        Date dt = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");

        String tmpnoww = sdf.format(dt);

        return tmpnoww;
    }

    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast("验证码已发送,请注意查收!");
                    // The countdown starts only once the server confirms the code was sent, so a
                    // rejected request leaves the button usable.
                    startCountdown();
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.optString("hint"));
                    // On a successful reset the server's hint is shown and the screen closes;
                    // otherwise the hint is shown and the form stays open.
                    finish();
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
        // A transport failure hides the progress dialog and shows the error text; for a code
        // request the countdown does not start.
        hideDialog();
        HToast(errMsg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from writing to the views after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
