/*
 * Lets the master send a refusal reason for one refund. init reads the id argument, and on each
 * accepted button tap it shows a progress dialog and posts the id with the trimmed reason text.
 * Every reply hides the dialog and toasts the server's hint; only a success code also triggers the
 * reload, the pop and the detail close, in that order.
 */
package shifu.java.order;

import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;

import obvalin.java.entitys.HHEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentRefuseRefundBinding;

/**
 * The master refuses a refund request (argument "id") with a reason. On success the lists reload
 * ("refresh"), this screen pops and then the refund detail it was opened from, if any, closes
 * ("pop_detail").
 */
public class FragmentRefuseRefund extends BaseFragment<FragmentRefuseRefundBinding> implements HttpRequest {
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refuse_refund;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "拒绝退款");
        // Defaults to an empty string when the argument is missing, so the request still goes out,
        // with an empty id.
        id = getArguments().getString("id", "");
        mBinding.btnOk.setOnClickListener(v -> {
            // When HComm.onClick() returns true, the tap is dropped before the dialog opens and
            // before any request is sent.
            if (HComm.onClick()) {
                return;
            }
            showDialog();
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            // A blank box is sent as an empty reason; no local check stops it.
            map.put("reason", mBinding.etContent.getText().toString().trim());
            HHttp.HPost("api/service_order/refuse_refund", map, 0, this);
        });
    }

    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        try {
            JSONObject jsonObject = new JSONObject(data);
            HToast(jsonObject.optString("hint"));
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                // Posted before pop(), so subscribers such as FragmentOrderShifu and
                // FragmentShifuOrder reload their lists.
                EventBus.getDefault().post(new HHEvent("refresh"));
                pop();
                EventBus.getDefault().post(new HHEvent("pop_detail"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        HToast(getString(R.string.net_error));
    }
}
