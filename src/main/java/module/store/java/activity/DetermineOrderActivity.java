/*
 * Shows an order confirmation screen: it reads the purchase parameters from the launching Intent,
 * requests an order preview, and fills a list whose header shows the delivery address and whose
 * footer holds a points checkbox. The request type code routes each response in onSuccess. Type 0
 * fills the screen, type 1 (order submit) requests the payment methods using the returned trade
 * number, and type 2 passes that list with the displayed total to PayUtils. Fields such as
 * address_id and is_use_score are shared state. The address picker result, the checkbox,
 * pull-to-refresh and EventBus events change them, and every URL built reads them.
 */
package module.store.java.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxSPTool;

import obvalin.java.entitys.HHEvent;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.pay.PayEntity;
import module.appui.java.pay.PayUtils;
import module.appui.java.view.CommonUntil;
import module.store.java.adapter.DetermineOrderAdapter;
import module.store.java.entity.ConfirmOrderEntity;
import module.store.java.entity.DetermineOrderEntity;
import module.store.java.entity.DetermineOrderEvent;
import module.store.java.entity.DetermineOrderPaymentListEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityDetermineOrderBinding;
import org.obvaren.nsf.databinding.HeadConfirmOrderAdressItemBinding;
import org.obvaren.nsf.databinding.ItemConfirmBottomBinding;

/**
 * @Deccription 确认订单页面
 */
@NBSInstrumented
public class DetermineOrderActivity extends BaseActivity<ActivityDetermineOrderBinding> implements HttpRequest {
    private Context context;
    /**
     * 底部订单提交view
     */
    private ItemConfirmBottomBinding mBottomBinding;
    /**
     * 传值 购物车ID
     */
    private String cart_id = "";
    /**
     * 传值 operate
     */
    private String operate = "";
    /**
     * 传值 收货地址ID
     */
    private String address_id = "";
    /**
     * 传值 商品ID
     */
    private String goods_id = "";
    /**
     * 传值 sku_id
     */
    private String sku_id = "0";
    /**
     * 传值 购买数量
     */
    private String buy_num = "";
    /**
     * 传值 is_oprice_buy
     */
    private String is_oprice_buy = "1";
    /**
     * 传值 是否使用积分
     */
    private String is_use_score = "0";
    /**
     * 传值 是否开团
     */
    private String is_open_group = "";
    /**
     * 传值 团ID
     */
    private String group_id = "";
    /**
     * 拼接访问借口
     */
    private String mUrl = "";
    /**
     * 创建对象 Generate 数据实体类
     */
    private DetermineOrderEntity mEntity = null;
    /**
     * 创建对象 Generate 数据适配类
     */
    private DetermineOrderAdapter mAdapter = null;
    /**
     * 订单号
     */
    private String outTradeNo = "";
    /**
     * 支付工具类
     */
    private PayUtils mPayUtils = null;
    /**
     * 头部绑定视图
     */
    private HeadConfirmOrderAdressItemBinding HeadBinding = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_determine_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order of calls below matters: initBundle must fill the fields before initData builds
        // its URL, and initView must create the header and footer bindings before initClick
        // attaches listeners to them.
        context = mContext;
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        //注册 本页面使用EvenBus
        EventBus.getDefault().register(this);
        initTopBar(mBinding.top.toolbar, getResources().getString(R.string.title_confirm_order));
        initBundle();
        initView();
        initData();
        initClick();
    }

    /**
     * 根据xml 初始化 Item
     *
     * @return
     */
    private View getFooterView() {
        // Inflated without a parent; the binding is kept in mBottomBinding so initClick, the
        // refresh listener and setDatas can reach the footer widgets.
        View view = View.inflate(context, R.layout.item_confirm_bottom, null);
        //创建目标View的Databinding
        mBottomBinding = DataBindingUtil.bind(view);
        return view;
    }

    /**
     * 获取头部View
     *
     * @return
     */
    private View getHeadView() {
        View view = View.inflate(context, R.layout.head_confirm_order_adress_item, null);
        HeadBinding = DataBindingUtil.bind(view);
        return view;
    }

    /**
     * 底部视图点击事件
     */
    private void initClick() {
        // Toggling points only flips is_use_score between "1" and "0" and recomputes the shown
        // total locally; the flag reaches the server only when the order is submitted.
        mBottomBinding.cbxIntegral.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                is_use_score = "1";
                setMoney();
            } else {
                is_use_score = "0";
                setMoney();
            }
        });
        /*点击跳转到地址列表*/
        HeadBinding.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The picked address comes back through onActivityResult, which checks only
                // resultCode 0 and an "address_id" extra, not this request code.
                bundle.putString("flag", "flag");
                StartActivityForResult(ActivityAddress.class, bundle, 0);
            }
        });
        /*底部确认提交事件*/
        mBinding.btnSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When HComm.onClick() returns true the tap is ignored and no request is sent.
                if (HComm.onClick())
                    return;
                // address_id is set from the confirm response or the address picker, so submit is
                // blocked until one of them has supplied it.
                if (TextUtils.isEmpty(address_id)) {
                    HToast("请选择收货地址");
                    return;
                }
                showDialog();
                // Coupon ids of all order groups are joined with commas, and the trailing comma is
                // cut off by substring below; for example ids "3" and "0" become "3,0".
                String coupon_id = "";
                for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
                    coupon_id = coupon_id + mEntity.getList().getOrder_list().get(i).getCoupon_id() + ",";
                }
                // Buyer messages are joined the same way, and the joined text is URL-encoded in
                // the query because it is free user text; the coupon ids are sent unencoded.
                String message = "";
                for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
                    message = message + mEntity.getList().getOrder_list().get(i).getBuyer_message() + ",";
                }
                Loger.e(coupon_id.substring(0, coupon_id.length() - 1));
                // Sent with type 1, so a successful submit continues in onSuccess to
                // getPayment_list.
                String url = Constant.getAppId(mContext) + "/order/submit?subid=&address_id=" + address_id + "&buy_num=" + buy_num +
                        "&goods_id=" + goods_id + "&sku_id=" + sku_id + "&operate=" + operate + "&is_oprice_buy=" + is_oprice_buy +
                        "&token=" + HUserTool.getToken(mContext) + "&coupon_id=" + coupon_id.substring(0, coupon_id.length() - 1) + "&source_type=1&is_use_score=" +
                        is_use_score +
                        "&is_open_group=" + is_open_group + "&group_id=" + group_id + "&cart_id=" + cart_id + "&remark=" + Uri.encode(message.substring(0, message.length() - 1));
                postSubmit(url);
            }
        });
    }

    /**
     * 出发提交订单接口
     *
     * @param url
     */
    private void postSubmit(String url) {
        HHttp.HGet(url, 1, this);
    }

    /**
     * 初始化View
     */
    private void initView() {
        // 引用初始化
        mEntity = new DetermineOrderEntity();
        // The adapter starts with no data; the header and footer are attached before setAdapter,
        // and setDatas later supplies the rows with setNewData.
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new DetermineOrderAdapter(context, null);
        mAdapter.addHeaderView(getHeadView());
        mAdapter.addFooterView(getFooterView());
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(context));
        mBinding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh clears the points flag and unchecks the box before reloading, so the
                // total computed after the new data arrives excludes points.
                is_use_score = "0";
                mBottomBinding.cbxIntegral.setChecked(false);
                initData();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Re-enables submit, which onSuccess disables whenever a response code is neither "40000"
        // nor "70000".
        mBinding.btnSubmitOrder.setEnabled(true);
        showDialog();
        /*简单网络访问*/
        mUrl = Constant.getAppId(context) + "/order/confirm?token=" + HUserTool.getToken(context)
                +
                "&cart_id=" + cart_id +
                "&operate=" + operate + "&address_id=" + address_id +
                "&goods_id=" + goods_id + "&sku_id=" + sku_id + "&buy_num=" + buy_num +
                "&is_oprice_buy=" + is_oprice_buy + "&group_id=" + group_id + "&is_open_group=" +
                is_open_group;
        // The response returns to onSuccess with type 0, which passes it to setDatas.
        httpGetRequset(this, mUrl, ConfirmOrderEntity.class, null, 0);
    }

    /**
     * 页面Bundle 刷新
     */
    private void initBundle() {
        // Missing keys fall back to empty strings, except sku_id which falls back to "0";
        // is_oprice_buy therefore becomes "" when absent, replacing its field default "1".
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        cart_id = bundle.getString("cart_id", "");
        operate = bundle.getString("operate", "");
        goods_id = bundle.getString("goods_id", "");
        sku_id = bundle.getString("sku_id", "0");
        buy_num = bundle.getString("buy_num", "");
        is_oprice_buy = bundle.getString("is_oprice_buy", "");
        is_open_group = bundle.getString("is_open_group", "");
        group_id = bundle.getString("group_id", "");
        if (!CommonUntil.isEmpty(group_id)) {
            mPayUtils = new PayUtils(context, "0rderPay");
        } else {
            mPayUtils = new PayUtils(context, "0rderPay");
        }

    }

    /**
     * type 0: 数据请求成功
     * type 1: 订单提交成功
     * type 2: 支付方式列表
     *
     * @param s    返回的数据 Json
     * @param type 类型 由页面定义
     */
    @Override
    public void onSuccess(String s, int type) {
        // The dialog and the refresh indicator are cleared for every response type before the body
        // is parsed.
        hideDialog();
        mBinding.refresh.finishRefresh();
        try {
            JSONObject mJsonObject = new JSONObject(s);
            // Code "40000" is success; "70000" only shows the hint; any other code shows the hint
            // and disables submit until initData runs again.
            if (mJsonObject.optString("code").equals("40000")) {
                if (type == 0) {/*type 0: 数据请求成功*/
                    setDatas(s);
                } else if (type == 1) {/*type 1: 订单提交成功*/
                    getPayment_list(mJsonObject);
                } else if (type == 2) {
                    /*
                     * 点击提交订单 吊起支付订单
                     * */
                    List<PayEntity.ListBean.PaymentListBean> list = new ArrayList<>();/* 支付方式列表 */
                    // Each payment method's icon, id and title is copied into a PayEntity bean,
                    // the type PayUtils takes.
                    Gson gson = GsonUtil.gson();
                    DetermineOrderPaymentListEntity BankPayMentEntity
                            = gson.fromJson(s, DetermineOrderPaymentListEntity.class);
                    for (int i = 0; i < BankPayMentEntity.getList().getPayment_list().size(); i++) {/* 解析支付方式列表 */
                        PayEntity.ListBean.PaymentListBean entity = new PayEntity.ListBean.PaymentListBean();/* 支付方式实体类 */
                        entity.setPayment_icon(BankPayMentEntity.getList().getPayment_list().get(i).getPayment_icon());
                        entity.setPayment_id(BankPayMentEntity.getList().getPayment_list().get(i).getPayment_id());
                        entity.setPayment_title(BankPayMentEntity.getList().getPayment_list().get(i).getPayment_title());
                        list.add(entity);
                    }
                    String mUrl = "api/order/pay";
                    String mPoolName = BankPayMentEntity.getList().getWallet_password();
                    // outTradeNo was stored by getPayment_list while handling the type 1 response,
                    // and the amount passed is the total text from setMoney, including its "¥"
                    // prefix; payment failure reaches this screen through the HHEvent handler
                    // below.
                    mPayUtils.initDetermineOrder(list, outTradeNo, mUrl, mPoolName,
                            mBinding.tvHejiPrice.getText().toString(), new PayUtils.PaySuccessListener() {
                                @Override
                                public void onSuccess(String msg) {
                                }

                                @Override
                                public void onError(String msg) {
                                }
                            });
                }
            }
            else if (mJsonObject.optString("code").equals("70000")) {
                HToast(mJsonObject.optString("hint").toString());
            } else {
                mBinding.btnSubmitOrder.setEnabled(false);
                HToast(mJsonObject.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交订单信息
     *
     * @param mJsonObject 提交订单结果
     */
    private void getPayment_list(JSONObject mJsonObject) {
        /*成功之后*/
        showDialog();
        // The trade number is read from the "list" object and kept in outTradeNo so the type 2
        // step can hand it to PayUtils.
        outTradeNo = mJsonObject.optJSONObject("list").optString("order_trade");/*订单*/
        String url = Constant.getAppId(mContext) + "/order/pay?outTradeNo=" + outTradeNo + "&token=" + HUserTool.getToken(mContext);
        // Type 2 routes the payment-method list back into onSuccess.
        HHttp.HGet(url, 2, this);/*支付方式列表*/
    }


    /**
     * 设置数据 列表RecyclerView
     *
     * @param s 返回的Json 数据
     */
    private void setDatas(String s) {
        Gson gson = GsonUtil.gson();
        // mEntity is replaced on every load, and address_id is overwritten with the id of the
        // address in the response, so later submits use the address the server returned.
        mEntity = gson.fromJson(s, DetermineOrderEntity.class);/* 数据 */
        address_id = mEntity.getList().getAddress().getId();
        mAdapter.setNewData(mEntity.getList().getOrder_list());
        HeadBinding.tvAddress.setText(getString(R.string.tips_confirm_address) + mEntity.getList().getAddress().getAddress());
        HeadBinding.tvNamePhone.setText(
                getString(R.string.tips_confirm_person) + mEntity.getList().getAddress().getTruename() + "   " + mEntity.getList().getAddress().getMobile()
        );
        HeadBinding.llAddress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The footer row llItem is hidden each time data loads, while the points text is filled
        // from score_deductible_info.
        mBottomBinding.llItem.setVisibility(View.GONE);
        mBottomBinding.tvIntegral.setText(mEntity.getList().getScore_deductible_info());
        setMoney();
    }

    /**
     * 设置 商品金额
     */
    private void setMoney() {
        // Sums each group's pay_amount string as a double and subtracts score_amount only when
        // points are on; for example "10.50" and "4.00" with score_amount "2.00" and the box
        // checked show "¥12.50". Any flag other than "0" or "1" leaves the text unchanged.
        double money = 0;
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            money = money + Double.valueOf(mEntity.getList().getOrder_list().get(i).getPay_amount());
        }
        if (is_use_score.equals("0")) {
            mBinding.tvHejiPrice.setText("¥" + String.format("%.2f", money));
        } else if (is_use_score.equals("1")) {
            mBinding.tvHejiPrice.setText("¥" + String.format("%.2f", money - Double.valueOf(mEntity.getList().getScore_amount())));
        }
    }

    /**
     * @param errCode 返回错误码
     * @param errMsg  返回错误原因
     */
    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        mBinding.refresh.finishRefresh();
    }

    /**
     * 收货地址页面
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        参数
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 0 with non-null data is handled: the new address_id is saved under
        // "addressid" in preferences and the preview is reloaded with it.
        if (data != null) {
            if (resultCode == 0) {
                address_id = data.getStringExtra("address_id");
                //地址ID缓存
                RxSPTool.putString(context, "addressid", address_id);
                initData();
            }
        }
    }

    /**
     * 使用EvenBus 监听 和 Item 中事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetermineOrderEvent event) {
        // Item views post these events: "orderRefres" recomputes the total; "notifyDataSetChanged"
        // stores the chosen coupon's amount (carried in the event type) and id at the given row;
        // "noCouponpos" sets that row's coupon id to "0". The two coupon branches only redraw the
        // list and do not call setMoney.
        if (event.getMsg().equals("orderRefres")) {
            /*刷新计算价格*/
            setMoney();
        } else if (event.getMsg().equals("notifyDataSetChanged")) {
            mEntity.getList().getOrder_list().get(event.getPosition()).setCoupon_amount(event.getType());
            mEntity.getList().getOrder_list().get(event.getPosition()).setCoupon_id(event.getId());
            mAdapter.notifyDataSetChanged();
        } else if (event.getMsg().equals("noCouponpos")) {
            mEntity.getList().getOrder_list().get(event.getPosition()).setCoupon_id("0");
            mEntity.getList().getOrder_list().get(event.getPosition()).setCoupon_amount(event.getType());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // A "good_pay_fail" event opens the order list and closes this screen.
        if (refresh.getMsg().equals("good_pay_fail")) {
            // 支付失败 ，进入订单界面
            CommonUntil.StartActivity(mContext, ActivityOrder.class);
            RxActivityTool.finishActivity((Activity) mContext);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in init so the bus stops delivering events to this screen
        // once it is destroyed.
        super.onDestroy();
        //销毁 本页面注销EvenBus
        EventBus.getDefault().unregister(this);
    }
}
