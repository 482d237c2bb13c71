/*
 * Shows one service order's details to the worker and the actions available for its state.
 * initView reads the order id from the arguments, and initData requests the detail with callback
 * type 1. onSuccess parses the response into mEntity, copies the state code into main_status, then
 * calls initStatus (top-bar complaint button and bottom bar) and setData (the list rows). A
 * "refresh" HHEvent on the EventBus repeats the request. Button handlers branch on main_status at
 * click time, and DoModule actions report back through typeDo, where type 12 closes this screen.
 */
package shifu.java.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HLog;
import com.evneren.hcomm.utils.HToast;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qmuiteam.qmui.util.QMUIResHelper;

import obvalin.java.adapter.OrderDetailGoodsAdapter;
import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.HSEvent;
import obvalin.java.entitys.OrderDetailEntity;
import obvalin.java.mine.FragmentComplaintDetail;
import obvalin.java.order.FragmentComplaint;
import obvalin.java.order.FragmentOrderLog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;
import module.appui.java.view.CommonUntil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentShifuOrderDetailBinding;

import shifu.java.activity.ActivityFragment;
import shifu.java.view.ShifuReceivePopup;
import shifu.java.view.SignPopup;

/**
 * 师傅NSF
 */
@NBSInstrumented
public class FragmentShifuOrderDetail extends BaseFragment<FragmentShifuOrderDetailBinding> implements HttpRequest, IDoduleListener {
    public static final String REFRESH = "orderDetailRefresh";
    /**
     * Order id taken from the "id" argument (default ""), sent as the query parameter of every
     * detail request and used when starting a new complaint.
     */
    private String mId;
    /**
     * Last successfully parsed response; null until the first successful load and replaced on each
     * refresh, so click handlers always read the newest data.
     */
    private OrderDetailEntity mEntity = null;
    private OrderDetailGoodsAdapter mOrderDetailGoodsAdapter = null;
    private String s1 = "";
    private String s2 = "";
    /**
     * Read from the "is_offer" argument with "1" as the default.
     */
    private String is_offer = "1";
    /**
     * State code from the response; "1" to "9" are the handled values. It stays null until the
     * first successful load, and setData, handleStatus and both button handlers switch on it.
     */
    private String main_status;
    /**
     * Makes the complaint button build only once: after the first successful load it turns false,
     * so later refreshes skip that block.
     */
    private boolean isLoadTop = true;
    /**
     * Created in initView with this fragment as listener, so results of its order actions arrive
     * in typeDo.
     */
    DoModule mDoModule;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shifu_order_detail;
    }

    /**
     * initView must run before initData, because initData reads mId, which initView sets from the
     * arguments.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initTopBar(mBinding.top.toolbar, "订单详情");
        initView();
        initData();
        initClick();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refresh events reach the fragment for
        // its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean canScrollVertical(int direction) {
        // Reports whether the outer scroll view can still scroll, since the RecyclerView inside it
        // has nested scrolling off.
        return mBinding.scrollRoot.canScrollVertically(direction);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(HHEvent refresh) {
        if (refresh.getMsg().equals("refresh")) {
            initData();
        }
    }

    private void initData() {
        // The dialog stays up until onSuccess or onFail hides it; the request type 1 is passed to
        // neither of them.
        showDialog();
        HHttp.HGet("api/service_order/detail?id=" + mId + "&token=" + HUserTool.getToken(mContext), 1, this);
    }

    private void initView() {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        // getArguments() must be non-null here, since both reads go through it directly.
        mId = getArguments().getString("id", "");
        is_offer = getArguments().getString("is_offer", "1");
        mDoModule = new DoModule(mContext,this);
        mBinding.rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the list scrolls as part of scrollRoot rather than by itself.
        mBinding.rvOrder.setNestedScrollingEnabled(false);
    }

    /**
     * Needs mEntity from a successful load; it is called only from onSuccess.
     */
    private void initStatus() {
        //topbar右侧判断
        if (isLoadTop) {
            // The button is added only when is_display is exactly "1".
            if (mEntity.getList().getComplaint().getIs_display().equals("1")) {
                Button mRightTextView = HComm.TopBarTextButton("投诉", ContextCompat.getColor(mContext, R.color.color_home));
                LinearLayout mTitleContainerView = new LinearLayout(getContext());
                mTitleContainerView.setOrientation(LinearLayout.VERTICAL);
                mTitleContainerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, QMUIResHelper.getAttrDimen(getContext(), com.evneren.hcomm.R.attr.qmui_topbar_height)));
                mTitleContainerView.setGravity(Gravity.CENTER);
                mTitleContainerView.addView(mRightTextView);
                // Clearing the right views first keeps the top bar to one complaint button.
                mBinding.top.toolbar.removeAllRightViews();
                mBinding.top.toolbar.addRightView(mTitleContainerView, com.evneren.hcomm.R.id.empty_view_button);
                // The listener reads mEntity when clicked, so after a refresh the choice between
                // detail and new complaint follows the newest response.
                mRightTextView.setOnClickListener(v -> {
                    //判断是新增投诉还是详情
                    if (!TextUtils.isEmpty(mEntity.getList().getComplaint().getIs_complaint())) {   //投诉详情
                        Bundle bundle = new Bundle();
                        FragmentComplaintDetail bFragment = new FragmentComplaintDetail();
                        bundle.putString("id", mEntity.getList().getComplaint().getIs_complaint());
                        bFragment.setArguments(bundle);
                        start(bFragment);
                    } else {    //新增投诉
                        FragmentComplaint complaint = new FragmentComplaint();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mId);
                        complaint.setArguments(bundle);
                        start(complaint);
                    }
                });
            }

            // Set even when no button was added, so a later refresh whose is_display turns "1"
            // still adds none.
            isLoadTop = false;
        }

        // Only the size of order_btn is checked; the button labels themselves come from
        // main_status in handleStatus.
        if (mEntity.getList().getOrder_btn().size() == 0) { //判断底部按钮是否显示
            mBinding.llbom.setVisibility(View.GONE);
        } else {
            mBinding.llbom.setVisibility(View.VISIBLE);
            handleStatus();
        }

    }

    /**
     * Rows are tagged by their first argument: type 1 carries section headings, 3 label text, 5
     * only the string "20", 6 an image list as last argument, and 7 a label plus the bare phone
     * number as second argument.
     */
    private void setData() {

        //文字信息
        mBinding.tvOrderDetailMsg.setText(mEntity.getList().getState().getMessage());
        mBinding.tvOrderDetailStatusString.setText(mEntity.getList().getState().getStatus());

        //RV
        List<HSEvent> list = new ArrayList<>();
        // Both branches build the same rows except one: status "2" omits the booked service time.
        // A code outside "1" to "9" adds nothing, leaving an empty list.
        switch (main_status) {
            case "1":
            case "2":
            case "3":
            case "4":
                list.add(new HSEvent(1, "下单用户","", "", "", null));

                list.add(new HSEvent(3, "用户名：" + mEntity.getList().getUser_list().getUsername(),"", "", "", null));
                list.add(new HSEvent(7, "下单方手机号码：" + mEntity.getList().getUser_list().getUserphone(),mEntity.getList().getUser_list().getUserphone(), "", "", null));

                list.add(new HSEvent(5, "20","", "", "", null));
                list.add(new HSEvent(1, "订单信息","", "", "", null));
                list.add(new HSEvent(3, "订单编号：" + mEntity.getList().getDetail_list().getOrder_id(),"", "", "", null));
                list.add(new HSEvent(3, "订单类别：" + mEntity.getList().getDetail_list().getCategory(),"", "", "", null));
                list.add(new HSEvent(3, "发布类别：" + mEntity.getList().getDetail_list().getType(),"", "", "", null));
                list.add(new HSEvent(3, "发布时间：" + mEntity.getList().getDetail_list().getTime(),"", "", "", null));
                list.add(new HSEvent(3, "订单金额：" + mEntity.getList().getDetail_list().getPay_price() + "元","", "", "", null));
                list.add(new HSEvent(3, "加价金额：" + mEntity.getList().getMaster_list().getOffer_price() + "元","", "", "", null));

                list.add(new HSEvent(5, "20","", "", "", null));
                list.add(new HSEvent(1, "客户信息","", "", "", null));
                list.add(new HSEvent(3, "联系人姓名：" +  mEntity.getList().getOffer_list().getName(),"", "", "", null));
                list.add(new HSEvent(7, "联系人电话：" + mEntity.getList().getOffer_list().getPhone(),mEntity.getList().getOffer_list().getPhone(), "", "", null));
                list.add(new HSEvent(3, "预估价格：" + mEntity.getList().getOffer_list().getPrice() + "元","", "", "", null));
                list.add(new HSEvent(3, "服务地址：" + mEntity.getList().getOffer_list().getAddress(),"", "", "", null));
                list.add(new HSEvent(3, "期待服务时间：" + mEntity.getList().getOffer_list().getService_time(),"", "", "", null));
                list.add(new HSEvent(3, "具体要求：" + mEntity.getList().getOffer_list().getDemand(),"", "", "", null));

                // For example, status "3" shows the booked service time while status "2" does not.
                if (!main_status.equals("2")) {
                    list.add(new HSEvent(3, "预约服务时间：" + mEntity.getList().getMaster_list().getService_time(),"", "", "", null));
                }
                // Each image section, heading and images, is added only when its list is
                // non-empty.
                if (mEntity.getList().getService_image().size() > 0) {
                    list.add(new HSEvent(1, "需求图片","", "", "", null));
                    list.add(new HSEvent(6, "", "", "", "", mEntity.getList().getService_image()));
                }

                if(mEntity.getList().getImg().size() > 0){
                    list.add(new HSEvent(1, "完工图片","", "", "", null));
                    list.add(new HSEvent(6, "", "", "", "", mEntity.getList().getImg()));
                }
                break;
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
                list.add(new HSEvent(1, "下单用户","", "", "", null));

                list.add(new HSEvent(3, "用户名：" + mEntity.getList().getUser_list().getUsername(),"", "", "", null));
                list.add(new HSEvent(7, "下单方手机号码：" + mEntity.getList().getUser_list().getUserphone(),mEntity.getList().getUser_list().getUserphone(), "", "", null));

                list.add(new HSEvent(5, "20","", "", "", null));
                list.add(new HSEvent(1, "订单信息","", "", "", null));
                list.add(new HSEvent(3, "订单编号：" + mEntity.getList().getDetail_list().getOrder_id(),"", "", "", null));
                list.add(new HSEvent(3, "订单类别：" + mEntity.getList().getDetail_list().getCategory(),"", "", "", null));
                list.add(new HSEvent(3, "发布类别：" + mEntity.getList().getDetail_list().getType(),"", "", "", null));
                list.add(new HSEvent(3, "发布时间：" + mEntity.getList().getDetail_list().getTime(),"", "", "", null));
                list.add(new HSEvent(3, "订单金额：" + mEntity.getList().getDetail_list().getPay_price() + "元","", "", "", null));
                list.add(new HSEvent(3, "加价金额：" + mEntity.getList().getMaster_list().getOffer_price() + "元","", "", "", null));

                list.add(new HSEvent(5, "20","", "", "", null));
                list.add(new HSEvent(1, "客户信息","", "", "", null));
                list.add(new HSEvent(3, "联系人姓名：" +  mEntity.getList().getOffer_list().getName(),"", "", "", null));
                list.add(new HSEvent(7, "联系人电话：" + mEntity.getList().getOffer_list().getPhone(),mEntity.getList().getOffer_list().getPhone(), "", "", null));
                list.add(new HSEvent(3, "预估价格：" + mEntity.getList().getOffer_list().getPrice() + "元","", "", "", null));
                list.add(new HSEvent(3, "服务地址：" + mEntity.getList().getOffer_list().getAddress(),"", "", "", null));
                list.add(new HSEvent(3, "期待服务时间：" + mEntity.getList().getOffer_list().getService_time(),"", "", "", null));
                list.add(new HSEvent(3, "具体要求：" + mEntity.getList().getOffer_list().getDemand(),"", "", "", null));
                // Statuses "5" to "9" always include the booked service time.
                list.add(new HSEvent(3, "预约服务时间：" + mEntity.getList().getMaster_list().getService_time(),"", "", "", null));

                if(mEntity.getList().getService_image().size() > 0){
                    list.add(new HSEvent(1, "需求图片","", "", "", null));
                    list.add(new HSEvent(6, "", "", "", "", mEntity.getList().getService_image()));
                }

                if(mEntity.getList().getImg().size() > 0){
                    list.add(new HSEvent(1, "完工图片","", "", "", null));
                    list.add(new HSEvent(6, "", "", "", "", mEntity.getList().getImg()));
                }
                break;
        }
        // A new adapter is built on every load, replacing the previous rows entirely.
        mOrderDetailGoodsAdapter = new OrderDetailGoodsAdapter(list);
        mBinding.rvOrder.setAdapter(mOrderDetailGoodsAdapter);

    }

    /**
     * 根据订单状态设置底部按钮
     */
    private void handleStatus() {
        TextView btn1 = mBinding.btn1;
        TextView btn2 = mBinding.btn2;
        switch (main_status) {
            case "1":
                break;
            case "2":   //预约时间
                btn1.setText("预约时间");
                btn2.setText("取消订单");
                btn2.setVisibility(View.VISIBLE);
                break;
            case "3":   //上门签到
                btn1.setText("上门签到");
                btn2.setVisibility(View.GONE);
                break;
            case "4":   //申请完工
                btn1.setText("申请完工");
                btn2.setText("申请仲裁");
                btn2.setVisibility(View.VISIBLE);
                break;
            case "5":
            case "9":
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;

            case "6":   //确认收款
                btn1.setText("确认收款");
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                break;
            case "7":
            case "8":
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Registered once during init, before any data arrives; each handler reads main_status and
     * mEntity when clicked.
     */
    private void initClick() {

        // The order log gets the order_id from the response, not mId.
        mBinding.llHeader.setOnClickListener(v -> {
            FragmentOrderLog master = new FragmentOrderLog();
            Bundle bundle = new Bundle();
            bundle.putString("id",  mEntity.getList().getDetail_list().getOrder_id());
            master.setArguments(bundle);
            start(master);
        });

        mBinding.btn1.setOnClickListener(v -> {
            // The cast requires the host context to be a SupportActivity.
            SupportActivity activity = (SupportActivity) mContext;
            Bundle bundle = new Bundle();
            switch (main_status) {
                case "2":
                    FragmentAppointment fg = new FragmentAppointment();
                    bundle.putString("id",mEntity.getList().getDetail_list().getOrder_id());
                    bundle.putString("tell",mEntity.getList().getOffer_list().getPhone());
                    fg.setArguments(bundle);
                    activity.start(fg);
                    break;
                case "3":   //上门签到
                    // A true result from checkPermission stops here with the permission toast,
                    // before the location-service check.
                    if (CommonUntil.checkPermission(mContext)) {
                        HToast.getInstance().showLongToast("请打开定位权限后尝试");
                        break;
                    }
                    if (!CommonUntil.isLocServiceEnable(mContext)) {
                        HToast.getInstance().showLongToast("请打开定位服务后尝试");
                        break;
                    }
                    // The sign-in popup gets the response's order_id; nothing else happens in this
                    // fragment on success.
                    new SignPopup(mContext,mEntity.getList().getDetail_list().getOrder_id()).showPopupWindow();
                    break;
                case "4":   //申请完工
                    FragmentApplyFinish applyFinish = new FragmentApplyFinish();
                    bundle.putString("id",mEntity.getList().getDetail_list().getOrder_id());
                    applyFinish.setArguments(bundle);
                    activity.start(applyFinish);
                    break;
                case "6"://收款
                    // After the popup is shown, this case has no break, so it runs into the empty
                    // cases below and stops at their break.
                    new ShifuReceivePopup(mContext, new ShifuReceivePopup.PopShoukuanListener() {
                        @Override
                        public void Val(String confirm_code) {
                            // The typed confirmation code goes to DoModule with type 12, so a
                            // completed receipt ends in typeDo closing this screen.
                            mDoModule.orderReceive(mEntity.getList().getDetail_list().getOrder_id(),confirm_code,12);
                        }
                    }).showPopupWindow();
                case "5":
                case "7":
                case "8":
                case "9":


                    break;

            }
        });

        // Only statuses "2" and "4" do anything here; the local mContext shadows the field, so the
        // activity start uses this.mContext.
        mBinding.btn2.setOnClickListener(v -> {
            SupportActivity mContext = (SupportActivity) this.mContext;
            Bundle bundle = new Bundle();
            switch (main_status) {
                case "2":
                    // Cancellation uses type 12, so it too ends in typeDo popping this fragment.
                    mDoModule.cancelShifuOrderDialog(mEntity.getList().getDetail_list().getOrder_id(),12);
                    break;
                case "4":
                    // Status "4" labels this button for arbitration and opens ActivityFragment
                    // with the "RefundMain" flag and the order id.
                    bundle.putString("flag", "RefundMain");
                    bundle.putString("id", mEntity.getList().getDetail_list().getOrder_id());
                    CommonUntil.StartActivity(this.mContext, ActivityFragment.class, bundle);
                    break;
                case "3":
                case "5":
                case "6":
                case "7":
                case "8":
                case "9":
                    break;
                case "1":

                    break;
            }
        });
    }

    /**
     * The type argument is ignored because this fragment only issues type 1 requests.
     */
    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only a code equal to the success constant leads to a full Gson parse of the same
            // body; otherwise the server's "hint" is shown and the current data stays.
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                mEntity = GsonUtil.gson().fromJson(data, OrderDetailEntity.class);
                // main_status must be assigned before initStatus and setData, since both switch on
                // it.
                main_status = mEntity.getList().getState().getMain_status();
                initStatus();
                setData();
            } else {
                HToast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            // A malformed body is only printed; the dialog is already hidden and the screen keeps
            // its previous content.
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // Hides the dialog shown by initData, logs the code and message, and shows the generic
        // network error text.
        hideDialog();
        HLog.e(errCode + "--" + errMsg);
        HToast(getResources().getString(R.string.net_error));
    }

    @Override
    public void typeDo(int type, String msg, String data) {
        HToast(msg);
        if(type == 12){
            pop();
        }
    }
}
