/*
 * Shows one site message in full. It reads the message id and an optional "msg" kind from the
 * launching intent, fetches the detail by id with the user's token, and fills in title, time and
 * content. It sets RESULT_OK for the caller and posts an EventBus event when destroyed.
 */
package module.appui.java.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;

import obvalin.java.entitys.HHEvent;

import module.appui.java.entitys.MsgEntity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivitySiteMessageDetailBinding;

public class ActivitySiteMessageDetail extends BaseActivity<ActivitySiteMessageDetailBinding> {
    MsgEntity mMsgEntity = new MsgEntity();
    private String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_message_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        initToolBar(mBinding.toolbar, "");
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, id stays empty and the request still goes out with an empty id; only the
        // kind "order" sets a fixed toolbar title.
        if (bundle != null) {

            String msg = bundle.getString("msg", "");
            id = bundle.getString("id", "");
            if (msg.equals("order")) {
                mBinding.toolbarTitle.setText("订单消息");
            }
        }
        HHttp.HGet("api/message/detail?id=" + id + "&token=" + HUserTool.getToken(mContext), 1, new HttpRequest() {
            @Override
            public void onSuccess(String data, int type) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                        Gson gson = GsonUtil.gson();
                        mMsgEntity = gson.fromJson(data, MsgEntity.class);
                        mBinding.tvTitle.setText(mMsgEntity.getList().getTitle());
                        // The creation time is shown after a prefix taken from a string resource.
                        mBinding.tvTime.setText(getString(R.string.tips_time_head) + mMsgEntity.getList().getCreated_at());
                        StringBuilder noticeContent = new StringBuilder();
                        // Eight leading spaces indent the first line of the content.
                        noticeContent.append("        ").append(mMsgEntity.getList().getContent());
                        mBinding.tvContent.setText(noticeContent);
                    } else {
                        // A non-success code shows the server's hint, while a failed request in
                        // onFail shows nothing.
                        HToast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
        // The result is set right after the request is issued and before any response arrives, so
        // the caller receives RESULT_OK even if loading fails.
        setResult(RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted to every registered subscriber when the screen closes; receivers decide by the
        // message string whether to react.
        EventBus.getDefault().post(new HHEvent("refresh1"));
    }
}
