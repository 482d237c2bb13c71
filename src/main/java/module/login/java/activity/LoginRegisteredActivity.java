/*
 * Drives account sign-up: the user enters a phone number, the password twice, a verification code
 * and an optional invite code, and picks a region from a wheel dialog. The form is then posted,
 * and on success the screen logs in with the same credentials and routes the user by role. Every
 * request goes through HHttp.HPost with a type tag (1 send code, 2 register, 3 login), and every
 * reply comes back to onSuccess or onFail, which branch on that tag. mFlag and a 60-second
 * CountDownTimer stop repeated code requests, and the timer is cancelled in onDestroy.
 */
package module.login.java.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.DialogStyle;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.LoadStyle;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.MyWheelDialog;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.callback.OnWheelClickListener;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.entity.Address;

import obvalin.java.activity.HomeObvalinActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import module.hmain.java.activity.BaseWebActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityLoginRegisteredBinding;

import shifu.java.activity.ActivityInfoEdit;
import shifu.java.activity.HomeShifuActivity;

/**
 * 注册
 */
public class LoginRegisteredActivity extends BaseActivity<ActivityLoginRegisteredBinding> implements HttpRequest,
        OnWheelClickListener {

    /**
     * Read from the "gid" intent extra. "1" hides the safety-notice checkbox, skips its check and,
     * after login, goes straight to HomeObvalinActivity.
     */
    private String gid;                  //1 表示雇主
    /**
     * The three region IDs are set only in onOkClick. If no region is picked they are still null
     * when registerPo puts them in the request map.
     */
    private String province_id;          //省id
    private String city_id;              //市id
    private String area_id;              //区id


    private MyWheelDialog mMyWheelDialog;

    /**
     * True while the countdown runs, and getSendCode ignores taps while it is true. onTick sets it
     * and onFinish clears it.
     */
    private boolean mFlag = false;

    /**
     * Kept as a field so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_registered;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTopBar(mBinding.top.toolbar, "账号注册");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gid = bundle.getString("gid");
        }

        // Employer accounts never see the safety notice, so the register handler does not require
        // it for them either.
        if (gid.equals("1")) {
            mBinding.llcbx2.setVisibility(View.GONE);
        }

        // The dialog reports the chosen address back through this activity's onOkClick and
        // onCancelClick.
        mMyWheelDialog = new MyWheelDialog(mContext, DialogStyle.NORMAL, LoadStyle.ALL, this);

        initClick();
    }


    /**
     * 点击事件
     */
    private void initClick() {
        mBinding.rlLoginLoginYj.setOnClickListener(v -> setPwdImage());
        mBinding.rlLoginLoginYj2.setOnClickListener(v -> setPwdImage2());
        mBinding.tvXieyi.setOnClickListener(v -> {
            // The agreement page opens only when HComm.onClick() returns false.
            if (!HComm.onClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "注册协议");
                bundle.putString("url", ApiUrl.APP_AGREEMENT_URL);
                HComm.startActivity(mContext, BaseWebActivity.class, bundle);
            }
        });

        mBinding.tvXieyi2.setOnClickListener(v -> {
            if (!HComm.onClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "人身安全告知书");
                bundle.putString("url", ApiUrl.APP_RS_URL);
                HComm.startActivity(mContext, BaseWebActivity.class, bundle);
            }
        });

        //获取验证码
        mBinding.rvLoginYzCode.setOnClickListener(v -> getSendCode());

        // The checks run in order: agreement box, then the safety notice for non-employers, then
        // matching passwords. The first check that fails shows a toast and stops before any
        // request is sent.
        mBinding.btnLoginRegistered.setOnClickListener(v -> {
            if (!mBinding.cbx.isChecked()) {
                HToast("请阅读用户服务协议");
                return;
            }
            if (!gid.equals("1")) {    //表示当前用户不是雇主
                if (!mBinding.cbx2.isChecked()) {
                    HToast("人身安全告知书");
                    return;
                }
            }
            // Both fields are trimmed before comparing, so "abc " and "abc" count as equal.
            if (!mBinding.etPasswdCode.getText().toString().trim().
                    equals(mBinding.etPasswdCode2.getText().toString().trim())) {
                HToast("确认密码与输入密码不一致");
                return;
            }

            registerPo();
        });

        mBinding.rlLoginDiqu.setOnClickListener(view -> {
            mMyWheelDialog.show();
        });


    }

    /**
     * Posts the sign-up form with tag 2. The reply is handled in onSuccess, which on success
     * starts the login in setPwdInfo.
     */
    private void registerPo() {
        Map<String, String> map = new HashMap<>();
        map.put("username", mBinding.etPhoneCode.getText().toString().trim());
        map.put("password", mBinding.etPasswdCode.getText().toString().trim());
        map.put("password_confirmation", mBinding.etPasswdCode2.getText().toString().trim());
        map.put("captcha", mBinding.etYanzhengCode.getText().toString().trim());
        // An unchecked box is sent as an empty string, not "0".
        map.put("registration_protocol", mBinding.cbx.isChecked() ? "1" : "");
        map.put("life_safety", mBinding.cbx2.isChecked() ? "1" : "");
        map.put("invite_code", mBinding.etYaoqingCode.getText().toString().trim());
        map.put("province_id", province_id);
        map.put("city_id", city_id);
        map.put("area_id", area_id);
        map.put("gid", gid);
        HHttp.HPost(ApiUrl.REGISTER, map, 2, this);
    }

    /**
     * 获取验证码
     */
    private void getSendCode() {
        // Only the phone number is checked locally. If it is empty, a toast is shown and nothing
        // is sent.
        if (!mFlag) {
            if (TextUtils.isEmpty(mBinding.etPhoneCode.getText().toString().trim())) {
                HToast(getString(R.string.text_login_forget_passwd_please_enter_your_mobile_number));
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("username", mBinding.etPhoneCode.getText().toString().trim());
            map.put("gid", gid);
            // The key is the MD5 of (MD5 of the 12-digit minute stamp from GetNowDate, followed by
            // a fixed suffix). It therefore changes every minute.
            map.put("key", HComm.MD5encrypt(HComm.MD5encrypt(GetNowDate()) + "YOUR_KEY_SALT"));
            HHttp.HPost(ApiUrl.POST_LOGIN_FORGET_PWD_AUTHS_ENDCODE, map, 1, this);
        }
    }

    /**
     * 验证码  倒计时
     */
    private void dao() {
        // Runs 60000 ms with a tick every 1000 ms, so the label counts down "等待N秒" from about 60
        // to 1, then onFinish restores the label.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                mFlag = true;
                mBinding.tvLoginYzCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_home));
                mBinding.tvLoginYzCode.setText("等待" + (millisUntilFinished / 1000) + "秒");
            }

            public void onFinish() {
                mBinding.tvLoginYzCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_home));
                mBinding.tvLoginYzCode.setText(getString(R.string.text_login_forget_get_verification_code));
                mFlag = false;
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 获取当前 yyyyMMddHHmm 的时间
     */
    public String GetNowDate() {
        String temp_str = "";
        Date dt = new Date();
        // "yyyyMMddHHmm" always gives 12 digits, down to the minute, in the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        temp_str = sdf.format(dt);
        return temp_str;
    }

    /**
     * 1 means the first password field is masked and 0 means it is shown. Each tap flips the value
     * and swaps the eye icon.
     */
    int isEye1 = 1;

    private void setPwdImage() {
        if (isEye1 == 1) {
            mBinding.etPasswdCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mBinding.ivLoginLoginYj.setBackgroundResource(R.mipmap.login_zhengyan);
            isEye1 = 0;
            // Puts the cursor back at the end of the text after the input type changes.
            mBinding.etPasswdCode.setSelection(mBinding.etPasswdCode.getText().length());
        } else if (isEye1 == 0) {
            mBinding.etPasswdCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mBinding.ivLoginLoginYj.setBackgroundResource(R.mipmap.login_biyan);
            isEye1 = 1;
            mBinding.etPasswdCode.setSelection(mBinding.etPasswdCode.getText().length());
        }
    }

    /**
     * Same toggle as isEye1, for the confirm-password field and its icon.
     */
    int isEye2 = 1;

    private void setPwdImage2() {
        if (isEye2 == 1) {
            mBinding.etPasswdCode2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mBinding.ivLoginLoginYj2.setBackgroundResource(R.mipmap.login_zhengyan);
            isEye2 = 0;
            mBinding.etPasswdCode2.setSelection(mBinding.etPasswdCode2.getText().length());
        } else if (isEye2 == 0) {
            mBinding.etPasswdCode2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mBinding.ivLoginLoginYj2.setBackgroundResource(R.mipmap.login_biyan);
            isEye2 = 1;
            mBinding.etPasswdCode2.setSelection(mBinding.etPasswdCode2.getText().length());
        }
    }


    @Override
    public void onSuccess(String data, int type) {
        // The loading dialog is hidden for every reply tag before the reply is parsed.
        hideDialog();
        if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast("验证码已发送,请注意查收!");
                    // The countdown starts only after the server reports the code as sent. On a
                    // failed send the button stays usable.
                    dao();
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
                    String ss = jsonObject.optString("hint");
                    HToast(ss);

                    // A successful registration does not navigate. It logs in right away with the
                    // same phone number and password.
                    setPwdInfo();
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 3) {
            hideDialog();
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    // getJSONObject and getString throw JSONException if "list", "rtoken", "ruid"
                    // or "is_information" is missing. The catch below only prints it, so no
                    // navigation happens. "token" uses optString, so if it is missing an empty
                    // string is stored.
                    JSONObject object1 = jsonObject.getJSONObject("list");
                    String token = object1.optString("token");
                    String rtoken = object1.getString("rtoken");
                    String ruid = object1.getString("ruid");
                    HUserTool.setRToken(mContext, rtoken);
                    HUserTool.setRid(mContext, ruid);
                    HUserTool.setGid(mContext, gid);
                    HUserTool.setToken(mContext, token);
                    // The tokens and gid are stored before branching, so every route below sees a
                    // saved session.
                    if (gid.equals("1")) {//当身份为雇主时,不需要实名认证时,跳过认证,直接跳转到首页
                        HUserTool.Login(mContext);
                        HComm.startActivity(mContext, HomeObvalinActivity.class);
                        finish();
                    } else {
                        // A non-employer whose "is_information" is "1" is logged in and sent home.
                        // Otherwise ActivityInfoEdit opens without finish(), so this screen stays
                        // on the back stack and HUserTool.Login is not called.
                        if (object1.getString("is_information").equals("1")) {
                            HUserTool.Login(mContext);
                            HComm.startActivity(mContext, HomeShifuActivity.class);
                            finish();
                        } else {
                            HComm.startActivity(mContext, ActivityInfoEdit.class);
                        }
                    }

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
        // Called for any tag. It clears the loading dialog and shows the error message as a toast.
        hideDialog();
        HToast(errMsg);
    }

    private void setPwdInfo() {
        // The dialog shown here is hidden again by onSuccess or onFail when the tag-3 reply
        // arrives.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("username", mBinding.etPhoneCode.getText().toString().trim());
        map.put("password", mBinding.etPasswdCode.getText().toString().trim());
        // String concatenation turns a null gid into the text "null" instead of a null map value.
        map.put("gid", "" + gid);
        HHttp.HPost(ApiUrl.POST_LOGIN_LOGIN_AUTH_LOGIN, map, 3, this);
    }

    /**
     * The dialog's country ID and name are used for the district (area_id and tvQu).
     */
    @Override
    public void onOkClick(Address address) {
        province_id = address.getProvinceID();
        city_id = address.getCityID();
        area_id = address.getCountryID();

        mBinding.tvSheng.setText(address.getProvinceName());
        mBinding.tvShi.setText(address.getCityName());
        mBinding.tvQu.setText(address.getCountryName());
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing to the views of a destroyed activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
