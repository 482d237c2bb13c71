/*
 * Runs the form for publishing a service request: it takes the category from the fragment
 * arguments and reads the region, service time, address, price, contact details and photos from
 * the page, then posts them to "api/service/add". The AMap location client supplies coordinates in
 * the background, and the `success` flag it sets gates the submit button. A map page and an image
 * source can also return data through EventBus events, and photos picked through the adapter's add
 * tile arrive in onGetImageSuccess. The photo list keeps an "add" placeholder as its last item,
 * which the submit handler takes out while it builds the JSON. A successful response replaces this
 * page with FragmentFabuSucess.
 */
package obvalin.java.fabu;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.ImageSelect.GetImageSuccessCallback;
import com.evneren.hcomm.ImageSelect.ImageSelectModel;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HLog;
import com.evneren.hcomm.utils.Loger;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.DialogStyle;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.LoadStyle;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.MyWheelDialog;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.callback.OnWheelClickListener;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.entity.Address;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxSPTool;

import obvalin.java.adapter.GetImageAdapter;
import obvalin.java.entitys.HmapEvent;
import obvalin.java.entitys.ImgEvent;
import obvalin.java.view.TimePopup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.appui.java.activity.ActivitySetAddressMap;
import module.appui.java.activity.PreviewImageActivity;
import module.appui.java.view.CommonUntil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentFabuBinding;
import org.obvaren.nsf.ui.fragment.web.CommonWebFragment;

/**
 * @ProjectName: obvalin.java.fabu
 * @Description:发布订单
 */

public class FragmentFabu extends BaseFragment<FragmentFabuBinding> implements HttpRequest, OnWheelClickListener, AMapLocationListener, GetImageSuccessCallback, GetImageAdapter.OnClickPicture {

    /**
     * Request code passed to startImg and checked in onGetImageSuccess; results with any other
     * code leave the photo list unchanged.
     */
    private static final int REQUEST_IMAGE_CERT = 5;
    private String cid = "";
    private String name = "";
    private MyWheelDialog mMyWheelDialog;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;
    /**
     * Set to true only by a location fix with error code 0 and never cleared, so after the first
     * good fix submits are no longer blocked by location.
     */
    private boolean success = false;
    /**
     * Filled by the location fix and overwritten by a point picked on the map page (HmapEvent);
     * sent as the lat and lng strings.
     */
    private String locLat, locLng;
    private String mCityName;
    private String province, area;
    /**
     * Joined from the time popup as "Y-Mo-D h_ii"; stays "" if no time was picked, and is sent as
     * is.
     */
    String ser_time = "";
    /**
     * Either the "province,city,area" ids from the wheel dialog or "0"; stays "" until the dialog
     * is confirmed.
     */
    String regions_id = "";
    /**
     * Replaced by the image list from ImgEvent or onGetImageSuccess.
     */
    List<String> result = new ArrayList<>();

    private GeocodeSearch geocoderSearch;
    private RegeocodeQuery search;
    /**
     * The last entry is the "add" placeholder, which draws the picker tile, so size minus one is
     * the photo count; three photos give ["u1","u2","u3","add"].
     */
    private List<String> networkImgUrlList = new ArrayList<>();
    private GetImageAdapter mGetImageAdapter;
    /**
     * Upper limit on photos; onClickPicture checks it and works out how many more the picker may
     * return.
     */
    private int mMaxNum = 9;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fabu;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registering here must pair with the unregister in onDestroyView, or a second init on the
        // same instance would register twice.
        initTopBar(mBinding.top.toolbar, "发布需求");
        EventBus.getDefault().register(this);
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        Bundle bundle = getArguments();
        if (null != bundle) {
            cid = bundle.getString("cid");
            name = bundle.getString("name");
            mBinding.btnId.setText(name);
        }

        // Built before location starts so onLocationChanged can run the reverse geocode on the
        // first fix.
        geocoderSearch = new GeocodeSearch(mContext);

        // checkPermission() returns true when the permission is missing: it is asked for then, and
        // location starts once it is granted. Until a fix arrives every submit shows the "定位中"
        // toast.
        if (!checkPermission()) {
            initLoc();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
        mBinding.rvImg.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // Seeding the placeholder gives an empty form a single add tile to tap.
        networkImgUrlList.add("add");
        mGetImageAdapter = new GetImageAdapter(mContext, networkImgUrlList);
        mBinding.rvImg.setAdapter(mGetImageAdapter);
        mGetImageAdapter.setClickInterface(this);
        initClick();
    }

    /**
     * 检查权限
     */
    private boolean checkPermission() {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION};
            for (String pers : permission) {
                if (ContextCompat.checkSelfPermission(mContext, pers) != PackageManager.PERMISSION_GRANTED) {
                    result = true;
                    return result;
                }
            }
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the real permission state, not grantResults; if access was denied nothing starts,
        // so `success` stays false.
        if (!checkPermission()) {
            initLoc();
        }
    }

    /**
     * Asks for a fix every 2000 ms; onLocationChanged stops the updates after the first successful
     * fix.
     */
    private void initLoc() {
        mLocationClient = new AMapLocationClient(mContext);
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);//设置定位监听
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setInterval(2000);//多长时间定位一次
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在重复。
        mLocationOption.setOffset(true); // 可选，设置支持高精度定位结果回调里的location字段的经纬度信息纠偏
        mLocationOption.setWifiActiveScan(true);//可选，设置是否强制刷新WIFI，默认为false，连续定位请设置true
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event1(HmapEvent refresh) {
        hideDialog();
        String address = refresh.getAddress();
        locLat = refresh.getLat();
        locLng = refresh.getLng();
        Loger.e("aaa FragmentFabu onActivityResult line:181  " + address);
        mBinding.etAddress.setText(address);
    }

    private void initClick() {
        mMyWheelDialog = new MyWheelDialog(mContext, DialogStyle.NORMAL, LoadStyle.ALL, this);
        mBinding.rlDiqu.setOnClickListener(v -> {
            mMyWheelDialog.show();
        });
        // Opens the map page only when the field is empty, so an address that is already filled in
        // can be edited by hand.
        mBinding.etAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Loger.e("aaa FragmentFabu onFocusChange line:214  ");
                    if (mBinding.etAddress.getText().toString().trim().equals("")) {
                        CommonUntil.StartActivity(mContext, ActivitySetAddressMap.class);
                    }
                }
            }
        });
        mBinding.etSerTime.setOnClickListener(v -> {
            new TimePopup(mContext, new TimePopup.PoptimeListener() {
                @Override
                public void times(String mcalendarY, String mcalendarMo, String mcalendarD,
                                  String mcalendar_h_ii, String mcalendarYear_h_ii) {
                    String ser_time_re = mcalendarY + "-" + mcalendarMo + "-" + mcalendarD + " " + mcalendarYear_h_ii;
                    ser_time = mcalendarY + "-" + mcalendarMo + "-" + mcalendarD + " " + mcalendar_h_ii;
                    HLog.e("aaa FabuActivity times line:76 " + ser_time);
                    mBinding.etSerTime.setText(mcalendarY + "-" + mcalendarMo + "-" + mcalendarD + " " + mcalendar_h_ii);
                }
            }).showPopupWindow();
        });

        mBinding.btnTijiao.setOnClickListener(v -> {
            // The submit goes ahead only when CommonUntil.onClick() returns false.
            if (!CommonUntil.onClick()) {
                // The phone number is checked before the location state, so a bad number gets its
                // own toast even while location is still pending.
                if (!RxRegTool.isMobileExact(mBinding.etUserPhone.getText().toString().trim())) {
                    HToast("请输入正确的手机格式");
                    return;
                }
                if (success) {
                    showDialog();
                    String url = "";
                    Loger.e("aaa FragmentFabu initClick line:244  " + mGetImageAdapter.getData().size());
                    // A size above 1 means at least one real photo. The placeholder is removed so
                    // it stays out of the JSON and is added back afterwards: ["a","b","add"] sends
                    // ["a","b"]. With no photos, or if the JSON step throws, image is sent as "".
                    if (mGetImageAdapter.getData().size() > 1) {
                        mGetImageAdapter.getData().remove("add");
                        JSONArray jsonArray;
                        try {
                            jsonArray = new JSONArray(mGetImageAdapter.getData());
                            url = jsonArray.toString();
                        } catch (Exception e) {

                        }
                        mGetImageAdapter.getData().add("add");
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("image", url);
                    map.put("category", cid);
                    map.put("service_time", ser_time);
                    map.put("regions_id", regions_id);
                    map.put("address", mBinding.etAddress.getText().toString().trim());
                    map.put("price", mBinding.etPrice.getText().toString().trim());
                    map.put("demand", mBinding.etDemand.getText().toString().trim());
                    map.put("name", mBinding.etUserName.getText().toString().trim());
                    map.put("phone", mBinding.etUserPhone.getText().toString().trim());
                    map.put("lng", locLng);
                    map.put("lat", locLat);
                    map.put("order_resource", "1");
                    // Request code 1 is the only code onSuccess acts on.
                    HHttp.HPost("api/service/add", map, 1, this);
                } else {
                    HToast("定位中,稍后再试");
                }
            }

        });

        mBinding.btnCankao.setOnClickListener(v -> {
            if (!HComm.onClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "参考工价");
                // The category id is added to the reference price URL, so the web page shows
                // prices for the chosen category.
                bundle.putString("url", ApiUrl.REFERENCE_PRICE + cid);
                CommonWebFragment commonWebFragment = new CommonWebFragment();
                commonWebFragment.setArguments(bundle);
                start(commonWebFragment);
            }
        });
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" in the device's default time zone and returns the epoch
     * milliseconds as a decimal string.
     */
    public static String dateToStamp(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long ts = date.getTime();
        String res = String.valueOf(ts);
        return res;
    }

    @Override
    public void onSuccess(String result, int msg) {
        hideDialog();
        if (msg == 1) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.optString("hint"));
                    startWithPop(new FragmentFabuSucess());
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int msg, String result) {
        hideDialog();
        HToast(result);
    }


    @Override
    public void onOkClick(Address address) {
        String province_id = address.getProvinceID();
        // 选择到的市
        String city_id = address.getCityID();
        String area_id = address.getCountryID();
        regions_id = province_id + "," + city_id + "," + area_id;
        if (province_id.equals("0")) {
            regions_id = "0";
        }
        mBinding.tvSheng.setText(address.getProvinceName());
        mBinding.tvShi.setText(address.getCityName());
        mBinding.tvQu.setText(address.getCountryName());
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                success = true;
                locLat = String.valueOf(aMapLocation.getLatitude());
                locLng = String.valueOf(aMapLocation.getLongitude());
                province = aMapLocation.getProvince();
                mCityName = aMapLocation.getCity().toString();
                area = aMapLocation.getDistrict();
                HLog.e("aaa   定位成功   locLat:  " + locLat + "  loclng: " + locLng + " " + province + mCityName + area);
                Loger.e("aaa SignPopup onLocationChanged line:127  " + aMapLocation.toString());
                RxSPTool.putString(mContext, "lat", locLat);
                RxSPTool.putString(mContext, "lng", locLng);
                RxSPTool.putString(mContext, "province", province);
                RxSPTool.putString(mContext, "city", mCityName);
                RxSPTool.putString(mContext, "area", area);
                mLocationClient.stopLocation();

                LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(locLat), Double.valueOf(locLng));
                search = new RegeocodeQuery(latLonPoint, 200, "autonavi");
                geocoderSearch.getFromLocationAsyn(search);
                geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                        if (rCode == 1000) {
                            if (result != null && result.getRegeocodeAddress() != null
                                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                                Loger.e("aaa SignPopup onRegeocodeSearched line:169  " + result.getRegeocodeAddress().getFormatAddress());
                            }
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult result, int rCode) {

                    }
                });

            }
        } else {
            HLog.e("xx 定位失败 ");
            mLocationClient.stopLocation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ImgEvent refresh) {
        hideDialog();
        if (refresh.getMsg() == 5) {
            Loger.e("aaa FragmentFabu event line:142  " + refresh.getImgList().toString());
            networkImgUrlList = refresh.getImgList();
            mGetImageAdapter.setNewData(networkImgUrlList);
            result = refresh.getResult();
        }
    }

    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> result, String domainUrl, List<String> img) {
        hideDialog();
        if (requestCode == REQUEST_IMAGE_CERT) {
            List<String> networkImgUrlList1 = new ArrayList<>();
            ApiUrl.APP_IMG_URL = domainUrl;
            for (int i = 0; i < result.size(); i++) {
                ImageSelectModel.PictureInfo info = result.get(i);
                networkImgUrlList1.add(info.getUrl());
            }
            Loger.e("aaa FragmentFabu onGetImageSuccess line:172  " + networkImgUrlList1);
            // remove(Object) takes out only the first "add", which is the trailing placeholder as
            // long as no real URL equals "add".
            networkImgUrlList.remove("add");
            networkImgUrlList.addAll(networkImgUrlList1);
            networkImgUrlList.add("add");
            mGetImageAdapter.setNewData(networkImgUrlList);
            this.result = img;
        }
    }

    @Override
    public void onClickPicture(int position) {
        if (!mGetImageAdapter.getData().get(position).equals("add")) {
            Intent it = new Intent(mContext, PreviewImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", (ArrayList<String>) mGetImageAdapter.getData());//网址图片集合
            bundle.putInt("position", position);//第几张图片预览
            it.putExtras(bundle);
            startActivity(it);
        } else {
            // Subtracting one leaves out the placeholder: with nine photos the size is 10, so 9 >=
            // 9 and the limit toast is shown.
            if (mGetImageAdapter.getData().size() - 1 >= mMaxNum) {
                HToast("最多上传" + mMaxNum + "张图片");
            } else {
                int picked = mGetImageAdapter.getData().size() - 1;
                // With two photos, ["a","b","add"] gives picked 2 and remaining 7, so the picker
                // may return at most seven more.
                int remaining = mMaxNum - picked;
                startImg(remaining, REQUEST_IMAGE_CERT, null, this);
            }
        }
    }

}
