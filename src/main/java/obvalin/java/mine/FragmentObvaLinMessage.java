package obvalin.java.mine;

import android.os.Bundle;
import android.text.TextUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;

import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.MessageEntity;

import module.appui.java.activity.ActivityAppLetter;
import module.appui.java.activity.ActivityOrderMessage;
import module.appui.java.view.CommonUntil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentObvalinMessageBinding;

public class FragmentObvaLinMessage extends BaseFragment<FragmentObvalinMessageBinding> implements HttpRequest {
    int page = 1;
    private MessageEntity mEntity;
    private String mUrl="";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_obvalin_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "全部消息");
        EventBus.getDefault().register(this);
        initClick();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        HHttp.HGet("api/message/mine?token=" + HUserTool.getToken(mContext), 0, this);
    }

    private void initClick() {
        mBinding.rlznx.setOnClickListener(v -> HComm.startActivity(mContext, ActivityAppLetter.class));//站内信
        mBinding.rlOrder.setOnClickListener(v -> HComm.startActivity(mContext, ActivityOrderMessage.class));//订单消息
        mBinding.rlOnline.setOnClickListener(v -> {
            CommonUntil.toCustomerService(mUrl, mContext);//在线客服
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        hideDialog();
        switch (refresh.getMsg()) {
            case "REFRESH"://刷新数据
                page = 1;
                initData();
                break;
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        hideDialog();
        try {
            if (requestCode == 0) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mEntity = GsonUtil.gson().fromJson(result, MessageEntity.class);
                    if (!mEntity.getList().getSite_count().equals("0")) {
                        if (!TextUtils.isEmpty(mEntity.getList().getSite_count())) {
                            mBinding.tvZnxCount.setText(badgeText(mEntity.getList().getSite_count()));
                        }
                    } else {
                        mBinding.tvZnxCount.setText("");
                    }
                    if (!mEntity.getList().getOrder_count().equals("0")) {
                        if (!TextUtils.isEmpty(mEntity.getList().getOrder_count())) {
                            mBinding.tvNewsCount.setText(badgeText(mEntity.getList().getOrder_count()));
                        }
                    } else {
                        mBinding.tvNewsCount.setText("");
                    }
                    if (!mEntity.getList().getUser_service().getUser_service_unread().equals("0")) {
                        if (!TextUtils.isEmpty(mEntity.getList().getUser_service().getUser_service_unread())) {
                            mBinding.tvOnlineCount.setText(badgeText(mEntity.getList().getUser_service().getUser_service_unread()));
                        }
                    } else {
                        mBinding.tvOnlineCount.setText("");

                    }
                    mUrl=mEntity.getList().getUser_service().getUser_service_url();
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置红点
     */
    private String badgeText(String s) {
        String num="";
        if (Integer.parseInt(s)>99){
            num="99+";
        }else {
            num=s;
        }
        return num;
    }

    @Override
    public void onFail(int requestCode, String errorWhat) {
        hideDialog();
    }

    int counter = 1;
    double cur_num;
}
