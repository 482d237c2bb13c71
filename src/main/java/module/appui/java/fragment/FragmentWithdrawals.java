/*
 * Runs the withdrawal screen. It fetches the user's withdrawal accounts and withdrawable amount,
 * shows one of four payment panels chosen by tab, and posts a withdrawal built from the panel in
 * use. Request 1's reply is parsed into mEntity and posts message 1 to the handler, which runs
 * initView and then initializeData. initializeData fills the fields and calls userWithdrawalsPost,
 * which sets mId, mType and mWithdrawal_type for the current pos. A tab switch posts the same
 * message, so the whole rebuild runs again. Every request reports to onSuccess with its own id (1,
 * 2, 3, 4, 10087), and onSuccess branches on that id.
 */
package module.appui.java.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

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
import module.appui.java.activity.ActivityMyWithdrawalsLosgs;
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
import org.obvaren.nsf.databinding.FragmentWithdrawalsBinding;
import org.obvaren.nsf.ui.view.simpleDialog.CommonSimpleDialog;
import org.obvaren.nsf.ui.view.simpleDialog.SimpleDialogParams;

public class FragmentWithdrawals extends BaseFragment<FragmentWithdrawalsBinding> implements HttpRequest {
    /**
     * Index of the selected tab, in initTab's order: 0 bank card, 1 balance, 2 Alipay, 3 WeChat.
     * initView, userWithdrawalsPost and confirm all branch on it.
     */
    private int pos = 0;
    /**
     * Starts empty and is replaced by the parsed reply to request 1. initializeData reads deep
     * nested getters from it, so the rebuild is only triggered after that reply has been parsed.
     */
    private WithDrawalsEntity mEntity = new WithDrawalsEntity();
    private RecyclerView recyclerView;
    private ViewGroup dialogView = null;
    private BankListAdapter mAdapter = null;
    private BankListFooterBinding mFooterBinding = null;
    private Dialog mDialog;
    /**
     * Stays false until the first bank card has been copied into the bank panel. A successful
     * delete resets it, so the reloaded list's first card is copied again.
     */
    private boolean isFirst = false;
    private ImageView ivClose;
    /**
     * 提现账号Id
     */
    private String mId = "";
    /**
     * 提现方式    1支付宝    2银行卡    3手动微信           4余额
     */
    private String mType = "";
    /**
     * Set to "1" for bank card, Alipay and manual WeChat, "3" for balance and "2" for automatic
     * WeChat in getParames.
     */
    private String mWithdrawal_type = "";
    private String mTruename = "";
    private String mAccount = "";
    /**
     * These three hold the last bank card chosen. Leaving the bank tab overwrites mId, mTruename
     * and mAccount, and userWithdrawalsPost restores them from here when pos returns to 0.
     */
    private String mBankId = "";
    private String mBankTruename = "";
    private String mBankAccount = "";
    IWXAPI iwxapi;
    /**
     * Holds "hand" or "self". confirm checks only for "hand", which makes it send the name and
     * account typed in the WeChat fields.
     */
    private String flag = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdrawals;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        // Needed by both @Subscribe methods below; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "提现");

        // The tabs are added before the first request. The screen is first drawn by request 1's
        // reply with pos still 0, not by a tab event.
        initTab();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.tvWithdrawalRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bb = new Bundle();
                // Passed as the only argument to the withdrawal-records screen, which is started
                // inside this fragment's stack.
                bb.putString("urlshop", "1");
                ActivityMyWithdrawalsLosgs fragment = new ActivityMyWithdrawalsLosgs();
                fragment.setArguments(bb);
                start(fragment);
            }
        });
    }

    private List<String> fragmentTitle = new ArrayList<>();

    private void initTab() {
        // The order of these adds fixes which pos value each panel gets.
        fragmentTitle.add(getString(R.string.tips_bankcard));
        fragmentTitle.add(getString(R.string.tips_balance));
        fragmentTitle.add(getString(R.string.tips_alipay));
        fragmentTitle.add(getString(R.string.tips_wx));
        //遍历数据设置给TabLayout
        for (int i = 0; i < fragmentTitle.size(); i++) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(fragmentTitle.get(i)));
        }

        //设置TabLayout的点击事件  点击后切换显示的提现方式
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //tab的位置索引
                pos = tab.getPosition();
                // Routes through the handler so that a tab switch runs the same rebuild as a fresh
                // data load.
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
        // Request id 1. The reply is handled in onSuccess, which replaces mEntity and triggers the
        // rebuild.
        HHttp.HGet("api/commission/user_withdrawals?token=" + HUserTool.getToken(mContext), 1, this);
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment. Both
     * tab selection and request 1's reply send message 1 here.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initView();
                initializeData();
            }
        }
    };

    /**
     * The amount row and submit button are always shown. Exactly one panel is made visible for pos
     * 0 to 3, and any other value hides all four.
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
            mBinding.includeBalance.llBalance.setVisibility(View.VISIBLE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.GONE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        } else if (pos == 2) {
            mBinding.includeBank.llBank.setVisibility(View.GONE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.VISIBLE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        } else if (pos == 3) {
            mBinding.includeBank.llBank.setVisibility(View.GONE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.GONE);
            mBinding.includeWx.llWx.setVisibility(View.VISIBLE);

            // The WeChat API object is created only when the WeChat panel is shown. The
            // authorization click set up in getWx calls iwxapi, and getWx only runs for pos 3,
            // after this step has run.
            iwxapi = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER", true);
            // 将应用的appId注册到微信
            iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        } else {
            mBinding.includeBank.llBank.setVisibility(View.GONE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.GONE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        }

    }


    private void initializeData() {
        // The first card is copied only once, so a card picked later from the dialog survives
        // rebuilds. With an empty list the bank fields stay "" and isFirst stays false.
        if (mEntity.getList().getAccount_info().getBank_list().size() > 0 && !isFirst) {
            HImageLoad.getImage(mContext, mBinding.includeBank.ivImg, mEntity.getList().getAccount_info().getBank_list().get(0).getImg());
            mBinding.includeBank.tvBankAccount.setText(mEntity.getList().getAccount_info().getBank_list().get(0).getTitle());
            mId = mEntity.getList().getAccount_info().getBank_list().get(0).getId();
            mTruename = mEntity.getList().getAccount_info().getBank_list().get(0).getTruename();
            mAccount = mEntity.getList().getAccount_info().getBank_list().get(0).getAccount();
            mBankId = mId;
            mBankTruename = mTruename;
            mBankAccount = mAccount;
            isFirst = true;

        }
        // The listener is rebuilt on every rebuild. showDialog1 must run first because it assigns
        // the recyclerView that the adapter is set on below.
        mBinding.includeBank.llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog1();
                mAdapter = new BankListAdapter(mContext, mEntity.getList().getAccount_info().getBank_list());
                mAdapter.setOnItemClickLitener(new BankListAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        mAdapter.refresh(true);
                        // Flips the tapped card's check state, then redraws the list.
                        if (mEntity.getList().getAccount_info().getBank_list().get(position).isCheck()) {
                            mEntity.getList().getAccount_info().getBank_list().get(position).setCheck(false);
                        } else {
                            mEntity.getList().getAccount_info().getBank_list().get(position).setCheck(true);
                        }
                        mAdapter.notifyDataSetChanged();
                        // The tapped card replaces both the current account and the saved bank
                        // copy, but only once the first card was copied. With an empty initial
                        // list the tap only closes the dialog.
                        if (isFirst) {
                            HImageLoad.getImage(mContext, mBinding.includeBank.ivImg, mEntity.getList().getAccount_info().getBank_list().get(position).getImg());
                            mBinding.includeBank.tvBankAccount.setText(mEntity.getList().getAccount_info().getBank_list().get(position).getTitle());
                            mId = mEntity.getList().getAccount_info().getBank_list().get(position).getId();
                            mTruename = mEntity.getList().getAccount_info().getBank_list().get(position).getTruename();
                            mAccount = mEntity.getList().getAccount_info().getBank_list().get(position).getAccount();
                            mBankId = mId;
                            mBankTruename = mTruename;
                            mBankAccount = mAccount;
                        }
                        mDialog.dismiss();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        // A long press asks for confirmation, and the left button deletes the card
                        // through request 2.
                        CommonSimpleDialog dialog = new CommonSimpleDialog.Builder(mContext)
                                .setTitle(mContext.getString(R.string.tips_confirm_delete_bank)).setOnClickListener(new SimpleDialogParams.OnClickListener() {
                                    @Override
                                    public void onRightClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onLeftClick(Dialog dialog) {
                                        // The id is read when confirmed, using the captured
                                        // position in the current list.
                                        String id = mEntity.getList().getAccount_info().getBank_list().get(position).getId();
                                        delete(id);
                                        dialog.dismiss();
                                    }
                                }).build();
                        dialog.show();

                    }
                });
                // The footer must be inflated here because getFooterView fills mFooterBinding,
                // which setAddBank then uses.
                mAdapter.addFooterView(getFooterView());
                recyclerView.setAdapter(mAdapter);
                setAddBank();
            }
        });
        // The hint shows the server's withdrawable amount; the same value fills the field when the
        // "all" control is tapped.
        mBinding.editMoney.setHint("本次最多可转出" + mEntity.getList().getAccount_info().getWithdrawals_money() + "元");
        mBinding.includeAlipay.etAlipayName.setText(mEntity.getList().getAccount_info().getAlipay().getTruename());
        mBinding.includeAlipay.etAlipayAccount.setText(mEntity.getList().getAccount_info().getAlipay().getAccount());
        mBinding.includeWx.etWxAccount.setText(mEntity.getList().getAccount_info().getHand_wx().getAccount());
        mBinding.includeWx.etWxName.setText(mEntity.getList().getAccount_info().getHand_wx().getTruename());

        // Runs last, so the withdrawal parameters reflect the pos and bank choice set above.
        userWithdrawalsPost();
    }

    /**
     * 添加银行卡的监听
     */
    private void setAddBank() {
        mFooterBinding.llAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SupportActivity) mContext).start(new ActivityAddBankcard());
                mDialog.dismiss();
            }
        });
    }

    private void showDialog1() {
        // A new dialog is built on each open and replaces mDialog, which the item, footer and
        // delete-success paths dismiss.
        dialogView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_bank_list, null);
        mDialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        mDialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        recyclerView = dialogView.findViewById(R.id.rv_view);
        ivClose = dialogView.findViewById(com.evneren.hcomm.R.id.iv_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0; // x小于0左移，大于0右移
        // Using the display height as y pushes the dialog to the bottom edge, so it shows as a
        // bottom panel.
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight(); // y小于0上移，大于0下移
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(wl);
        mDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        mDialog.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    private View getFooterView() {
        View view = View.inflate(mContext, R.layout.bank_list_footer, null);
        // Keeps the binding so setAddBank can reach the add-card row.
        mFooterBinding = DataBindingUtil.bind(view);
        return view;
    }

    private void delete(String id) {
        // Request id 2. On success onSuccess closes the dialog, resets isFirst and pos to 0, and
        // reloads the data.
        Map<String, String> map = new HashMap<>();
        map.put("token", HUserTool.getToken(mContext));
        map.put("id", id);
        HHttp.HPost("api/commission/account_del", map, 2, this);
    }

    /**
     * 初始化点击
     */
    private void userWithdrawalsPost() {
        // Bank card: restores the saved card choice with type "2".
        if (pos == 0) {
            //提现方式    1支付宝    2银行卡    3手动微信           4余额
            mId = mBankId;
            mTruename = mBankTruename;
            mAccount = mBankAccount;
            mType = "2";
            mWithdrawal_type = "1";
        } else if (pos == 1) {
            // Balance needs no account, so it sends id "0" and empty name and account.
            mId = "0";
            mTruename = "";
            mAccount = "";
            mType = "4";
            mWithdrawal_type = "3";
        } else if (pos == 2) {
            // Only the id and type are set here; confirm takes the Alipay name and account from
            // the edit fields for pos 2.
            mId = mEntity.getList().getAccount_info().getAlipay().getId();
            mType = "1";
            mWithdrawal_type = "1";
        } else if (pos == 3) {
            // getWx also applies manual WeChat as the default mode.
            getWx();
        }
        mBinding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the amount with the full withdrawable value, as text.
                mBinding.editMoney.setText(mEntity.getList().getAccount_info().getWithdrawals_money());
            }
        });
        mBinding.btnTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();

            }
        });
    }

    private void getWx() {
        // Automatic mode switches panels and calls getParames. mId is left alone, so it keeps the
        // manual WeChat id set when the tab opened.
        mBinding.includeWx.rbSelfMotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.includeWx.llSelfMotion.setVisibility(View.VISIBLE);
                mBinding.includeWx.llHandMovement.setVisibility(View.GONE);
                getParames();
            }
        });

        mBinding.includeWx.rbHandMovement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.includeWx.llSelfMotion.setVisibility(View.GONE);
                mBinding.includeWx.llHandMovement.setVisibility(View.VISIBLE);
                mType = "3";
                mWithdrawal_type = "1";
                mId = mEntity.getList().getAccount_info().getHand_wx().getId();
                flag = "hand";
            }
        });
        // Manual mode is applied at once, before either radio button is pressed.
        mType = "3";
        mWithdrawal_type = "1";
        mId = mEntity.getList().getAccount_info().getHand_wx().getId();
        flag = "hand";
        mBinding.includeWx.llAuthorization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts WeChat authorization. The result comes back as a WeiEvent posted on
                // EventBus, handled by event(WeiEvent).
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                iwxapi.sendReq(req);

            }
        });
    }

    private void getParames() {
        mType = "3";
        mWithdrawal_type = "2";
        mTruename = mEntity.getList().getAccount_info().getSelf_wx().getTruename();
        mAccount = mEntity.getList().getAccount_info().getSelf_wx().getAccount();
        flag = "self";
    }


    /**
     * 微信授权
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WeiEvent wx) {
        // Only events whose message is "WXEntryActivity" are used. The token goes into the
        // userinfo URL, which is fetched as request 10087.
        if (wx.getMsg().equals("WXEntryActivity")) {
            String refresh_token = wx.getAccess_token();
            String openid = wx.getOpenid();
            String url = ApiUrl.WX_API_URL + "sns/userinfo?access_token=" + refresh_token + "&openid=" + openid;
            initWeixinData(url);
        }
    }

    private void initWeixinData(String url) {
        HHttp.HGet(url, 10087, this);
    }

    /**
     * 提现
     */
    private void confirm() {
        // The amount is sent as the trimmed text of the field, with no check here.
        HashMap<String, String> builder = new HashMap<>();
        builder.put("id", mId);
        builder.put("type", mType);
        builder.put("commission", mBinding.editMoney.getText().toString().trim());
        builder.put("withdrawal_type", mWithdrawal_type);
        builder.put("token", HUserTool.getToken(mContext));
        // For Alipay and manual WeChat the typed name and account are sent, so user edits apply.
        // Other modes send the values set by userWithdrawalsPost, getParames or the card picker.
        if (pos == 2) {
            builder.put("truename", mBinding.includeAlipay.etAlipayName.getText().toString().trim());
            builder.put("account", mBinding.includeAlipay.etAlipayAccount.getText().toString().trim());
        } else if (pos == 3 && flag.equals("hand")) {
            builder.put("truename", mBinding.includeWx.etWxName.getText().toString().trim());
            builder.put("account", mBinding.includeWx.etWxAccount.getText().toString().trim());
        } else {
            builder.put("truename", mTruename);
            builder.put("account", mAccount);
        }
        // Request id 3. On success the hint is shown and the fragment is popped.
        HHttp.HPost("api/commission/user_withdrawals", builder, 3, this);
    }


    /**
     * 绑定微信
     */
    private void authorizeWx(String openid, String nickname) {
        HashMap<String, String> builder = new HashMap<>();
        builder.put("open_id", openid);
        builder.put("nickname", nickname);
        builder.put("token", HUserTool.getToken(mContext));
        // The reply is handled in onSuccess as request 4.
        HHttp.HPost("api/commission/authorize", builder, 4, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onSuccess(String response, int id) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A reply counts as success only when its code equals the shared constant. On other
            // codes the hint is shown, except for 10087, whose reply is the WeChat userinfo JSON.
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                if (id == 1) {

                    Gson gson = new Gson();
                    // Replaces the whole entity, then posts message 1 so the rebuild runs through
                    // the handler.
                    mEntity = gson.fromJson(response, WithDrawalsEntity.class);
                    handler.sendEmptyMessage(1);
                } else if (id == 2) {
                    HToast(jsonObject.optString("hint"));
                    // Delete is only reachable from inside the card dialog, so mDialog is set
                    // here.
                    mDialog.dismiss();
                    isFirst = false;
                    // The reload rebuilds with the bank-card settings; isFirst is false, so the
                    // first card of the new list is copied.
                    pos = 0;
                    initData();
                } else if (id == 3) {
                    HToast(jsonObject.optString("hint"));
                    pop();
                } else if (id == 4) {
                    HToast(jsonObject.optString("hint"));
                    // Stores the account id returned for the bound WeChat, then reloads with pos
                    // 3. getWx sets mId again from the reloaded manual WeChat data.
                    mId = jsonObject.getJSONObject("list").optString("account_id");
                    Loger.e("aaa  FragmentWithdrawals responseSucceed line467  " + mId);
                    pos = 3;
                    initData();
                }
            } else if (id != 10087) {
                HToast(jsonObject.optString("hint"));
            }
            // This branch sits outside the success-code check, so the userinfo reply for request
            // 10087 is handed to authorizeWx whenever it carries an open id, whatever its code
            // field holds. The code check above has already run for it too.
            if (id == 10087) {
                String openid = jsonObject.optString("openid");
                String nickname = jsonObject.optString("nickname");
                // authorizeWx runs only when the userinfo reply has a non-empty open id.
                if (!openid.isEmpty()) {
                    authorizeWx(openid, nickname);
                }
            }
        } catch (JSONException e) {
            // A reply that isn't valid JSON only prints a stack trace; the user sees nothing.
            e.printStackTrace();
        }
    }

    /**
     * Failed requests get no handling here, so no message is shown and nothing is reset.
     */
    @Override
    public void onFail(int id, String ex) {

    }

    /**
     * 刷新的EventBus----------------------------------------------
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {

        // Only the exact message "REFRESH" reloads. The lowercase "refresh" posted in
        // onDestroyView does not match this check.
        if (refresh.getMsg().equals("REFRESH")) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posts a refresh event for other subscribers before this fragment stops listening.
        EventBus.getDefault().post(new HHEvent("refresh"));
        EventBus.getDefault().unregister(this);
    }
}
