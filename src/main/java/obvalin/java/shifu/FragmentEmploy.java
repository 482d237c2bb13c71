/*
 * Builds a direct-hire service order for one provider inside an Android fragment. Arguments give
 * the provider id, category id and category name, and a GET (request type 10) fetches the
 * provider's profile to fill the header and the list of regions the provider serves. The user then
 * picks a region, an address (returned by a map screen through EventBus), a service time and up to
 * nine images. The submit button POSTs every field as request type 1. Both requests report back to
 * onSuccess and onFail, which tell them apart by the int type.
 */
package obvalin.java.shifu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.ImageSelect.GetImageSuccessCallback;
import com.evneren.hcomm.ImageSelect.ImageSelectModel;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HLog;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.MyWheelDialog;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.callback.OnWheelClickListener;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.entity.Address;

import obvalin.java.adapter.GetImageAdapter;
import obvalin.java.entitys.EmolyEntity;
import obvalin.java.entitys.HmapEvent;
import obvalin.java.entitys.ImgEvent;
import obvalin.java.fabu.FragmentFabuSucess;
import obvalin.java.view.FabuAreaPopup;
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
import module.hmain.java.activity.BaseWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentEpmloyBinding;

/**
 * Callbacks write the shared fields (regions_id, ser_time, locLat, locLng, networkImgUrlList), and
 * the submit click reads them when it builds the request map.
 */
public class FragmentEmploy extends BaseFragment<FragmentEpmloyBinding> implements HttpRequest, OnWheelClickListener, GetImageSuccessCallback, GetImageAdapter.OnClickPicture {
    /**
     * These default to empty strings, so when no arguments are given the requests carry empty
     * values rather than null.
     */
    private String offer_uid = "";
    private String cid = "" ;
    private String cname = "";
    private MyWheelDialog mMyWheelDialog;
    /**
     * Holds the uploaded image URLs followed by an "add" sentinel entry. The adapter is created on
     * this list, and submit and onClickPicture treat the last entry as the add cell rather than an
     * image.
     */
    private List<String> networkImgUrlList = new ArrayList<>();
    private GetImageAdapter mGetImageAdapter;
    /**
     * The limit counts real images only, not the "add" cell.
     */
    private int mMaxNum=9;
    /**
     * Passed to startImg and checked in onGetImageSuccess, so that only this picker's results
     * reach the grid.
     */
    private static final int REQUEST_IMAGE_CERT = 5;
    private EmolyEntity mEntity;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_epmloy;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroyView. Without it, HmapEvent and
        // ImgEvent would never reach event1 and event.
        EventBus.getDefault().register(this);
        initTopBar(mBinding.top.toolbar, "直接聘用");
        ImmersionBar.setTitleBar(mActivity, mBinding.vv1);
        Bundle bundle = getArguments();
        if(bundle!=null){
            offer_uid = bundle.getString("offer_uid","");
            cid = bundle.getString("cid","");
            cname = bundle.getString("cname","");
            mBinding.btnId.setText(cname);
        }

        mBinding.rvImg.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // "add" marks the add-picture cell at the end of the list
        networkImgUrlList.add("add");
        mGetImageAdapter = new GetImageAdapter(mContext, networkImgUrlList);
        mBinding.rvImg.setAdapter(mGetImageAdapter);
        mGetImageAdapter.setClickInterface(this);
        initData();
        initClick();
    }

    /**
     * The loading dialog shown here is hidden in onSuccess (type 10) or in onFail.
     */
    private void initData() {
        showDialog();
        //服务商信息
        HHttp.HGet("api/service/add?offer_uid="
                + offer_uid+"&token="+ HUserTool.getToken(mContext), 10, this);
    }
    /**
     * Delivered on the main thread once the map screen picks a place. Until then locLat and locLng
     * stay null, and submit puts them into the map as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event1(HmapEvent refresh) {
        hideDialog();
        String address = refresh.getAddress();
        locLat = refresh.getLat();
        locLng = refresh.getLng();
        Loger.e("aaa FragmentEmploy event1 line:123  " + address);
        mBinding.etAddress.setText(address);
    }
    private void initClick() {
       // The popup lists area, and the chosen pos indexes into areaId, which is built in step with
       // area. Both arrays are empty until the type 10 response fills them.
       mBinding.rlDiqu.setOnClickListener(v -> {
           FabuAreaPopup fabuAreaPopup = new FabuAreaPopup(mContext, area, new FabuAreaPopup.PopAreaListener() {
               @Override
               public void Area(String city, int pos) {

                   regions_id = areaId[pos];
                 mBinding.tvSheng.setText(city);
               }
           });
           fabuAreaPopup.showPopupWindow();
       });
       // Opens the map picker only when the field gains focus while empty. The chosen address
       // comes back through event1, not through an activity result.
       mBinding.etAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
           @Override
           public void onFocusChange(View v, boolean hasFocus) {
               if(hasFocus) {
                   if(mBinding.etAddress.getText().toString().trim().equals("")){
                       CommonUntil.StartActivity(mContext, ActivitySetAddressMap.class);
                   }
               }
           }
       });
       mBinding.etSerTime.setOnClickListener(v -> {
           //时间选择
           TimePopup fabuTimePopup = new TimePopup(mContext, new TimePopup.PoptimeListener() {
               @Override
               public void times(String year, String mon, String day, String hour, String time) {
                   String s = year + "-" + mon + "-" + day + " " + time;
                   // The submitted value and the displayed text are both "year-mon-day hour"; the
                   // time argument does not reach ser_time.
                   ser_time =  year + "-" + mon + "-" + day + " " + hour;
                   HLog.e("aaa FabuActivity times line:76 " + ser_time);
                   mBinding.etSerTime.setText(year + "-" + mon + "-" + day + " " + hour );

               }
           });
           fabuTimePopup.showPopupWindow();
       });
       mBinding.btnTijiao.setOnClickListener(v -> {
           // The order is submitted only when HComm.onClick() returns false.
           if(!HComm.onClick()){
               showDialog();
               String url="";
               // A size above 1 means at least one real image besides "add". The sentinel is
               // removed so the JSON holds only URLs, then appended again so the grid keeps its
               // add cell. For example, ["a.jpg","add"] gives image ["a.jpg"]. With no images, or
               // if JSONArray throws, image is sent as "".
               if(mGetImageAdapter.getData().size()>1){
                   mGetImageAdapter.getData().remove("add");
                   JSONArray jsonObject = null;
                   try {
                       jsonObject = new JSONArray(mGetImageAdapter.getData());
                       url = jsonObject.toString();

                   } catch (Exception e) {
                   }
                   mGetImageAdapter.getData().add("add");
               }
               // Every field goes as a string, and order_resource is fixed at "1". The reply
               // arrives in onSuccess as type 1.
               Map<String, String> map = new HashMap<>();
               map.put("offer_uid",offer_uid);
               map.put("image",url);
               map.put("category",cid);
               map.put("service_time",ser_time);
               map.put("regions_id",regions_id);
               map.put("address",mBinding.etAddress.getText().toString().trim());
               map.put("price",mBinding.etPrice.getText().toString().trim());
               map.put("demand",mBinding.etDemand.getText().toString().trim());
               map.put("name",mBinding.etUserName.getText().toString().trim());
               map.put("phone",mBinding.etUserPhone.getText().toString().trim());
               map.put("lng",locLng);
               map.put("lat",locLat);
               map.put("order_resource","1");
               HHttp.HPost("api/service/add",map,1,this);
           }
       });
       // The reference-price page URL is ApiUrl.REFERENCE_PRICE with cid appended directly.
       mBinding.btnCankao.setOnClickListener(v -> {
           if(!HComm.onClick()){
           Bundle bundle = new Bundle();
           bundle.putString("title", "参考工价");
           bundle.putString("url", ApiUrl.REFERENCE_PRICE + cid);
           HComm.startActivity(mContext, BaseWebActivity.class, bundle);
       }});
    }

    /**
     * Empty until the time popup, region popup or wheel dialog sets them, and submitted as they
     * stand.
     */
    String ser_time = "";
    String regions_id = "";
    int checkedIndex = -1;
    String[] area = new String[]{};
    String[] areaId = new String[]{};
    /**
     * Set from the image picker results in event and onGetImageSuccess.
     */
    List<String> result = new ArrayList<>();
    /**
     * Parses "yyyy-MM-dd HH:mm" and returns epoch milliseconds as a decimal string. If parsing
     * fails, date stays null and date.getTime() throws a NullPointerException.
     */
    public static String dateToStamp(String s)  {
        String res;
//设置时间模板
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
//毫秒级
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }
    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        if(type==10){

            try {
                JSONObject jsonObject = new JSONObject(data);
                // Any code other than the success constant shows the server's hint instead.
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mEntity = GsonUtil.gson().<EmolyEntity>fromJson(data, EmolyEntity.class);
                   mBinding.tvTitle.setText(mEntity.getList().getUser_list().getNickname());
                   HImageLoad.getImage(mContext,mBinding.logo,mEntity.getList().getUser_list().getHeadimgurl());
                    mBinding.tvAddress.setText(mEntity.getList().getUser_list().getAddress());
                    if (!TextUtils.isEmpty(mEntity.getList().getUser_list().getStar())){
                        float s = Float.valueOf(mEntity.getList().getUser_list().getStar().toString());
                        mBinding.ratingbar1.setStars(s);
                    }

                    mBinding.tvHezuo.setText(mEntity.getList().getUser_list().getCount());
                    // With exactly one region, that region is preselected, so the user can submit
                    // without opening the popup. With several, the user must pick one. With none,
                    // area and areaId keep their previous contents.
                    if(mEntity.getList().getUser_list().getMaster_regions_list().size()>0){
                        if(mEntity.getList().getUser_list().getMaster_regions_list().size()==1){
                            regions_id = mEntity.getList().getUser_list().getMaster_regions_list().get(0).getRegions_id();
                            mBinding.tvSheng.setText(mEntity.getList().getUser_list().getMaster_regions_list().get(0).getRegions_title());
                        }

                        area = new String[mEntity.getList().getUser_list().getMaster_regions_list().size()];
                        areaId = new String[mEntity.getList().getUser_list().getMaster_regions_list().size()];
                        for (int i = 0; i < mEntity.getList().getUser_list().getMaster_regions_list().size(); i++) {
                            area[i] =mEntity.getList().getUser_list().getMaster_regions_list().get(i).getRegions_title();
                            areaId[i] =mEntity.getList().getUser_list().getMaster_regions_list().get(i).getRegions_id();
                        }
                    }

                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // On success the fragment is replaced by FragmentFabuSucess through startWithPop, so back
        // navigation does not return to this form.
        if(type==1){
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.optString("hint"));
                    startWithPop(new FragmentFabuSucess());
                }else{
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ImgEvent refresh) {
        hideDialog();
        if (refresh.getMsg()==5){
            Loger.e("aaa FragmentOrderComment event line:142  " + refresh.getImgList().toString());
            networkImgUrlList = refresh.getImgList();
            mGetImageAdapter.setNewData(networkImgUrlList);
            result = refresh.getResult();
        }

    }


    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        HToast(errMsg);
    }

    @Override
    public void onOkClick(Address address) {
        String province_id = address.getProvinceID();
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
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> info, String host, List<String> imgResults) {
        hideDialog();
        if (requestCode == REQUEST_IMAGE_CERT) {
            List<String> newImgUrlList = new ArrayList<>();
            ApiUrl.APP_IMG_URL = host;
            for (int i = 0; i < info.size(); i++) {
                newImgUrlList.add(info.get(i).getUrl());
            }
            Loger.e("aaa FragmentOrderComment onGetImageSuccess line:172  " + newImgUrlList);
            networkImgUrlList.remove("add");
            networkImgUrlList.addAll(newImgUrlList);
            networkImgUrlList.add("add");
            mGetImageAdapter.setNewData(networkImgUrlList);
            result = imgResults;
        }

    }

    @Override
    public void onClickPicture(int position) {
        if (!mGetImageAdapter.getData().get(position).equals("add")) {
            Intent intent = new Intent(mContext, PreviewImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", (ArrayList<String>) mGetImageAdapter.getData());
            bundle.putInt("position", position);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            if (mGetImageAdapter.getData().size() - 1 >= mMaxNum) {
                HToast("最多上传" + mMaxNum + "张图片");
            } else {
                int usedNum = mGetImageAdapter.getData().size() - 1;
                int remainNum = mMaxNum - usedNum;
                startImg(remainNum, REQUEST_IMAGE_CERT, null, this);
            }
        }
    }
 /**
  * String coordinates set only by event1 and sent as lat and lng on submit.
  */
 private String locLat;
    private String locLng;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
