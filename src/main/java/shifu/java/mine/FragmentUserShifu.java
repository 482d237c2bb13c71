/*
 * Shows the current user's profile screen and saves each edit to it. A GET to modify_user (request
 * type 0) fills the views, and every edit POSTs only the changed fields to the same path (type 1);
 * onSuccess branches on that type. Home area, category and avatar edits come back through local
 * callbacks. Nickname, signature, service area and reload requests arrive as EventBus events,
 * which are delivered only between the register in init and the unregister in onDestroyView.
 */
package shifu.java.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.ImageSelect.GetImageSuccessCallback;
import com.evneren.hcomm.ImageSelect.ImageSelectModel;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.DialogStyle;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.LoadStyle;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.MyWheelDialog;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.callback.OnWheelClickListener;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.entity.Address;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import obvalin.java.entitys.H2Event;
import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.UserInfoEntity;
import obvalin.java.mine.FragmentEditUserName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentMoreUserInfoShifuBinding;

import shifu.java.activity.ActivityArea;
import shifu.java.entity.AreaUtil;
import shifu.java.entity.H4Event;
import shifu.java.view.ShifuCategoryPopup;

//个人主页
public class FragmentUserShifu extends BaseFragment<FragmentMoreUserInfoShifuBinding> implements HttpRequest, OnWheelClickListener, GetImageSuccessCallback {
    /**
     * Home area ids, held as text so they can be posted; filled from the loaded profile and
     * overwritten by a wheel pick in onOkClick.
     */
    private String area_id;
    private String city_id;
    private String province_id;

    /**
     * Service area ids start empty so event(H4Event) can tell whether a service area was already
     * set before a new pick.
     */
    private String ser_province_id = "",ser_city_id = "",ser_area_id = "";

    /**
     * Selected service category id and name, from the category popup or from the loaded profile.
     */
    private String cid;
    private String cname;

    /**
     * Set true in event(H4Event) when a new service area arrives while ser_area_id was already
     * non-empty.
     */
    boolean is_save=false;
    /**
     * Posting exactly this string on EventBus makes onRefreshEvent reload the profile.
     */
    public static final String  REFRESH = "REFRESH";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_user_info_shifu;
    }

    /**
     * Created in initClick with this fragment as listener, so a confirmed pick arrives in
     * onOkClick.
     */
    private MyWheelDialog mMyWheelDialog;
    private String headimgurl;

    /**
     * Starts as an empty entity and is replaced by each successful load.
     */
    private UserInfoEntity mEntity = new UserInfoEntity();

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar,"个人主页");
        EventBus.getDefault().register(this);

        // Pull-to-refresh only; each pull reruns initData, and onSuccess or onFail ends the
        // refresh animation.
        mBinding.swipe.setEnableLoadMore(false);
        mBinding.swipe.setRefreshHeader(new CustomRefreshHeader(mContext));
        mBinding.swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        initData();
        initClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        //获取信息
        String url1 = "api/mine/modify_user?token="+ HUserTool.getToken(mContext);

        HHttp.HGet(url1,0,this);

    }

    /**
     * Receives plain String events on the main thread; any string other than REFRESH is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String refresh) {
        if (refresh.equals(REFRESH)){
            initData();
        }
    }

    private void initClick() {
        mMyWheelDialog = new MyWheelDialog(mContext, DialogStyle.NORMAL, LoadStyle.ALL, this);
        mBinding.rlDiqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyWheelDialog.show();
            }
        });


        // The chosen service area does not come back as an activity result but as an H4Event
        // handled in event(H4Event).
        AreaUtil.init();
        mBinding.rlServiewDiqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle ();
                HComm.startActivity(mContext,ActivityArea.class,bundle);
            }
        });


        mBinding.rlCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On OK the label changes and the save is sent at once, before the server confirms
                // it.
                ShifuCategoryPopup popup= new ShifuCategoryPopup(mContext, new ShifuCategoryPopup.AllClickLister() {
                    @Override
                    public void Ok(String id,String name) {
                        cid = id;
                        cname = name;

                        mBinding.tvSerCategory.setText(cname);
                        onPostCategory(cid);

                    }
                    @Override
                    public void Cancel() {

                    }
                });
                popup.showPopupWindow();
            }
        });
        mBinding.ivMyHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 with this fragment as callback; onGetImageSuccess handles only
                // code 1.
                startImg(1,1,null,FragmentUserShifu.this);
            }
        });
        mBinding.rlSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The shown text is passed as "des" so the editor starts from it; the edited value
                // returns as an H2Event with msg "tvSign".
                bundle.putString("des",mBinding.tvSign.getText().toString());
                FragmentEditUserDes fg = new FragmentEditUserDes();
                fg.setArguments(bundle);
                start(fg);
            }
        });
        mBinding.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The edited nickname returns as an H2Event with msg "tvAccountName".
                bundle.putString("name",mBinding.tvAccountName.getText().toString());
                FragmentEditUserName fg = new FragmentEditUserName();
                fg.setArguments(bundle);
                start(fg);
            }
        });

        mBinding.rlStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(new FragmentStar());
            }
        });
    }

    /**
     * Sends only the category field; the reply is handled as type 1.
     */
    private void onPostCategory(String cid) {
        Map<String, String> map = new HashMap<>();
        map.put("category", cid);
        HHttp.HPost("api/mine/modify_user", map, 1, this);
    }

    /**
     * The msg chooses which label gets the value; any other msg only closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(H2Event refresh) {
        hideDialog();
        if (refresh.getMsg().equals("tvAccountName")) {
            mBinding.tvAccountName.setText(refresh.getValue());
        }
        if (refresh.getMsg().equals("tvSign")) {
            mBinding.tvSign.setText(refresh.getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(H4Event refresh) {
        if (refresh.getMsg().equals("ActivityArea")) {
            // Checked before the ids are overwritten, so it tells whether a service area existed
            // before this pick, including one from a load.
            if(!TextUtils.isEmpty(ser_area_id)){
                is_save = true;
            }

            ser_area_id = refresh.getArea_id();
            ser_city_id = refresh.getCity_id();
            ser_province_id = refresh.getProvince_id();
            // The label shows the picked path before the save is confirmed.
            mBinding.tvSerAddress.setText(refresh.getNav());

            Map<String, String> map = new HashMap<>();
            map.put("service_province_id", ser_province_id);
            map.put("service_city_id", ser_city_id);
            map.put("service_area_id", ser_area_id);
            HHttp.HPost("api/mine/modify_user", map, 1, this);

        }
    }


    @Override
    public void onSuccess(String data, int type) {

        // Each response first closes the loading dialog and ends the refresh state, whatever its
        // type or code.
        hideDialog();
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
        JSONObject jsonObject ;
        if (type == 0) {
            try {
                jsonObject = new JSONObject(data);
                // The code is compared as a string; on any other code the server's hint is shown
                // and no view changes.
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mEntity = GsonUtil.gson().fromJson(data,UserInfoEntity.class);
                    // With no avatar URL the default head image is set as the background.
                    if (!TextUtils.isEmpty( mEntity.getList().getHeadimgurl())){
                        HImageLoad.getImage(mContext,mBinding.ivMyHead, mEntity.getList().getHeadimgurl());
                    }else {
                        mBinding.ivMyHead.setBackgroundResource(R.mipmap.ic_head);
                    }
                    mBinding.tvAccountName.setText(mEntity.getList().getNickname());
                    mBinding.tvName.setText(mEntity.getList().getName());
                    mBinding.tvPhone.setText(mEntity.getList().getUsername());
                    // An empty address or description leaves the label's current text in place.
                    if (!TextUtils.isEmpty(mEntity.getList().getAddress())){
                        mBinding.tvDiqu.setText(mEntity.getList().getAddress());
                    }

                    if (!TextUtils.isEmpty(mEntity.getList().getDescription())){
                        mBinding.tvSign.setText(mEntity.getList().getDescription());
                    }
                    setStars(mEntity.getList().getStar());

                    // Concatenating with "" turns the ids into text for later posts.
                    province_id = "" + mEntity.getList().getProvince_id();
                    city_id ="" +  mEntity.getList().getCity_id();
                    area_id ="" +  mEntity.getList().getArea_id();

                    // After a load these are filled, so the next service area pick sets is_save.
                    ser_province_id = "" + mEntity.getList().getService_province_id();
                    ser_city_id ="" +  mEntity.getList().getService_city_id();
                    ser_area_id ="" +  mEntity.getList().getService_area_id();
                    cid = mEntity.getList().getService_category_id();
                    cname = mEntity.getList().getService_category();

                    if (!TextUtils.isEmpty(mEntity.getList().getService_address())){
                        mBinding.tvSerAddress.setText(mEntity.getList().getService_address());
                    }
                    mBinding.tvSerCategory.setText(cname);
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Type 1 covers every save; on success it toasts the hint and posts HHEvent("refresh").
        // This fragment has no HHEvent subscriber, so its own views are not reloaded by that
        // event.
        if (type == 1){
            try {
                jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.optString("hint"));
                    EventBus.getDefault().post(new HHEvent("refresh"));
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the first N of five star icons for N from 0 to 5. The checks use exact equality, so a
     * value such as 3.5 or 6 matches no branch and leaves the icons as they were.
     */
    public void setStars(float stars){
        if (stars == 0f){
            mBinding.siv1.setVisibility(View.GONE);
            mBinding.siv2.setVisibility(View.GONE);
            mBinding.siv3.setVisibility(View.GONE);
            mBinding.siv4.setVisibility(View.GONE);
            mBinding.siv5.setVisibility(View.GONE);
        }
        if (stars == 1f){
            mBinding.siv1.setVisibility(View.VISIBLE);
            mBinding.siv2.setVisibility(View.GONE);
            mBinding.siv3.setVisibility(View.GONE);
            mBinding.siv4.setVisibility(View.GONE);
            mBinding.siv5.setVisibility(View.GONE);
        }
        if (stars == 2f){
            mBinding.siv1.setVisibility(View.VISIBLE);
            mBinding.siv2.setVisibility(View.VISIBLE);
            mBinding.siv3.setVisibility(View.GONE);
            mBinding.siv4.setVisibility(View.GONE);
            mBinding.siv5.setVisibility(View.GONE);
        }
        if (stars == 3f){
            mBinding.siv1.setVisibility(View.VISIBLE);
            mBinding.siv2.setVisibility(View.VISIBLE);
            mBinding.siv3.setVisibility(View.VISIBLE);
            mBinding.siv4.setVisibility(View.GONE);
            mBinding.siv5.setVisibility(View.GONE);
        }
        if (stars == 4f){
            mBinding.siv1.setVisibility(View.VISIBLE);
            mBinding.siv2.setVisibility(View.VISIBLE);
            mBinding.siv3.setVisibility(View.VISIBLE);
            mBinding.siv4.setVisibility(View.VISIBLE);
            mBinding.siv5.setVisibility(View.GONE);
        }
        if (stars == 5f){
            mBinding.siv1.setVisibility(View.VISIBLE);
            mBinding.siv2.setVisibility(View.VISIBLE);
            mBinding.siv3.setVisibility(View.VISIBLE);
            mBinding.siv4.setVisibility(View.VISIBLE);
            mBinding.siv5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the dialog and ends the refresh; no message is shown and the views keep their old
     * data.
     */
    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        mBinding.swipe.finishRefresh();
    }


    @Override
    public void onOkClick(Address address) {
        // In these ids, "0" for area or city means that level was not chosen.
        province_id = address.getProvinceID();
        city_id = address.getCityID();
        area_id = address.getCountryID();

        // Example: city "0" shows the province name only; area "0" with a real city shows province
        // plus city. The city check runs last, so it wins when both are "0".
        String addressText = address.getProvinceName()  +address.getCityName()+address.getCountryName();
        if (area_id.equals("0")){
            addressText = address.getProvinceName()  +address.getCityName();
        }
        if (city_id.equals("0")){
            addressText = address.getProvinceName();
        }

        mBinding.tvDiqu.setText(addressText);

        // The loading dialog stays until onSuccess or onFail closes it.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("province_id", province_id);
        map.put("city_id", city_id);
        map.put("area_id", area_id);

        HHttp.HPost("api/mine/modify_user", map, 1, this);

    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> info, String host, List<String> result) {
        // Closes any dialog left by the picker before a new one is shown for the save.
        hideDialog();
        if (requestCode == 1) {
            // Only the first picture is used; the relative URL is saved, and ApiUrl.APP_IMG_URL is
            // added only for display.
            headimgurl = info.get(0).getUrl();

            HImageLoad.getImage(mContext, mBinding.ivMyHead, ApiUrl.APP_IMG_URL + headimgurl);

            showDialog();
            Map<String, String> map = new HashMap<>();
            map.put("headimgurl", headimgurl);
            HHttp.HPost("api/mine/modify_user", map, 1, this);
        }
    }
}
