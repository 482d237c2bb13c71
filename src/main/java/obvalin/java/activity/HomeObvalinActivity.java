/*
 * Hosts the app's main screen. On creation it asks for storage, fine location and phone-state
 * permissions, starts location updates and loads a root fragment into fl_container. An optional
 * TARGET extra names a fragment class to open: a logged-out user is sent to the login screen
 * instead, the four tab fragments are opened through MainHomeObvalinFragment, and any other class
 * is loaded directly as the root. Each successful location fix is saved to shared preferences and
 * posted on the default EventBus, after which updates stop until the next resume.
 */
package obvalin.java.activity;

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
import com.vondear.rxtool.RxSPTool;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import obvalin.java.entitys.HGLocEvent;
import obvalin.java.fragment.MainHomeObvalinFragment;
import obvalin.java.home.FragmentHome;
import obvalin.java.mine.FragmentMine;
import obvalin.java.order.FragmentMyOrderParent;
import obvalin.java.shifu.FragmentShifu;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import module.login.java.activity.LoginLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityHomeBinding;

/**
 * Acts as its own AMapLocationListener, so onLocationChanged receives the fixes for the client
 * built in initLoc.
 */
public class HomeObvalinActivity extends BaseActivity<ActivityHomeBinding> implements AMapLocationListener {
    public static final String TARGET = "target";
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Created in initLoc. onPause, onResume and onDestroy call methods on it, so they rely on
     * initLoc having run before them.
     */
    private AMapLocationClient mLocationClient = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // start() returns before the user answers. The onGranted callback is empty, and initLoc
        // runs right after without checking what was granted.
        AndPermission.with(mContext)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .start();
        initLoc();

        // 可以禁用右滑退出
        setSwipeBackEnable(false);
        Intent intent = getIntent();
        // TARGET holds a fully qualified fragment class name, which is instantiated by reflection
        // below.
        String target = intent.getStringExtra(TARGET);

        if (target != null) {
            // A target is only opened for a logged-in user. Otherwise the login screen starts and
            // this activity finishes without loading any fragment.
            if (!HUserTool.getLogin(mContext)) {
                HComm.startActivity(mContext, LoginLoginActivity.class);
                finish();
            } else {
                try {
                    // Needs a public no-argument constructor. A class that is not a
                    // SupportFragment fails the cast with ClassCastException, which is not among
                    // the exceptions caught below.
                    SupportFragment targetFg = (SupportFragment) Class.forName(target).newInstance();
                    // The four tab fragments are shown inside MainHomeObvalinFragment instead of
                    // being loaded as the root.
                    boolean isTabTarget = false;
                    if (targetFg instanceof FragmentHome)
                        isTabTarget = true;
                    if (targetFg instanceof FragmentShifu)
                        isTabTarget = true;
                    if (targetFg instanceof FragmentMyOrderParent)
                        isTabTarget = true;
                    if (targetFg instanceof FragmentMine)
                        isTabTarget = true;
                    // Holds every extra of the intent, TARGET included, and is passed on to
                    // whichever fragment is loaded.
                    Bundle extras = intent.getExtras();
                    if (isTabTarget) {
                        // Skips loading when a restored MainHomeObvalinFragment already exists, so a
                        // second root is never stacked.
                        if (findFragment(MainHomeObvalinFragment.class) == null) {
                            if (targetFg instanceof FragmentHome) {
                                // extras is non-null here because a TARGET extra was read. Only
                                // FragmentHome adds index 1; the other tab targets pass the extras
                                // unchanged.
                                extras.putInt("index", 1);
                            }
                            // Only the type of targetFg chose this branch. The instance itself is
                            // dropped, and a new MainHomeObvalinFragment is built from the extras.
                            // For example, a target naming FragmentHome passes {target, index=1}.
                            loadRootFragment(R.id.fl_container, MainHomeObvalinFragment.newInstance(extras));
                        }
                    } else {
                        if (extras != null) {
                            targetFg.setArguments(extras);
                        }
                        // Any other class becomes the root fragment itself, with the intent extras
                        // as its arguments.
                        loadRootFragment(R.id.fl_container, targetFg);
                    }

                } catch (InstantiationException e) {
                    // A failed lookup or instantiation is only printed, so the container stays
                    // empty.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

            }

        } else {
            // Without a target the default main fragment is loaded, again skipped when one was
            // restored.
            if (findFragment(MainHomeObvalinFragment.class) == null) {
                loadRootFragment(R.id.fl_container, MainHomeObvalinFragment.newInstance());
            }
        }
    }

    private void initLoc() {
        mLocationClient = new AMapLocationClient(mContext);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);
        // A successful fix stops the client in onLocationChanged, so the 2000 ms interval only
        // matters while fixes keep failing.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000L);// 2秒
        mLocationOption.setWifiActiveScan(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a usable fix. Any other code is ignored without stopping, so the
            // client keeps retrying every 2 seconds until a fix succeeds or the activity pauses.
            if (aMapLocation.getErrorCode() == 0) {
                String lat = String.valueOf(aMapLocation.getLatitude());
                String lng = String.valueOf(aMapLocation.getLongitude());
                String province = aMapLocation.getProvince();
                String mCityName = aMapLocation.getCity().toString();
                String area = aMapLocation.getDistrict();
                HLog.e("aaa   定位成功   locLat:  " + lat + "  loclng: " + lng + " " + province + mCityName + area);
                // Saved under the keys lat, lng, province, city and area for later readers. The
                // same five values go into the event below.
                RxSPTool.putString(mContext, "lat", lat);
                RxSPTool.putString(mContext, "lng", lng);
                RxSPTool.putString(mContext, "province", province);
                RxSPTool.putString(mContext, "city", mCityName);
                RxSPTool.putString(mContext, "area", area);
                HGLocEvent event = new HGLocEvent();
                event.setLat(lat);
                event.setLng(lng);
                event.setProvince(province);
                event.setCity(mCityName);
                event.setArea(area);
                // Subscribers on the default EventBus receive the fix as an HGLocEvent without
                // referring to this activity.
                EventBus.getDefault().post(event);
                mLocationClient.stopLocation();
            }
        } else {
            // A null location is logged and ends updates until the next onResume.
            HLog.e("xx 定位失败 ");
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: updates only run while the activity is in the foreground, and each
        // resume asks for a fresh fix.
        mLocationClient.stopLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLocationClient.startLocation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    public boolean onSearchRequested() {
        return super.onSearchRequested();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client before the superclass tears down the activity.
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    private long exitTime = 0;
}
