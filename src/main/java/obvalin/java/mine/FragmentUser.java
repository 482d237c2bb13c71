/*
 * Shows and edits the signed-in user's profile. A GET tagged with request code 0 loads it, and
 * onSuccess fills the avatar, nickname, name, phone and region views from the parsed entity. Edits
 * leave by three paths, each a POST to the same endpoint tagged with code 1: the image picker
 * callback uploads a new avatar path, the wheel dialog's OK button sends region ids, and the
 * nickname row opens FragmentEditUserName. EventBus registration is made in init and removed in
 * onDestroyView; while registered, a String "REFRESH" reloads the profile and an H2Event
 * "tvAccountName" replaces the shown nickname.
 */
package obvalin.java.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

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
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.DialogStyle;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.LoadStyle;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.MyWheelDialog;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.callback.OnWheelClickListener;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.entity.Address;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import obvalin.java.entitys.H2Event;
import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.UserInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentMoreUserInfoBinding;

public class FragmentUser extends BaseFragment<FragmentMoreUserInfoBinding> implements HttpRequest, OnWheelClickListener, GetImageSuccessCallback {

    /**
     * String event payload that onRefreshEvent matches to reload the profile; any other String
     * posted on the bus is ignored.
     */
    public static final String REFRESH = "REFRESH";
    /**
     * Avatar path as returned by the picker; it is prefixed with ApiUrl.APP_IMG_URL only for
     * display and is sent to the server without the prefix.
     */
    private String headimgurl;
    /**
     * Last successfully parsed profile; each successful load replaces it wholesale.
     */
    private UserInfoEntity mEntity = new UserInfoEntity();
    /**
     * Region ids kept as text. A profile load fills them and a wheel dialog choice overwrites them
     * just before they are posted.
     */
    private String province_id;
    private String city_id;
    private String area_id;
    /**
     * Built once in initClick and shown again on every tap of the region row.
     */
    private MyWheelDialog mMyWheelDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_user_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "个人主页");
        // Paired with unregister in onDestroyView; the Subscribe annotations deliver events on the
        // main thread.
        EventBus.getDefault().register(this);
        mBinding.swipe.setRefreshHeader(new CustomRefreshHeader(mContext));
        // Only pull-to-refresh is used; the profile is one record, and the onLoadMore below does
        // nothing.
        mBinding.swipe.setEnableLoadMore(false);
        mBinding.swipe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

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
        // Request code 0 routes the reply to the profile-load branch of onSuccess; the token
        // travels in the query string.
        HHttp.HGet("api/mine/modify_user?token=" + HUserTool.getToken(mContext), 0, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String refresh) {
        if (refresh.equals(REFRESH)) {
            initData();
        }
    }

    private void initClick() {
        mMyWheelDialog = new MyWheelDialog(mContext, DialogStyle.NORMAL, LoadStyle.ALL, this);
        mBinding.rlDiqu.setOnClickListener(v -> mMyWheelDialog.show());
        // The picker reports back through onGetImageSuccess, which acts only on request code 1.
        mBinding.ivMyHead.setOnClickListener(v -> startImg(1, 1, null, this));
        // Passes the nickname currently on screen under the key "name", so the edit screen can
        // start from it.
        mBinding.rl.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("name", mBinding.tvAccountName.getText().toString());
            FragmentEditUserName mineFragment = new FragmentEditUserName();
            mineFragment.setArguments(bundle);
            start(mineFragment);
        });
    }

    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> info, String host, List<String> failList) {
        // Closes the picker's loading dialog before a new one is opened for the upload.
        hideDialog();
        if (requestCode == 1) {
            // Only the first picture is used, so info must hold at least one entry.
            headimgurl = info.get(0).getUrl();
            // The new avatar is shown at once, before the server confirms the change.
            HImageLoad.getImage(mContext, mBinding.ivMyHead, ApiUrl.APP_IMG_URL + headimgurl);
            showDialog();
            Map<String, String> map = new HashMap<>();
            map.put("headimgurl", headimgurl);
            // Sends only headimgurl; code 1 routes the reply to the update branch of onSuccess.
            HHttp.HPost("api/mine/modify_user", map, 1, this);

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(H2Event refresh) {
        hideDialog();
        String msg = refresh.getMsg();
        // Only the "tvAccountName" message changes the screen; other H2Event messages just close
        // the dialog.
        if (msg.equals("tvAccountName")) {
            mBinding.tvAccountName.setText(refresh.getValue());
        }
    }

    @Override
    public void onSuccess(String info, int requestCode) {
        hideDialog();
        mBinding.swipe.finishRefresh();
        // Profile load: the "code" field is checked before the Gson parse, and on any other code
        // the server's "hint" is shown as a toast.
        if (requestCode == 0) {
            try {
                JSONObject jsonObject = new JSONObject(info);
                String str = jsonObject.optString("code");
                if (str.equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mEntity = GsonUtil.gson().fromJson(info, UserInfoEntity.class);
                    // The avatar from the server is used as a full URL here, whereas the upload
                    // path adds APP_IMG_URL itself.
                    if (!TextUtils.isEmpty(mEntity.getList().getHeadimgurl())) {
                        HImageLoad.getImage(mContext, mBinding.ivMyHead, mEntity.getList().getHeadimgurl());
                    } else {
                        mBinding.ivMyHead.setBackgroundResource(R.mipmap.ic_head);
                    }
                    mBinding.tvAccountName.setText(mEntity.getList().getNickname());
                    mBinding.tvName.setText(mEntity.getList().getName());
                    mBinding.tvPhone.setText(mEntity.getList().getUsername());
                    mBinding.tvDiqu.setText(mEntity.getList().getAddress());
                    // Appending "" turns each id into text, whatever its type, so onOkClick and
                    // the POST maps can treat all three ids the same way.
                    province_id = mEntity.getList().getProvince_id() + "";
                    city_id = mEntity.getList().getCity_id() + "";
                    area_id = mEntity.getList().getArea_id() + "";
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Update reply for an avatar or region change. On success an HHEvent "refresh" is posted;
        // this class has no HHEvent subscriber, so the values already shown stay as they are.
        if (requestCode == 1) {
            try {
                JSONObject jsonObject = new JSONObject(info);
                String str = jsonObject.optString("code");
                if (str.equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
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

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        mBinding.swipe.finishRefresh();
    }


    @Override
    public void onOkClick(Address address) {
        // The dialog's country id is stored and sent as area_id.
        province_id = address.getProvinceID();
        city_id = address.getCityID();
        area_id = address.getCountryID();
        String quyu = address.getProvinceName() + address.getCityName() + address.getCountryName();
        // The label shrinks when a level is "0". The city check runs second, so it wins: for
        // example, city "0" with area "0" shows only the province name.
        if (area_id.equals("0")) {
            quyu = address.getProvinceName() + address.getCityName();
        }
        if (city_id.equals("0")) {
            quyu = address.getProvinceName();
        }
        mBinding.tvDiqu.setText(quyu);
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("province_id", province_id);
        map.put("city_id", city_id);
        map.put("area_id", area_id);
        // All three ids are posted, including any that are "0".
        HHttp.HPost("api/mine/modify_user", map, 1, this);
    }

    @Override
    public void onCancelClick() {

    }
}
