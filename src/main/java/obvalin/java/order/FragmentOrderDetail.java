/*
 * Shows the detail screen for one service order. The order id and an is_offer flag come from the
 * fragment arguments, and the order detail is then fetched over HTTP. A successful response is
 * parsed into an OrderDetailEntity, and its main status then decides three things: the complaint
 * button in the top bar, the rows of the detail list, and the labels and actions of the two bottom
 * buttons. mEntity and main_status are set only in onSuccess and are read later by every click
 * handler. EventBus "refresh" and "pop" messages, and DoModule results delivered to typeDo, let
 * other screens and dialogs reload or close this one.
 */
package obvalin.java.order;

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
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qmuiteam.qmui.util.QMUIResHelper;

import obvalin.java.adapter.OrderDetailGoodsAdapter;
import obvalin.java.entitys.H2Event;
import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.HSEvent;
import obvalin.java.entitys.OrderDetailEntity;
import obvalin.java.mine.FragmentComplaintDetail;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;
import module.appui.java.view.CommonUntil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentOrderDetailBinding;

import shifu.java.activity.ActivityFragment;

@NBSInstrumented
public class FragmentOrderDetail extends BaseFragment<FragmentOrderDetailBinding> implements HttpRequest, IDoduleListener {

    public static final String REFRESH = "orderDetailRefresh";
    /**
     * Order id read from the "id" argument, empty if absent; it goes into the request URL and is
     * the id handed to a new complaint.
     */
    private String mId;
    /**
     * Built lazily the first time a complaint button is needed, then reused on every later
     * refresh.
     */
    LinearLayout mTitleContainerView;
    /**
     * Stays empty until the first successful response; every switch keyed on it matches no case
     * while empty, so bottom-button clicks before loading do nothing.
     */
    private String main_status = "";
    /**
     * Null until a response succeeds; only the header click checks this, since the bottom buttons
     * are inert until main_status is set alongside it.
     */
    private OrderDetailEntity mEntity = null;
    /**
     * Replaced with a fresh adapter on each setData call.
     */
    private OrderDetailGoodsAdapter mOrderDetailGoodsAdapter = null;
    private String s1 = "";
    private String s2 = "";
    /**
     * Created in initView with this fragment as listener, so dialog outcomes arrive in typeDo.
     */
    DoModule mDoModule;
    /**
     * Taken from the "is_offer" argument, default "1"; the value "0" hides the hire button while
     * main_status is "1".
     */
    private String is_offer = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    /**
     * initView must run before initData because it fills mId from the arguments; reversed, the URL
     * would carry the default null id.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initTopBar(mBinding.top.toolbar, "订单详情");
        initView();
        initData();
        initClick();
    }


    /**
     * Registration spans the whole fragment lifetime and is undone only in onDestroy, so events
     * can arrive while the view is off screen.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reports whether the outer scroll view can still move in the given direction.
     */
    @Override
    protected boolean canScrollVertical(int direction) {
        return mBinding.scrollRoot.canScrollVertically(direction);
    }

    /**
     * Delivered on the main thread. "pop" closes this screen, "refresh" re-requests the detail,
     * and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(HHEvent refresh) {
        if (refresh.getMsg().equals("pop")) {
            pop();
        } else if (refresh.getMsg().equals("refresh")) {
            initData();
        }
    }

    /**
     * The loading dialog opened here is closed by onSuccess or onFail. The request type 1 is not
     * read back in onSuccess.
     */
    private void initData() {
        showDialog();
        HHttp.HGet("api/service_order/detail?id=" + mId + "&token=" +
                HUserTool.getToken(mContext), 1, this);
    }

    /**
     * The fragment must be started with an arguments Bundle; without one, getArguments() returns
     * null and this throws.
     */
    private void initView() {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        mId = getArguments().getString("id", "");
        is_offer = getArguments().getString("is_offer", "1");
        mDoModule = new DoModule(mContext, this);
        mBinding.rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so the list moves with scrollRoot instead of scrolling inside
        // it.
        mBinding.rvOrder.setNestedScrollingEnabled(false);
    }

    /**
     * Updates the top bar and the bottom bar from mEntity, so it needs onSuccess to have set
     * mEntity and main_status first.
     */
    private void initStatus() {
        // The complaint button is added only when is_display is exactly "1".
        if (mEntity.getList().getComplaint().getIs_display().equals("1")) {
            Button button = HComm.TopBarTextButton("投诉", ContextCompat.getColor(mContext, R.color.color_home));
            if (mTitleContainerView == null) {
                mTitleContainerView = new LinearLayout(getContext());
            }
            mTitleContainerView.setOrientation(LinearLayout.VERTICAL);
            mTitleContainerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    QMUIResHelper.getAttrDimen(getContext(), com.evneren.hcomm.R.attr.qmui_topbar_height)));
            mTitleContainerView.setGravity(Gravity.CENTER);
            // the container is reused on refresh, drop the previous button first
            mTitleContainerView.removeAllViews();
            mTitleContainerView.addView(button);
            // Right views are cleared before the container is added again, so repeated refreshes
            // never stack duplicate buttons.
            mBinding.top.toolbar.removeAllRightViews();
            mBinding.top.toolbar.addRightView(mTitleContainerView, com.evneren.hcomm.R.id.empty_view_button);
            // Reads mEntity at click time, so a refresh between display and click uses the newer
            // data.
            button.setOnClickListener(v -> {
                // A non-empty is_complaint value is passed as the id of an existing complaint to
                // view; when it is empty, a new complaint is started for this order.
                if (!TextUtils.isEmpty(mEntity.getList().getComplaint().getIs_complaint())) {
                    Bundle bundle = new Bundle();
                    FragmentComplaintDetail bFragment = new FragmentComplaintDetail();
                    bundle.putString("id", mEntity.getList().getComplaint().getIs_complaint());
                    bFragment.setArguments(bundle);
                    start(bFragment);
                } else {
                    FragmentComplaint complaint = new FragmentComplaint();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mId);
                    complaint.setArguments(bundle);
                    start(complaint);
                }
            });
        }

        // Only the size of order_btn is checked. When it is empty the bar is hidden; otherwise the
        // labels come from main_status alone, not from the list contents.
        if (mEntity.getList().getOrder_btn().size() == 0) {
            mBinding.llbom.setVisibility(View.GONE);
        } else {
            handleStatus();
        }
    }

    /**
     * Rebuilds the whole row list from mEntity on each call. Each status group writes three
     * sections in order: master, order and customer. Image rows follow only when those image lists
     * are non-empty. The first HSEvent argument selects the row kind the adapter draws, and the
     * second carries the text. An unknown main_status matches no case, so an empty adapter is
     * installed.
     */
    private void setData() {
        mBinding.tvOrderDetailMsg.setText(mEntity.getList().getState().getMessage());
        mBinding.tvOrderDetailStatusString.setText(mEntity.getList().getState().getStatus());
        List<HSEvent> list = new ArrayList<>();
        switch (main_status) {
            case "1":
                // An offer_uid of 0 shows a "no master chosen" prompt row instead of the master's
                // details.
                if (mEntity.getList().getDetail_list().getOffer_uid() == 0) {
                    list.add(new HSEvent(1, "师傅信息", "", "", mEntity.getList().getMaster_list().getStar(), null));
                    list.add(new HSEvent(4, "您还没有选择师傅！", "", "", "", null));
                    list.add(new HSEvent(5, "20", "", "", "", null));
                } else {
                    list.add(new HSEvent(1, "师傅信息", "", "", mEntity.getList().getMaster_list().getStar(), null));
                    list.add(new HSEvent(2, "", mEntity.getList().getMaster_list().getName(),
                            mEntity.getList().getMaster_list().getHeadimgurl(), mEntity.getList().getMaster_list().getStar(), null));
                    list.add(new HSEvent(3, "服务类目：" + mEntity.getList().getMaster_list().getCategory(), "", "", "", null));
                    list.add(new HSEvent(3, "服务次数：" + mEntity.getList().getMaster_list().getService_num() + "次", "", "", "", null));
                    list.add(new HSEvent(3, "服务评分：" + mEntity.getList().getMaster_list().getMark() + "分", "", "", "", null));
                    list.add(new HSEvent(3, "服务价格：" + mEntity.getList().getMaster_list().getPrice() + "元", "", "", "", null));
                    list.add(new HSEvent(3, "师傅留言：" + mEntity.getList().getMaster_list().getMessage(), "", "", "", null));
                }
                list.add(new HSEvent(1, "订单信息", "", "", "", null));
                list.add(new HSEvent(3, "订单编号：" + mEntity.getList().getDetail_list().getOrder_id(), "", "", "", null));
                list.add(new HSEvent(3, "订单类别：" + mEntity.getList().getDetail_list().getCategory(), "", "", "", null));
                list.add(new HSEvent(3, "发布类别：" + mEntity.getList().getDetail_list().getType(), "", "", "", null));
                list.add(new HSEvent(3, "发布时间：" + mEntity.getList().getDetail_list().getTime(), "", "", "", null));
                list.add(new HSEvent(5, "20", "", "", "", null));
                list.add(new HSEvent(1, "客户信息", "", "", "", null));
                list.add(new HSEvent(3, "联系人姓名：" + mEntity.getList().getOffer_list().getName(), "", "", "", null));
                list.add(new HSEvent(3, "联系人电话：" + mEntity.getList().getOffer_list().getPhone(), "", "", "", null));
                list.add(new HSEvent(3, "预估价格：" + mEntity.getList().getOffer_list().getPrice() + "元", "", "", "", null));
                list.add(new HSEvent(3, "服务地址：" + mEntity.getList().getOffer_list().getAddress(), "", "", "", null));
                list.add(new HSEvent(3, "期待服务时间：" + mEntity.getList().getOffer_list().getService_time(), "", "", "", null));
                list.add(new HSEvent(3, "具体要求：" + mEntity.getList().getOffer_list().getDemand(), "", "", "", null));
                if (mEntity.getList().getService_image().size() > 0) {
                    list.add(new HSEvent(1, "需求图片", "", "", "", null));
                    list.add(new HSEvent(6, "", "", "", "", mEntity.getList().getService_image()));
                }
                break;
            case "2":
            case "3":
            case "4":
                // Statuses "2" to "4" share one layout. They differ only in whether the
                // booking-time row appears.
                if (mEntity.getList().getDetail_list().getOffer_uid() == 0) {
                    list.add(new HSEvent(1, "师傅信息", "", "", mEntity.getList().getMaster_list().getStar(), null));
                    list.add(new HSEvent(4, "您还没有选择师傅！", "", "", "", null));
                    list.add(new HSEvent(5, "20", "", "", "", null));
                } else {
                    list.add(new HSEvent(1, "师傅信息", "", "", mEntity.getList().getMaster_list().getStar(), null));
                    list.add(new HSEvent(2, "", mEntity.getList().getMaster_list().getName(),
                            mEntity.getList().getMaster_list().getHeadimgurl(), mEntity.getList().getMaster_list().getStar(), null));
                    list.add(new HSEvent(3, "服务类目：" + mEntity.getList().getMaster_list().getCategory(), "", "", "", null));
                    list.add(new HSEvent(3, "服务次数：" + mEntity.getList().getMaster_list().getService_num() + "次", "", "", "", null));
                    list.add(new HSEvent(3, "服务评分：" + mEntity.getList().getMaster_list().getMark() + "分", "", "", "", null));
                    list.add(new HSEvent(3, "服务价格：" + mEntity.getList().getMaster_list().getPrice() + "元", "", "", "", null));
                    // The booking time row appears only for "3" and "4". An empty time is replaced
                    // by the "no appointment yet" placeholder text.
                    if (!main_status.equals("2")) {
                        String s = mEntity.getList().getMaster_list().getService_time();
                        if (TextUtils.isEmpty(s)) {
                            s = "暂未预约时间";
                        }
                        list.add(new HSEvent(3, "预约服务时间：" + s, "", "", "", null));
                    }
                    list.add(new HSEvent(3, "师傅留言：" + mEntity.getList().getMaster_list().getMessage(), "", "", "", null));
                }
                list.add(new HSEvent(5, "20", "", "", "", null));
                list.add(new HSEvent(1, "订单信息", "", "", "", null));
                list.add(new HSEvent(3, "订单编号：" + mEntity.getList().getDetail_list().getOrder_id(), "", "", "", null));
                list.add(new HSEvent(3, "订单类别：" + mEntity.getList().getDetail_list().getCategory(), "", "", "", null));
                list.add(new HSEvent(3, "发布类别：" + mEntity.getList().getDetail_list().getType(), "", "", "", null));
                list.add(new HSEvent(3, "发布时间：" + mEntity.getList().getDetail_list().getTime(), "", "", "", null));
                // The markup row appears only when offer_price is non-empty and parses to a
                // non-zero number. For example, "0.00" parses to 0.0 and is skipped, while "15"
                // shows "加价金额：15元".
                if (!TextUtils.isEmpty(mEntity.getList().getMaster_list().getOffer_price()) && Double.valueOf(mEntity.getList().getMaster_list().getOffer_price()) != 0) {
                    list.add(new HSEvent(3, "加价金额：" + mEntity.getList().getMaster_list().getOffer_price() + "元", "", "", "", null));
                }
                list.add(new HSEvent(5, "20", "", "", "", null));
                list.add(new HSEvent(1, "客户信息", "", "", "", null));
                list.add(new HSEvent(3, "联系人姓名：" + mEntity.getList().getOffer_list().getName(), "", "", "", null));
                list.add(new HSEvent(3, "联系人电话：" + mEntity.getList().getOffer_list().getPhone(), "", "", "", null));
                list.add(new HSEvent(3, "预估价格：" + mEntity.getList().getOffer_list().getPrice() + "元", "", "", "", null));
                list.add(new HSEvent(3, "服务地址：" + mEntity.getList().getOffer_list().getAddress(), "", "", "", null));
                list.add(new HSEvent(3, "期待服务时间：" + mEntity.getList().getOffer_list().getService_time(), "", "", "", null));
                list.add(new HSEvent(3, "具体要求：" + mEntity.getList().getOffer_list().getDemand(), "", "", "", null));
                if (mEntity.getList().getService_image().size() > 0) {
                    list.add(new HSEvent(1, "需求图片", "", "", "", null));
                    list.add(new HSEvent(6, "", "", "", "", mEntity.getList().getService_image()));
                }

                break;
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
                // Statuses "5" to "9" always list the markup amount, even when it is zero. They
                // also add completion photos after the request photos.
                if (mEntity.getList().getDetail_list().getOffer_uid() == 0) {
                    list.add(new HSEvent(1, "师傅信息", "", "", mEntity.getList().getMaster_list().getStar(), null));
                    list.add(new HSEvent(4, "您还没有选择师傅！", "", "", "", null));
                    list.add(new HSEvent(5, "20", "", "", "", null));
                } else {
                    list.add(new HSEvent(1, "师傅信息", "", "", "", null));
                    list.add(new HSEvent(2, "", mEntity.getList().getMaster_list().getName(),
                            mEntity.getList().getMaster_list().getHeadimgurl(), mEntity.getList().getMaster_list().getStar(), null));
                    list.add(new HSEvent(3, "服务类目：" + mEntity.getList().getMaster_list().getCategory(), "", "", "", null));
                    list.add(new HSEvent(3, "服务次数：" + mEntity.getList().getMaster_list().getService_num() + "次", "", "", "", null));
                    list.add(new HSEvent(3, "服务评分：" + mEntity.getList().getMaster_list().getMark() + "分", "", "", "", null));
                    list.add(new HSEvent(3, "服务价格：" + mEntity.getList().getMaster_list().getPrice() + "元", "", "", "", null));
                    list.add(new HSEvent(3, "预约服务时间：" + mEntity.getList().getMaster_list().getService_time(), "", "", "", null));
                    list.add(new HSEvent(3, "师傅留言：" + mEntity.getList().getMaster_list().getMessage(), "", "", "", null));
                }
                list.add(new HSEvent(5, "20", "", "", "", null));
                list.add(new HSEvent(1, "订单信息", "", "", "", null));
                list.add(new HSEvent(3, "订单编号：" + mEntity.getList().getDetail_list().getOrder_id(), "", "", "", null));
                list.add(new HSEvent(3, "订单类别：" + mEntity.getList().getDetail_list().getCategory(), "", "", "", null));
                list.add(new HSEvent(3, "发布类别：" + mEntity.getList().getDetail_list().getType(), "", "", "", null));
                list.add(new HSEvent(3, "发布时间：" + mEntity.getList().getDetail_list().getTime(), "", "", "", null));
                // Unlike statuses "2" to "4", no empty or zero check is made here, so "0元" can
                // appear.
                list.add(new HSEvent(3, "加价金额：" + mEntity.getList().getMaster_list().getOffer_price() + "元", "", "", "", null));
                list.add(new HSEvent(5, "20", "", "", "", null));
                list.add(new HSEvent(1, "客户信息", "", "", "", null));
                list.add(new HSEvent(3, "联系人姓名：" + mEntity.getList().getOffer_list().getName(), "", "", "", null));
                list.add(new HSEvent(3, "联系人电话：" + mEntity.getList().getOffer_list().getPhone(), "", "", "", null));
                list.add(new HSEvent(3, "预估价格：" + mEntity.getList().getOffer_list().getPrice() + "元", "", "", "", null));
                list.add(new HSEvent(3, "服务地址：" + mEntity.getList().getOffer_list().getAddress(), "", "", "", null));
                list.add(new HSEvent(3, "期待服务时间：" + mEntity.getList().getOffer_list().getService_time(), "", "", "", null));
                list.add(new HSEvent(3, "具体要求：" + mEntity.getList().getOffer_list().getDemand(), "", "", "", null));
                list.add(new HSEvent(5, "", "", "", "", null));
                if (mEntity.getList().getService_image().size() > 0) {
                    list.add(new HSEvent(1, "需求图片", "", "", "", null));
                    list.add(new HSEvent(6, "", "", "", "", mEntity.getList().getService_image()));
                }
                if (mEntity.getList().getImg().size() > 0) {
                    list.add(new HSEvent(1, "完工图片", "", "", "", null));
                    list.add(new HSEvent(6, "", "", "", "", mEntity.getList().getImg()));
                }

                break;
        }
        // A new adapter replaces the old one instead of updating it, so rows from an earlier
        // response never linger.
        mOrderDetailGoodsAdapter = new OrderDetailGoodsAdapter(list);
        mBinding.rvOrder.setAdapter(mOrderDetailGoodsAdapter);
    }

    //底部按钮状态
    private void handleStatus() {
        TextView btn1 = mBinding.btn1;
        TextView btn2 = mBinding.btn2;
        mBinding.llbom.setVisibility(View.VISIBLE);
        btn1.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.VISIBLE);
        switch (main_status) {
            case "1":
                // When the order was opened with is_offer "0", only the cancel button remains
                // while main_status is "1".
                if (is_offer.equals("0")) {
                    btn1.setVisibility(View.GONE);
                } else {
                    btn1.setText("去雇佣");
                }
                btn2.setText("取消订单");
                break;
            case "2":
            case "3":
            case "4":
                btn1.setText("加价");
                btn2.setText("退款/仲裁");
                break;
            case "5":
                btn1.setText("确认验收");
                btn2.setText("退款/仲裁");
                break;
            case "6":
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
            case "7":
                btn1.setText("待评价");
                btn2.setVisibility(View.GONE);
                break;
            case "8":
            case "9":
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called once from init. The handlers read main_status and mEntity when clicked, so they
     * follow whatever the latest response set.
     */
    private void initClick() {
        // The header opens the order log for the server-side order id, not for mId.
        mBinding.llHeader.setOnClickListener(v -> {
            if (mEntity == null) {
                return;
            }
            //订单日志
            FragmentOrderLog master = new FragmentOrderLog();
            Bundle bundle = new Bundle();
            bundle.putString("id", mEntity.getList().getDetail_list().getOrder_id());
            master.setArguments(bundle);
            start(master);
        });

        // The cases here match the labels set in handleStatus. "1" opens master selection, "2" to
        // "4" open the markup screen, "5" asks to confirm acceptance, and "7" opens the review
        // screen. All other statuses do nothing.
        mBinding.btn1.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            switch (main_status) {
                case "1":
                    FragmentMasterIndex master = new FragmentMasterIndex();
                    bundle.putString("id", mEntity.getList().getDetail_list().getOrder_id());
                    master.setArguments(bundle);
                    start(master);
                    break;
                case "2":
                case "3":
                case "4":
                    FragmentMarkup fragmentMarkup = new FragmentMarkup();
                    bundle.putString("id", mEntity.getList().getDetail_list().getOrder_id());
                    fragmentMarkup.setArguments(bundle);
                    start(fragmentMarkup);
                    break;
                case "5":
                    // typeDo treats type 1 as confirmed acceptance, refreshing listeners and
                    // closing this screen.
                    mDoModule.confirm_finishDialog(mEntity.getList().getDetail_list().getOrder_id(), 1);
                    break;
                case "6":
                    break;
                case "7":
                    FragmentOrderComment fragmentOrderComment = new FragmentOrderComment();
                    bundle.putString("id", mEntity.getList().getDetail_list().getOrder_id());
                    fragmentOrderComment.setArguments(bundle);
                    start(fragmentOrderComment);
                    break;
                case "8":
                case "9":
                    break;
            }
        });

        // Cancels in status "1", or opens the refund/arbitration flow for "2" to "5". Other
        // statuses do nothing, matching where handleStatus hides this button.
        mBinding.btn2.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            switch (main_status) {
                case "1":
                    // The 12 pairs with typeDo's cancel branch, which pops this screen.
                    mDoModule.cancelOrderDialog(mEntity.getList().getDetail_list().getOrder_id(), 12);
                    break;
                case "2":
                case "3":
                case "4":
                case "5":
                    // The refund flow runs in a separate ActivityFragment, which receives the
                    // "flag" value and the order id in its Bundle.
                    bundle.putString("flag", "RefundMain");
                    bundle.putString("id", mEntity.getList().getDetail_list().getOrder_id());
                    CommonUntil.StartActivity(mContext, ActivityFragment.class, bundle);
                    break;
                case "6":
                    break;
                case "7":
                    break;
                case "8":
                case "9":
                    break;
            }
        });
    }


    /**
     * Hides the dialog before parsing, so it closes even for error codes or a body that is not
     * JSON.
     */
    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only this exact code from Constant counts as success; any other code shows the
            // server's "hint" text and leaves the previous data on screen.
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                mEntity = GsonUtil.gson().fromJson(data, OrderDetailEntity.class);
                // main_status must be assigned before initStatus and setData, because both switch
                // on it.
                main_status = mEntity.getList().getState().getMain_status();
                initStatus();
                setData();
            } else HToast(jsonObject.optString("hint"));

        } catch (JSONException e) {
            e.printStackTrace();
            HToast(getResources().getString(R.string.net_error));
        }

    }

    /**
     * Logs the code and message and shows a generic error. mEntity keeps its earlier value, so a
     * failed refresh still shows the last loaded order.
     */
    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        HLog.e(errCode + "--" + errMsg);
        HToast(getResources().getString(R.string.net_error));

    }

    /**
     * Every result shows its hint first. Type 1 posts an H2Event "refresh" so other subscribers
     * reload, then closes this screen. Type 12 closes without posting anything. Other types only
     * show the hint.
     */
    @Override
    public void typeDo(int type, String hint, String data) {
        HToast(hint);
        if (type == 1) {
            //确认验收
            EventBus.getDefault().post(new H2Event("refresh", ""));
            pop();
        }
        if (type == 12) {
            //取消订单
            pop();
        }
    }
}
