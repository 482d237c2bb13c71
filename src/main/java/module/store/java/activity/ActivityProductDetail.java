/*
 * Shows one product's detail page and runs the spec, quantity, cart and buy flow for it. The
 * product id comes from the intent extras. The presenter loads the product, and getRefreshView
 * parses the JSON into mEntity and posts message 1 to mHandler, which fills the page and attaches
 * the click listeners. A bottom dialog lets the user pick a spec and a quantity, with a second
 * dialog for typing the number, and all of these edit the shared fields mBuyMin, mBuyMax, pending
 * and curStockNum before btnOkOrder adds to the cart or opens the order screen. EventBus messages
 * reload the product or refresh the cart badge, and links clicked in the detail WebView are routed
 * by URL substrings in getWebUrl.
 */
package module.store.java.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.evneren.hcomm.view.FullyGridLayoutManager;
import com.evneren.hcomm.view.FullyLinearLayoutManager;
import com.evneren.hcomm.view.RecycerScrollView;
import com.vondear.rxtool.RxDeviceTool;

import obvalin.java.entitys.HHEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.view.Collects;
import module.appui.java.view.CommonUntil;
import module.appui.java.view.ICollects;
import module.appui.java.view.IMyWebView;
import module.appui.java.view.MyWebView;
import module.login.java.activity.LoginLoginActivity;
import module.store.java.adapter.CommentqListAdapter;
import module.store.java.adapter.ProductDeatilAdapter;
import module.store.java.entity.ProductDetailNewEntity;
import module.store.java.mvp.presenter.ProductDetailPresenter;
import module.store.java.mvp.view.ProductDetailView;
import module.store.java.view.ImageCycleViewHome1;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityProductDetailBinding;
import org.obvaren.nsf.databinding.ActivityProductDetailsDialogBinding;
import org.obvaren.nsf.databinding.DialogChangeNumBinding;
import org.obvaren.nsf.util.share.ShareUtils;

/**
 * Acts as the presenter's view (ProductDetailView), the receiver of collect results (ICollects)
 * and the callback target of the detail WebView (IMyWebView), so most incoming results arrive
 * through the overridden methods below.
 */
public class ActivityProductDetail extends BaseActivity<ActivityProductDetailBinding> implements RecycerScrollView.ScrollViewListener, ProductDetailView, ICollects, IMyWebView {
    /**
     * Copy of mBinding, assigned in onCreate. It is null until then, so no view work may run
     * before onCreate.
     */
    private ActivityProductDetailBinding binding = null;
    /**
     * Starts as an empty entity and is replaced on each successful load. The lambdas in initClick
     * read it when clicked, not when attached, so they always see the latest load.
     */
    private ProductDetailNewEntity mEntity = new ProductDetailNewEntity();

    /**
     * Taken from the "id" extra, then overwritten with the loaded detail id in getInitData.
     */
    private String mProductId = "";//商品id
    /**
     * Passed to presenter.goback from both the toolbar back icon and the hardware back key.
     */
    private String guideurl = "";
    private Collects mCollects = null;//收藏
    private ActivityProductDetailsDialogBinding dialogBinding = null;
    private ViewGroup dialogView = null;
    private ViewGroup changNumView = null;
    private Dialog dialog = null;
    private Dialog changNumDialog = null;
    private CommentqListAdapter mAdapter;
    private ProductDeatilAdapter mProductDeatilAdapter;
    private int index = 500;
    private MyWebView mDetailWeb = null;    //商品详情WebView
    private String mType = "";
    private String mBuy = "";
    private String spec_id = "";
    /**
     * Stock of the chosen spec, or of the product when it has no specs. btnOkOrder refuses both
     * add and buy while it is 0.
     */
    private int curStockNum;//当前购买规格的剩余库存数量
    /**
     * "BUY" or "ADD" set by the buttons that open or confirm the dialog, or "chose" when the spec
     * row opened it. btnOkOrder acts only on the first two values.
     */
    private String OKSTATE;
    private String stockNum = "";
    /**
     * Both bounds at -1 mean no complete spec selection. numChange refuses to step while either is
     * -1, and onSpecSelectedChanged resets them to -1 when a selection becomes incomplete.
     */
    private int mBuyMax = -1;
    private int mBuyMin = -1;

    private boolean isMax = false;
    Context context;
    private ProductDetailPresenter productDetailPresenter;
    /**
     * Set in getInitData. When true, btnOkOrder requires a finished spec choice before any add or
     * buy.
     */
    private boolean hasSpec;//是否有规格

    /**
     * Built while the activity's fields are initialised on the main thread, so every message runs
     * on the main thread. Code 1 means the product loaded, 2 means the favourite was removed, and
     * 3 means it was added.
     */
    @SuppressLint ("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The image tip is set only when there are content images. initClick sits outside the
            // try, so listeners are still attached when a null field stops getInitialize partway.
            if (msg.what == 1) {
                try {
                    if (mEntity.getList().getDetail().getContent_img().size() > 0) {
                        binding.tvImage.setText(getString(R.string.tips_click_show));
                    }
                    //商品数据
                    getInitialize();
                } catch (NullPointerException E) {
                }
                //点击事件
                initClick();
            }
            if (msg.what == 2) {//取消收藏
                binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucang);
                // Keeps the entity's code in step with the icon, so the next tap on the favourite
                // button sends the current state to the presenter.
                mEntity.getList().getDetail().setCollect_code("40005");
            }
            if (msg.what == 3) {//确认收藏
                binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucangs);
                mEntity.getList().getDetail().setCollect_code("40006");
            }

        }
    };
    /**
     * Feeds the carousel. Images load only when the carousel list is non-empty, and a tap opens
     * the picture viewer at the tapped position with the company id.
     */
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            if (mEntity.getList().getCarousel().size() != 0) {
                HImageLoad.getImage(context, imageView, imageURL);
            }
        }

        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
            productDetailPresenter.lookPicture((ArrayList<String>) mEntity.getList().getCarousel(), postion, mEntity.getList().getDetail().getCompany_id());
        }
    };
    private DialogChangeNumBinding changeNumBinding;
    /**
     * Quantity being edited, shared by the buy dialog and the change-number dialog. It is seeded
     * from buymin for products without specs and clamped into range whenever a full spec is
     * chosen.
     */
    private int pending;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    /**
     * The order of calls matters here. initBundle must fill mProductId before the presenter is
     * built with it, and initView builds the dialogs before initData starts the load, because
     * getRefreshView writes to dialogBinding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        binding = mBinding;
        context = mContext;
        initBundle();
        productDetailPresenter = new ProductDetailPresenter(productDetailPresenter, this, context, mProductId);
        mCollects = new Collects(this);
        initView();
        initData();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Any HHEvent with message "product" triggers a full reload through initData.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        if (refresh.getMsg().equals("product")) {
            initData();
        }
    }

    private Dialog mCouponDialog;

    /**
     * Makes the buy, cart, spec and share controls visible first. It then reads the extras.
     * Without a bundle, both fields keep their empty defaults, while a bundle missing a key stores
     * null from getString.
     */
    private void initBundle() {
        binding.tvBuy.setVisibility(View.VISIBLE);
        binding.tvGoshop.setVisibility(View.VISIBLE);
        binding.tvChooseguige.setVisibility(View.VISIBLE);
        binding.ivShops.setVisibility(View.VISIBLE);
        Intent it = getIntent();
        Bundle bundle = it.getExtras();
        if (bundle != null) {
            mProductId = bundle.getString("id");
            guideurl = bundle.getString("guideurl");
        }
    }

    /**
     * Wires the scroll listener, styles the editor view and builds both dialogs before any data
     * exists. The dialogs are filled later, on each load.
     */
    private void initView() {
        binding.zsvView.setScrollViewListener(this);
        binding.mEditor.setEditorFontSize(18);
        binding.mEditor.setEditorFontColor(ContextCompat.getColor(context, com.evneren.hcomm.R.color.app_text_dark));
        binding.mEditor.setPadding(10, 10, 10, 10);
        initDialogView();
        //返回上一层级
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back icon only asks the presenter to go back with guideurl. The
                // hardware back key in onKeyDown also finishes the activity.
                productDetailPresenter.goback(guideurl);
            }
        });
    }

    /**
     * Wires the typed-quantity dialog. Confirm accepts a value only within mBuyMin..mBuyMax,
     * copies it into the buy dialog's etNum and into pending, and sets that dialog's minus and
     * plus buttons by the edges. For example, with min 2 and max 5, typing 5 leaves minus
     * clickable and plus unclickable.
     */
    private void initChangeNumClick() {
        changeNumBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = changeNumBinding.tvCountEdit.getText().toString();
                // An empty field is rejected with the minimum-quantity tip before parsing.
                if (num.trim().isEmpty()) {
                    HToast(getString(R.string.tips_buy_num0) + mBuyMin);
                    return;
                }
                int i = curStockNum;//当前库存
                int updataNum = Integer.parseInt(num);

                if (updataNum < mBuyMin) {
                    HToast(getString(R.string.tips_buy_num0) + mBuyMin);
                } else if (updataNum > mBuyMax) {
                    CommonUntil.Toast(context, "最大购买" + mBuyMax + "件");
                } else {
                    // Both buttons are re-enabled first, so a value in the middle of the range
                    // clears any earlier edge lock.
                    dialogBinding.btnL.setClickable(true);
                    dialogBinding.btnR.setClickable(true);
                    if (updataNum == (mBuyMin)) {
                        dialogBinding.btnL.setClickable(false);
                    }
                    if (updataNum == (mBuyMax)) {
                        dialogBinding.btnR.setClickable(false);
                    }
                    dialogBinding.etNum.setText(updataNum + "");
                    pending = updataNum;
                    changNumDialog.dismiss();
                }
            }
        });
        changeNumBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changNumDialog.dismiss();
            }
        });

        // These steps change tvCountEdit and pending right away, before the user presses confirm.
        changeNumBinding.linSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numChange(v, changeNumBinding.linAdd, changeNumBinding.tvCountEdit, false);
            }
        });

        changeNumBinding.linAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numChange(v, changeNumBinding.linSub, changeNumBinding.tvCountEdit, true);
            }
        });
    }

    /**
     * Wires the buy dialog. linBuy and linGoshop set the mode themselves, while btnOk relies on
     * the mode already set by whichever button opened the dialog.
     */
    private void initDialogBuyClick() {
        dialogBinding.linBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OKSTATE = "BUY";
                btnOkOrder();
            }
        });
        dialogBinding.linGoshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OKSTATE = "ADD";
                btnOkOrder();
            }
        });
        //购买数量加减
        dialogBinding.btnL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numChange(v, dialogBinding.btnR, dialogBinding.etNum, false);
            }
        });
        dialogBinding.btnR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numChange(v, dialogBinding.btnL, dialogBinding.etNum, true);
            }
        });
        //关闭
        dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On close, the spec text in the dialog is copied to the page's spec row, so the
                // page shows the current selection or prompt.
                if (dialogBinding.tvType.getVisibility() == View.VISIBLE) {
                    binding.tvChooseguige.setText(dialogBinding.tvType.getText());
                }
                dialog.dismiss();
            }
        });
        //确定
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnOkOrder();
            }
        });
        // 购买数量
        dialogBinding.etNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While tvType still holds the "choose" prompt, no number can be typed. Otherwise
                // the change dialog is seeded with the current quantity, and its buttons are
                // locked at the edges. For example, with current 1 and min 1, minus is disabled.
                if (dialogBinding.tvType.getText().toString().contains(getString(R.string.tips_choose))) {
                    HToast(getString(R.string.tips_choose_subid));
                } else {
                    int cur = Integer.parseInt(dialogBinding.etNum.getText().toString());
                    changeNumBinding.tvCountEdit.setText(cur + "");
                    changeNumBinding.tvCountEdit.setSelectAllOnFocus(true);
                    if (cur <= mBuyMin) {
                        changeNumBinding.linSub.setClickable(false);
                    } else {
                        changeNumBinding.linSub.setClickable(true);
                    }

                    if (cur >= mBuyMax) {
                        changeNumBinding.linAdd.setClickable(false);
                    } else {
                        changeNumBinding.linAdd.setClickable(true);
                    }
                    changNumDialog.show();
                }

            }
        });

    }

    /**
     * Steps the number shown in num by one and stores it in pending. It does not clamp the value
     * itself: keeping inside mBuyMin..mBuyMax depends on the pressed button becoming unclickable
     * once an edge is reached. For example, with min 1, max 3 and a current value of 2, plus gives
     * 3, disables plus, shows the maximum toast and re-enables minus.
     */
    private void numChange(View pressed, View opposite, TextView num, boolean add) {
        if (mBuyMax == -1 || mBuyMin == -1) {
            CommonUntil.Toast(context, "请先选择规格");
        } else if (num.getText().toString().trim().isEmpty()) {
            HToast(getString(R.string.tips_buy_num0) + mBuyMin);
        } else {
            int number = Integer.parseInt(num.getText().toString());
            if (add) {
                pending = number + 1;
            } else {
                pending = number - 1;
                // Subtracting from 0 or below keeps the number unchanged instead of going lower.
                if (number <= 0) {
                    pending = number;
                }
            }
            num.setText(String.valueOf(pending));
            if (add) {//加按钮
                if (pending > mBuyMin) {//大于起购量，少减为true
                    if (!opposite.isClickable()) {
                        opposite.setClickable(true);
                    }
                }
                if (pending == mBuyMax) {
                    pressed.setClickable(false);
                    HToast("最多购买" + pending + "件");
                }
            } else {
                if (pending < mBuyMax) {
                    if (!opposite.isClickable()) {
                        opposite.setClickable(true);
                    }
                }
                if (pending == mBuyMin) {
                    pressed.setClickable(false);
                    HToast("最少购买" + pending + "件");
                }
            }

        }
    }

    /**
     * Shows the progress dialog before loading. getRefreshView and error both hide it when the
     * result arrives.
     */
    private void initData() {
        showDialog();
        productDetailPresenter.load();

    }

    /**
     * Runs on every message 1, so each reload attaches the listeners again with the same
     * behaviour.
     */
    private void initClick() {
        //购物车
        binding.btnShopcar.setOnClickListener(v -> productDetailPresenter.finishAllActivity());
        binding.ivFunction.setOnClickListener(v -> productDetailPresenter.showfunction(v));
        //客服
        binding.kefu.setOnClickListener(v ->
                CommonUntil.toCustomerService(mEntity.getList().getDetail().getUser_service_url(), context));
        //商铺详情
        binding.shangpu.setOnClickListener(v ->
                productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id()));
        //分享
        binding.ivShops.setOnClickListener(v -> {
            // Sharing needs loaded list data and goes ahead only when HComm.onClick() returns
            // false.
            if (mEntity.getList() != null && !HComm.onClick()) {
                ShareUtils shareUtils = new ShareUtils(mContext, mEntity.getList().getShareInfo().getShareUrl(), mEntity.getList().getShareInfo().getShareImg(), mEntity.getList().getShareInfo().getShareTitle(), mEntity.getList().getShareInfo().getShareDesc());
                shareUtils.show();
            }
        });
        //店铺详情
        binding.llCompany.setOnClickListener(v ->
                productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id()));
        //收藏
        binding.lshoucang.setOnClickListener(v -> initCollection());
        //商品详情规格选择
        binding.tvChooseguige.setOnClickListener(v -> {
            // "chose" mode shows the Lin row instead of LinOk. btnOkOrder ignores this mode, so
            // this path only picks a spec.
            OKSTATE = "chose";
            dialogBinding.LinOk.setVisibility(View.GONE);
            dialogBinding.Lin.setVisibility(View.VISIBLE);
            showBuyDialog();
        });
        //评价列表
        binding.lpingjia.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mProductId);
            StartActivity(ActivityEvaluateList.class, bundle);
        });
        //加入购物车，如果价格为0 联系商铺
        binding.tvGoshop.setOnClickListener(v -> {
            // A price written exactly as "0", "0.0" or "0.00" turns this button into a phone call
            // to the shop's service number instead of adding to the cart.
            if (mEntity.getList().getDetail().getPrice().equals("0") || mEntity.getList().getDetail().getPrice().equals("0.0") || mEntity.getList().getDetail().getPrice().equals("0.00")) {
                RxDeviceTool.dial(context, mEntity.getList().getDetail().getService_phone().toString());
            } else {
                // Opens the dialog only when HUserTool.getLogin returns true.
                if (HUserTool.getLogin(context)) {
                    OKSTATE = "ADD";
                    dialogBinding.Lin.setVisibility(View.GONE);
                    dialogBinding.LinOk.setVisibility(View.VISIBLE);
                    showBuyDialog();
                }
            }
        });
        binding.tvBuy.setOnClickListener(v -> {
            if (HUserTool.getLogin(context)) {
                OKSTATE = "BUY";
                showBuyDialog();
                dialogBinding.Lin.setVisibility(View.GONE);
                dialogBinding.LinOk.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Builds a full-width, bottom-aligned dialog with a transparent background that lists the
     * detail's coupons. The adapter it creates is the one getCoupon refreshes after a claim.
     */
    private void initCouponDialog() {
        mCouponDialog = new Dialog(context);
        View view = View.inflate(context, R.layout.product_detail_coupon_dialog_layout, null);
        mCouponDialog.setContentView(view);
        Window window = mCouponDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        window.setAttributes(attributes);

        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        Button btnComplete = (Button) view.findViewById(R.id.btn_complete);

        list.setLayoutManager(new LinearLayoutManager(context));
        mCouponAdapter = new CouponAdapter(R.layout.rv_product_detail_coupon_item, mEntity.getList().getDetail().getCoupon_list());
        list.setAdapter(mCouponAdapter);
        btnComplete.setOnClickListener(v -> mCouponDialog.dismiss());
    }

    /**
     * Posts the token and the coupon id at pos. On a success code, the same list entry gets status
     * "2" and the claimed text, and the list is redrawn. The server's hint is shown either way.
     * hideDialog pairs with the showDialog call in the coupon row click.
     */
    private void getCoupon(final int pos) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", HUserTool.getToken(context));
        builder.add("id", mEntity.getList().getDetail().getCoupon_list().get(pos).getId());
        HHttp.HPost("api/coupon/coupon_receive_write", builder, 0, new HttpRequest() {
            @Override
            public void onSuccess(String data, int flag) {
                hideDialog();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                        HToast(jsonObject.getString("hint"));
                        mEntity.getList().getDetail().getCoupon_list().get(pos).setReceive_btn_status(String.valueOf(2));
                        mEntity.getList().getDetail().getCoupon_list().get(pos).setReceive_btn_text("已领取");
                        mCouponAdapter.notifyDataSetChanged();
                    } else {
                        HToast(jsonObject.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    HToast(e.getMessage());
                }
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                hideDialog();
                HToast(error_msg);
            }
        });
    }


    /**
     * 如果已经收藏，取消收藏，如果没收藏，点击收藏
     */
    private void initCollection() {
        // The presenter gets the current collect code, so it can decide between adding and
        // removing; the outcome comes back through Collect.
        if (HUserTool.getLogin(context)) {
            showDialog();
            productDetailPresenter.Onclickcollect(mCollects, mEntity.getList().getDetail().getCollect_code(), mEntity.getList().getDetail().getTitle(), mProductId);
        }
    }

    /**
     * Checks login, then whether a spec choice is still required, then stock, in that order. "ADD"
     * dismisses the dialog and posts to the cart. "BUY" dismisses it and opens the order screen
     * with this quantity. Any other mode does nothing.
     */
    private void btnOkOrder() {
        if (HUserTool.getLogin(context)) {
            if (hasSpec && dialogBinding.tvType.getText().toString()
                    .contains(getString(R.string.tips_choose))) {
                HToast(getString(R.string.tips_choose_product_subid));
            } else {
                if (OKSTATE.equals("ADD")) {
                    if (curStockNum == 0) {
                        HToast("库存不足");
                    } else {
                        dialog.dismiss();
                        addForHttp();
                    }
                } else if (OKSTATE.equals("BUY")) {
                    if (curStockNum == 0) {
                        HToast("库存不足");
                    } else {
                        dialog.dismiss();
                        // operate "2" and is_oprice_buy "1" are fixed values. sku_id stays empty
                        // for products without specs, because spec_id is only set by a spec
                        // selection.
                        Bundle bundle07 = new Bundle();
                        bundle07.putString("goods_id", mEntity.getList().getDetail().getId());
                        bundle07.putString("buy_num", dialogBinding.etNum.getText().toString());
                        bundle07.putString("operate", "2");
                        bundle07.putString("sku_id", spec_id);
                        bundle07.putString("is_oprice_buy", "1");
                        HComm.StartActivity(mContext, DetermineOrderActivity.class, bundle07);
                    }
                }
            }
        }
    }

    @Override
    public void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    /**
     * Parses the reply and, on a success code, replaces mEntity. For products without specs it
     * seeds pending from buymin and locks minus, and it also locks plus when buymin equals buymax
     * (for example "1" and "1"). The view work is then handed to mHandler as message 1.
     */
    @Override
    public void getRefreshView(String data) {
        hideDialog();
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                //转化实体
                Gson gson = GsonUtil.gson();
                mEntity = gson.fromJson(data, ProductDetailNewEntity.class);
                // Both null and empty spec lists count as having no specs here. getInitData later
                // checks only the size.
                if (mEntity.getList().getSpec() == null || mEntity.getList().getSpec().size() == 0) {
                    int buyMin = Integer.parseInt(mEntity.getList().getDetail().getBuymin());
                    int buyMax = Integer.parseInt(mEntity.getList().getDetail().getBuymax());
                    pending = buyMin;
                    dialogBinding.btnL.setClickable(false);
                    if (buyMin == buyMax) {
                        dialogBinding.btnR.setClickable(false);
                    }

                }
                Loger.e("aaa ActivityProductDetail getRefreshView line:671  " + data);
                mHandler.sendEmptyMessage(1);

            } else {
                HToast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An expired-login message logs the user out, clears stored user info, opens the login screen
     * and finishes this activity. Any other message is shown as a toast.
     */
    @Override
    public void error(String msg) {
        hideDialog();
        if (msg.equals(Constant.LOGIN_INFORMATION_HASBEEN_EXPIRED)) {
            HUserTool.OutLogin(mContext);
            HUserTool.cleaAllInfo(mContext);
            SupportActivity activity = (SupportActivity) mContext;
            HComm.startActivity(mContext, LoginLoginActivity.class);
            activity.finish();
        } else {
            HToast(msg);
        }
    }

    @Override
    public void gotofinish() {
        finish();
    }

    @Override
    public void gotoshops() {

    }

    /**
     * Refreshes the badge here and also posts "initShopCar". Because this activity is registered
     * on EventBus, onChangePage receives that event too, as do any other subscribers.
     */
    @Override
    public void addshops() {
        initShopCar();
        EventBus.getDefault().post(new HHEvent("initShopCar"));
    }


    @Override
    public void call() {
        // An empty service phone shows the no-phone tip instead of calling the presenter.
        if (!mEntity.getList().getDetail().getService_phone().equals("")) {
            productDetailPresenter.callPhone(mEntity.getList().getDetail().getService_phone());
        } else {
            HToast(getString(R.string.tips_no_phone));
        }
    }

    @Override
    public void goActivity(Class<?> cls) {
        HComm.StartActivity(context, cls);

    }

    @Override
    public void goActivity(Class<?> cls, Bundle bundle) {
        HComm.StartActivity(context, cls, bundle);
    }

    @Override
    public void ToastMsg(String msg) {
        HToast(msg);
    }

    @Override
    public void onSpecSelectedChanged(Set<String> selected, Set<String> unselected, ProductDetailNewEntity.ListBean.SpecBean specBean, int selectedNum) {
        if (selected.size() == selectedNum) {
            // Set.toString gives text like "[Red, XL]". Replacing the comma and brackets leaves
            // "Red  XL", with two spaces.
            String typeString = selected.toString().replace(",", " ").replace("[", "").replace("]", "");
            dialogBinding.tvType.setText(context.getString(R.string.tips_has_select) + typeString);
            dialogBinding.tvNum.setText(specBean.getStock_num());
            dialogBinding.tvSize.setText("¥" + specBean.getPrice());
            HImageLoad.getImage(context,
                    dialogBinding.image, specBean.getImg());
            //设置库存
            curStockNum = Integer.parseInt(specBean.getStock_num());
            spec_id = specBean.getId();
            mBuyMax = Integer.parseInt(specBean.getBuymax());
            mBuyMin = Integer.parseInt(specBean.getBuymin());
            // The bounds are derived in this order: a minimum of 0 becomes 1, a minimum at or
            // above stock pins both bounds to stock, and otherwise a maximum above stock is cut to
            // stock. For example, with stock 5, buymin 0 and buymax 10, the range becomes 1..5,
            // and a pending of 7 is then clamped to 5.
            if (mBuyMin == 0) {
                mBuyMin = 1;
            }
            if (mBuyMin >= curStockNum) {//起购量》=库存
                mBuyMin = curStockNum;
                mBuyMax = curStockNum;
            } else if (mBuyMax > curStockNum) {//最大购买》库存
                mBuyMax = curStockNum;
            }
            if (pending > mBuyMax) {
                pending = mBuyMax;
            } else if (pending < mBuyMin) {
                pending = mBuyMin;
            }
            // A maximum still at 0 falls back to stock with a quantity of 1. For example, with
            // buymax 0, buymin 1 and stock 8, the range becomes 1..8 and pending 1. With stock 0
            // the maximum stays 0, and btnOkOrder then refuses the order.
            if (mBuyMax == 0) {
                mBuyMax = curStockNum;
                pending = 1;
            }
            dialogBinding.etNum.setText(pending + "");
            // The buttons are locked to match the clamped pending. Plus is also locked whenever
            // the range is a single value.
            if (pending == mBuyMin) {
                dialogBinding.btnL.setClickable(false);
            } else {
                dialogBinding.btnL.setClickable(true);
            }
            if (mBuyMax == mBuyMin) {
                dialogBinding.btnR.setClickable(false);
            } else if (pending == mBuyMax) {
                dialogBinding.btnR.setClickable(false);
            } else {
                dialogBinding.btnR.setClickable(true);
            }
        } else {
            String typeString = unselected.toString().replace(",", " ").replace("[", "").replace("]", "")+" ";
            dialogBinding.tvType.setText(context.getString(R.string.tips_choose) + typeString);
            mBuyMin = -1;
            mBuyMax = -1;
        }
    }

    // 收藏
    @Override
    public void Collect(int pos) {
        hideDialog();
        if (pos == 1) {
            //收藏
            HToast(getString(R.string.tips_collect_confirm));
            mHandler.sendEmptyMessage(3);
        } else {
            //取消收藏
            HToast(getString(R.string.tips_collect_cancle));
            mHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void getWebUrl(WebView view, String url) {
        if (url.contains("flag=clickimg&index=")) {
            //查看图片
            String[] type_msg = url.split("index=");
            int replace = Integer.parseInt(type_msg[1]);
            productDetailPresenter.lookPicture((ArrayList<String>) mEntity.getList().getDetail().getContent_img(), replace, "");
        } else if (url.contains("apps&m=login&a=login")) {
            //登陆
            CommonUntil.StartActivity(context, LoginLoginActivity.class);
        } else if (url.contains("&share=1")) {
            //分享链接不处理

        } else if (url.contains("&m=order&a=confirm=")) {
            String[] type_msgs = url.split("confirm=");
            // "type=2" is checked before "type=3", and "buy=one" before "buy=more". When neither
            // appears, mType or mBuy keeps its value from an earlier link.
            if (url.contains("type=2")) {
                mType = "2";
            } else if (url.contains("type=3")) {
                mType = "3";
            }
            if (url.contains("buy=one")) {
                mBuy = "one";
            } else if (url.contains("buy=more")) {
                mBuy = "more";
            }
            //分割 物品id, 规格id, 购买的数量, 操作, group_no团购号
            String[] buy_url = type_msgs[1].split(",");
            Bundle bundle07 = new Bundle();
            if (buy_url.length == 5) {
                String group_no;
                if (buy_url[4].contains("&appsign=1")) {
                    group_no = buy_url[4].replace("&appsign=1", "");
                } else {
                    group_no = buy_url[4];
                }
                bundle07.putString("group_no", group_no);
                Loger.e(buy_url + "---" + buy_url[4]);
            }
            bundle07.putString("id", buy_url[0]);
            bundle07.putString("operate", buy_url[3]);
            bundle07.putString("specid", buy_url[1]);
            bundle07.putString("nums", buy_url[2]);
            bundle07.putString("type", mType);
            bundle07.putString("buy", mBuy);
        } else if (url.contains("&name=pingjia&company_id=")) {
            //评论
            String[] type_msg = url.split("&name=pingjia&company_id=");
            String cid = type_msg[1];
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
        } else if (url.contains("&name=kefu&company_id=")) {
            //客服
            String[] type_msg = url.split("&name=kefu&company_id=");
            String cid = type_msg[1];
        } else if (url.contains("&name=shangpu&company_id=")) {
            //店铺详情
            String[] type_msg = url.split("&name=shangpu&company_id=");
            String cid = type_msg[1];
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            CommonUntil.gotoCompany(context, bundle);
        } else if (url.contains("&telephone_num=")) {
            //拨打电话
            String[] type_msg = url.split("&telephone_num=");
            String cid = type_msg[1];
            RxDeviceTool.dial(context, cid);
        } else if (isEvnerenHost(url)) {
            view.loadUrl(url + "&token=" + HUserTool.getToken(context));
        } else {
            view.loadUrl(url);
        }
    }

    /**
     * Accepts a URL when the second-to-last dot-separated label of its lowercased host equals the
     * label fixed in the code. For example, a host "a.b.<label>.com" splits into four parts, and
     * parts[2] is compared. A host with no dot, or no host at all, returns false.
     */
    private boolean isEvnerenHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        String[] parts = host.toLowerCase().split("\\.");
        return parts.length >= 2 && parts[parts.length - 2].equals("evneren");
    }

    @Override
    public void getWebTitle(String title) {

    }

    //初始化商品信息
    private void getInitialize() {
        binding.llactivity.setVisibility(View.GONE);
        binding.tvmPrice.setmPrice(mEntity.getList().getDetail().getPrice().toString());
        // An empty original price leaves the text blank instead of showing the prefix alone.
        binding.tvoldmoney.setText(mEntity.getList().getDetail().getOprice().equals("") ? "" :
                "原价¥" + mEntity.getList().getDetail().getOprice());
        binding.tvoldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvShengyu.setText(mEntity.getList().getDetail().getStock());
        binding.tvoldbuy.setText(mEntity.getList().getDetail().getSale_num());
        // getInitData later sets this visibility again based on whether specs exist, so this value
        // lasts only when that step is not reached.
        binding.tvChooseguige.setVisibility(mEntity.getList().getDetail().getPrice().equals("0") ?View.GONE:View.VISIBLE);
        mBinding.list.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mAdapter = new CommentqListAdapter(context, mEntity.getList().getComment());
        mBinding.list.setAdapter(mAdapter);
        getInitData();
    }

    /**
     * Builds both dialogs once per activity; each load only refills them. The buy dialog is full
     * width with y set to the display height, so it sits at the bottom. The change-number dialog
     * is the screen width minus 150 px.
     */
    private void initDialogView() {
        //底部弹出dialog
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_product_details_dialog, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);

        //修改数量
        changNumView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_change_num, null);
        changeNumBinding = DataBindingUtil.bind(changNumView);
        changNumDialog = new AlertDialog.Builder(context).setView(changNumView).create();
        WindowManager.LayoutParams params = changNumDialog.getWindow().getAttributes();
        params.width = CommonUntil.getScreenWidth(context) - 150;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = 10;
        changNumDialog.getWindow().setAttributes(params);
        changNumDialog.setCanceledOnTouchOutside(true);
        initDialogBuyClick();
        initChangeNumClick();

    }

    /**
     * Applies the rest of the loaded data. It covers a zero price, an empty company id, the web
     * detail, the carousel, recommendations, the favourite icon and the dialog header, then sets
     * the quantity state for products without specs.
     */
    private void getInitData() {
        if(mEntity.getList().getDetail().getPrice().equals("0")||mEntity.getList().getDetail().getPrice().equals("0.00")
        ||mEntity.getList().getDetail().getPrice().equals("0.0")){
            binding.tvBuy.setVisibility(View.GONE);
            binding.tvGoshop.setText("联系商家");

        }
        // An empty company id hides both the shop divider and the shop row.
        if (mEntity.getList().getDetail().getCompany_id().equals("")) { //店铺Id为空，则不显示店铺信息栏
            binding.llview.setVisibility(View.GONE);
            binding.llCompany.setVisibility(View.GONE);
        }
        if (!mEntity.getList().getDetail().getWebUrl().equals("")) {
            binding.tvImage.setVisibility(View.VISIBLE);
        }
        // A new MyWebView wrapper is created on every load around the same WebView.
        mDetailWeb = new MyWebView(context, binding.webView, this);
        // 初始化详情WebView
        mDetailWeb.initView(mEntity.getList().getDetail().getWebUrl(), "图文详情");
        if (mEntity.getList().getCarousel().size() != 0) {
            //商品列表图片滑动
            initCycle();
        }
        binding.title.setText(mEntity.getList().getDetail().getTitle());
        //店铺logo
        if (!mEntity.getList().getDetail().getCompany_logo().equals("")) {
            HImageLoad.getImage(context, binding.companyLogo, mEntity.getList().getDetail().getCompany_logo());
        } else {
            binding.companyLogo.setBackgroundResource(R.mipmap.ic_launcher);
        }

        binding.companyName.setText(mEntity.getList().getDetail().getCompany_name());
        binding.address.setText(mEntity.getList().getDetail().getCompany_business());
        //为你推荐列表
        //设置数据
        initProduct();
        // From here on, mProductId is the loaded detail id, which is what the review list and
        // favourite calls use.
        mProductId = mEntity.getList().getDetail().getId();
        // "40005" shows the not-collected icon; any other code shows the collected one.
        if (mEntity.getList().getDetail().getCollect_code().equals("40005")) {
            binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucang);
        } else {
            binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucangs);
        }
        binding.tvPingjia.setText(mEntity.getList().getDetail().getProduct_comment());
        setShopData();
        hasSpec = mEntity.getList().getSpec().size() != 0;
        if (hasSpec) {
            binding.tvChooseguige.setVisibility(View.VISIBLE);
        } else {
            // Products without specs take their stock from stock_num. If buymax or buymin fails to
            // parse, the bounds keep their earlier values, which are -1 on the first load, and
            // etNum then shows that value.
            curStockNum = Integer.parseInt(mEntity.getList().getDetail().getStock_num());
            dialogBinding.tvType.setText("");//暂无选中规格
            try {
                mBuyMax = Integer.parseInt(mEntity.getList().getDetail().getBuymax());
                mBuyMin = Integer.parseInt(mEntity.getList().getDetail().getBuymin());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            binding.tvChooseguige.setVisibility(View.GONE);
            dialogBinding.etNum.setText(mBuyMin + "");
        }
    }

    /**
     * Shows recommended products in a two-column grid. A tap opens another instance of this
     * activity for the tapped product's id.
     */
    private void initProduct() {
        mProductDeatilAdapter = new ProductDeatilAdapter(context, mEntity.getList().getLike_list());
        binding.rvProduct.setAdapter(mProductDeatilAdapter);
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }

    private void initClickProduct() {
        mProductDeatilAdapter.setOnItemClickLitener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mEntity.getList().getLike_list().get(position).getProduct_id());
            HComm.StartActivity(context, ActivityProductDetail.class, bundle);
        });
    }

    /**
     * 商品控件图片滑动
     */
    private void initCycle() {
        ArrayList<Map<String, String>> list_adver = new ArrayList<>();
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("image", mEntity.getList().getCarousel().get(i));
            list_adver.add(map);
        }
        binding.imagecycleview.setImageResources(list_adver, mAdCycleViewListener);
    }

    /**
     *   设置dialog里的数据
     **/
    private void setShopData() {

        dialogBinding.tvSize.setText("￥：" + mEntity.getList().getDetail().getPrice());
        dialogBinding.tvNum.setText(mEntity.getList().getDetail().getStock());
        dialogBinding.tvNumNum.setText(mEntity.getList().getDetail().getStock_num());
        if (mEntity.getList().getCarousel().size() != 0) {//绑定列表第一个图片
            HImageLoad.getImage(context,
                    dialogBinding.image, mEntity.getList().getCarousel().get(0).toString());
        }
        // 规格
        productDetailPresenter.processSpec(dialogBinding.specContainer, mEntity);
    }

    /*加入购物车*/

    public void addForHttp() {
        String nums = dialogBinding.etNum.getText().toString();
        if (HUserTool.getLogin(context)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("type", "1");
            param.put("uuid", HUserTool.getToken(context));
            param.put("id", mEntity.getList().getDetail().getId());
            param.put("nums", nums + "");
            param.put("spec_id", spec_id);//spe_id 规格id
            productDetailPresenter.addProdcutShop(param);
        }
    }

    /**
     * 购买按钮，规格选择，立即购买，加入购物车
     */
    private void showBuyDialog() {
        dialog.show();
    }

    /**
     * Refreshes the cart badge every time the activity returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initShopCar();

    }

    /**
     * Both subscriber methods receive every HHEvent; each one acts only on its own message text.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onChangePage(HHEvent p) {
        if (p.getMsg().equals("initShopCar")) {
            Loger.e("aaa ActivityProductDetail onChangePage line:1198  ");
            initShopCar();
        }
    }

    /**
     * Fetches the cart count with the token in the query. A count of 0 hides the badge, 1 to 99
     * shows the number, and more than 99 shows "99+"; for example, 120 gives "99+". Negative
     * counts, non-success codes and failures leave the badge unchanged.
     */
    private void initShopCar() {
        /*请求当前购物车数量*/
        HHttp.HGet("api/cart/cart_num?token=" + HUserTool.getToken(mContext), 1, new HttpRequest() {
            @Override
            public void onSuccess(String data, int flag) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                        int num = jsonObject.optJSONObject("list").optInt("num");
                        if (num == 0) {
                            mBinding.tvWaitNum.setVisibility(View.GONE);
                        } else if (num > 0 && num <= 99) {
                            mBinding.tvWaitNum.setVisibility(View.VISIBLE);
                            mBinding.tvWaitNum.setText(num + "");
                        } else if (num > 99) {
                            mBinding.tvWaitNum.setVisibility(View.VISIBLE);
                            mBinding.tvWaitNum.setText("99+");
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int error_code, String error_msg) {
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key both notifies the presenter and finishes the activity, then still passes
        // the event to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            productDetailPresenter.goback(guideurl);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressedSupport() {
        // super runs before the WebView check, so the WebView step comes after the default back
        // handling.
        super.onBackPressedSupport();
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no EventBus delivery reaches a destroyed
        // activity. The WebView cache and history are cleared as well.
        EventBus.getDefault().unregister(this);
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        super.onDestroy();
    }

    /**
     * Inner adapter that uses the activity's context and getCoupon. A row starts a claim only for
     * a logged-in user and only while its status is "1". The row position it passes is used as an
     * index into the coupon list.
     */
    class CouponAdapter extends BaseQuickAdapter<ProductDetailNewEntity.ListBean.DetailBean.CouponListBean, BaseViewHolder> {
        public CouponAdapter(int layoutResId, @Nullable List<ProductDetailNewEntity.ListBean.DetailBean.CouponListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductDetailNewEntity
                .ListBean.DetailBean.CouponListBean item) {
            helper.setText(R.id.tv_coupon_value, item.getMoney());
            helper.setText(R.id.tv_coupon_condition, item.getUsable_threshold());
            helper.setText(R.id.tv_status, item.getReceive_btn_text());
            helper.setText(R.id.tv_desc, item.getType());
            helper.itemView.setOnClickListener(view -> {
                if (HUserTool.getLogin(context)) {
                    if (item.getReceive_btn_status().equals("1")) {
                        showDialog();
                        getCoupon(helper.getLayoutPosition());
                    }
                }
            });

        }
    }

    /**
     * Assigned in initCouponDialog and null before that. getCoupon redraws through it after a
     * successful claim.
     */
    private CouponAdapter mCouponAdapter;
}
