/*
 * Login screen where the user picks a role and then signs in. Tapping btnGz or btnSf stores the
 * role in gid ("1" or "2") and plays a 600 ms AnimatorSet that lifts the chosen button, fades the
 * backgrounds and slides the login panel llDenglu into view. Tapping the same button or rl1 plays
 * the reverse set. The login button posts the trimmed phone, password and gid through HHttp, and
 * onSuccess stores the returned tokens and alias before opening the home screen for that role or
 * the info edit screen. The show and dismiss methods and their listeners share gid and the
 * animatorSet field, which renewAnimatorSet replaces before each run.
 */
package module.login.java.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import cn.jpush.android.api.JPushInterface;

import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxImageTool;

import obvalin.java.activity.HomeObvalinActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import module.hmain.java.activity.MainGuideActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityLoginBinding;

import shifu.java.activity.ActivityInfoEdit;
import shifu.java.activity.HomeShifuActivity;

/**
 * Receives the login reply through the HttpRequest callbacks onSuccess and onFail. mBinding and
 * mImmersionBar are not declared here and are inherited.
 */
@NBSInstrumented
public class LoginLoginActivity extends BaseActivity<ActivityLoginBinding> implements HttpRequest {

    /**
     * Window in milliseconds for the double back press: a second press less than 2000 ms after the
     * first finishes every activity.
     */
    private static final long WAIT_TIME = 2000L;
    /**
     * Only setPwdImage changes it, flipping it between 1 and 0 on each tap.
     */
    private int isEye1 = 1;//1:密码隐藏,0:密码显示
    /**
     * Empty while no role panel is open. It is sent unchanged with login, register and
     * forgot-password, so those carry an empty gid if no role was picked. Click handlers set it at
     * once, the show listeners set it again at animation end, and rl1 and the dismiss listeners
     * clear it.
     */
    private String gid = "";//1雇主,2师傅

    /**
     * Every show and dismiss replaces this AnimatorSet with a fresh one that carries over its
     * listeners. Listeners are added on each call
     * and stay attached until a dismissal ends, so each show must be followed by its own dismiss
     * before the other role is animated.
     */
    private AnimatorSet animatorSet = new AnimatorSet();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The status bar font is later switched between light and dark by the show and dismiss
        // listeners.
        mImmersionBar.transparentBar().init();
        // With swipe-back off, the screen is left only by navigation or by the back handler below.
        setSwipeBackEnable(false);
        // Sets the push alias to an empty string whenever the login screen opens. onSuccess
        // replaces it with the server's alias after a successful login.
        JPushInterface.setAlias(mContext, 0, "");
        initClick();
    }


    private void initClick() {
        //点击雇主
        mBinding.btnGz.setOnClickListener(v -> {
            // A second tap while the employer panel is open closes it. Otherwise gid is set before
            // the animation starts, so a login sent mid-animation already carries role 1.
            if (gid.equals("1")) {
                //动画回去
                obvalinAnimDiss();
            } else {
                //动画
                gid = "1";
                obvalinAnimShow();
            }
        });
        mBinding.rl1.setOnClickListener(v -> {
            // Closes whichever role panel is open and clears gid at once. With gid already empty,
            // nothing animates.
            if (gid.equals("1")) {
                //动画回去
                obvalinAnimDiss();
            } else if (gid.equals("2")) {
                shifuAnimDiss();
            }
            gid = "";
        });
        //点击师傅
        mBinding.btnSf.setOnClickListener(v -> {
            // Worker counterpart of the employer button. While the employer panel is shown,
            // showListener hides this button, so it cannot switch roles directly.
            if (gid.equals("2")) {
                shifuAnimDiss();
            } else {
                gid = "2";
                shifuAnimShow();
            }
        });

        mBinding.btnZhuce.setOnClickListener(v -> {
            // Navigation runs only when HComm.onClick() returns false. gid is passed as a string
            // and is empty if no role was opened.
            if (!HComm.onClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("gid", "" + gid);
                HComm.startActivity(mContext, LoginRegisteredActivity.class, bundle);
            }
        });
        mBinding.rlLoginLoginYj.setOnClickListener(v -> setPwdImage());
        mBinding.btnLoginLoginLogin.setOnClickListener(v -> setPwdInfo());
        mBinding.tvLoginLoginForgetPasswd.setOnClickListener(v -> {
            if (!HComm.onClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("gid", "" + gid);
                HComm.startActivity(mContext, LoginForgetPasswdActivity.class, bundle);
            }
        });
    }

    /**
     * Shows the progress dialog, then posts the trimmed phone and password with gid. No field is
     * checked for emptiness, so empty values go out as empty strings. The 1 is the request tag
     * handed back to onSuccess, which does not read it. Both onSuccess and onFail hide the dialog
     * again.
     */
    private void setPwdInfo() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("username", mBinding.etLoginLoginPhone.getText().toString().trim());
        map.put("password", mBinding.etLoginLoginPwd.getText().toString().trim());
        map.put("gid", gid + "");
        HHttp.HPost(ApiUrl.POST_LOGIN_LOGIN_AUTH_LOGIN, map, 1, this);
    }

    /**
     * 监听登录就行密码的显示与隐藏
     */
    private void setPwdImage() {
        // Each tap swaps the input type and the eye icon and flips isEye1. setSelection then moves
        // the cursor back to the end of the text after the input type change.
        if (isEye1 == 1) {
            mBinding.etLoginLoginPwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);  //显示密码
            mBinding.ivLoginLoginYj.setBackgroundResource(R.mipmap.login_zhengyan);

            isEye1 = 0;
            mBinding.etLoginLoginPwd.setSelection(mBinding.etLoginLoginPwd.getText().length());
        } else if (isEye1 == 0) {
            mBinding.etLoginLoginPwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);  //隐藏密码
            mBinding.ivLoginLoginYj.setBackgroundResource(R.mipmap.login_biyan);

            isEye1 = 1;
            mBinding.etLoginLoginPwd.setSelection(mBinding.etLoginLoginPwd.getText().length());

        }
    }

    /**
     * Parses the login reply. Tokens are read only when code equals
     * Constant.THE_REQUEST_IS_SUCCESSFUL; otherwise the server's hint text is shown. If "list",
     * "rtoken", "ruid" or "alias" is missing, getJSONObject or getString throws JSONException,
     * which is only printed, so nothing is stored and no screen opens. A missing token reads as
     * empty through optString.
     */
    @Override
    public void onSuccess(String result, int TAG) {
        // Hidden before parsing, so the dialog closes even when parsing throws.
        hideDialog();
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);
            //判断请求是否成功
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                JSONObject object1 = jsonObject.getJSONObject("list");
                String token = object1.optString("token");
                String rtoken = object1.getString("rtoken");
                String rid = object1.getString("ruid");
                String alias = object1.getString("alias");
                // The alias, all three tokens and gid are saved before any navigation, so the next
                // screen can read them.
                JPushInterface.setAlias(mContext, 0, alias);
                HUserTool.setRToken(mContext, rtoken);
                HUserTool.setRid(mContext, rid);
                HUserTool.setGid(mContext, gid);
                HUserTool.setToken(mContext, token);
                // Role 1 marks the user logged in and replaces this screen with the employer home.
                // Any other gid, including an empty one, takes the worker branch.
                if (gid.equals("1")) {
                    //如果是雇主的绕过这个填写信息的页面
                    HUserTool.Login(mContext);
                    HComm.startActivity(mContext, HomeObvalinActivity.class);
                    finish();
                } else {
                    // When is_information is "1", the worker is marked logged in and the worker
                    // home replaces this screen. Otherwise ActivityInfoEdit opens without
                    // HUserTool.Login and without finish, so this screen stays underneath it.
                    if (object1.getString("is_information").equals("1")) {
                        //如果是师傅就绕过填写信息的页面
                        HUserTool.Login(mContext);
                        HComm.startActivity(mContext, HomeShifuActivity.class);
                        finish();
                    } else {
                        //如果是师傅就跳到填写信息的页面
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

    /**
     * Finishes the first MainGuideActivity found in RxActivityTool's stack and drops it from that
     * stack. When none is found, activity1 stays null and remove(null) leaves the stack unchanged.
     */
    private void finishGuide() {
        Stack<Activity> activities = RxActivityTool.getActivityStack();
        MainGuideActivity activity1 = null;
        for (Activity activity : activities) {
            if (activity instanceof MainGuideActivity) {
                activity.finish();
                activity1 = (MainGuideActivity) activity;
                break;
            }
        }
        activities.remove(activity1);
    }

    /**
     * Only hides the dialog; no message is shown for a failed request.
     */
    @Override
    public void onFail(int errorCode, String errorMsg) {
        hideDialog();
    }

    /**
     * Attached by obvalinAnimShow. At start it hides btnSf, v2 and llgz so that only the employer
     * controls and the login panel remain. At end it reapplies gid "1", gives btnGz its bordered
     * background and switches the status bar to light font. renewAnimatorSet carries it into the
     * next set, so it also fires at the start and end of the following dismissal, just before
     * dissListener.
     */
    Animator.AnimatorListener showListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            mBinding.v2.setVisibility(View.GONE);
            mBinding.btnSf.setVisibility(View.GONE);
            mBinding.llgz.setVisibility(View.GONE);
            mBinding.llDenglu.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            gid = "1";
            mBinding.btnGz.setBackgroundResource(R.drawable.bg_login_login_box2_white_border);
            mImmersionBar.statusBarDarkFont(false, 0.2f).init();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
    /**
     * Attached by obvalinAnimDiss after the carried-over showListener, so its end callback runs
     * last and turns showListener's gid "1" back to empty. It restores the hidden views and
     * removes both employer listeners, so the next show starts with none carried over. It also
     * returns the status bar to dark font and empties and unfocuses both input fields.
     */
    Animator.AnimatorListener dissListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            gid = "";
            mBinding.v2.setVisibility(View.VISIBLE);
            mBinding.btnSf.setVisibility(View.VISIBLE);
            mBinding.llgz.setVisibility(View.VISIBLE);
            mBinding.llDenglu.setVisibility(View.VISIBLE);
            animatorSet.removeListener(showListener);
            animatorSet.removeListener(dissListener);
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
            mBinding.etLoginLoginPhone.getText().clear();
            mBinding.etLoginLoginPwd.getText().clear();
            mBinding.etLoginLoginPhone.clearFocus();
            mBinding.etLoginLoginPwd.clearFocus();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };


    /**
     * Worker counterpart of showListener. It hides btnGz, v2 and llsf, and at end sets gid "2",
     * the worker button's bordered background and a light status bar font.
     */
    Animator.AnimatorListener showListener2 = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            mBinding.v2.setVisibility(View.GONE);
            mBinding.btnGz.setVisibility(View.GONE);
            mBinding.llsf.setVisibility(View.GONE);
            mBinding.llDenglu.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            gid = "2";
            mBinding.btnSf.setBackgroundResource(R.drawable.bg_login_login_box_white_border);
            mImmersionBar.statusBarDarkFont(false, 0.2f).init();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
    /**
     * Worker counterpart of dissListener. Its end callback runs after the carried showListener2,
     * restores btnGz, v2 and llsf, and removes both worker listeners.
     */
    Animator.AnimatorListener dissListener2 = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            gid = "";
            mBinding.v2.setVisibility(View.VISIBLE);
            mBinding.btnGz.setVisibility(View.VISIBLE);
            mBinding.llsf.setVisibility(View.VISIBLE);
            mBinding.llDenglu.setVisibility(View.VISIBLE);
            animatorSet.removeListener(showListener2);
            animatorSet.removeListener(dissListener2);
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
            mBinding.etLoginLoginPhone.getText().clear();
            mBinding.etLoginLoginPwd.getText().clear();
            mBinding.etLoginLoginPhone.clearFocus();
            mBinding.etLoginLoginPwd.clearFocus();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Starts each run from an empty set, since playTogether on the old set would add to the
     * previous run's animators. Listeners are copied over so that a dismissal still runs the show
     * listener's callbacks.
     */
    private void renewAnimatorSet() {
        AnimatorSet next = new AnimatorSet();
        // getListeners returns null when no listener was ever added, hence the check.
        ArrayList<Animator.AnimatorListener> listeners = animatorSet.getListeners();
        if (listeners != null) {
            for (Animator.AnimatorListener listener : listeners) {
                next.addListener(listener);
            }
        }
        // Listeners are removed before cancel because cancelling a running set fires
        // onAnimationCancel and onAnimationEnd. Without this, for example, dissListener would
        // clear gid and the fields while a new show starts.
        animatorSet.removeAllListeners();
        animatorSet.cancel();
        animatorSet = next;
    }

    /**
     * Eight animations run together for 600 ms. The background and iv2 fade in and iv1 fades out.
     * rl1 shrinks to 75% height. btnGz moves up by h and right by tx while narrowing, and llDenglu
     * slides up from height below its place to 0.
     */
    private void obvalinAnimShow() {
        // Rise of the button: 75dp + 54dp = 129dp.
        int h = RxImageTool.dip2px(75) + RxImageTool.dip2px(54);//上移多高
        // Horizontal shift: on a 1080 px wide screen at density 3, 540 − 294 = 246 px.
        float tx = RxDeviceTool.getScreenWidth(mContext) / 2.0f - RxImageTool.dip2px(98);
        // Starting width, the screen width minus 38dp on each side: 1080 − 228 = 852 px at density
        // 3. It narrows to 120dp, which is 360 px.
        float l = RxDeviceTool.getScreenWidth(mContext) - RxImageTool.dip2px(38) * 2;
        // Offset from which llDenglu slides in: on a 2340 px tall screen at density 3, 2340 − 585
        // = 1755 px.
        int height = RxDeviceTool.getScreenHeight(mContext) - RxImageTool.dip2px(195);//登录框下移多高

        ObjectAnimator animator_bg = ObjectAnimator.ofFloat(mBinding.bg, "alpha", 0, 1);
        ObjectAnimator animator_iv1 = ObjectAnimator.ofFloat(mBinding.iv1, "alpha", 1, 0);
        ObjectAnimator animator_iv2 = ObjectAnimator.ofFloat(mBinding.iv2, "alpha", 0, 1);
        ObjectAnimator animator_gzz2 = ObjectAnimator.ofFloat(mBinding.btnGz, "translationX", 0, tx);


        // With the pivot 1 px from the top, the 0.75 scale pulls rl1's bottom edge up instead of
        // shrinking it toward its centre.
        mBinding.rl1.setPivotY(1);
        ObjectAnimator animator_rl1 = ObjectAnimator.ofFloat(mBinding.rl1, "scaleY", 1, 0.75f);
        ObjectAnimator animator_gzz = ObjectAnimator.ofFloat(mBinding.btnGz, "translationY", 0, -h);

        // The width changes through layout params, so the button is really re-measured. Each frame
        // also fixes the height at 40dp and calls requestLayout so that the new size takes effect.
        ValueAnimator animator_btnGz = ValueAnimator.ofInt((int) l, RxImageTool.dip2px(120));
        animator_btnGz.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                mBinding.btnGz.getLayoutParams().width = currentValue;
                mBinding.btnGz.getLayoutParams().height = RxImageTool.dip2px(40);
                mBinding.btnGz.requestLayout();
            }
        });

        ObjectAnimator animator_llDenglu = ObjectAnimator.ofFloat(mBinding.llDenglu, "translationY", height, 0);

        // Must come before playTogether so the animators go into the fresh set rather than the one
        // being cancelled.
        renewAnimatorSet();
        animatorSet.playTogether(animator_bg, animator_iv1, animator_iv2
                , animator_rl1, animator_btnGz, animator_llDenglu, animator_gzz, animator_gzz2);
        animatorSet.setDuration(600);
        // Added after any listeners carried over, so it is called last.
        animatorSet.addListener(showListener);
        animatorSet.start();
        mBinding.btnGz.start();

    }


    /**
     * Plays the values of obvalinAnimShow backwards. dissListener restores the views only when the
     * animation ends.
     */
    private void obvalinAnimDiss() {
        int h = RxImageTool.dip2px(75) + RxImageTool.dip2px(54);//上移多高
        float tx = RxDeviceTool.getScreenWidth(mContext) / 2.0f - RxImageTool.dip2px(98);
        float l = RxDeviceTool.getScreenWidth(mContext) - RxImageTool.dip2px(38) * 2;
        int height = RxDeviceTool.getScreenHeight(mContext) - RxImageTool.dip2px(195);//登录框下移多高

        ObjectAnimator animator_bg = ObjectAnimator.ofFloat(mBinding.bg, "alpha", 1, 0);
        ObjectAnimator animator_iv1 = ObjectAnimator.ofFloat(mBinding.iv1, "alpha", 0, 1);
        ObjectAnimator animator_iv2 = ObjectAnimator.ofFloat(mBinding.iv2, "alpha", 1, 0);
        ObjectAnimator animator_gzz2 = ObjectAnimator.ofFloat(mBinding.btnGz, "translationX", tx, 0);


        mBinding.rl1.setPivotY(1);
        ObjectAnimator animator_rl1 = ObjectAnimator.ofFloat(mBinding.rl1, "scaleY", 0.75f, 1);
        ObjectAnimator animator_gzz = ObjectAnimator.ofFloat(mBinding.btnGz, "translationY", -h, 0);

        ValueAnimator animator_btnGz = ValueAnimator.ofInt(RxImageTool.dip2px(120), (int) l);
        animator_btnGz.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                mBinding.btnGz.getLayoutParams().width = currentValue;
                // Height is fixed at 48dp here against 40dp during show, so the button changes
                // height on the first frame of the dismissal rather than gradually.
                mBinding.btnGz.getLayoutParams().height = RxImageTool.dip2px(48);
                mBinding.btnGz.requestLayout();
            }
        });

        ObjectAnimator animator_llDenglu = ObjectAnimator.ofFloat(mBinding.llDenglu, "translationY", 0, height);

        renewAnimatorSet();
        animatorSet.playTogether(animator_bg, animator_iv1, animator_iv2
                , animator_rl1, animator_btnGz, animator_llDenglu, animator_gzz, animator_gzz2);
        animatorSet.setDuration(600);
        animatorSet.addListener(dissListener);
        animatorSet.start();
        mBinding.btnGz.reverse();

    }


    /**
     * Same steps as obvalinAnimShow, applied to btnSf with a 114dp rise and showListener2.
     */
    private void shifuAnimShow() {
        int h = RxImageTool.dip2px(75) + RxImageTool.dip2px(39);//上移多高
        float tx = RxDeviceTool.getScreenWidth(mContext) / 2.0f - RxImageTool.dip2px(98);
        float l = RxDeviceTool.getScreenWidth(mContext) - RxImageTool.dip2px(38) * 2;
        int height = RxDeviceTool.getScreenHeight(mContext) - RxImageTool.dip2px(195);//登录框下移多高

        ObjectAnimator animator_bg = ObjectAnimator.ofFloat(mBinding.bg, "alpha", 0, 1);
        ObjectAnimator animator_iv1 = ObjectAnimator.ofFloat(mBinding.iv1, "alpha", 1, 0);
        ObjectAnimator animator_iv2 = ObjectAnimator.ofFloat(mBinding.iv2, "alpha", 0, 1);
        // The animator names match the employer version, but every button animator here targets
        // btnSf.
        ObjectAnimator animator_gzz2 = ObjectAnimator.ofFloat(mBinding.btnSf, "translationX", 0, tx);


        mBinding.rl1.setPivotY(1);
        ObjectAnimator animator_rl1 = ObjectAnimator.ofFloat(mBinding.rl1, "scaleY", 1, 0.75f);
        ObjectAnimator animator_gzz = ObjectAnimator.ofFloat(mBinding.btnSf, "translationY", 0, -h);

        ValueAnimator animator_btnSf = ValueAnimator.ofInt((int) l, RxImageTool.dip2px(120));
        animator_btnSf.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                mBinding.btnSf.getLayoutParams().width = currentValue;
                // 40dp, as in the employer show; the worker dismissal sets 48dp.
                mBinding.btnSf.getLayoutParams().height = RxImageTool.dip2px(40);
                mBinding.btnSf.requestLayout();
            }
        });

        ObjectAnimator animator_llDenglu = ObjectAnimator.ofFloat(mBinding.llDenglu, "translationY", height, 0);

        renewAnimatorSet();
        animatorSet.playTogether(animator_bg, animator_iv1, animator_iv2
                , animator_rl1, animator_btnSf, animator_llDenglu, animator_gzz, animator_gzz2);
        animatorSet.setDuration(600);
        animatorSet.addListener(showListener2);
        animatorSet.start();
        mBinding.btnSf.start();

    }


    /**
     * Same steps as obvalinAnimDiss, applied to btnSf with dissListener2.
     */
    private void shifuAnimDiss() {
        int h = RxImageTool.dip2px(75) + RxImageTool.dip2px(39);//上移多高
        float tx = RxDeviceTool.getScreenWidth(mContext) / 2.0f - RxImageTool.dip2px(98);
        float l = RxDeviceTool.getScreenWidth(mContext) - RxImageTool.dip2px(38) * 2;
        int height = RxDeviceTool.getScreenHeight(mContext) - RxImageTool.dip2px(195);//登录框下移多高

        ObjectAnimator animator_bg = ObjectAnimator.ofFloat(mBinding.bg, "alpha", 1, 0);
        ObjectAnimator animator_iv1 = ObjectAnimator.ofFloat(mBinding.iv1, "alpha", 0, 1);
        ObjectAnimator animator_iv2 = ObjectAnimator.ofFloat(mBinding.iv2, "alpha", 1, 0);
        ObjectAnimator animator_gzz2 = ObjectAnimator.ofFloat(mBinding.btnSf, "translationX", tx, 0);


        mBinding.rl1.setPivotY(1);
        ObjectAnimator animator_rl1 = ObjectAnimator.ofFloat(mBinding.rl1, "scaleY", 0.75f, 1);
        ObjectAnimator animator_gzz = ObjectAnimator.ofFloat(mBinding.btnSf, "translationY", -h, 0);

        ValueAnimator animator_btnSf = ValueAnimator.ofInt(RxImageTool.dip2px(120), (int) l);
        animator_btnSf.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                mBinding.btnSf.getLayoutParams().width = currentValue;
                // 48dp, as in obvalinAnimDiss, so the height jump happens on the first frame.
                mBinding.btnSf.getLayoutParams().height = RxImageTool.dip2px(48);
                mBinding.btnSf.requestLayout();
            }
        });

        ObjectAnimator animator_llDenglu = ObjectAnimator.ofFloat(mBinding.llDenglu, "translationY", 0, height);

        renewAnimatorSet();
        animatorSet.playTogether(animator_bg, animator_iv1, animator_iv2
                , animator_rl1, animator_btnSf, animator_llDenglu, animator_gzz, animator_gzz2);
        animatorSet.setDuration(600);
        animatorSet.addListener(dissListener2);
        animatorSet.start();
        mBinding.btnSf.reverse();

    }


    /**
     * Time of the last back press that showed the exit hint; 0 until the first press.
     */
    private long TOUCH_TIME = 0;

    @Override
    public void onBackPressedSupport() {
        // Example: a press at 10000 ms stores that time and shows the hint. A second press at
        // 11500 ms is 1500 ms later, under WAIT_TIME, so every activity is finished. A press at
        // 12500 ms would instead restart the window. super is never called, so the default back
        // action does not run.
        if ((System.currentTimeMillis() - TOUCH_TIME) < WAIT_TIME) {
            RxActivityTool.finishAllActivity();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            HToast("在按一次退出");
        }
    }


}
