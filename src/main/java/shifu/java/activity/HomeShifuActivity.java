/*
 * Hosts the main screen: it asks for storage, location and phone-state permissions, starts a
 * location lookup, and picks the root fragment from an optional target extra holding a fragment
 * class name. A target that is one of the five tab fragments is routed into MainHomeShifuFragment,
 * and any other is loaded on its own. A user who is not logged in is sent to login instead. The
 * first successful location fix is broadcast as an HSLocEvent over EventBus, after which the
 * client stops. The client is also stopped on pause and destroyed with the activity.
 */
package shifu.java.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HLog;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;


import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import module.login.java.activity.LoginLoginActivity;
import module.store.java.fragment.FragmentClassifyProduct;

import org.greenrobot.eventbus.EventBus;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityHomeBinding;

import shifu.java.entity.HSLocEvent;
import shifu.java.fragment.MainHomeShifuFragment;
import shifu.java.home.FragmentHomeShifu;
import shifu.java.mine.FragmentMessage;
import shifu.java.mine.FragmentMineShifu;
import shifu.java.order.FragmentOrderShifu;

public class HomeShifuActivity extends BaseActivity<ActivityHomeBinding> implements AMapLocationListener {

    public static final String TARGET = "target";
    /**
     * Created in initLoc, which init always calls, so onPause and onDestroy use the client without
     * a null check.
     */
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        //请求权限。
        AndPermission.with(mContext)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE)
                .onGranted(new Action() {
                    // The grant callback is empty, and initLoc runs right after the request
                    // without waiting for the answer.
                    @Override
                    public void onAction(List<String> permissions) {//权限申请成功。
                    }
                })
                .start();
        //请求定位。
        initLoc();
        //去除侧滑效果。
        setSwipeBackEnable(false);

        Intent mIntent = getIntent();
        String target = mIntent.getStringExtra(TARGET);//获取传过来的标签。

        Loger.e("aaa HomeShifuActivity init line:69  ");

        if (target != null) {
            if (!HUserTool.getLogin(mContext)) {//是否已经登录。
                HComm.startActivity(mContext, LoginLoginActivity.class);
                finish();
            } else {
                try {

                    // The target is instantiated by reflection even for tab fragments, where the
                    // instance serves only the instanceof check below; if the class cannot be
                    // found or instantiated, the exception is printed and no fragment is loaded.
                    SupportFragment targetFragment = (SupportFragment) Class.forName(target).newInstance();
                    boolean isHome = false;
                    if (targetFragment instanceof FragmentHomeShifu || targetFragment instanceof FragmentOrderShifu || targetFragment instanceof FragmentClassifyProduct || targetFragment instanceof FragmentMessage || targetFragment instanceof FragmentMineShifu) {
                        isHome = true;
                    }
                    Bundle args = mIntent.getExtras();
                    if (isHome) {
                        // 是主要Fragment中的一个。
                        if (findFragment(MainHomeShifuFragment.class) == null) {
                            if (targetFragment instanceof FragmentHomeShifu) {//如果是第一个首页，就增加参数。
                                // args is not null here because the target came from these extras;
                                // for example, target FragmentHomeShifu passes index 0 along with
                                // the other extras to MainHomeShifuFragment.
                                args.putInt("index", 0);
                            }
                            loadRootFragment(R.id.fl_container, MainHomeShifuFragment.newInstance(args));
                        }
                    } else {
                        // 不是主要Fragment中的一个。
                        if (args != null) {
                            targetFragment.setArguments(args);
                        }
                        loadRootFragment(R.id.fl_container, targetFragment);
                    }

                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {//如果没有标签intent。就直接加载。
            if (findFragment(MainHomeShifuFragment.class) == null) {
                loadRootFragment(R.id.fl_container, MainHomeShifuFragment.newInstance());
            }
        }
    }

    @Override
    protected void onDestroy() {
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLocationClient.stopLocation();
    }

    private void initLoc() {
        mLocationClient = new AMapLocationClient(mContext);
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // High accuracy with a 2000 ms interval and active Wi-Fi scanning; updates keep arriving
        // every 2 seconds until onLocationChanged stops the client.
        mLocationOption.setInterval(2000);
        mLocationOption.setWifiActiveScan(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            // A non-zero error code neither posts nor stops, so the client keeps retrying at the
            // interval until a fix succeeds or the activity pauses.
            if (aMapLocation.getErrorCode() == 0) {
                String locLat = String.valueOf(aMapLocation.getLatitude());
                String locLng = String.valueOf(aMapLocation.getLongitude());
                String province = aMapLocation.getProvince();
                String mCityName = aMapLocation.getCity().toString();
                String area = aMapLocation.getDistrict();
                HLog.e("aaa   定位成功   locLat:  " + locLat + "  loclng: " + locLng + " " + province + mCityName + area);
                HSLocEvent locEvent = new HSLocEvent();
                locEvent.setLat(locLat);
                locEvent.setLng(locLng);
                locEvent.setProvince(province);
                locEvent.setCity(mCityName);
                locEvent.setArea(area);
                EventBus.getDefault().post(locEvent);
                // Stopping after the first good fix makes this a one-shot lookup per launch.
                mLocationClient.stopLocation(); //获取一次定位后停止。
            }
        } else {
            HLog.e("xx 定位失败 ");
            mLocationClient.stopLocation();
        }
    }

    /**
     * This two-argument variant does not call super, so nothing is saved through it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    public boolean onSearchRequested() {
        return super.onSearchRequested();
    }

}
