/*
 * Shows the detail page for one worker, fetched by the id and category passed in the arguments,
 * and lets the user follow, collect, share or hire that worker. initView reads the arguments and
 * initData sends request 1. A successful reply is parsed into mEntity, then setData fills the
 * header and attaches click handlers and intTab builds two child pages from the raw JSON. DoModule
 * reports follow and collect results to typeDo. Hiring chains choice_master (tag 11), a pay
 * request (tag 2) and PayUtils, and EventBus stays registered from initView until onDestroyView.
 */
package obvalin.java.shifu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.ShifuDetailEntity;
import obvalin.java.fabu.FragmentAllCategory;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.pay.PayEntity;
import module.appui.java.pay.PayUtils;
import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentShifusDetailBinding;
import org.obvaren.nsf.util.share.ShareUtils;

/**
 * HttpRequest receives replies to this class's own requests (1 for detail, 2 for pay), while
 * IDoduleListener receives DoModule results under the integer tags passed in setData.
 */
@NBSInstrumented
public class FragmentShifuDetail extends BaseFragment<FragmentShifusDetailBinding> implements HttpRequest, IDoduleListener {
    /**
     * Filled only by intTab; the adapter reads it by position, so it must stay the same length as
     * mTitles.
     */
    private List<BaseFragment> mItemFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private String id = "";
    /**
     * offer_id and offer_price are only read when target is "guyong"; offer_price is later shown
     * with a "￥" prefix in the pay dialog.
     */
    private String offer_id = "";
    private String offer_price = "";
    /**
     * Set from the tag 11 reply and reused both in the pay request URL and in PayUtils.initPay.
     */
    private String outTradeNo = "";
    private String cid = "";
    /**
     * Null until the first successful tag 1 reply; the share button checks for this, while the
     * handlers set in setData assume it is non-null.
     */
    private ShifuDetailEntity mEntity;
    private String target = "";
    /**
     * The raw detail response, handed unparsed to both child pages through their arguments.
     */
    private String json = "";
    PayUtils mPayUtils;
    DoModule mDoModule;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shifus_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initData();
    }

    @Override
    protected boolean isNeedBottom() {
        return false;
    }

    private void initData() {
        // Tag 1 routes the reply to onSuccess; the query is plain concatenation, so an empty cid
        // is sent as an empty category value.
        HHttp.HGet("api/service/master_item?id="+id+"&category="+cid+"&token="+ HUserTool.getToken(mContext), 1, this);

    }

    private void initView() {
        // The loading dialog is closed in onSuccess or onFail, whichever reply arrives.
        showDialog();
        // Must be paired with the unregister in onDestroyView; until then event() receives HHEvent
        // posts.
        EventBus.getDefault().register(this);
        ImmersionBar.setStatusBarView(mActivity,mBinding.vv);
       mPayUtils=new PayUtils(mContext,"guyong");
        // Arguments are required; target is read without a default, so callers must pass it for
        // the equals check below.
        id=getArguments().getString("id");
        cid=getArguments().getString("cid","");
        target=getArguments().getString("target");
        // In "guyong" mode the collect row is hidden and the main button is relabelled, and its
        // click goes to choice_master instead of opening another page.
        if(target.equals("guyong")){
            offer_id=getArguments().getString("offer_id","");
            offer_price=getArguments().getString("offer_price","");
            mBinding.lshoucang.setVisibility(View.GONE);
            mBinding.tvPy.setText("雇佣");
        }
        initTopBar(mBinding.top.toolbar, "师傅详情");
        // Sharing does nothing until mEntity is loaded, and also when HComm.onClick() returns
        // true, the same gate used by tvPy.
        mBinding.top.toolbar.addRightImageButton(R.mipmap.ic_share, com.evneren.hcomm.R.id.empty_view_button).setOnClickListener(v -> {
            if(mEntity != null && !HComm.onClick()) {
                ShareUtils shareUtils = new ShareUtils(mContext, mEntity.getList().getDetail().getShare_url(), "", "牛师傅", "");
                shareUtils.show();
            }
        });
        // Passing this as the listener is what makes DoModule results arrive in typeDo.
        mDoModule=new DoModule(this);

    }




    /**
     * Runs only after mEntity is parsed in onSuccess; every line here dereferences the detail
     * object.
     */
    private void setData() {
        if(!TextUtils.isEmpty(mEntity.getList().getDetail().getHeadimgurl()))
            HImageLoad.getImage(mContext, mBinding.logo,mEntity.getList().getDetail().getHeadimgurl());
        mBinding.tvTitle.setText(mEntity.getList().getDetail().getNickname());
        // star must be a numeric string; Float.valueOf turns "4.5" into 4.5f and throws
        // NumberFormatException on anything else.
        mBinding.ratingbar1.setStars(Float.valueOf(mEntity.getList().getDetail().getStar()));
        mBinding.tvAddress.setText(mEntity.getList().getDetail().getRegions_id());
        mBinding.tvServiceNum.setText(mEntity.getList().getDetail().getService_num()+"次");
        mBinding.tvTuidanlv.setText(mEntity.getList().getDetail().getRefund_percent());
        mBinding.tvServiceScore.setText(mEntity.getList().getDetail().getMark()+"分");
        mBinding.tvHaopinglv.setText(mEntity.getList().getDetail().getPraise_percent());
        // Only "0" shows as unverified; any other value shows as verified.
        if(mEntity.getList().getDetail().getUser_auth().equals("0")){
            mBinding.ivRenzheng.setBackgroundResource(R.mipmap.ic_shibai);
            mBinding.tvRenzheng.setText("未实名认证");
            mBinding.tvRenzheng.setTextColor(ContextCompat.getColor(mContext, com.evneren.hcomm.R.color.app_text_dark));
        }else {
            mBinding.ivRenzheng.setBackgroundResource(R.mipmap.ic_renzheng);
            mBinding.tvRenzheng.setText("已实名认证");
            mBinding.tvRenzheng.setTextColor(ContextCompat.getColor(mContext, R.color.color_home));
        }
        // Polarity is the reverse of the check above: only "1" shows as paid and every other value
        // shows as unpaid.
        if(mEntity.getList().getDetail().getPromise_money().equals("1")){
            mBinding.ivBaozheng.setBackgroundResource(R.mipmap.ic_renzheng);
            mBinding.tvBaozheng.setText("已缴纳保证金");
            mBinding.tvBaozheng.setTextColor(ContextCompat.getColor(mContext, R.color.color_home));
        }else {
            mBinding.ivBaozheng.setBackgroundResource(R.mipmap.ic_shibai);
            mBinding.tvBaozheng.setText("未缴纳保证金");
            mBinding.tvBaozheng.setTextColor(ContextCompat.getColor(mContext, com.evneren.hcomm.R.color.app_text_dark));
        }
        // "40005": not followed yet
        if(mEntity.getList().getDetail().getFocus_code().equals("40005")){
            mBinding.btnGz.setText("+关注");
            mBinding.btnGz.setTextColor(getResources().getColor(com.evneren.hcomm.R.color.app_text_dark));
            mBinding.btnGz.setBackgroundResource(R.drawable.bg_comm_btn_white);
        }else {
            mBinding.btnGz.setText("已关注");
            mBinding.btnGz.setTextColor(getResources().getColor(com.evneren.hcomm.R.color.app_text_white));
            mBinding.btnGz.setBackgroundResource(R.drawable.bg_comm_btn_theme);
        }
        // focus_code is read at click time, not when the listener is set, so after typeDo rewrites
        // it the next click toggles the other way; tags 1 and 2 come back to typeDo.
        mBinding.btnGz.setOnClickListener(v -> {
            if(mEntity.getList().getDetail().getFocus_code().equals("40005")){
                mDoModule.focus_add(1,mEntity.getList().getDetail().getId());
            }else {
                mDoModule.focus_del(2,mEntity.getList().getDetail().getId());
            }
        });
        // The same "40005" value marks the not-collected state, with any other code shown as
        // collected.
        if(mEntity.getList().getDetail().getCollect_code().equals("40005")){
            mBinding.shoucang.setText("收藏");
            mBinding.ivshoucang.setBackgroundResource(R.mipmap.ic_weishouchang);
        }else {
            mBinding.shoucang.setText("已收藏");
            mBinding.ivshoucang.setBackgroundResource(R.mipmap.ic_yishouchang);
        }
        // Tag 3 sends "1" and tag 4 sends "2" as the last collect argument; both pass "3" before
        // it, and typeDo flips the stored code on the result.
        mBinding.lshoucang.setOnClickListener(v -> {
            if( mEntity.getList().getDetail().getCollect_code().equals("40005")){
                mDoModule.collect(3,
                        mEntity.getList().getDetail().getId(),"3","1");
            }else {
                mDoModule.collect(4,
                        mEntity.getList().getDetail().getId(),"3","2");
            }
        });
        // There are three routes by target: "detail" opens FragmentEmploy for this worker's
        // category, "guyong" starts the order through choice_master with tag 11, and any other
        // value opens FragmentAllCategory in "collect" mode with this worker's id.
        mBinding.tvPy.setOnClickListener(v -> {
            if(!HComm.onClick()){
                if(target.equals("detail")) {
                    FragmentEmploy fragment=new FragmentEmploy();
                    Bundle bundle=new Bundle();
                    bundle.putString("offer_uid",id);
                    bundle.putString("cid",mEntity.getList().getDetail().getCategory_id());
                    bundle.putString("cname",mEntity.getList().getDetail().getCategory_name());
                    fragment.setArguments(bundle);
                    start(fragment);
                }else if(target.equals("guyong")){
                    mDoModule.choice_master(11,offer_id);
                }else {
                    FragmentAllCategory fragment=new FragmentAllCategory();
                    Bundle bundle=new Bundle();
                    bundle.putString("master_id",id);
                    bundle.putString("type","collect");
                    fragment.setArguments(bundle);
                    start(fragment);
                }
            }

        });
    }

    /**
     * The lists are appended to and never cleared, so each successful tag 1 reply adds two more
     * pages and titles.
     */
    private void intTab() {
        // Both child pages share this one Bundle, holding the worker id and the raw JSON stored in
        // onSuccess.
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        bundle.putString("json",json);
        FragmentDetailDesc managementItemFragment = new FragmentDetailDesc();
        managementItemFragment.setArguments(bundle);
        FragmentDetailOrd managementItemFragment2 = new FragmentDetailOrd();
        managementItemFragment2.setArguments(bundle);
        mItemFragments.add(managementItemFragment);
        mItemFragments.add(managementItemFragment2);
        mTitles.add("师傅简介");
        mTitles.add("成功案例");
        int normalcolor = mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark);
        int selectcolor = mContext.getResources().getColor(R.color.color_home);
        mBinding.tabSegment.setDefaultNormalColor(normalcolor);
        mBinding.tabSegment.setDefaultSelectedColor(selectcolor);
        // The child fragment manager keeps the pages nested under this fragment's lifecycle.
        mBinding.viewPager.setAdapter(new TabListAdapter(getChildFragmentManager()));
        mBinding.viewPager.setCurrentItem(0, false);
        // fixed tab mode
        mBinding.tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        // Passing true makes the tab bar build its tabs from the adapter's page titles, so mTitles
        // supplies the tab labels.
        mBinding.tabSegment.setupWithViewPager(mBinding.viewPager, true);
    }

    @Override
    public void onSuccess(String data, int type) {
        // Closes the loading dialog for every reply type, including the pay request.
        hideDialog();
        if(type==1){
            try {
                JSONObject jsonObject=new JSONObject(data);
                // Any code other than the success constant shows the server's "hint" text, and
                // nothing is parsed.
                if(jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    // json must be stored before intTab runs, because intTab copies it into the
                    // child pages' arguments.
                    json=data;
                    mEntity = GsonUtil.gson().fromJson(data, ShifuDetailEntity.class);
                    setData();
                    intTab();
                }else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(type==2){
            try {
                JSONObject jsonObject=new JSONObject(data);
                if(jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)){
                    PayEntity payEntity=GsonUtil.gson().fromJson(data,PayEntity.class);
                    String wallet_password = payEntity.getList().getWallet_password();
                    List<PayEntity.ListBean.PaymentListBean> list=payEntity.getList().getPayment_list();
                    // On payment success, other listeners are told to refresh and this page
                    // closes; onError does nothing, so the page stays open.
                    mPayUtils.initPay(list,outTradeNo,wallet_password,"￥"+offer_price,new PayUtils.PaySuccessListener(){
                        @Override
                        public void onSuccess(String s) {
                            EventBus.getDefault().post(new HHEvent("refresh"));
                            pop();
                        }

                        @Override
                        public void onError(String s) {

                        }
                    });
                }else {
                    HToast(jsonObject.optString("hint"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Failure only closes the dialog; no message is shown and mEntity stays as it was.
     */
    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();

    }

    /**
     * Tags 1 to 4 match the follow and collect calls in setData and tag 11 matches choice_master;
     * s, the raw response, is only parsed for tag 11.
     */
    @Override
    public void typeDo(int type, String hint,String s) {
        if(type==1){
            HToast(hint);
            mBinding.btnGz.setText("已关注");
            mBinding.btnGz.setTextColor(getResources().getColor(com.evneren.hcomm.R.color.app_text_white));
            mBinding.btnGz.setBackgroundResource(R.drawable.bg_comm_btn_theme);
            // Writing a code other than "40005" into the entity makes the next btnGz click call
            // focus_del without reloading.
            mEntity.getList().getDetail().setFocus_code("40006");
        }
        if(type==2){
            HToast(hint);
            mBinding.btnGz.setText("+关注");
            mBinding.btnGz.setTextColor(getResources().getColor(com.evneren.hcomm.R.color.app_text_dark));
            mBinding.btnGz.setBackgroundResource(R.drawable.bg_comm_btn_white);
            mEntity.getList().getDetail().setFocus_code("40005");
        }
        if(type==3){
            HToast(hint);
            mBinding.ivshoucang.setBackgroundResource(R.mipmap.ic_yishouchang);
            mBinding.shoucang.setText("已收藏");
            // As with focus, the new code makes the next collect-row click send tag 4.
            mEntity.getList().getDetail().setCollect_code("40006");
        }
        if(type==4){
            HToast(hint);
            mBinding.ivshoucang.setBackgroundResource(R.mipmap.ic_weishouchang);
            mBinding.shoucang.setText("收藏");
            mEntity.getList().getDetail().setCollect_code("40005");
        }
        // Reads order_trade from the choice reply and uses it as outTradeNo for the tag 2 pay
        // request.
        if(type==11){
            try {
                JSONObject jsonObject=new JSONObject(s);
                if(jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)){
                    Loger.e("aaa FragmentShifuDetail typeDo line:327  "+s);
                    outTradeNo=jsonObject.optJSONObject("list").optString("order_trade");
                    HHttp.HGet("api/service_order/pay?token="+HUserTool.getToken(mContext)
                            +"&outTradeNo="+outTradeNo, 2, this);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * MAIN thread mode makes pop() run on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        if (refresh.getMsg().equals("FragmentFabuSucess")) {
            pop();
        }else if(refresh.getMsg().equals("guyong_pay")){
            EventBus.getDefault().post(new HHEvent("refresh"));
            pop();
        }
    }



    /**
     * getItem indexes mItemFragments and getCount uses mTitles, so the two lists must match in
     * length.
     */
    private class TabListAdapter extends FragmentStatePagerAdapter {
        public TabListAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance from intTab instead of creating a new page.
            return mItemFragments.get(position);
        }

        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the subscription with the view stops event() from calling pop() on a page whose
        // view is gone.
        EventBus.getDefault().unregister(this);
    }
}
