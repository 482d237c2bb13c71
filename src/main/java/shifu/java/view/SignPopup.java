/*
 * Records a service check-in for one order at the device's current position. Construction starts
 * an AMap location client. The first successful fix fills the coordinate fields, saves them to
 * shared preferences, stops the client and sets success, which gates the sign button. Signing
 * posts order_id, lat, lng and the user token to the service_sign endpoint. When the server
 * reports success, a refresh event goes out on EventBus. Each dismiss call also stops and destroys
 * the location client.
 */
package shifu.java.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HLog;
import com.evneren.hcomm.utils.HToast;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxui.R;

import obvalin.java.entitys.HHEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

public class SignPopup extends BasePopupWindow implements View.OnClickListener ,AMapLocationListener {
    private Context mContext;
    private String order_id;
    private TextView tv_sign;
    private TextView tv_address,tv1;
    private GeocodeSearch geocoderSearch;
    private RegeocodeQuery search;

    /**
     * Both are created in initLoc and released in dismiss. The client keeps reporting every two
     * seconds until a good fix or a null fix stops it.
     */
    private AMapLocationClientOption mLocationOption = null;
    //声明mLocationClient对象
    private AMapLocationClient mLocationClient = null;

    /**
     * Filled only from a fix whose error code is 0, as the string forms of the coordinates and the
     * address parts; locLat and locLng are the values the sign request sends.
     */
    private String locLat,locLng,province,mCityName,area;
    /**
     * Becomes true on the first good fix and is never reset, so signing stays possible after the
     * client has stopped.
     */
    private boolean success = false;

    public SignPopup(Context context, String order_id) {
        super(context);
        this.mContext = context;
        this.order_id = order_id;
        bindEvent();


    }

    /**
     * Looks up the address label and sign button, wires the close and sign clicks, then starts
     * locating, so the fix can arrive while the popup is already showing.
     */
    private void bindEvent() {
        tv1 = (TextView)findViewById(R.id.tv1);
        tv_address = (TextView)findViewById(org.obvaren.nsf.R.id.tv_address);
        tv_sign = (TextView)findViewById(com.evneren.hcomm.R.id.tv_sign);
        findViewById(com.evneren.hcomm.R.id.tv_sign).setOnClickListener(this);
        findViewById(com.evneren.hcomm.R.id.iv_close).setOnClickListener(this);
        geocoderSearch = new GeocodeSearch(mContext);
        // 定位
        initLoc();



    }


    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(org.obvaren.nsf.R.layout.pop_sign);
    }

    /**
     * Sets high-accuracy mode with address lookup and a 2000 ms interval, then starts; results
     * arrive in onLocationChanged because this popup is the registered listener.
     */
    private void initLoc() {
        //初始化client
        mLocationClient = new AMapLocationClient(mContext);
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置发送定位请求的时间间隔,最小值为1000，如果小于1000，按照1000算
        mLocationOption.setInterval(2000);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        mLocationOption.setWifiScan(true);

        mLocationOption.setOffset(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * However the popup closes (close button, sign, a tap outside), the location client is
     * stopped and released with it.
     */
    @Override
    public void dismiss() {
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.evneren.hcomm.R.id.iv_close:
                dismiss();
                break;
            case com.evneren.hcomm.R.id.tv_sign:
                // Without a fix the request is not sent and the popup stays open, showing a long
                // toast that asks the user to wait and retry.
                if(success) {
                    Map<String, String> params = new HashMap<>();
                    params.put("order_id", order_id);
                    params.put("lat", locLat);
                    params.put("lng", locLng);
                    params.put("token", HUserTool.getToken(mContext));
                    // The request runs asynchronously and the popup is dismissed right after it is
                    // queued, so the response is handled only through toasts and the EventBus
                    // event, never through this popup's views.
                    HHttp.HPost("api/service_order/service_sign", params, 1, new HttpRequest() {
                        @Override
                        public void onSuccess(String str, int id) {
                            try {
                                JSONObject json = new JSONObject(str);
                                // The server's hint text is shown either way, and only a code
                                // equal to THE_REQUEST_IS_SUCCESSFUL posts the refresh event. A
                                // body that is not JSON only gets its stack trace printed.
                                if (json.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                                    String ss = json.optString("hint");
                                    HToast.getInstance().showToast(ss);
                                    HHEvent hHEvent = new HHEvent("refresh");
                                    EventBus.getDefault().post(hHEvent);
                                } else {
                                    String ss = json.optString("hint");
                                    HToast.getInstance().showToast(ss);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(int id, String error) {
                            // Transport failures show the generic network error string instead of
                            // a server hint.
                            HToast.getInstance().showToast(mContext.getString(org.obvaren.nsf.R.string.net_error));
                        }
                    });
                    dismiss();
                }else {
                    HToast.getInstance().showLongToast("定位中,请稍后再试");
                }
                break;

        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix stops the client without setting success, so signing stays blocked while this
        // popup is open. A fix with a non-zero error code is ignored and the client keeps running
        // for the next update.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                locLat = String.valueOf(aMapLocation.getLatitude());
                locLng = String.valueOf(aMapLocation.getLongitude());
                province = aMapLocation.getProvince();
                mCityName = aMapLocation.getCity().toString();
                area = aMapLocation.getDistrict();

                // Saves the fix under the keys lat, lng, province, city and area, so the values
                // outlive this popup.
                RxSPTool.putString(mContext, "lat", locLat);
                RxSPTool.putString(mContext, "lng", locLng);
                RxSPTool.putString(mContext, "province", province);
                RxSPTool.putString(mContext, "city", mCityName);
                RxSPTool.putString(mContext, "area", area);
                success = true;
                // Stops after the first good fix, so later movement never changes the coordinates
                // that sign sends.
                mLocationClient.stopLocation();
                tv_address.setText(aMapLocation.getPoiName());
                // Rebuilds the point by parsing back the strings just made from the fix, then asks
                // for a reverse geocode within 200 metres of it.
                LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(locLat), Double.valueOf(locLng));
                search = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(search);
                geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                        // The reverse-geocoded address is only logged, and only when the result
                        // code is 1000 and a formatted address exists; the label keeps the POI
                        // name set above.
                        if (i == 1000) {
                            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {

                                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();

                                Loger.e("aaa SignPopup onRegeocodeSearched line:169  " + address);

                            }
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    }
                });
            }
        } else {
            HLog.e("xx 定位失败 ");
            mLocationClient.stopLocation();
        }
    }
}
