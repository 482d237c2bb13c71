/*
 * Shows the details of one order. Each time the screen resumes it requests the order by the id
 * from the launching intent, parses a successful reply into the shared static entity, and fills
 * the address, logistics, company, status, countdown and four lists from it. The static fields
 * keep the last loaded id, payment id, company and reason so other code can read them after a
 * load. A toolbar image opens a popup with shortcuts to messages, home or a call to the company.
 * Calling finish on this screen posts an order refresh event.
 */
package module.store.java.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxSPTool;

import obvalin.java.entitys.HHEvent;

import module.appui.java.view.CommonUntil;
import module.appui.java.view.DialogTool;
import module.store.java.adapter.OrderDetails1Adapter;
import module.store.java.adapter.OrderDetails2Adapter;
import module.store.java.adapter.OrderDetails3Adapter;
import module.store.java.adapter.OrderDetails4Adapter;
import module.store.java.entity.OrderDetailsEntity;
import module.store.java.entity.RefreshOrderEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityOrderDetailsBinding;

import shifu.java.activity.HomeShifuActivity;

@NBSInstrumented
public class ActivityOrderDetails extends BaseActivity<ActivityOrderDetailsBinding> implements HttpRequest {
    /**
     * The adapters hold, in order, the product list, the other-info rows, the order-info rows and
     * the action buttons; the first three are bound in initView, while the fourth is rebuilt and
     * bound per load.
     */
    private OrderDetails1Adapter mAdapter1 = null;

    private OrderDetails2Adapter mAdapter2 = null;

    private OrderDetails3Adapter mAdapter3 = null;

    private OrderDetails4Adapter mAdapter4 = null;

    private String mToolbarName;

    /**
     * These statics are shared by every instance and are overwritten on each successful load, so a
     * second open order screen replaces the values of the first.
     */
    public static OrderDetailsEntity mEntity = new OrderDetailsEntity();
    public static String mId = "";
    public static String payment_id = "";
    public static String mCompanyId = "";
    public static String mCompanyName = "";
    public static String mReason = "";

    Context context;
    private PopupWindow mPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before initView, because the adapters and layout managers are built
        // with this context.
        context=mContext;
        ImmersionBar.setTitleBar(mActivity, mBinding.vv);
        initView();

        mToolbarName = getString(R.string.title_order_details);
        // An empty toolbar title is passed because the visible title is set on tvTille just below.
        initToolBar1(mBinding.toolbar, "", mBinding.ivImg);
        mBinding.tvTille.setText(mToolbarName);

        initClick();
    }

    public void initToolBar1(Toolbar toolbar, String name, ImageView imageView) {
        toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_backgroud_white));
        toolbar.setNavigationIcon(R.mipmap.ic_action_back2);
        toolbar.setTitle(name);
        toolbar.setTitleTextColor(ContextCompat.getColor(mContext, R.color.app_text_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUntil.onClick() returns true the tap is ignored.
                if (CommonUntil.onClick()) {
                } else {
                    // The popup is rebuilt on every accepted tap, so mPopupWindow stays null until
                    // the image is first tapped.
                    initViews();
                    mPopupWindow.showAsDropDown(v);
                }
            }
        });
    }

    private void initViews() {
        View view = View.inflate(mContext, R.layout.popupwindow_home, null);
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // A background is set together with outside-touchable so that a tap outside the popup can
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        LinearLayout llmessage = view.findViewById(R.id.ll_message);
        LinearLayout llhome = view.findViewById(R.id.ll_home);
        LinearLayout llkefu = view.findViewById(R.id.ll_kefu);
        llmessage.setOnClickListener(v -> {
            if (CommonUntil.onClick()) {
            } else {
                // Only a logged-in user is taken to messages; otherwise the popup stays open and
                // nothing else happens.
                if (HUserTool.getLogin(mContext)) {
                    mPopupWindow.dismiss();
                    StartActivity(HomeShifuActivity.class);
                    EventBus.getDefault().post(new HHEvent("order2msg"));
                    // Finishing here also posts the RefreshOrderEvent through the overridden
                    // finish.
                    finish();
                }
            }
        });
        llhome.setOnClickListener(v -> {
            if (CommonUntil.onClick()) {
            } else {
                Bundle bundle = new Bundle();
                // Index 0 asks the home screen for its first page.
                bundle.putInt("index", 0);
                mPopupWindow.dismiss();
                StartActivity(HomeShifuActivity.class, bundle);
                EventBus.getDefault().post(new HHEvent("order2msg"));
                finish();
            }
        });
        llkefu.setOnClickListener(v -> {
            DialogTool dialogTool = new DialogTool(mContext);
            dialogTool.dialogShow(mContext.getString(com.evneren.hcomm.R.string.tips_callphone));
            dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                @Override
                public void onDialogOkClick() {
                    // Dials the number saved in preferences under "company_phone".
                    RxDeviceTool.dial(mContext, RxSPTool.getString(mContext, "company_phone"));
                }

                @Override
                public void onDialogCancelClick() {

                }
            });
            // The popup closes as soon as the dialog appears, whichever button is pressed later.
            mPopupWindow.dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is reloaded on every resume, so coming back from another screen shows its
        // current state.
        initData();
    }

    private void initClick() {
        mBinding.llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mEntity.getList().getOrder_detail().getCompany_id());
                CommonUntil.gotoCompany(context, bundle);
            }
        });
        mBinding.btnRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUntil.toCustomerService(mEntity.getList().getOrder_detail().getUser_service_url(), mContext);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        showDialog();
        // The request code 0 is passed through, but onSuccess does not branch on it.
        httpGetRequset(this, "api/order/item?id=" + mId + "&token=" + HUserTool.getToken(context), null, null, 0);
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The launching intent must carry extras with an "id" string; getExtras() returns null
        // when there are none, and this line then throws.
        mId = getIntent().getExtras().getString("id");
        // The adapters start with no data and are filled in initOrderDetailsView. rvView4 gets no
        // layout manager here because its column count depends on how many buttons the reply has.
        mAdapter1 = new OrderDetails1Adapter(context, null);
        mAdapter2 = new OrderDetails2Adapter(null);
        mAdapter3 = new OrderDetails3Adapter(context, null);
        mAdapter4 = new OrderDetails4Adapter(context, null, null);
        mBinding.rvView1.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView2.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView3.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, these lists do not scroll on their own inside the page.
        mBinding.rvView1.setNestedScrollingEnabled(false);
        mBinding.rvView2.setNestedScrollingEnabled(false);
        mBinding.rvView3.setNestedScrollingEnabled(false);


        mBinding.rvView1.setAdapter(mAdapter1);
        mBinding.rvView2.setAdapter(mAdapter2);
        mBinding.rvView3.setAdapter(mAdapter3);
    }

    @Override
    public void onSuccess(String string, int method) {
        // The loading dialog is hidden before parsing, so it also closes on error codes and on
        // malformed JSON.
        hideDialog();
        try {
            JSONObject jsonObject = new JSONObject(string);
            // Only the success code fills the views; any other code shows the reply's "hint" text
            // as a toast and leaves the views unchanged.
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                Gson gson = GsonUtil.gson();
                // The whole reply replaces the static entity, which the click handlers read later.
                mEntity = gson.fromJson(string, OrderDetailsEntity.class);
                initOrderDetailsView();
            } else {
                HToast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initOrderDetailsView() {

        payment_id = mEntity.getList().getPayment_id();
        mCompanyId = mEntity.getList().getOrder_detail().getCompany_id();
        mCompanyName = mEntity.getList().getOrder_detail().getCompany_name();
        mReason = mEntity.getList().getOrder_detail().getReason();

        // The address block is shown only when the logistics message is not empty.
        if (mEntity.getList().getLogistics_info().getLogistics_message().equals("")) {
            mBinding.llAddress.setVisibility(View.GONE);
        } else {
            mBinding.llAddress.setVisibility(View.VISIBLE);
        }
        // The points row is hidden when the reply has no score info.
        if (mEntity.getList().getOrder_detail().getScore_info() == null) {
            mBinding.llIntegral.setVisibility(View.GONE);
        } else {
            mBinding.llIntegral.setVisibility(View.VISIBLE);
            mBinding.tvIntegral.setText(mEntity.getList().getOrder_detail().getScore_info());
        }
        mBinding.logisticsMessage.setText(mEntity.getList().getLogistics_info().getLogistics_message());
        mBinding.logisticsTime.setText(mEntity.getList().getLogistics_info().getLogistics_time());
        // The icon is only shown, never hidden, so a view that is visible from an earlier load
        // stays visible.
        if (!mEntity.getList().getLogistics_info().getLogistics_icon().equals("")) {
            mBinding.iviamge.setVisibility(View.VISIBLE);
            LoadImage(mBinding.iviamge, mEntity.getList().getLogistics_info().getLogistics_icon());
        }
        mBinding.addressTitle.setText(mEntity.getList().getAddress_info().getAddress_title());
        mBinding.addressDetail.setText(mEntity.getList().getAddress_info().getAddress_detail());
        LoadImage(mBinding.groupImg, mEntity.getList().getOrder_detail().getCompany_logo());
        mBinding.groupName.setText(mEntity.getList().getOrder_detail().getCompany_name());

        mBinding.tvOrderDetailStatusString.setText(mEntity.getList().getOrder_status_first());
        // Main status "0" shows a countdown. For example, a second status of "900" is read as
        // seconds and becomes 900 * 1000 = 900000 ms, or 15 minutes. Any other status shows the
        // second status as a text message instead.
        if (mEntity.getList().getMain_status().equals("0")) {
            mBinding.tvOrderDetailMsg.setVisibility(View.GONE);
            // An empty second status leaves the countdown row in whatever visibility it already
            // had.
            if (!TextUtils.isEmpty(mEntity.getList().getOrder_status_second())) {
                mBinding.llCountdown.setVisibility(View.VISIBLE);
                mBinding.tvTime.start(Long.valueOf(mEntity.getList().getOrder_status_second()) * 1000);
                mBinding.tvTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // Stops the view once it reaches zero.
                        mBinding.tvTime.stop();
                    }
                });
            }

        } else {
            mBinding.llCountdown.setVisibility(View.GONE);
            mBinding.tvOrderDetailMsg.setVisibility(View.VISIBLE);
            mBinding.tvOrderDetailMsg.setText(mEntity.getList().getOrder_status_second());
        }

        mAdapter1.setNewData(mEntity.getList().getOrder_detail().getProduct_list());
        mAdapter2.setNewData(mEntity.getList().getOrder_detail().getOther_info());
        mAdapter3.setNewData(mEntity.getList().getOrder_info());
        // The button adapter is recreated on each load and takes the other_right value of the
        // second other-info entry, so other_info needs at least two entries.
        mAdapter4 = new OrderDetails4Adapter(context, mEntity.getList().getOrderBtn(), mEntity.getList().getOrder_detail().getOther_info().get(1).getOther_right());

        if (mEntity.getList().getOrderBtn().size() != 0) {
            // The span count equals the number of buttons, so they share one row. For example, 3
            // buttons give 3 columns of equal width.
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, mEntity.getList().getOrderBtn().size()));
            mBinding.rvView4.setAdapter(mAdapter4);
        }


    }

    @Override
    public void finish() {
        // This runs for back navigation and for every shortcut in the popup, so order lists are
        // told to refresh whenever the screen closes this way.
        super.finish();
        EventBus.getDefault().post(new RefreshOrderEvent("ORDER"));
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // A failed request only closes the dialog; views keep what the last successful load put
        // there.
        hideDialog();
    }
}
