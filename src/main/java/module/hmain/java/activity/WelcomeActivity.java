/*
 * Launch screen that fetches start-up data, offers an app update when the server's Android version
 * differs from the installed version name, and then routes the user onward. On Android M and
 * above, missing storage, location or phone-state permissions are requested first, and the work
 * resumes in the permission callback. The failure paths, the matching-version path and the update
 * dialog's cancel path all end in a one-second delayed message 1 on the shared handler. That
 * handler opens the login screen or a home screen chosen by role, then finishes this activity, and
 * onDestroy clears the pending message, the dialog and any unfinished download.
 */
package module.hmain.java.activity;

import android.Manifest;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.DownloadProgress;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxSPTool;

import obvalin.java.activity.HomeObvalinActivity;

import java.io.File;

import module.Jpush.ToolBadgeNumber;
import module.login.java.activity.LoginLoginActivity;
import module.login.java.entity.StartEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityWelcomeBinding;
import org.obvaren.nsf.util.DialogUtils;

import shifu.java.activity.HomeShifuActivity;

/**
 * 欢迎页
 */
@NBSInstrumented
public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> implements HttpRequest {
    private String is_login = "";
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;
    /**
     * Starts as an empty entity and is replaced by the parsed welcome response in setData.
     */
    StartEntity mStartEntity = new StartEntity();
    private String downloadTag = "download";
    /**
     * Set only when the APK download finishes; onDestroy reads it to decide whether to cancel the
     * download still in progress.
     */
    private boolean isDownComplete;
    private Dialog mUpdateDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // checkPermission returns true when at least one permission is missing, and then
            // initialisation waits for onRequestPermissionsResult, so init() is not reached here
            // as well.
            if (checkPermission()) {
                // 缺少权限时先申请，在授权回调里再初始化
                JPushInterface.requestPermission(mContext);
                return;
            }
        }
        init();
    }

    /**
     * Clears the launcher badge count, then requests the welcome data with request type 1; the
     * response arrives in onSuccess or onFail.
     */
    private void init() {
        ToolBadgeNumber.setBadgeCount(0);
        NBSAppAgent.setLicenseKey("YOUR_NBS_LICENSE_KEY").withLocationServiceEnabled(true).start(getApplicationContext());
        HHttp.HGet(ApiUrl.GET_HOME_WELCOME_SELLERAPP_BASE_INDEX, 1, this);
    }

    @Override
    public void onSuccess(String data, int type) {
        setData(data);
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // A network failure does not stop start-up: navigation still happens after one second.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private boolean checkPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
            for (String permission : permissions) {
                int granted = ContextCompat.checkSelfPermission(mContext, permission);
                if (granted != PackageManager.PERMISSION_GRANTED) {
                    // Returns on the first permission not granted, so true means at least one is
                    // missing and false means all three are granted or the SDK is below M.
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // init() runs whatever the grant results are, so start-up continues even if the user
        // denies the permissions.
        init();
    }

    public void setData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only a code equal to Constant.THE_REQUEST_IS_SUCCESSFUL is parsed into StartEntity;
            // any other code, or a body that is not valid JSON, falls back to the delayed
            // navigation.
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                Gson gson = GsonUtil.gson();
                mStartEntity = gson.fromJson(data, StartEntity.class);
                checkVersion(mStartEntity);
            } else {
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    private void checkVersion(StartEntity data) throws JSONException {
        String serverVersion = data.getList().getAndroid_code();
        // The company phone is saved to shared preferences before the comparison, so it is stored
        // whether or not an update is offered.
        RxSPTool.putString(mContext, "company_phone", data.getList().getCompany_phone());
        String curCode = RxAppTool.getAppVersionName(mContext);
        // Plain string inequality, not an ordering: any difference between the server's
        // android_code and the local version name, older or newer, shows the update dialog.
        if (!serverVersion.equals(curCode)) {
            Dialog dialog = new Dialog(mContext);
            mUpdateDialog = dialog;
            View root = View.inflate(mContext, R.layout.dialog_app_update_layout, null);
            Button btnUpdate = root.findViewById(R.id.btn_update);
            TextView content = root.findViewById(com.evneren.hcomm.R.id.tv_content);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            // Centres the dialog at 80% of screen width; on a 1080-pixel-wide screen that is 864
            // pixels.
            DialogUtils.FitsDialog(mContext, dialog, Gravity.CENTER, (int) (0.8f * RxDeviceTool.getScreenWidth(mContext)), ActionBar.LayoutParams.WRAP_CONTENT);
            dialog.show();
            content.setText(data.getList().getAndroid_updata_msg());
            btnUpdate.setOnClickListener(v -> {
                downLoad(data.getList().getAndroid(), v);
                // Disabling the button after the first tap stops a second download from starting.
                v.setClickable(false);
            });

            // Cancelling the dialog, for example with Back, skips the update and continues to the
            // normal navigation.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    try {
                        handleJump(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            handleJump(data);
        }
    }

    private void handleJump(StartEntity startEntity) throws JSONException {
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private void downLoad(String url, View v) {
        Button btn = (Button) v;
        String fileName = "nsf.apk";
        // The APK is written under a fixed name in the app's external cache directory, and the
        // same path is later passed to the installer.
        String path = getExternalCacheDir() + File.separator + fileName;
        HHttp.downLoad(url, path, new DownloadProgress() {
            @Override
            public void onDownLoad(long totalLength, long downloadLength) {
                runOnUiThread(() -> {
                    // Multiplying by 100 before the long division keeps small fractions from
                    // truncating to zero: 512 of 2048 bytes gives 51200 / 2048 = 25. The text
                    // change is posted to the UI thread through runOnUiThread.
                    btn.setText("已下载: " + (100 * downloadLength / totalLength) + "%");
                });

            }

            @Override
            public void onFail(Throwable e) {
                HToast("下载失败");
                finish();
            }

            @Override
            public void onFinish() {
                // Marked complete before finish() so that onDestroy does not cancel the finished
                // download.
                isDownComplete = true;
                RxAppTool.installApp(mContext, path);
                finish();
            }
        });

    }

    /**
     * Consumes only message 1: a user who is not logged in goes to the login screen, gid "1" to
     * HomeObvalinActivity and gid "2" to HomeShifuActivity; with any other gid no screen is
     * started, and the activity finishes in every case.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 1) {
            if (!HUserTool.getLogin(mContext)) {
                HComm.startActivity(mContext, LoginLoginActivity.class);
            } else {
                if (HUserTool.getGid(mContext).equals("1")) {
                    HComm.startActivity(mContext, HomeObvalinActivity.class);
                } else if (HUserTool.getGid(mContext).equals("2")) {
                    HComm.startActivity(mContext, HomeShifuActivity.class);
                }
            }
            finish();
            return true;
        }
        return false;
    });

    @Override
    protected void onDestroy() {
        // Removing the pending message keeps navigation from firing after the activity is gone,
        // and dismissing the dialog stops its window from outliving the activity.
        handler.removeMessages(1);
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            mUpdateDialog.dismiss();
        }
        if (!isDownComplete) {
            HHttp.cancelDownload();
        }
        super.onDestroy();
    }

    public static final String ACTION_UPDATE = "com.example.android.supportv4.UPDATE.nsf";
    LocalBroadcastManager mLocalBroadcastManager;

}
