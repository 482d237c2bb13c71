/*
 * Builds the user's "mine" page: a fixed six-row menu list plus header fields filled from the
 * member API. init sets up the views, sends the first request and wires the clicks. The response
 * comes back through onSuccess with type 0, which fills the header and stores the username and
 * service phone in shared preferences for other screens. Data is fetched again whenever the
 * fragment becomes visible or an HHEvent with msg "refresh" arrives on the main thread. Most
 * entries open child pages through the parent SupportFragment's startForResult with
 * Constant.THE_MINE.
 */
package obvalin.java.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.vondear.rxtool.RxSPTool;

import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.MineEntity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import module.appui.java.activity.ActivityMineCommission;
import module.appui.java.view.CommonUntil;
import module.login.java.activity.LoginLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentMineBinding;

import shifu.java.activity.ActivityFragment;

//我的
public class FragmentMine extends BaseFragment<org.obvaren.nsf.databinding.FragmentMineBinding> implements HttpRequest {

    /**
     * The order of items in this adapter fixes the positions that the item click listener switches
     * on.
     */
    private FragmentMine.MAdaper mAdaper;

    /**
     * Replaced by a freshly parsed instance on each response whose code equals
     * THE_REQUEST_IS_SUCCESSFUL; fields are never merged into the old one.
     */
    private MineEntity mineEntity = new MineEntity();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        // initView runs first so the RecyclerView has its adapter before initClick attaches the
        // item touch listener to it.
        initView();
        initData();
        initClick();
    }

    private void initView() {
        // Labels must stay in the same order as the position checks in initClick; a new row
        // inserted at index 1 would push "邀请入驻" to position 2, which opens FragmentStatistics.
        List<String> list = new ArrayList<>();
        list.add("师傅管理");
        list.add("邀请入驻");
        list.add("交易统计");
        list.add("评价管理");
        list.add("我的客服");
        list.add("我的投诉");
        mAdaper = new FragmentMine.MAdaper(list);
        mBinding.rvc.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvc.setAdapter(mAdaper);
        mBinding.rvc.setFocusable(false);
    }

    private void initClick() {
        mBinding.rvc.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Loger.e("aaa FragmentMine onSimpleItemClick line:82  " + position);
                // Nothing opens when CommonUntil.onClick() returns true; the same guard wraps
                // every click handler in this class.
                if (!CommonUntil.onClick()) {
                    // Position 0 is the only row that starts an Activity, passing flag
                    // "shifu_manage" to ActivityFragment; positions 1 to 5 push pages through the
                    // parent, and any other position does nothing.
                    if (position == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "shifu_manage");
                        CommonUntil.StartActivity(mContext, ActivityFragment.class, bundle);
                    } else if (position == 1) {
                        ((SupportFragment) getParentFragment()).startForResult(new FragmentShareCode(), Constant.THE_MINE);
                    } else if (position == 2) {
                        ((SupportFragment) getParentFragment()).startForResult(new FragmentStatistics(), Constant.THE_MINE);
                    } else if (position == 3) {
                        ((SupportFragment) getParentFragment()).startForResult(new FragmentCommentList(), Constant.THE_MINE);
                    } else if (position == 4) {
                        ((SupportFragment) getParentFragment()).startForResult(new FragmentMyCustomer(), Constant.THE_MINE);
                    } else if (position == 5) {
                        ((SupportFragment) getParentFragment()).startForResult(new FragmentComplaintlist(), Constant.THE_MINE);
                    }
                }
            }
        });

        // The header buttons below share one pattern: cast getParentFragment() to SupportFragment
        // and call startForResult with Constant.THE_MINE, so this fragment must be hosted inside a
        // SupportFragment parent or the cast throws.
        mBinding.tvRz.setOnClickListener(v -> {
            //认证
            if (!CommonUntil.onClick()) {
                ((SupportFragment) getParentFragment()).startForResult(new FragmentAuth(), Constant.THE_MINE);
            }
        });

        mBinding.logo.setOnClickListener(v -> {
            //个人信息
            if (!CommonUntil.onClick()) {
                ((SupportFragment) getParentFragment()).startForResult(new FragmentUser(), Constant.THE_MINE);
            }
        });

        mBinding.rlQianbao.setOnClickListener(v -> {
            //我的钱包
            if (!CommonUntil.onClick()) {
                ((SupportFragment) getParentFragment()).startForResult(new FragmentWallet(), Constant.THE_MINE);
            }
        });

        mBinding.rlYongjin.setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                ((SupportFragment) getParentFragment()).startForResult(new ActivityMineCommission(), Constant.THE_MINE);
            }
        });

        mBinding.icSetting.setOnClickListener(v -> {
            //设置
            if (!CommonUntil.onClick()) {
                ((SupportFragment) getParentFragment()).startForResult(new FragmentSetting(), Constant.THE_MINE);
            }
        });

        mBinding.icMsg.setOnClickListener(v -> {
            //消息中心
            if (!CommonUntil.onClick()) {
                ((SupportFragment) getParentFragment()).startForResult(new FragmentObvaLinMessage(), Constant.THE_MINE);
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, the status bar switches to dark font. When shown again it switches back to
        // light font and the member data is reloaded, so changes made on child pages appear on
        // return.
        if (hidden) {
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        } else {
            mImmersionBar.statusBarDarkFont(false, 0.2f).init();
            initData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate pairs with unregistering in onDestroy, so event() can be
        // delivered for as long as the fragment exists, including while it is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {
        // Type 0 is the tag that onSuccess checks before parsing; the token is appended to the
        // query string as is.
        HHttp.HGet("api/mine/member?token=" + HUserTool.getToken(mContext), 0, this);
    }

    //订阅的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // hideDialog runs before the message is checked, so any HHEvent dismisses the dialog, but
        // only msg "refresh" triggers a reload.
        hideDialog();
        if (refresh.getMsg().equals("refresh")) {
            initData();
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        JSONObject jsonObject = null;
        try {
            if (type == 0) {
                jsonObject = new JSONObject(data);
                // The code field is compared as a string, with three outcomes: success fills the
                // page, expired login logs the user out, and anything else only toasts the
                // server's hint.
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mineEntity = GsonUtil.gson().fromJson(data, MineEntity.class);
                    // FragmentMyCustomer later reads service_phone from these preferences to show
                    // and dial the support number.
                    RxSPTool.putString(mContext, "mphone", mineEntity.getList().getMember_info().getUsername());
                    RxSPTool.putString(mContext, "service_phone", mineEntity.getList().getMember_info().getPhone());
                    mBinding.name.setText(mineEntity.getList().getMember_info().getNickname());
                    mBinding.tvMoney.setText(mineEntity.getList().getMember_info().getBalance());
                    mBinding.tvYongjin.setText(mineEntity.getList().getMember_info().getCommissions());
                    // Only the exact string "1" counts as authenticated; in that case the label
                    // also gets the theme background and white text.
                    if (mineEntity.getList().getMember_info().getAuthentication().equals("1")) {
                        mBinding.tvRz.setText("认证用户");
                        mBinding.tvRz.setBackgroundResource(R.drawable.bg_comm_btn_radius_theme);
                        mBinding.tvRz.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.white));
                    } else {
                        mBinding.tvRz.setText("未认证");
                    }
                    HImageLoad.getImage(mContext, mBinding.logo, mineEntity.getList().getMember_info().getHeadimgurl());
                } else if (jsonObject.optString("code").equals(Constant.LOGIN_INFORMATION_HASBEEN_EXPIRED)) {
                    // Expired-session sequence: log out, wipe stored info, reset the push alias,
                    // open the login screen, then show the hint.
                    HUserTool.OutLogin(mContext);
                    HUserTool.cleaAllInfo(mContext);
                    JPushInterface.setAlias(mContext, 0, "");//极光推送设置别名
                    HComm.startActivity(mContext, LoginLoginActivity.class);
                    HToast(jsonObject.optString("hint"));
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, so the page keeps its previous values.
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // A failure only hides the dialog; no message is shown and the old header values stay.
        hideDialog();
    }

    /**
     * Binds each menu label to the tv view of rv_mine_com_item; rows carry no other data.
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
