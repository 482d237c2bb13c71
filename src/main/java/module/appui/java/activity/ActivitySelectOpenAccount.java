/*
 * Loads the user's account data once when the screen is set up and lists the banks from it for
 * selection. init sets up the status bar, toolbar and layout manager, then issues the request with
 * this fragment as its own callback. onSuccess creates and attaches the adapter only after a
 * success code. Until then, or on any other code or failure, the list stays empty.
 */
package module.appui.java.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;

import module.appui.java.adapter.SelectOpenAccountAdapter;
import module.appui.java.entitys.AccountEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityMineSelectOpenAccountBinding;

/**
 * Description:选择开户行
 */

public class ActivitySelectOpenAccount extends BaseFragment<ActivityMineSelectOpenAccountBinding> implements HttpRequest {

    private AccountEntity mEntity = new AccountEntity();
    private SelectOpenAccountAdapter mAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_select_open_account;
    }

    @Override
    protected void init(Bundle data) {
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, getString(R.string.title_select_open_account));
        initView();
        HHttp.HGet("api/commission/account_write?token=" + HUserTool.getToken(mContext), 1, this);
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void onSuccess(String s, int type) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                Gson gson = GsonUtil.gson();
                mEntity = gson.fromJson(s, AccountEntity.class);

                // A new adapter is built from the response's bank list on each successful
                // response, rather than an existing one being updated.
                mAdapter = new SelectOpenAccountAdapter(mContext, mEntity.getList().getDetail().getBank_list());
                mBinding.rvView.setAdapter(mAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request shows no message and leaves the list without an adapter.
     */
    @Override
    public void onFail(int errCode, String errMsg) {

    }
}
