/*
 * Runs the earnings-withdrawal screen, with one tab each for bank card, Alipay and WeChat.
 * initData requests account info (request code 1), and onSuccess parses it into mEntity. It then
 * posts message 1 to the handler, which shows the selected tab's panel and fills its fields;
 * selecting a tab sets pos and posts the same message. The fields mId, mType, mWithdrawal_type,
 * mTruename, mAccount and flag are set by tab and card choices, and confirm reads them when it
 * posts the withdrawal (code 3). The EventBus is registered in init and unregistered in
 * onDestroyView. WeChat authorization goes through a WeiEvent, a user-info GET (10087) and an
 * authorize POST (4).
 */
package module.appui.java.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import obvalin.java.entitys.HHEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.activity.ActivityAddBankcard;
import module.appui.java.adapter.BankListAdapter;
import module.appui.java.entitys.WeiEvent;
import module.appui.java.entitys.WithDrawalsEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.BankListFooterBinding;
import org.obvaren.nsf.databinding.FragmentShifuWithdrawalsBinding;
import org.obvaren.nsf.ui.view.simpleDialog.CommonSimpleDialog;
import org.obvaren.nsf.ui.view.simpleDialog.SimpleDialogParams;

/**
 * 师傅提现
 */
public class FragmentShifuWithdrawals extends BaseFragment<FragmentShifuWithdrawalsBinding> implements HttpRequest {

    /**
     * Index of the selected tab: 0 bank card, 1 Alipay, 2 WeChat, following the title order in
     * initTab. The delete and authorize responses also overwrite it before reloading.
     */
    private int pos = 0;
    /**
     * Holds a default instance until the first successful load; each code-1 response replaces it
     * with a freshly parsed object.
     */
    private WithDrawalsEntity mEntity = new WithDrawalsEntity();
    private RecyclerView recyclerView;
    private ViewGroup dialogView = null;
    private Dialog mDialog;
    private ImageView ivClose;
    private BankListAdapter mAdapter = null;
    private BankListFooterBinding mFooterBinding = null;
    /**
     * Set once the first bank card has been copied into the selection fields. A card tapped in the
     * dialog is applied only while this is true; a successful delete clears it so the next load
     * picks card 0 again.
     */
    private boolean isFirst = false;
    private int mBankPos = 0;    //当前选中的银行卡位置
    private String mId = "";    //提现账号id
    private String mType = "";    //提现类型(1:支付宝、2:银行卡、3:微信)
    /**
     * Sent as withdrawal_type: "1" for bank, Alipay and manual WeChat, "2" for the self WeChat
     * option set in getParames.
     */
    private String mWithdrawal_type = "";
    private String mTruename = "";
    private String mAccount = "";
    /**
     * "hand" makes confirm read name and account from the WeChat input fields; any other value,
     * except on the Alipay tab, sends mTruename and mAccount.
     */
    private String flag = "";
    private List<String> fragmentTitle = new ArrayList<>();
    /**
     * Created only when the WeChat panel is shown. The authorization click handler uses it, so it
     * stays null until tab 2 has been displayed.
     */
    IWXAPI iwxapi;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shifu_withdrawals;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        // Registered before any request goes out, so WeiEvent and HHEvent posts reach the two
        // event methods while the view exists.
        EventBus.getDefault().register(this);
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "钱包提现");
        initTab();
        // The tabs are built first, but panels and fields stay unset until the account-info
        // response arrives and posts message 1.
        initData();
    }

    private void initTab() {
        fragmentTitle.add(getString(R.string.tips_bankcard));
        fragmentTitle.add(getString(R.string.tips_alipay));
        fragmentTitle.add(getString(R.string.tips_wx));
        // Adding the first tab selects it and calls onTabSelected only if the listener is already
        // attached; it is attached afterwards, so the first data load draws the panels.
        for (int i = 0; i < fragmentTitle.size(); i++) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(fragmentTitle.get(i)));
        }

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pos = tab.getPosition();
                // Re-runs initView and initializeData with the already loaded mEntity; no new
                // request is made when switching tabs.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void initData() {
        // Request code 1 routes the response to the parsing branch of onSuccess.
        HHttp.HGet("api/mine/master_profit_withdraw?token=" + HUserTool.getToken(mContext), 1, this);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only code handled; both the load response and tab changes send it.
            if (msg.what == 1) {
                initView();
                initializeData();
            }
        }
    };

    /**
     * Shows the money input and submit button, then exactly one panel matching pos. The balance
     * panel is hidden in every branch.
     */
    private void initView() {
        mBinding.llMoney.setVisibility(View.VISIBLE);
        mBinding.btnTi.setVisibility(View.VISIBLE);
        if (pos == 0) {
            mBinding.includeBank.llBank.setVisibility(View.VISIBLE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.GONE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        } else if (pos == 1) {
            mBinding.includeBank.llBank.setVisibility(View.GONE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.VISIBLE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        } else if (pos == 2) {
            mBinding.includeBank.llBank.setVisibility(View.GONE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.GONE);
            mBinding.includeWx.llWx.setVisibility(View.VISIBLE);

            iwxapi = WXAPIFactory.createWXAPI(mContext,  "YOUR_WECHAT_APP_ID", true);
            iwxapi.registerApp( "YOUR_WECHAT_APP_ID");

        } else {
            mBinding.includeBank.llBank.setVisibility(View.GONE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.GONE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the current tab from mEntity, wires the bank-card picker, then calls
     * userWithdrawalsPost to set the request fields for pos.
     */
    private void initializeData() {
        // Example: with three cards on first load, card 0 is shown and becomes the selection with
        // mBankPos 0. Later calls keep the user's choice because isFirst is already true.
        if (mEntity.getList().getAccount_info().getBank_list().size() > 0 && !isFirst) {
            HImageLoad.getImage(mContext, mBinding.includeBank.ivImg, mEntity.getList().getAccount_info().getBank_list().get(0).getImg());
            mBinding.includeBank.tvBankAccount.setText(mEntity.getList().getAccount_info().getBank_list().get(0).getTitle());
            mId = mEntity.getList().getAccount_info().getBank_list().get(0).getId();
            mTruename = mEntity.getList().getAccount_info().getBank_list().get(0).getTruename();
            mAccount = mEntity.getList().getAccount_info().getBank_list().get(0).getAccount();
            mBankPos = 0;
            isFirst = true;
        }

        mBinding.includeBank.llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must run before the adapter is set, because it creates mDialog and recyclerView,
                // which are used below.
                showDialog1();
                mAdapter = new BankListAdapter(mContext, mEntity.getList().getAccount_info().getBank_list());
                mAdapter.setOnItemClickLitener(new BankListAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                        mAdapter.refresh(true);
                        // Flips the tapped item's check flag, then redraws the list to reflect it.
                        if (mEntity.getList().getAccount_info().getBank_list().get(position).isCheck()) {
                            mEntity.getList().getAccount_info().getBank_list().get(position).setCheck(false);
                        } else {
                            mEntity.getList().getAccount_info().getBank_list().get(position).setCheck(true);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Copies the tapped card into the fields confirm sends. mBankPos lets
                        // userWithdrawalsPost restore the same card after a reload.
                        if (isFirst) {
                            HImageLoad.getImage(mContext, mBinding.includeBank.ivImg, mEntity.getList().getAccount_info().getBank_list().get(position).getImg());
                            mBinding.includeBank.tvBankAccount.setText(mEntity.getList().getAccount_info().getBank_list().get(position).getTitle());
                            mId = mEntity.getList().getAccount_info().getBank_list().get(position).getId();
                            mTruename = mEntity.getList().getAccount_info().getBank_list().get(position).getTruename();
                            mAccount = mEntity.getList().getAccount_info().getBank_list().get(position).getAccount();
                            mBankPos = position;
                        }
                        mDialog.dismiss();
                    }

                    @Override
                    public void onItemLongClick(View view, final int position) {
                        CommonSimpleDialog dialog = new CommonSimpleDialog.Builder(mContext).setTitle(mContext.getString(R.string.tips_confirm_delete_bank)).setOnClickListener(new SimpleDialogParams.OnClickListener() {
                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftClick(Dialog dialog) {
                                // Reads the id by position when the user confirms, so it targets
                                // whatever list mEntity holds at that moment.
                                String id = mEntity.getList().getAccount_info().getBank_list().get(position).getId();
                                delete(id);
                                dialog.dismiss();
                            }
                        }).build();
                        dialog.show();
                    }
                });
                // A new footer is inflated each time the dialog opens, replacing mFooterBinding.
                // setAddBank must come after this line, or it would bind to a stale footer or to
                // null.
                mAdapter.addFooterView(getFooterView());
                recyclerView.setAdapter(mAdapter);
                setAddBank();
            }
        });
        // The hint shows the withdrawable amount from the response, e.g. "本次最多可转出100元" for a value
        // of 100.
        mBinding.editMoney.setHint("本次最多可转出" + mEntity.getList().getAccount_info().getWithdrawals_money() + "元");

        mBinding.includeAlipay.etAlipayName.setText(mEntity.getList().getAccount_info().getAlipay().getTruename());
        mBinding.includeAlipay.etAlipayAccount.setText(mEntity.getList().getAccount_info().getAlipay().getAccount());

        mBinding.includeWx.etWxAccount.setText(mEntity.getList().getAccount_info().getHand_wx().getAccount());
        mBinding.includeWx.etWxName.setText(mEntity.getList().getAccount_info().getHand_wx().getTruename());

        // Despite its name, this sets the type and account fields for pos and attaches the submit
        // handlers; the POST itself is sent later by confirm.
        userWithdrawalsPost();

    }

    /**
     * 添加新的银行账号
     */

    private void setAddBank() {
        // Opens the add-card screen and closes the picker. The card list reloads only if an
        // HHEvent "REFRESH" arrives afterwards.
        mFooterBinding.llAddBank.setOnClickListener(view -> {
            ((SupportActivity) mContext).start(new ActivityAddBankcard());
            mDialog.dismiss();
        });
    }


    /**
     * dialog
     */

    private void showDialog1() {
        // Builds a new dialog on each call, so the references for the dialog, list and close
        // button always point to the latest sheet.
        dialogView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_bank_list, null);
        mDialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        mDialog.setContentView(dialogView, new WindowManager.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_view);
        ivClose = (ImageView) dialogView.findViewById(com.evneren.hcomm.R.id.iv_close);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The vertical offset is set to the full display height and the width to MATCH_PARENT
        // before the attributes are applied.
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(wl);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        ivClose.setOnClickListener(view -> mDialog.dismiss());

    }


    private View getFooterView() {
        View view = View.inflate(mContext, R.layout.bank_list_footer, null);
        mFooterBinding = DataBindingUtil.bind(view);
        return view;
    }

    /**
     * 删除已添加的银行卡
     */

    private void delete(String id) {
        // The delete request carries only the token and card id; code 2 sends the success path to
        // a dismiss and reload.
        Map<String, String> map = new HashMap<>();
        map.put("token", HUserTool.getToken(mContext));
        map.put("id", id);
        HHttp.HPost("api/commission/account_del", map, 2, this);

    }


    private void userWithdrawalsPost() {
        if (pos == 0) {
            // The bounds check keeps a stale mBankPos from indexing past a shorter list. With an
            // empty list, the previous mId, mTruename and mAccount are kept.
            if (mEntity.getList().getAccount_info().getBank_list().size() > mBankPos) {
                mId = mEntity.getList().getAccount_info().getBank_list().get(mBankPos).getId();
                mTruename = mEntity.getList().getAccount_info().getBank_list().get(mBankPos).getTruename();
                mAccount = mEntity.getList().getAccount_info().getBank_list().get(mBankPos).getAccount();
            }
            // Type codes sent to the server: 2 bank card, 1 Alipay, 3 WeChat.
            mType = "2";
            mWithdrawal_type = "1";
            flag = "";
        } else if (pos == 1) {
            // For Alipay only the id is stored here; confirm reads the name and account from the
            // edit fields.
            mId = mEntity.getList().getAccount_info().getAlipay().getId();
            mType = "1";
            mWithdrawal_type = "1";

        } else if (pos == 2) {
            getWx();
        }

        // Puts the full withdrawable amount into the input, exactly as the server sent it.
        mBinding.tvAll.setOnClickListener(view -> mBinding.editMoney.setText(mEntity.getList().getAccount_info().getWithdrawals_money()));
        mBinding.btnTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirm();
            }
        });
    }


    /**
     * Selects manual WeChat by default, so confirm posts the manual fields until the self option
     * is tapped.
     */
    private void getWx() {
        mBinding.includeWx.rbSelfMotion.setOnClickListener(view -> {
            mBinding.includeWx.llSelfMotion.setVisibility(View.VISIBLE);
            mBinding.includeWx.llHandMovement.setVisibility(View.GONE);
            // Switching to the self option takes name and account from self_wx and changes
            // withdrawal_type to "2"; mId is left as it was.
            getParames();        });
        mBinding.includeWx.rbHandMovement.setOnClickListener(view -> {
            mBinding.includeWx.llSelfMotion.setVisibility(View.GONE);
            mBinding.includeWx.llHandMovement.setVisibility(View.VISIBLE);
            mType = "3";
            mWithdrawal_type = "1";
            mId = mEntity.getList().getAccount_info().getHand_wx().getId();
            flag = "hand";
        });

        mType = "3";
        mWithdrawal_type = "1";
        mId = mEntity.getList().getAccount_info().getHand_wx().getId();
        flag = "hand";

        // Starts WeChat login through iwxapi, which initView created for tab 2. The result comes
        // back as a WeiEvent handled in event.
        mBinding.includeWx.llAuthorization.setOnClickListener(view -> {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            iwxapi.sendReq(req);
        });
    }

    private void getParames(){
        mType = "3";
        mWithdrawal_type = "2";
        mTruename = mEntity.getList().getAccount_info().getSelf_wx().getTruename();
        mAccount = mEntity.getList().getAccount_info().getSelf_wx().getAccount();
        flag = "self";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WeiEvent wx) {
        if (wx.getMsg().equals("WXEntryActivity")) {
            String refresh_token = wx.getAccess_token();
            String openid = wx.getOpenid();
            // Builds the user-info URL from the token and openid carried by the event; the
            // response is routed by request code 10087.
            String url = ApiUrl.WX_API_URL + "sns/userinfo?access_token=" + refresh_token + "&openid=" + openid;
            initWeixinData(url);
        }
    }

    private void initWeixinData(String url) {
        HHttp.HGet(url, 10087, this);
    }


    /**
     * 确认提现
     */

    private void confirm() {
        HashMap<String, String> builder = new HashMap<>();
        builder.put("id", mId);
        builder.put("type", mType);    //提现类型(1:支付宝、2:银行卡、3:微信)
        builder.put("commission", mBinding.editMoney.getText().toString().trim());
        builder.put("withdrawal_type", mWithdrawal_type);
        builder.put("token", HUserTool.getToken(mContext));
        // The Alipay tab is checked first, so a leftover flag from the WeChat tab cannot affect
        // it.
        if(pos == 1){
            builder.put("truename", mBinding.includeAlipay.etAlipayName.getText().toString().trim());
            builder.put("account", mBinding.includeAlipay.etAlipayAccount.getText().toString().trim());
        }else if(flag.equals("hand")){
            builder.put("truename", mBinding.includeWx.etWxName.getText().toString().trim());
            builder.put("account", mBinding.includeWx.etWxAccount.getText().toString().trim());
        }else{
            builder.put("truename", mTruename);
            builder.put("account", mAccount);
        }

        // Code 3: on success the hint is shown and the fragment is popped.
        HHttp.HPost("api/mine/master_profit_withdraw", builder, 3, this);
    }


    /**
     * 授权提现的微信号
     */

    private void authorizeWx(String open_id, String nickname) {
        // Links the WeChat identity from the user-info call to the account; on success mId becomes
        // the returned account id and the data reloads on the WeChat tab.
        HashMap<String, String> builder = new HashMap<>();
        builder.put("open_id", open_id);
        builder.put("nickname", nickname);
        builder.put("token", HUserTool.getToken(mContext));
        HHttp.HPost("api/commission/authorize", builder, 4, this);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSuccess(String response, int requestCode) {
        try {
            JSONObject j = new JSONObject(response);
            // Only responses whose code equals THE_REQUEST_IS_SUCCESSFUL enter this chain. Other
            // responses show their hint, except the WeChat user-info reply.
            if (j.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                if (requestCode == 1) {
                    Gson gson = new Gson();
                    mEntity = gson.fromJson(response, WithDrawalsEntity.class);
                    handler.sendEmptyMessage(1);
                } else if (requestCode == 2) {
                    HToast(j.optString("hint"));
                    mDialog.dismiss();
                    // Clearing isFirst and pos makes the reload select card 0 again and fill the
                    // bank-card fields.
                    isFirst = false;
                    pos = 0;
                    initData();
                } else if (requestCode == 3) {
                    HToast(j.optString("hint"));
                    pop();
                } else if(requestCode == 4){
                    HToast(j.optString("hint"));
                    mId = j.getJSONObject("list").optString("account_id");
                    Loger.e("aaa  FragmentWithdrawals responseSucceed line467  " + mId);
                    // Sets pos so that the reload's message 1 shows the WeChat panel again.
                    pos = 2;
                    initData();
                }
            } else if (requestCode != 10087) {
                HToast(j.optString("hint"));
            }

            // Checked outside the code test, so the user-info reply is read even when it has no
            // matching code field. An empty openid stops the chain before authorizeWx.
            if (requestCode == 10087) {
                String open_id = j.optString("openid");
                String nickname = j.optString("nickname");
                if (!open_id.isEmpty()) {
                    authorizeWx(open_id, nickname);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int code, String message) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh){
        // Exact, case-sensitive match on "REFRESH"; any other message is ignored.
        if(refresh.getMsg().equals("REFRESH")){
            initData();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted before unregistering. The message "refresh" is lowercase, so this fragment's own
        // handler would not reload for it.
        EventBus.getDefault().post(new HHEvent("refresh"));
        EventBus.getDefault().unregister(this);
    }
}
