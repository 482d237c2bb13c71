package obvalin.java.mine;

import android.os.Bundle;
import android.text.TextUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;

import obvalin.java.entitys.H2Event;
import obvalin.java.entitys.HHEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentMoreEditNameBinding;

/**
 * Description: 用户名
 */

public class FragmentEditUserName extends BaseFragment<FragmentMoreEditNameBinding> implements HttpRequest {

    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_edit_name;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        name = getArguments().getString("name", "");
        if (!TextUtils.isEmpty(name)) {
            mBinding.etName.setText(name);
        }
        initTopBar(mBinding.top.toolbar,"编辑用户名");
        initClick();
    }

    private void initClick() {
        mBinding.btnBc.setOnClickListener(view -> {
            if (HComm.onClick()) return;
            String s = mBinding.etName.getText().toString();
            if (TextUtils.isEmpty(s)) {
                HToast("请输入用户名");

            } else {
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put("nickname", mBinding.etName.getText().toString());
                HHttp.HPost("api/mine/modify_user", params, 0, this);

            }
        });
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        hideDialog();
        if (requestCode == 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {

                    HToast(jsonObject.optString("hint"));
                    EventBus.getDefault().post(new H2Event("tvAccountName", mBinding.etName.getText().toString()));
                    EventBus.getDefault().post(new HHEvent("refresh"));
                    pop();
                    return;
                }
                HToast(jsonObject.optString("hint"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int requestCode, String errorWhat) {
        hideDialog();
    }
}
