/*
 * Lets a user finish their profile by picking a service category and a province, city and area,
 * then sends both to the server. Once the server accepts, the user is logged in and moved to the
 * home screen. The category comes back through a popup callback. The area comes back later as an
 * H4Event from ActivityArea, which is why the activity registers with EventBus in init and
 * unregisters in onDestroy. The submit request is tagged type 1 so onSuccess can recognise its
 * reply.
 */
package shifu.java.activity;

import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityInfoEditBinding;

import shifu.java.entity.AreaUtil;
import shifu.java.entity.H4Event;
import shifu.java.view.ShifuCategoryPopup;

@NBSInstrumented
public class ActivityInfoEdit extends BaseActivity<ActivityInfoEditBinding> implements HttpRequest {

    /**
     * Set by the category popup's Ok callback; cid is what gets sent as the category parameter,
     * while cname is only shown on screen.
     */
    private String cid;
    private String cname;
    private String gid;
    /**
     * These three ids are filled only by event(), when the area screen reports a choice.
     */
    private String province_id;
    private String city_id ;
    private String area_id ;
    private String src;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_edit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar,"信息完善");
        EventBus.getDefault().register(this);
        initClick();
    }

    private void initClick() {
        // The loading dialog shown here is hidden by both onSuccess and onFail, whichever way the
        // request ends.
        mBinding.btnOk.setOnClickListener(v->{
            showDialog();
            Map<String, String> sms = new HashMap<>();
            sms.put("category", cid);
            sms.put("province_id", province_id);
            sms.put("city_id", city_id);
            sms.put("area_id", area_id);
            HHttp.HPost("api/password/information", sms, 1, this);
        });

        mBinding.tvServiceLm.setOnClickListener(v->{
            new ShifuCategoryPopup(mContext, new ShifuCategoryPopup.AllClickLister() {
                @Override
                public void Ok(String id, String name) {
                    cid = id;
                    cname = name;
                    mBinding.tvServiceLm.setText(cname);
                }

                @Override
                public void Cancel() {

                }
            }).showPopupWindow();
        });

        AreaUtil.init();
        mBinding.rlLoginDiqu.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            // The area picker is opened with an empty bundle and returns no activity result; its
            // choice arrives later through event().
            HComm.startActivity(mContext, ActivityArea.class, bundle);
        });


    }



    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String code = jsonObject.optString("code");
                // Only the success code logs the user in, opens HomeShifuActivity and finishes
                // this screen so back does not return to it; any other code just shows the
                // server's hint.
                if (code.equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    String ss = jsonObject.optString("hint");
                    HToast(ss);
                    HUserTool.Login(mContext);
                    HComm.startActivity(mContext, HomeShifuActivity.class);
                    finish();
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
        HToast(errMsg);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(H4Event refresh) {
        // Only H4Events whose message equals ActivityArea are applied; any other is ignored.
        if (refresh.getMsg().equals("ActivityArea")) {
            area_id = refresh.getArea_id();
            city_id = refresh.getCity_id();
            province_id = refresh.getProvince_id();
            mBinding.tvDiqu.setText(refresh.getNav());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
