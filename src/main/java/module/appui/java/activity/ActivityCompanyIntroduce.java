/*
 * Shows a shop's introduction. It reads the shop id from the launching intent, fetches the
 * introduction for that id, and fills text fields, the logo and a web view from the parsed
 * response. The activity is its own HttpRequest callback: onSuccess handles request type 1 and
 * calls setData, which relies on mEntity having just been assigned. An empty id shows a toast and
 * finishes the activity without sending a request.
 */
package module.appui.java.activity;

import android.content.Intent;
import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.vondear.rxtool.RxWebViewTool;

import module.appui.java.entitys.CompanyIntroduceEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityCompanyIntroduceBinding;

/**
 * 店铺介绍
 */

public class ActivityCompanyIntroduce extends BaseActivity<ActivityCompanyIntroduceBinding> implements HttpRequest {
    private String mCompanyId = "";
    /**
     * Null until a successful response; setData is called only right after it is assigned.
     */
    private CompanyIntroduceEntity mEntity = null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_introduce;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initBundle must run before initData, which checks the id it sets.
        initBundle();
        initView();
        initData();
    }
    /**
     * 获取CompanyId
     */
    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle != null){
            // Missing extras or a missing "id" key both leave the id empty, which initData treats
            // as no shop.
            mCompanyId = bundle.getString("id", "");
        }
    }
    private void initView() {
        //设置状态栏的颜色
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(com.evneren.hcomm.R.color.white)
                .init();
        initToolBar(mBinding.toolbar, "店铺介绍");
    }

    /**
     * 网络请求
     */
    private void initData() {
        if(mCompanyId.equals("")) {
            HToast("店铺不存在");
            // finish does not end this method, so the return is what stops the request from being
            // sent with an empty id.
            finish();
            return;
        }
        String url = "api/companys/introduce?token=" + HUserTool.getToken(mContext) + "&id=" + mCompanyId;
        // Passing this routes the response to onSuccess below with type 1.
        HHttp.HGet(url, 1, this);
    }

    /**
     * Data设置数据
     */
    private void setData() {
        // 企业LOGO
        HImageLoad.getRoundImage(mContext, mBinding.companyLogo, mEntity.getList().getLogo(), 5);
        // 公司名称
        mBinding.companyName.setText(mEntity.getList().getName());
        // 行业
        mBinding.business.setText("主营行业: " + mEntity.getList().getBusiness());
        // 粉丝
        mBinding.collectNum.setText("粉丝: " + mEntity.getList().getCollect_num());
        // 名称
        mBinding.name.setText(mEntity.getList().getName());
        // 地址
        mBinding.address.setText(mEntity.getList().getAddress());
        // 联系人
        mBinding.contactUser.setText(mEntity.getList().getContact_user());
        // 座机
        mBinding.telephone.setText(mEntity.getList().getTelephone());
        // 手机
        mBinding.mobile.setText(mEntity.getList().getMobile());
        // 微信
        mBinding.wechat.setText(mEntity.getList().getWechat());
        // 网址
        mBinding.site.setText(mEntity.getList().getSite());
        // 网页
        RxWebViewTool.initWebView(mContext, mBinding.web);
        // The web view is set up before loading the page address taken from the response.
        mBinding.web.loadUrl(mEntity.getList().getWebUrl());
        mBinding.web.setFocusable(false);
        Loger.e("aaa ActivityCompanyIntroduce setData line:76  " + mEntity.getList().getWebUrl());
    }

    @Override
    public void onSuccess(String data, int type) {
        // Only type 1 is handled; any other type is ignored.
        if(type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Only a success code builds the entity and fills the views. Otherwise the
                // server's hint is shown and the views keep their layout defaults.
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mEntity = GsonUtil.gson().fromJson(data, CompanyIntroduceEntity.class);
                    setData();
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

    }
}
