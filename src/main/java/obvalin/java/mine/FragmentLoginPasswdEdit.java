/*
 * Resets the login password from a phone number, a texted verification code and a new password
 * typed twice. The phone field is prefilled from stored preferences, and taps on the code button,
 * the submit button and two eye icons are wired in init. Both network calls report back to this
 * fragment as the HttpRequest callback, and onSuccess tells them apart by tag: 1 for sending the
 * code, 2 for the reset. A sixty-second countdown, tracked through mFlag, blocks repeated code
 * requests and is cancelled when the view is destroyed.
 */
package obvalin.java.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.vondear.rxtool.RxSPTool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import module.login.java.activity.LoginLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentLoginPasswdEditBinding;

@NBSInstrumented
public class FragmentLoginPasswdEdit extends BaseFragment<FragmentLoginPasswdEditBinding> implements HttpRequest {
    /**
     * True while the code countdown runs; getSendCode ignores taps while it is set, and onFinish
     * and onDestroyView clear it.
     */
    private boolean mFlag = false;
    /**
     * Stays null until a code has been sent successfully.
     */
    CountDownTimer mCountDownTimer;

    /**
     * Each password field has its own flag.
     */
    private int isEye1 = 1;// 0 睁眼 1 闭眼
    private int isEye2 = 1;// 0 睁眼 1 闭眼

    private String mType;
    private String gid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_passwd_edit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Sizes the placeholder view v1 to the status bar height so the layout sits below it.
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        getArguments();
        gid = HUserTool.getGid(mContext);
        initTopBar(mBinding.top.toolbar, "登录密码");
        // Prefills the phone field with the number saved under the "mphone" preference key.
        mBinding.etPhoneCode.setText(RxSPTool.getString(mContext,"mphone"));
        initClick();
    }

    private void initClick() {
        mBinding.rvLoginYzCode.setOnClickListener(v -> getSendCode());
        mBinding.btnOk.setOnClickListener(v -> btnSubmit());
        mBinding.rlLoginLoginYj.setOnClickListener(v -> setPwdImage());
        mBinding.rlLoginLoginYj2.setOnClickListener(v -> setPwdImage2());
    }

    /**
     * Toggles the first password field: state 1 (hidden) switches to visible text and state 0
     * switches back, each branch also swapping the eye icon.
     */
    private void setPwdImage() {
        if (isEye1 == 1) {// 密码可见
            mBinding.etPasswdCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mBinding.ivLoginLoginYj.setBackgroundResource(R.mipmap.login_zhengyan);
            isEye1 = 0;
            // Moves the cursor back to the end of the text after the input type changes.
            mBinding.etPasswdCode.setSelection(mBinding.etPasswdCode.getText().length());
        } else if (isEye1 == 0) {// 密码隐藏
            mBinding.etPasswdCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mBinding.ivLoginLoginYj.setBackgroundResource(R.mipmap.login_biyan);
            isEye1 = 1;
            mBinding.etPasswdCode.setSelection(mBinding.etPasswdCode.getText().length());
        }
    }

    /**
     * Same toggle for the confirmation field, with its own flag so the two fields switch
     * independently.
     */
    private void setPwdImage2() {
        if (isEye2 == 1) {// 密码可见
            mBinding.etPasswdCode2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mBinding.ivLoginLoginYj2.setBackgroundResource(R.mipmap.login_zhengyan);
            isEye2 = 0;
            mBinding.etPasswdCode2.setSelection(mBinding.etPasswdCode2.getText().length());
        } else if (isEye2 == 0) {// 密码隐藏
            mBinding.etPasswdCode2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mBinding.ivLoginLoginYj2.setBackgroundResource(R.mipmap.login_biyan);
            isEye2 = 1;
            mBinding.etPasswdCode2.setSelection(mBinding.etPasswdCode2.getText().length());
        }
    }

    /*确认提交  */
    private void btnSubmit() {
        // Checks run in order (phone, code, password, match), and only the first failure is
        // toasted. An empty confirmation field is caught by the mismatch check, since the password
        // is non-empty by then.
        if (TextUtils.isEmpty(mBinding.etPhoneCode.getText().toString().trim())) {
            HToast(getString(R.string.text_login_forget_passwd_please_enter_your_mobile_number));
        } else if (TextUtils.isEmpty(mBinding.etYanzhengCode.getText().toString().trim())){
            HToast("请输入验证码");
        } else if (TextUtils.isEmpty(mBinding.etPasswdCode.getText().toString().trim())){
            HToast("请输入密码");
        } else if (!mBinding.etPasswdCode.getText().toString().trim().equals(mBinding.etPasswdCode2.getText().toString().trim())){
            HToast("确认密码与输入密码不一致");
        } else {
            // The dialog is hidden again in onSuccess or onFail.
            showDialog();
            Map<String, String> map = new HashMap<>();
            map.put("username", mBinding.etPhoneCode.getText().toString().trim());
            map.put("password", mBinding.etPasswdCode.getText().toString().trim());
            map.put("password_confirmation", mBinding.etPasswdCode2.getText().toString().trim());
            map.put("captcha", mBinding.etYanzhengCode.getText().toString().trim());
            // Tag 2 routes the response to the reset branch of onSuccess.
            HHttp.HPost("api/reset_password", map, 2, this);
        }
    }

    /*获取验证码 */
    private void getSendCode() {
        // While a countdown is running, taps do nothing and give no feedback.
        if (!mFlag) {
            if (TextUtils.isEmpty(mBinding.etPhoneCode.getText().toString().trim())) {
                HToast(getString(R.string.text_login_forget_passwd_please_enter_your_mobile_number));
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("username", mBinding.etPhoneCode.getText().toString().trim());
                // The key is MD5 of the current minute as twelve digits (year, month, day, hour,
                // minute). That hash plus a fixed salt is hashed again, so the key changes once
                // per minute.
                String encrypt = HComm.MD5encrypt(GetNowDate());
                String encrypt1 = HComm.MD5encrypt(encrypt + "YOUR_KEY_SALT");
                map.put("key", encrypt1);
                // Tag 1 routes the response to the code branch of onSuccess.
                HHttp.HPost(ApiUrl.POST_LOGIN_FORGET_PWD_AUTHS_ENDCODE, map, 1, this);
            }
        }
    }

    /*开始倒计时*/
    private void startCountDown() {
        // Cancels any earlier timer so two countdowns never update the label at once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Runs sixty seconds with one-second ticks. Integer division truncates, so 59500 ms left
        // shows "等待59秒".
        mCountDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // mFlag is set on the first tick rather than before start(), which CountDownTimer
                // fires right away.
                mFlag = true;
                mBinding.tvLoginYzCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_home));
                mBinding.tvLoginYzCode.setText("等待" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                mBinding.tvLoginYzCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_home));
                // Restores the button label, and clearing mFlag lets a new code be requested.
                mBinding.tvLoginYzCode.setText(getString(R.string.text_login_forget_get_verification_code));
                mFlag = false;
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Formats the device's local time to the minute; used only to build the code request key.
     */
    public String GetNowDate() {
        String temp_str = "";
        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        temp_str = sdf.format(dt);
        return temp_str;
    }

    @Override
    public void onSuccess(String data, int type) {
        // Hides the dialog for both tags, including the code request, which never showed it.
        hideDialog();
        if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Any code other than the success constant shows the server's "hint" text. A
                // malformed body only prints a stack trace, with no message for the user.
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast("验证码已发送,请注意查收!");
                    startCountDown();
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
                    // no timer exists if no code was requested on this screen
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    HToast(jsonObject.optString("hint"));
                    // After a successful reset the session is logged out and stored user data
                    // cleared before the login screen opens.
                    HUserTool.OutLogin(mContext);
                    HUserTool.cleaAllInfo(mContext);
                    HComm.startActivity(mContext,LoginLoginActivity.class);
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
        // Handles failures from either request by showing the error message.
        hideDialog();
        HToast(errMsg);
    }

    @Override
    public void onDestroyView() {
        // Stops the timer so ticks no longer touch the destroyed binding. It is nulled and mFlag
        // cleared so a recreated view starts with the code button enabled.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mFlag = false;
        super.onDestroyView();
    }


}
