package shifu.java.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.qmuiteam.qmui.widget.QMUITopBar;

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
import org.obvaren.nsf.databinding.FragmentMessageBinding;

public class FragmentMessage extends BaseFragment<FragmentMessageBinding> implements HttpRequest {

    private MessageEntity mEntity;//消息数量
    int page = 1;
    private String mUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        ImmersionBar.setTitleBar(mActivity, mBinding.v1);

        initTopBar(mBinding.top.toolbar, "全部消息");

        EventBus.getDefault().register(this);

        initData();
        initClick();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void initTopBar(QMUITopBar toolbar, String name) {
        toolbar.setBackgroundColor(Color.WHITE);
        toolbar.setTitle(name);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        String url = "api/message/mine?token=" + HUserTool.getToken(mContext);
        HHttp.HGet(url, 0, this);
    }

    private void initClick() {
        mBinding.rlznx.setOnClickListener(v -> {
            HComm.startActivity(mContext, ActivityAppLetter.class);
        });
        mBinding.rlorder.setOnClickListener(v -> {
            HComm.startActivity(mContext, ActivityOrderMessage.class);
        });
        mBinding.rlOnline.setOnClickListener(v -> {
            CommonUntil.toCustomerService(mUrl, mContext);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        hideDialog();
        if (refresh.getMsg().equals("REFRESH")) {
            // 刷新界面
            page = 1;
            initData();
        }
    }

    @Override
    public void onSuccess(String result, int tag) {
        hideDialog();
        try {
            if (tag == 0) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    Gson gson = GsonUtil.gson();
                    mEntity = gson.fromJson(result, MessageEntity.class);
                    if (!mEntity.getList().getSite_count().equals("0")) {
                        if (!TextUtils.isEmpty(mEntity.getList().getSite_count())) {
                            mBinding.tvZnxCount.setText(badgeText(mEntity.getList().getSite_count()));
                        }
                    } else {
                        mBinding.tvZnxCount.setText("");
                    }

                    if (!mEntity.getList().getOrder_count().equals("0")) {
                        if (!TextUtils.isEmpty(mEntity.getList().getOrder_count())) {
                            mBinding.tvOrderCount.setText(badgeText(mEntity.getList().getOrder_count()));
                        }
                    } else {
                        mBinding.tvOrderCount.setText("");
                    }

                    if (!mEntity.getList().getUser_service().getUser_service_unread().equals("0")) {
                        if (!TextUtils.isEmpty(mEntity.getList().getUser_service().getUser_service_unread())) {
                            mBinding.tvOnlineCount.setText(badgeText(mEntity.getList().getUser_service().getUser_service_unread()));
                        }

                    } else {
                        mBinding.tvOnlineCount.setText("");
                    }

                    mUrl = mEntity.getList().getUser_service().getUser_service_url();

                } else {
                    HToast(jsonObject.optString("hint"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String badgeText(String s) {
        int i = Integer.parseInt(s);
        if (i > 99) {
            return "99+";
        } else {
            return s;
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
    }
}
