/*
 * Fetches trading statistics once when the page is created and fills nine text views from the
 * response. There are three groups, order count, offer count and order price, each taken from its
 * own list. Each group fills the views ending in Yest, Today and Num from list entries 0, 1 and 2.
 * An expired-session code logs the user out and opens the login screen, and any other non-success
 * code shows the server's hint.
 */
package obvalin.java.mine;

import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import obvalin.java.entitys.StatisticsEntity;

import module.login.java.activity.LoginLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentStatisticsBinding;

@NBSInstrumented
public class FragmentStatistics extends BaseFragment<FragmentStatisticsBinding> implements HttpRequest {
    /**
     * Replaced by the parsed response on success; read only within onSuccess.
     */
    StatisticsEntity mEntity = new StatisticsEntity();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar,"交易统计");
        // Sent with request type 1; onSuccess parses the response without checking the type.
        HHttp.HGet("api/mine/statistics?token=" + HUserTool.getToken(mContext), 1,this);
    }

    @Override
    public void onSuccess(String data, int type) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                mEntity = GsonUtil.gson().fromJson(data, StatisticsEntity.class);
                // Every list must hold at least three entries: index 0 fills the Yest view, 1 the
                // Today view and 2 the Num view; concatenating with "" turns each count into text.
                mBinding.tvOrderYest.setText(""+mEntity.getList().getOrder_sum().get(0).getCount());
                mBinding.tvOrderToday.setText(""+mEntity.getList().getOrder_sum().get(1).getCount());
                mBinding.tvOrderNum.setText(""+mEntity.getList().getOrder_sum().get(2).getCount());

                mBinding.tvOfferYest.setText(""+mEntity.getList().getOffer_sum().get(0).getCount());
                mBinding.tvOfferToday.setText(""+mEntity.getList().getOffer_sum().get(1).getCount());
                mBinding.tvOfferNum.setText(""+mEntity.getList().getOffer_sum().get(2).getCount());

                mBinding.tvPriceYest.setText(""+mEntity.getList().getOrder_price().get(0).getCount());
                mBinding.tvPriveToday.setText(""+mEntity.getList().getOrder_price().get(1).getCount());
                mBinding.tvPriceNum.setText(""+mEntity.getList().getOrder_price().get(2).getCount());

            } else if (jsonObject.optString("code").equals(Constant.LOGIN_INFORMATION_HASBEEN_EXPIRED)) {
                // Expired session: logs out, clears stored user info, opens login, then shows the
                // hint.
                HUserTool.OutLogin(mContext);
                HUserTool.cleaAllInfo(mContext);
                HComm.startActivity(mContext, LoginLoginActivity.class);
                HToast(jsonObject.optString("hint"));
            } else {
                HToast(jsonObject.optString("hint"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {

    }
}
