/*
 * Lets the user set a wallet password. They first request an SMS verification code, then submit
 * the phone number, the code and the password twice to the server. Clicks wired in initClick call
 * getSendCode or btnSubmit, and each posts a form map with a request code: 1 for the verification
 * code, 2 for the password. onSuccess and onFail handle the replies, and onSuccess branches on
 * that code. mFlag blocks repeat code requests while one is in flight or the 60-second countdown
 * runs.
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
import com.vondear.rxtool.RxSPTool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentWalletPasswdEditBinding;

/**
 * 钱包密码修改
 */

public class FragmentWalletPasswdEdit extends BaseFragment<FragmentWalletPasswdEditBinding> implements HttpRequest {



    /**
     * True while a code request is pending or the countdown runs; getSendCode returns at once
     * while it is set.
     */
    private boolean mFlag = false;
    /**
     * 1 means the first password field is masked and 0 means visible; setPwdImage flips it.
     */
    private int isEye1 = 1;
    private int isEye2 = 1;

    /**
     * Null when no countdown is active. onFinish sets it back to null, and onFail checks for null
     * to decide whether to clear mFlag.
     */
    CountDownTimer mCountDownTimer;

    private    String gid;
    private String mType;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_passwd_edit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setStatusBarView(mActivity,mBinding.v1);
        gid = HUserTool.getGid(mContext);
        initTopBar(mBinding.top.toolbar, "钱包密码");
        // Prefills the phone field with the number saved in shared preferences under "mphone".
        mBinding.etPhoneCode.setText(RxSPTool.getString(mContext,"mphone"));
        initClick();
    }

    private void initClick() {
        mBinding.rvLoginYzCode.setOnClickListener(v -> getSendCode());
        mBinding.btnOk.setOnClickListener(v -> btnSubmit());
        mBinding.rlLoginLoginYj.setOnClickListener(v -> setPwdImage());
        mBinding.rlLoginLoginYj2.setOnClickListener(v -> setPwdImage2());
    }

    //显示密碼
    private void setPwdImage() {
        // Changing the input type can move the caret, so setSelection puts it back at the end of
        // the text in both branches.
        if (isEye1 == 1) {
            mBinding.etPasswdCode
                    .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mBinding.ivLoginLoginYj.setBackgroundResource(R.mipmap.login_zhengyan);//睁眼
            isEye1 = 0;
            mBinding.etPasswdCode.setSelection(mBinding.etPasswdCode.getText().length());
        } else if (isEye1 == 0) {
            mBinding.etPasswdCode
                    .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mBinding.ivLoginLoginYj.setBackgroundResource(R.mipmap.login_biyan);//闭眼
            isEye1 = 1;
            mBinding.etPasswdCode.setSelection(mBinding.etPasswdCode.getText().length());
        }
    }

    //显示密碼
    private void setPwdImage2() {
        // Same toggle as setPwdImage, but for the confirmation field and its own flag.
        if (isEye2 == 1) {
            mBinding.etPasswdCode2
                    .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mBinding.ivLoginLoginYj2.setBackgroundResource(R.mipmap.login_zhengyan);//睁眼
            isEye2 = 0;
            mBinding.etPasswdCode2.setSelection(mBinding.etPasswdCode2.getText().length());
        } else if(isEye2 == 0){
            mBinding.etPasswdCode2
                    .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mBinding.ivLoginLoginYj2.setBackgroundResource(R.mipmap.login_biyan);//闭眼
            isEye2 = 1;
            mBinding.etPasswdCode2.setSelection(mBinding.etPasswdCode2.getText().length());
        }
    }

    //提交按钮
    private void btnSubmit() {
        // Checks run in order and only the first failure shows a toast. Both passwords are trimmed
        // before comparing, so "abc " matches "abc". An empty confirmation is caught by the
        // mismatch check once the first field is filled.
        if(TextUtils.isEmpty(mBinding.etPhoneCode.getText().toString().trim())){
            HToast(getString(R.string.text_login_forget_passwd_please_enter_your_mobile_number));
        }else if(TextUtils.isEmpty(mBinding.etYanzhengCode.getText().toString().trim())){
            HToast("请输入验证码");
        }else if(TextUtils.isEmpty(mBinding.etPasswdCode.getText().toString().trim())){
            HToast("请输入密码");
        }else if(!mBinding.etPasswdCode.getText().toString().trim().equals(mBinding.etPasswdCode2.getText().toString().trim())){
            HToast("确认密码与输入密码不一致");
        }else {
            // hideDialog in onSuccess or onFail closes this dialog.
            showDialog();
            Map<String, String> map = new HashMap<String, String>();
            map.put("username",mBinding.etPhoneCode.getText().toString().trim());//手机号码
            map.put("password",mBinding.etPasswdCode.getText().toString().trim());//密碼
            map.put("password_confirmation",mBinding.etPasswdCode2.getText().toString().trim());//重複密碼
            map.put("captcha",mBinding.etYanzhengCode.getText().toString().trim());//驗證碼
            // Request code 2 routes the reply to the password branch of onSuccess.
            HHttp.HPost("api/set_wallet_password",map,2,this);
        }
    }

    //发送验证码
    private void getSendCode(){
        // Ignores taps while a request or countdown is active.
        if(mFlag)return;
        if (TextUtils.isEmpty(mBinding.etPhoneCode.getText().toString().trim())) {
            HToast(getString(R.string.text_login_forget_passwd_please_enter_your_mobile_number));
        } else {
            Map<String, String> map = new HashMap<String, String>();
            map.put("username", mBinding.etPhoneCode.getText().toString().trim());
            // The key is MD5 of (MD5 of the current minute's timestamp plus a fixed suffix), so it
            // changes every minute and depends on the device clock.
            map.put("key", HComm.MD5encrypt(HComm.MD5encrypt(GetNowDate()) + "YOUR_KEY_SALT"));
            // Set before posting so a second tap during the request is ignored.
            mFlag = true;
            HHttp.HPost(ApiUrl.POST_LOGIN_FORGET_PWD_AUTHS_ENDCODE, map, 1, this);
        }
    }

    //倒计时
    private void startCountDown(){
        // Runs 60000 ms in 1000 ms steps, so the label counts down by about one second per tick.
        mCountDownTimer =  new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Re-asserting the flag on every tick keeps requests blocked for the whole minute.
                mFlag = true;
                mBinding.tvLoginYzCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_home));
                mBinding.tvLoginYzCode.setText("等待" + millisUntilFinished / 1000+"秒");
            }

            @Override
            public void onFinish() {
                mBinding.tvLoginYzCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_home));
                mBinding.tvLoginYzCode.setText(getString(R.string.text_login_forget_get_verification_code));
                // Re-enables code requests once the minute is over.
                mFlag = false;
                mCountDownTimer = null;
            }
        }.start();
    }

    //时间戳
    public String GetNowDate() {
        String temp_str;
        Date dt = new Date();
        // Minute precision in the device's local time zone, giving twelve digits in the pattern
        // yyyyMMddHHmm.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        temp_str=sdf.format(dt);
        return temp_str;
    }

    @Override
    public void onSuccess(String result, int FLAG_REQUEST_CODE) {
        hideDialog();
        if (FLAG_REQUEST_CODE == 1){
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast("验证码已发送,请注意查收!");
                    // The countdown now keeps mFlag true until it finishes.
                    startCountDown();
                } else {
                        HToast(jsonObject.optString("hint"));
                        // A rejected request clears the flag so the user can retry right away.
                        mFlag = false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mFlag = false;
            }
        }else if(FLAG_REQUEST_CODE == 2){
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.optString("hint"));
                    // Stops the countdown before leaving so it no longer updates this view's
                    // label.
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    pop();
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int what, String result) {
        hideDialog();
        HToast(result);
        // onFail does not know which request failed. It clears the flag only when no countdown is
        // running, so a failed code request can be retried, while an active countdown keeps
        // requests blocked.
        if (mCountDownTimer == null) {
            mFlag = false;
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops timer callbacks from touching the binding after the view is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroyView();
    }


}
