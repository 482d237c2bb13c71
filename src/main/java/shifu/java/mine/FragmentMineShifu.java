/*
 * Builds the account page for a service worker: a six-entry menu list and several tappable header
 * areas, each of which opens another screen through the parent SupportFragment's startForResult
 * with Constant.THE_MINE. Profile data comes from one GET request sent by initData, and HHttp
 * answers through onSuccess with type 0. That callback parses the JSON, saves the username and
 * phone to shared preferences, and fills the header texts, the certification badge, the avatar and
 * the star row. initData runs on init, each time the fragment is shown again, and on an HHEvent
 * whose message is "refresh". An expired-login response logs the user out and opens the login
 * screen.
 */
package shifu.java.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.vondear.rxtool.RxSPTool;

import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.MineEntity;
import obvalin.java.mine.FragmentAuth;
import obvalin.java.mine.FragmentSetting;
import obvalin.java.mine.FragmentShareCode;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import module.appui.java.activity.ActivityMineCommission;
import module.appui.java.view.CommonUntil;
import module.login.java.activity.LoginLoginActivity;
import module.store.java.activity.ActivityOrder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentShifuMineBinding;
import org.obvaren.nsf.ui.fragment.web.CommonWebFragment2;

public class FragmentMineShifu extends BaseFragment<FragmentShifuMineBinding> implements HttpRequest {
    private MAdaper mAdaper;
    /**
     * Starts as an empty entity and is replaced by the parsed response on each successful type-0
     * reply.
     */
    private MineEntity mineEntity = new MineEntity();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shifu_mine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Swipe-back is turned off, so the page can only be left through its host.
        setSwipeBackEnable(false);
        // ImmersionBar.setTitleBar pads view v1 so that the header starts below the status bar.
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initView();
        initData();
        initClick();
    }

    /**
     * The order of these labels is the contract with initClick, which branches on the item
     * position. For example, index 3, "服务统计", opens the web statistics page, so reordering or
     * inserting labels means the position branches must change to match.
     */
    private void initView() {
        List<String> list = new ArrayList<>();
        list.add("商品订单");
        list.add("评价管理");
        list.add("邀请入驻");
        list.add("服务统计");
        list.add("历史报价");
        list.add("我的投诉");
        mAdaper = new MAdaper(list);
        mBinding.rvc.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvc.setAdapter(mAdaper);
        mBinding.rvc.setFocusable(false);
    }

    private void initClick() {
        // One touch listener on the RecyclerView handles every menu row, and the adapter position
        // picks the target screen.
        mBinding.rvc.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each handler acts only when CommonUntil.onClick() returns false, which gates
                // repeated taps in the same way for every button here.
                if (!CommonUntil.onClick()) {
                    // Position 0 starts an Activity. Positions 1 to 5 push fragments onto the
                    // parent's stack, because this fragment is hosted inside the parent
                    // SupportFragment.
                    if (position==0){
                        CommonUntil.StartActivity(mContext, ActivityOrder.class);
                    }else if (position==1){
                        ((SupportFragment) getParentFragment()).startForResult(new FragmentShifuCommentList(), Constant.THE_MINE);
                    }else if (position==2){
                        ((SupportFragment) getParentFragment()).startForResult(new FragmentShareCode(), Constant.THE_MINE);
                    }else if (position==3){
                        // The web page is given its address and its title through the argument
                        // keys "url" and "title".
                        CommonWebFragment2 fg = new CommonWebFragment2();
                        Bundle  bundle = new Bundle();
                        bundle.putString("url", ApiUrl.SERVICE_STATISTICS_URL);
                        bundle.putString("title","服务统计");
                        fg.setArguments(bundle);
                        ((SupportFragment) getParentFragment()).startForResult(fg, Constant.THE_MINE);
                    }else if (position==4){
                        ((SupportFragment) getParentFragment()).startForResult(new FragmentHistoricalQuotation(), Constant.THE_MINE);
                    }else if (position==5){
                        ((SupportFragment) getParentFragment()).startForResult(new FragmentShifuComplaintlist(), Constant.THE_MINE);
                    }

                }
            }
        });
        // The certification badge opens the authentication screen, and the avatar opens the
        // profile screen. The remaining header rows each open their own screen in the same way.
        mBinding.tvRz.setOnClickListener(v -> {
            if (!CommonUntil.onClick())
                ((SupportFragment) getParentFragment()).startForResult(new FragmentAuth(), Constant.THE_MINE);
        });
        mBinding.logo.setOnClickListener(v -> {
            if (!CommonUntil.onClick())
                ((SupportFragment) getParentFragment()).startForResult(new FragmentUserShifu(), Constant.THE_MINE);
        });
        mBinding.rlQianbao.setOnClickListener(v -> {
            if (!CommonUntil.onClick())
                ((SupportFragment) getParentFragment()).startForResult(new FragmentShifuWallet(), Constant.THE_MINE);
        });
        mBinding.rlYongjin.setOnClickListener(v -> {
            if (!CommonUntil.onClick())
                ((SupportFragment) getParentFragment()).startForResult(new ActivityMineCommission(), Constant.THE_MINE);
        });
        mBinding.icSetting.setOnClickListener(v -> {
            if (!CommonUntil.onClick())
                ((SupportFragment) getParentFragment()).startForResult(new FragmentSetting(), Constant.THE_MINE);
        });
        //诚信
        mBinding.rlChengxin.setOnClickListener(v -> {
            if (!CommonUntil.onClick())
                ((SupportFragment) getParentFragment()).startForResult(new FragmentBond(), Constant.THE_MINE);
        });
        //成长
        mBinding.rlChengzhang.setOnClickListener(v -> {
            if (!CommonUntil.onClick())
                ((SupportFragment) getParentFragment()).startForResult(new FragmentStar(), Constant.THE_MINE);
        });
        //诚信分
        mBinding.llfen.setOnClickListener(v -> {
            if (!CommonUntil.onClick())
                ((SupportFragment) getParentFragment()).startForResult(new FragmentComprehensive(), Constant.THE_MINE);
        });
    }

    /**
     * The host switches fragments by hiding and showing them. The status-bar font is made dark
     * while this page is hidden and light while it is shown, and each reappearance reloads the
     * profile so that balances and status stay current.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden)
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        else {
            mImmersionBar.statusBarDarkFont(false, 0.2f).init();
            initData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate pairs with unregistration in onDestroy, so event() can receive
        // refresh requests for the whole life of the fragment, even while it is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void initData() {
        // The stored token goes into the query string. The request code 0 comes back as the type
        // argument in onSuccess, which handles only that code.
        HHttp.HGet("api/mine/member?token=" + HUserTool.getToken(mContext), 0, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // The dialog is hidden for every event, but a reload happens only when the message is
        // exactly "refresh".
        hideDialog();
        if (refresh.getMsg().equals("refresh"))
            initData();
    }

    @Override
    public void onSuccess(String data, int type) {
        try {
            if (type == 0) {
                JSONObject jsonObject = new JSONObject(data);
                // Only a code equal to THE_REQUEST_IS_SUCCESSFUL fills the views. Any other code
                // leaves the previous values on screen.
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mineEntity = GsonUtil.gson().fromJson(data, MineEntity.class);
                    // The username and the phone are saved under the keys "mphone" and
                    // "service_phone", and are overwritten on each successful load.
                    RxSPTool.putString(mContext, "mphone", mineEntity.getList().getMember_info().getUsername());
                    RxSPTool.putString(mContext, "service_phone", mineEntity.getList().getMember_info().getPhone());
                    // Only the string "1" counts as certified and switches the badge to the themed
                    // background with white text. Any other value changes only the label.
                    if (mineEntity.getList().getMember_info().getAuthentication().equals("1")) {
                        mBinding.tvRz.setText("认证用户");
                        mBinding.tvRz.setBackgroundResource(R.drawable.bg_comm_btn_radius_theme);
                        mBinding.tvRz.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.white));
                    } else {
                        mBinding.tvRz.setText("未认证");
                    }
                    mBinding.name.setText(mineEntity.getList().getMember_info().getNickname());
                    mBinding.tvMoney.setText(mineEntity.getList().getMember_info().getBalance());
                    mBinding.tvYongjin.setText(mineEntity.getList().getMember_info().getCommissions());
                    mBinding.tvCategory.setText(mineEntity.getList().getMember_info().getService_category());
                    mBinding.tvMark.setText(mineEntity.getList().getMember_info().getMark());
                    Loger.e("aaa FragmentMineShifu onSuccess line:194  " + mineEntity.getList().getMember_info().getStar());
                    // The star value from the response decides how many of the five star icons are
                    // shown.
                    setStars(mineEntity.getList().getMember_info().getStar());
                    if (mineEntity.getList().getMember_info().getStar() == 0) {

                    }
                    HImageLoad.getImage(mContext, mBinding.logo, mineEntity.getList().getMember_info().getHeadimgurl());
                } else if (jsonObject.optString("code").equals(Constant.LOGIN_INFORMATION_HASBEEN_EXPIRED)) {
                    HUserTool.OutLogin(mContext);
                    HUserTool.cleaAllInfo(mContext);
                    HComm.startActivity(mContext, LoginLoginActivity.class);
                    HToast(jsonObject.optString("hint"));
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置星星 小于等于5
     */
    public void setStars(float stars) {
        // Each branch tests for one whole number from 0 to 5 and shows that many leading icons.
        // For example, 3 shows siv1 to siv3 and hides siv4 and siv5. A value such as 2.5 or 6
        // matches no branch and leaves the icons as they were.
        if (stars == 0) {
            mBinding.siv1.setVisibility(View.GONE);
            mBinding.siv2.setVisibility(View.GONE);
            mBinding.siv3.setVisibility(View.GONE);
            mBinding.siv4.setVisibility(View.GONE);
            mBinding.siv5.setVisibility(View.GONE);
        }
        if (stars == 1) {
            mBinding.siv1.setVisibility(View.VISIBLE);
            mBinding.siv2.setVisibility(View.GONE);
            mBinding.siv3.setVisibility(View.GONE);
            mBinding.siv4.setVisibility(View.GONE);
            mBinding.siv5.setVisibility(View.GONE);
        }
        if (stars == 2) {
            mBinding.siv1.setVisibility(View.VISIBLE);
            mBinding.siv2.setVisibility(View.VISIBLE);
            mBinding.siv3.setVisibility(View.GONE);
            mBinding.siv4.setVisibility(View.GONE);
            mBinding.siv5.setVisibility(View.GONE);
        }
        if (stars == 3) {
            mBinding.siv1.setVisibility(View.VISIBLE);
            mBinding.siv2.setVisibility(View.VISIBLE);
            mBinding.siv3.setVisibility(View.VISIBLE);
            mBinding.siv4.setVisibility(View.GONE);
            mBinding.siv5.setVisibility(View.GONE);
        }
        if (stars == 4) {
            mBinding.siv1.setVisibility(View.VISIBLE);
            mBinding.siv2.setVisibility(View.VISIBLE);
            mBinding.siv3.setVisibility(View.VISIBLE);
            mBinding.siv4.setVisibility(View.VISIBLE);
            mBinding.siv5.setVisibility(View.GONE);
        }
        if (stars == 5) {
            mBinding.siv1.setVisibility(View.VISIBLE);
            mBinding.siv2.setVisibility(View.VISIBLE);
            mBinding.siv3.setVisibility(View.VISIBLE);
            mBinding.siv4.setVisibility(View.VISIBLE);
            mBinding.siv5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed request only dismisses the dialog. No message is shown and the page keeps its last
     * loaded data.
     */
    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
    }

    /**
     * Binds each label string to the text view R.id.tv in the rv_mine_com_item row layout.
     */
    class MAdaper extends BaseQuickAdapter<String, BaseViewHolder> {
        public MAdaper(@Nullable List<String> data) {
            super(R.layout.rv_mine_com_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv, item);
        }
    }

}
