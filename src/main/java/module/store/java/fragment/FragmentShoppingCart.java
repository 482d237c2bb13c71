/*
 * Shows the logged-in user's shopping cart as an expandable list of companies (groups) and their
 * goods (children), with a footer list of invalid goods, and drives checkout, deletion, quantity
 * changes and spec changes through the server. Cart replies are parsed into entity and flattened
 * by setData into groups and the children map keyed by company_id. The adapter draws those shared
 * collections, calculate totals them, and delete and checkout read them. Each request is sent with
 * a numeric tag, and onSuccess handles the reply by that tag, often using positions or values
 * stored in fields when the request was sent. A spec change runs typeChange, then a spec-info
 * request, then the presenter-filled dialog with values arriving through setModifySpecData, then
 * updateTypeHttp, then either a local row update or a full reload.
 */
package module.store.java.fragment;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import obvalin.java.entitys.HHEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.appui.java.view.CommonUntil;
import module.appui.java.view.DialogTool;
import module.store.java.activity.ActivitySecondaryClassify;
import module.store.java.activity.DetermineOrderActivity;
import module.store.java.adapter.CarInvalidlistAdapter;
import module.store.java.entity.ShoppingCarChildEntity;
import module.store.java.entity.ShoppingCarParentEntity;
import module.store.java.entity.ShoppingCarTypeEntityNew;
import module.store.java.entity.ShoppingCartEntity;
import module.store.java.view.modifyspec.ModifySpecInterface;
import module.store.java.view.modifyspec.ModifySpecPresenter;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.DialogShoppingChangetypeBinding;
import org.obvaren.nsf.databinding.FragmentShoppingCartBinding;

import shifu.java.adapter.ShopCarExpandAdapter;

/**
 * 购物车
 */

public class FragmentShoppingCart extends BaseFragment<FragmentShoppingCartBinding> implements HttpRequest, ShopCarExpandAdapter.CheckInterface, ShopCarExpandAdapter.ModifyCountInterface, ShopCarExpandAdapter.DeleteSingleInterface, ShopCarExpandAdapter.ModifyTypeInterface, ModifySpecInterface,CarInvalidlistAdapter.ModifyTypeInterface {
    /**
     * Copy of the base class's mBinding, set in onActivityCreated before any of the init methods
     * run; every view access in this class goes through it.
     */
    private FragmentShoppingCartBinding binding = null;
    private ShopCarExpandAdapter adapter;
    Context context;
    /**
     * Page sent with the cart request. onRefreshData resets it to 1, and onSuccess and setData
     * choose the first-load or append path by whether it is 1.
     */
    private int page = 1;
    /**
     * One entry per company in the cart, in server order; the group positions passed in by the
     * adapter callbacks index into this list.
     */
    private List<ShoppingCarParentEntity> groups = new ArrayList<>();// 组元素数据列表
    /**
     * Goods of each company keyed by company_id, looked up with groups.get(i).getCompany_id(); the
     * loops below call size() on the looked-up list, so each group needs an entry here.
     */
    private Map<String, List<ShoppingCarChildEntity>> children = new HashMap<>();// 子元素数据列表
    /**
     * Last parsed tag-0 reply; clearInvaid and the delete handlers read its invalid list, so they
     * see the state of the latest load.
     */
    private ShoppingCartEntity entity = new ShoppingCartEntity();
    /**
     * Rebuilt from zero by calculate and shown with two decimals.
     */
    private double totalPrice = 0.00;// 购买的商品总价
    /**
     * Number of checked cart lines, not units: two checked lines with buy_num 3 and 1 give 2.
     * Checkout and batch delete refuse to act while it is 0.
     */
    private int totalCount = 0;// 购买的商品总数量
    /**
     * Position of the row whose quantity request is in flight, read back when the tag-1 reply
     * arrives.
     */
    private int groupindex = 0;
    private int childindex = 0;
    private int num = 0;
    private TextView countView;
    /**
     * Comma-joined ids of checked goods, rebuilt by getSubid and doDelete; both start by resetting
     * it, because the field is shared.
     */
    private String subid = "";
    /**
     * Reused map of company_id to group check state, refilled by getMap on every checkAll.
     */
    private HashMap<String, Boolean> map = new HashMap<>();
    /**
     * Cart entry currently being copied by setData; getChildList reads the goods from this field,
     * not from its index argument.
     */
    private ShoppingCartEntity.ListBean.CartListBean listBean = new ShoppingCartEntity.ListBean.CartListBean();
    /**
     * Adapter of the invalid-goods RecyclerView inside the footer; it is replaced on each
     * first-page load and appended to on later pages.
     */
    CarInvalidlistAdapter mCarInvalidlistAdapter;
    //无效商品规格属性  添加view显示
    private RecyclerView rvIn;
    /**
     * Footer label showing how many invalid goods the last reply had.
     */
    private TextView tvINv_num;
    /**
     * Footer holding the invalid-goods list, built once by initFootView and attached to or
     * detached from the expandable list per reply; onResume also treats its null state as "views
     * not yet set up".
     */
    private View View_foot;
    /**
     * Removes all invalid goods after a confirmation dialog.
     */
    private Button btn_invaid;

    /**
     * 修改规格相关
     */
    private ViewGroup dialogView = null;
    /**
     * Spec-change dialog, built once in initView and reused for every item; each typeChange call
     * rebinds its buttons.
     */
    private Dialog dialog = null;
    private DialogShoppingChangetypeBinding dialogBinding = null;
    /**
     * Group and child of the item being re-specced. A group of -1 marks an invalid-list item,
     * which makes the tag-5 reply reload the whole cart instead of patching one row.
     */
    private int spec_groupPosition;
    private int spec_childPosition;
    /**
     * Sku id chosen in the dialog, delivered by setModifySpecData; updateTypeHttp sends it
     * together with the old sku id.
     */
    private String specid = "";
    private String spectitle = "";
    private String specimg = "";
    /**
     * Quantity the spec-change request was sent with, as text; changeTypeData writes it into the
     * row when no merge happens.
     */
    private String spec_num = "";
    /**
     * Stock of the chosen spec as text. The OK handlers parse it with Integer.parseInt and refuse
     * the change when it is 0.
     */
    private String specnum = "";
    private String specprice = "";
    private ModifySpecPresenter modifySpecPresenter;
    /**
     * Parsed spec-info reply of tag 4 or 7, handed to the presenter.
     */
    private ShoppingCarTypeEntityNew typeentity;
    /**
     * Valid cart row whose spec dialog is being prepared; initTypeData checks its sku against the
     * returned spec list.
     */
    private ShoppingCarChildEntity shoppingCarChildEntity = null;
    /**
     * Records whether the last confirmed single delete came from the invalid list.
     */
    private Boolean invaid_type = false;
    /**
     * Invalid item whose spec dialog is being prepared, read by initTypeDataInvalid and the OK
     * handler.
     */
    private ShoppingCartEntity.ListBean.InvalidListBean invalidListBean;
    //清除失效商品的id
    private String mDelId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Views are wired only when the user is logged in; otherwise onResume runs the same setup
     * later, once login holds and View_foot is still null. initFootView must run before initClick,
     * which sets btn_invaid's listener.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        context = mContext;
        binding = mBinding;
        if (HUserTool.getLogin(context)) {
            initBundle();
            modifySpecPresenter = new ModifySpecPresenter(context, this);
            initView();
            initFootView();
            initClick();
            if (isNeedSetBar.equals("0")) setStatusBar();
        }
    }

    /**
     * Each time the fragment is shown again with the bar flag "0", setStatusBar runs again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isNeedSetBar.equals("0")) setStatusBar();
    }

    private void setStatusBar() {
    }

    /**
     * Prepends a status-bar-high translucent strip to the root view; the cast requires the layout
     * root to be a LinearLayout.
     */
    private void createBarPlaceholder() {
        // A child view tagged "bar" marks the placeholder, so it is added at most once. Blending
        // from transparent to opaque black at 0.2 gives alpha 0.2 × 255 = 51, which is 0x33000000.
        LinearLayout linearLayout = (LinearLayout) binding.getRoot();
        String bartag = (String) linearLayout.getChildAt(0).getTag();
        if (bartag == null || !bartag.equals("bar")) {
            View barView = new View(context);
            barView.setTag("bar");
            float alpha = 0.2f;
            barView.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, Color.BLACK, alpha));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUntil.getStatusHeight(context));
            linearLayout.addView(barView, 0, layoutParams);
        }
    }

    /**
     * Styles a toolbar for use as a standalone screen: app-bar colours, a back icon, and a back
     * press that finishes the whole host activity rather than only this fragment.
     */
    public void initToolBar1(final Toolbar toolbar) {
        toolbar.setBackgroundColor(ContextCompat.getColor(context, com.evneren.hcomm.R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_action_back2);
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }

    /**
     * Read from the "isNeedSet" argument; "0" means this fragment sets the status bar itself when
     * it is created and when it is shown again.
     */
    private String isNeedSetBar = "0";

    /**
     * Reads the launch arguments. A non-empty "flag" gives the bar a back button; with no
     * arguments the defaults stay.
     */
    private void initBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isNeedSetBar = bundle.getString("isNeedSet");
            String flag = bundle.getString("flag");
            if (!TextUtils.isEmpty(flag)) {
                initToolBar1(binding.bar);
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // A pull-to-refresh first leaves edit mode, then reloads page 1.
        binding.refresh.setRefreshHeader(new CustomRefreshHeader(context));
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (binding.editAll.getText().equals(context.getString(R.string.action_done))) {
                    binding.editAll.setText(context.getString(R.string.edit));
                    binding.relNomal.setVisibility(View.VISIBLE);
                    binding.relEdit.setVisibility(View.GONE);
                }
                onRefreshData();
            }
        });

        // The spec dialog is inflated and bound once here, with its count row hidden, and is
        // reused by both typeChange variants.
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_shopping_changetype, null);
        dialogBinding = (DialogShoppingChangetypeBinding) DataBindingUtil.bind(dialogView);
        dialogBinding.linCount.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    //初始化底部失效商品footview
    private void initFootView() {
        // Inflates the invalid-goods footer once; that same view instance is attached and detached
        // later and is never re-inflated.
        View_foot = LayoutInflater.from(context).inflate(R.layout.layout_shoppingcar_footview, null);
        btn_invaid = (Button) View_foot.findViewById(R.id.btn_invaid);
        rvIn = (RecyclerView) View_foot.findViewById(R.id.rv_in);
        tvINv_num = (TextView) View_foot.findViewById(R.id.tv_in_num);
    }


    /**
     * Wires the header and bottom bar: the empty-cart button, edit toggle, select-all, delete,
     * checkout and clear-invalid buttons.
     */
    private void initClick() {
        binding.btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when CommonUntil.onClick() reports true, so that tap is ignored.
                if (CommonUntil.onClick()) {
                    return;
                }
                // Opens the product classification screen with an empty title and type "product".
                Bundle bundle = new Bundle();
                bundle.putString("title", "");
                bundle.putString("type", "product");
                HComm.StartActivity(context, ActivitySecondaryClassify.class, bundle);
            }
        });
        binding.editAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters edit mode only when the label reads "edit" and the normal bar is shown;
                // any other state falls back to normal mode. Both branches reset the group type
                // flags and tell the adapter whether to draw edit controls.
                if (binding.editAll.getText().equals(context.getString(R.string.edit)) && binding.relNomal.getVisibility() == View.VISIBLE) {
                    binding.editAll.setText(context.getString(R.string.complete));
                    binding.relNomal.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    setParentType(false);
                    adapter.edit = true;
                    adapter.notifyDataSetChanged();
                } else {
                    binding.editAll.setText(context.getString(R.string.edit));
                    binding.relNomal.setVisibility(View.VISIBLE);
                    binding.relEdit.setVisibility(View.GONE);
                    setParentType(false);
                    adapter.edit = false;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.checkboxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCheckAll();
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // totalCount comes from the last calculate, so nothing is deleted while no line is
                // checked; deletion also waits for the confirmation dialog's OK.
                if (totalCount == 0) {
                    HToast(context.getString(R.string.tips_select_delete_product));
                    return;
                }
                final DialogTool dialogTool = new DialogTool(context);
                dialogTool.dialogShow(context.getString(R.string.tips_delete_product));
                dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                    @Override
                    public void onDialogOkClick() {
                        doDelete();
                    }

                    @Override
                    public void onDialogCancelClick() {

                    }
                });


            }
        });
        binding.btnTotalNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (totalCount == 0) {
                    HToast(context.getString(R.string.tips_select_buy_product));
                    return;
                }
                // Checkout passes the checked line ids, for example "7,9", as cart_id, with
                // operate "1".
                Bundle bundle = new Bundle();
                bundle.putString("cart_id", getSubid());
                bundle.putString("operate", "1");
                HComm.startActivity(mContext, DetermineOrderActivity.class, bundle);
            }
        });
        //清除失效商品
        btn_invaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing invalid goods also asks for confirmation; only OK calls clearInvaid.
                final DialogTool dialogTool = new DialogTool(context);
                dialogTool.dialogShow(context.getString(R.string.isclear_invaid_product));
                dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                    @Override
                    public void onDialogOkClick() {
                        clearInvaid();
                    }

                    @Override
                    public void onDialogCancelClick() {

                    }
                });


            }
        });


    }

    /**
     * Puts the screen into a clean first-page state before reloading. New collections replace the
     * old ones, so the current adapter keeps its old references until the tag-0 reply builds a new
     * adapter. Edit mode, the totals text and the select-all box are reset as well.
     */
    public void onRefreshData() {
        if (groups.size() > 0) groups = new ArrayList<>();
        if (children.size() > 0) children = new HashMap<>();
        if (binding.relEdit.getVisibility() == View.VISIBLE) {
            binding.editAll.setText(context.getString(R.string.edit));
            binding.relNomal.setVisibility(View.VISIBLE);
            binding.relEdit.setVisibility(View.GONE);
        }
        binding.tvTotalPrice.setText(context.getString(R.string.tips_heji_0));
        binding.btnTotalNumber.setText(context.getString(R.string.tips_jiesuan_0));
        if (binding.checkboxAll.isChecked()) binding.checkboxAll.setChecked(false);
        page = 1;
        initData(page);
    }

    private void initData(int pg) {
        // Requests one cart page with the user token; the reply is handled in onSuccess under tag
        // 0.
        HHttp.HGet(Constant.getAppId(context) + "/cart/index?token=" + HUserTool.getToken(context) + "&page=" + pg, 0, this);
    }

    /**
     * 单选组中所有子条目
     *
     * @param groupPosition
     * @param isChecked
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Sets the group flag, then sets each child through checkChild, which also re-derives the
        // group flag and re-syncs select-all for each child. calculate then runs once more for the
        // final totals.
        Loger.e("aaa FragmentShoppingCart checkGroup line:399  " + isChecked);
        ShoppingCarParentEntity group = groups.get(groupPosition);
        group.setCheck(isChecked);
        List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
        for (int i = 0; i < childs.size(); i++) {
            checkChild(groupPosition, i, isChecked);
        }
        adapter.notifyDataSetChanged();

        calculate();
    }

    /**
     * 单选组中子条目情况
     *
     * @param groupPosition
     * @param childPosition
     * @param isChecked
     */
    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // The group ends checked only when every child matches the new state and that state is
        // true. With three children where two are checked, checking the third makes all three
        // true, so the group is checked; unchecking any one leaves mixed states, so the group is
        // false.
        boolean allChildSameState = true;// 判断依次子元素是否全选或全不选
        ShoppingCarParentEntity group = groups.get(groupPosition);
        List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());

        ShoppingCarChildEntity shoppingCarChildEntity = childs.get(childPosition);
        shoppingCarChildEntity.setCheck(isChecked);

        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).getCheck() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        if (allChildSameState) {
            group.setCheck(isChecked);// 如果所有子条目是同一状态， 则把组元素的状态也设为一样
        } else {
            group.setCheck(false);// 否则一律false
        }

        // Redraws, retotals, then syncs select-all from the group flags; checkAll must come after
        // the group flag is set above.
        adapter.notifyDataSetChanged();
        calculate();
        checkAll();
    }

    /**
     * Sends the new quantity of one row to the server as tag 1. Nothing local changes until that
     * reply confirms the change.
     */
    @Override
    public void numChange(final int groupPosition, final int childPosition, View showCountView, final int nums) {
        // An empty cart has no row to update, so the request is skipped.
        if (groups.size() > 0) {

            ShoppingCarParentEntity group = groups.get(groupPosition);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            ShoppingCarChildEntity product = childs.get(childPosition);
            String url = Constant.getAppId(context) + "/cart/write";
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("token", HUserTool.getToken(context));
            builder.add("goods_id", product.getGoods_id());
            builder.add("sku_id", product.getSku_id());
            builder.add("action", "update");
            // Stored just before posting so that the tag-1 branch can find the same row and count
            // view again.
            groupindex = groupPosition;
            childindex = childPosition;
            num = nums;
            builder.add("buy_num", "" + nums);
            countView = (TextView) showCountView;
            Loger.e(HUserTool.getToken(context) + "-----" + product.getId() + "-----" + nums);
            HHttp.HPost(url, builder, 1, this);
        }
    }

    /*全选or全不选*/
    private void doCheckAll() {

        // Applies the select-all box to every group, then, through checkGroup, to every child;
        // that path also recalculates the totals and re-runs checkAll.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setCheck(binding.checkboxAll.isChecked());
        }
        for (int i = 0; i < groups.size(); i++) {
            checkGroup(i, binding.checkboxAll.isChecked());
        }

        if (binding.checkboxAll.isChecked() == false) {
            for (int i = 0; i < groups.size(); i++) {
                groups.get(i).setCheck(binding.checkboxAll.isChecked());

                for (int y = 0; y < children.get(groups.get(i).getCompany_id()).size(); y++) {
                    boolean tips = false;

                    if (tips) {
                        groups.get(i).setCheck(true);
                    }

                }


            }
        }

        for (int i = 0; i < groups.size(); i++) {
            Loger.e("sss---" + i + "-----" + groups.get(i).getCheck());
        }
        adapter.notifyDataSetChanged();
    }

    /*
     * 统计操作 1.先清空全局计数器<br> 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作<br>
     * 3.给textView填充数据
     */
    private void calculate() {
        // Totals are rebuilt from zero on each call, so any change to check state, quantity or
        // price must be followed by calculate to keep the text and totalCount in step.
        totalCount = 0;
        totalPrice = 0.00;
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> childs = children.get(group
                    .getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                ShoppingCarChildEntity product = childs.get(j);
                if (product.getCheck()) {
                    totalCount++;
                    // Price and buy_num are text parsed as doubles, and a non-numeric value throws
                    // NumberFormatException. For example, price "12.50" × "2" plus "3.00" × "1"
                    // gives 28.0, shown as "¥ 28.00", with totalCount 2.
                    totalPrice += (Double.parseDouble(product.getPrice()) * Double.parseDouble(product.getBuy_num()));
                }
            }
        }
        // The "0.00" pattern always prints exactly two decimals.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String bb = decimalFormat.format(totalPrice);
        binding.tvTotalPrice.setText("¥ " + bb);
        binding.btnTotalNumber.setText(context.getString(R.string.tips_jiesuan_word) + "  (" + totalCount + ")");
    }

    /*
     * 删除操作<br> 1.不要边遍历边删除，容易出现数组越界的情况<br>
     * 2.现将要删除的对象放进相应的列表容器中，待遍历完后，以removeAll的方式进行删除
     */
    protected void doDelete() {
        // Collects the checked rows and groups, removes them from the local lists, and sends their
        // ids in one tag-2 request, so the lists change before the server answers.
        subid = "";
        List<ShoppingCarParentEntity> toBeDeleteGroups = new ArrayList<ShoppingCarParentEntity>();// 待删除的组元素列表
        List<ShoppingCarChildEntity> toBeDeleteProducts = new ArrayList<ShoppingCarChildEntity>();// 待删除的子元素列表
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            // A group flag is true only when all of its children were checked (see checkChild), so
            // only fully checked companies are dropped from groups.
            if (group.getCheck()) {
                toBeDeleteGroups.add(group);
            }
            List<ShoppingCarChildEntity> childs = children.get(group
                    .getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).getCheck()) {
                    if (group.getCheck()) {
                        toBeDeleteProducts.add(childs.get(j));
                    } else {
                        toBeDeleteProducts.add(childs.get(j));
                    }
                    // Ids are joined with commas: checked ids 4, 8 and 15 give "4,8,15".
                    if (subid.equals("")) {
                        subid = childs.get(j).getId();
                    } else {
                        subid = subid + "," + childs.get(j).getId();
                    }
                }
            }
            // toBeDeleteProducts keeps growing across groups; removeAll on this group's list drops
            // only the entries that are in it.
            childs.removeAll(toBeDeleteProducts);
        }

        groups.removeAll(toBeDeleteGroups);
        Loger.e(groups.size() + "公司数量");
        Loger.e(children.size() + "产品数量");
        Loger.e("aaa FragmentShoppingCart doDelete line:538  " + subid);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", HUserTool.getToken(context));
        builder.add("id", subid);
        Loger.e(builder.toString());
        HHttp.HPost(Constant.getAppId(context) + "/cart/delete", builder, 2, this);
    }

    /**
     * Refills the shared map with each group's check state keyed by company_id; two groups with
     * the same company_id share one key, and the later one wins.
     */
    private HashMap<String, Boolean> getMap() {
        map.clear();
        for (int i = 0; i < groups.size(); i++) {
            map.put(groups.get(i).getCompany_id(), groups.get(i).getCheck());
        }
        return map;
    }

    /*
     * 根据各组选中状态同步全选框
     */
    private void checkAll() {
        // Select-all ends checked only when no group flag is false. An empty cart gives an empty
        // map, which contains no false, so the box turns checked.
        if (getMap().containsValue(false)) {
            if (binding.checkboxAll.isChecked()) {
                binding.checkboxAll.setChecked(false);
            }
        } else {
            if (!binding.checkboxAll.isChecked()) {
                binding.checkboxAll.setChecked(true);
            }
        }
    }

    /**
     * 设置购物车的显示数据
     */
    private void setData() {
        // Turns each cart_list entry into a parent entity, unchecked and with type false, and
        // stores its goods under its company_id. Later pages append to groups and notify the
        // adapter for each entry; the first page only fills the lists, because onSuccess builds
        // the adapter afterwards.
        if (page > 1) {
            for (int j = 0; j < entity.getList().getCart_list().size(); j++) {
                ShoppingCarParentEntity parentEntity = new ShoppingCarParentEntity();
                Boolean flag = false;
                listBean = entity.getList().getCart_list().get(j);
                parentEntity.setCheck(false);
                parentEntity.setType(false);
                parentEntity.setCompany_id(listBean.getCompany_id());
                parentEntity.setCompany_logo(listBean.getCompany_logo());
                parentEntity.setCompany_name(listBean.getCompany_name());
                for (int k = 0; k < groups.size(); k++) {
                    if (groups.get(k).getCompany_id().equals(parentEntity.getCompany_id())) {
                        flag = true;
                    }
                }
                groups.add(parentEntity);
                children.put(listBean.getCompany_id(), getChildList(j));
                adapter.notifyDataSetChanged();
            }
        } else {
            for (int i = 0; i < entity.getList().getCart_list().size(); i++) {
                // listBean must be set before getChildList runs, because that method reads the
                // goods from it.
                listBean = entity.getList().getCart_list().get(i);
                ShoppingCarParentEntity parentEntity = new ShoppingCarParentEntity();
                parentEntity.setCheck(false);
                parentEntity.setType(false);
                parentEntity.setCompany_id(listBean.getCompany_id());
                parentEntity.setCompany_logo(listBean.getCompany_logo());
                parentEntity.setCompany_name(listBean.getCompany_name());
                groups.add(parentEntity);
                children.put(listBean.getCompany_id(), getChildList(i));
            }
        }
    }

    /**
     * Copies each goods entry of listBean into a new child entity. The loop count comes from the
     * cart_list entry at cartlist, so callers must pass the index of the entry stored in listBean.
     */
    private List<ShoppingCarChildEntity> getChildList(int cartlist) {
        List<ShoppingCarChildEntity> childs = new ArrayList<>();
        for (int j = 0; j < entity.getList().getCart_list().get(cartlist).getGoods_list().size(); j++) {
            ShoppingCarChildEntity product = new ShoppingCarChildEntity();
            product.setGoods_id(listBean.getGoods_list().get(j).getGoods_id());
            product.setTitle(listBean.getGoods_list().get(j).getTitle());
            product.setImg(listBean.getGoods_list().get(j).getImg());
            product.setBuy_num(listBean.getGoods_list().get(j).getBuy_num());
            product.setSku_id(listBean.getGoods_list().get(j).getSku_id());
            product.setId(listBean.getGoods_list().get(j).getId());
            product.setPrice(listBean.getGoods_list().get(j).getPrice());
            product.setSku_info(listBean.getGoods_list().get(j).getSku_info());
            childs.add(product);
        }
        return childs;
    }

    private boolean getInvaid(int cartlist) {
        boolean allChildSameState = true;
        for (int i = 0; i < entity.getList().getCart_list().get(cartlist).getGoods_list().size(); i++) {
        }
        return allChildSameState;
    }

    /**
     * 二次展开刷新
     */
    private void refreshAdapter() {
        // Expands every group, including those appended by setData, then redraws.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.expandlist.expandGroup(i);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds subid from the checked rows in list order: checked ids "7" and "9" give "7,9". It
     * returns an empty text when no row is checked.
     */
    private String getSubid() {
        subid = "";
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).getCheck()) {
                    if (subid.equals("")) {
                        subid = childs.get(j).getId();
                    } else {
                        subid = subid + "," + childs.get(j).getId();
                    }
                }
            }
        }
        return subid;
    }

    /**
     * Writes the same type flag to every group; the edit toggle uses it to reset group-level
     * state.
     */
    private void setParentType(Boolean mType) {
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setType(mType);
        }
    }

    /**
     * Every resume with a logged-in user reloads page 1, so the cart reflects changes made on
     * other screens. The setup block runs only when onActivityCreated skipped it, which View_foot
     * being null reveals. Zeroing totalCount keeps checkout and delete blocked until rows are
     * checked again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (HUserTool.getLogin(context)) {
            if (View_foot == null) {
                initBundle();
                modifySpecPresenter = new ModifySpecPresenter(context, this);
                initView();
                initFootView();
                initClick();
            }
            showDialog();
            totalCount = 0;
            onRefreshData();
        }
    }

    /**
     * Asks for confirmation, then sends the delete and removes the row locally without waiting for
     * the reply. A group left with no children is removed from groups, and the totals and
     * select-all are rebuilt.
     */
    @Override
    public void deleteSingle(final int groupPosition, final int childPosition, final String id, final Boolean isInvaid) {
        DialogTool dialogTool = new DialogTool(context);
        dialogTool.dialogShow(context.getString(R.string.tips_delete_product));
        dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
            @Override
            public void onDialogOkClick() {
                invaid_type = isInvaid;
                doDeleteSingle(id);
                // The positions are the ones captured when the dialog opened, so they must still
                // match the lists when OK is pressed.
                children.get(groups.get(groupPosition).getCompany_id()).remove(childPosition);
                if (children.get(groups.get(groupPosition).getCompany_id()).size() <= 0) {
                    groups.remove(groupPosition);
                }
                calculate();
                checkAll();
            }

            @Override
            public void onDialogCancelClick() {

            }
        });
    }

    /**
     * Deletes one cart line by id; the reply is handled as tag 3.
     */
    private void doDeleteSingle(String id) {
        String url = Constant.getAppId(context) + "/cart/delete";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", HUserTool.getToken(context));
        builder.add("id", id);
        HHttp.HPost(url, builder, 3, this);
    }

    @Override
    public void typeChange(int groupPosition, final int childPosition, final ShoppingCarChildEntity shoppingCarChildEntity) {
        Loger.e("aaa FragmentShoppingCart typeChange line:815 ");
        spec_groupPosition = groupPosition;
        spec_childPosition = childPosition;

        dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogBinding.tvType.getText().toString().contains(context.getString(R.string.please_select))) {
                    HToast(dialogBinding.tvType.getText().toString());
                    return;
                }

                // The quantity sent is the smaller of the current buy_num and the chosen spec's
                // stock: 5 in the cart with 3 in stock sends 3, and 2 in the cart with 3 in stock
                // sends 2. Picking the current sku only closes the dialog, and 0 stock is refused.
                int beforenum = Integer.parseInt(shoppingCarChildEntity.getBuy_num());
                int afternum = Integer.parseInt(specnum);

                if (specid.equals(shoppingCarChildEntity.getSku_id())) {
                    dialog.dismiss();
                } else {
                    if (afternum == 0) {
                        HToast(context.getString(R.string.tips_no_storage));
                        return;
                    }
                    if (beforenum > afternum) {
                        spec_num = "" + afternum;
                        updateTypeHttp(shoppingCarChildEntity.getGoods_id(), afternum, shoppingCarChildEntity.getSku_id());
                    } else {
                        spec_num = "" + beforenum;
                        updateTypeHttp(shoppingCarChildEntity.getGoods_id(), beforenum, shoppingCarChildEntity.getSku_id());
                    }
                }
            }
        });

        // Kept for initTypeData, which runs when the tag-4 reply arrives.
        this.shoppingCarChildEntity = shoppingCarChildEntity;
        HHttp.HGet(Constant.getAppId(context) + "/cart/specInfo/" + shoppingCarChildEntity.getGoods_id() + "?token=" + HUserTool.getToken(context), 4, this);
    }

    /***
     * 失效商品修改规格
     **/
    @Override
    public void typeChange(final ShoppingCartEntity.ListBean.InvalidListBean invalidListBean) {
        // Same flow for an invalid item, with the spec request sent as tag 7. A group position of
        // -1 makes a successful change reload the cart. The quantity is the smaller of 1 and the
        // stock, so any stock above 0 sends 1.
        Loger.e("aaa FragmentShoppingCart typeChange line:8151 ");
        this.invalidListBean = invalidListBean;
        spec_groupPosition = -1;
        HHttp.HGet(Constant.getAppId(context) + "/cart/specInfo/" + invalidListBean.getGoods_id() + "?token=" + HUserTool.getToken(context), 7, this);

        dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogBinding.tvType.getText().toString().contains(context.getString(R.string.please_select))) {
                    HToast(dialogBinding.tvType.getText().toString());
                    return;
                }

                int beforenum = Integer.parseInt("1");
                int afternum = Integer.parseInt(specnum);

                if (specid.equals(invalidListBean.getSku_id())) {
                    dialog.dismiss();
                } else {
                    if (afternum == 0) {
                        HToast(context.getString(R.string.tips_no_storage));
                        return;
                    }
                    if (beforenum > afternum) {
                        spec_num = "" + afternum;
                        updateTypeHttp(invalidListBean.getGoods_id(), afternum, invalidListBean.getSku_id());
                    } else {
                        spec_num = "" + beforenum;
                        updateTypeHttp(invalidListBean.getGoods_id(), beforenum, invalidListBean.getSku_id());
                    }
                }
            }
        });
    }

    /**
     * Posts a spec change as tag 5; the first parameter is sent as goods_id. sku_id carries the
     * new and old sku joined by a comma: new "31" and old "12" give "31,12".
     */
    private void updateTypeHttp(String subid, int nums, String skuid) {
        String url = Constant.getAppId(context) + "/cart/write";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", HUserTool.getToken(context));
        builder.add("goods_id", subid);
        builder.add("buy_num", "" + nums);
        builder.add("sku_id", specid + "," + skuid);
        builder.add("action", "sku");
        HHttp.HPost(url, builder, 5, this);
    }

    /**
     * Joins the ids of every invalid item in the last reply, with no trailing comma after the last
     * one: ids 3, 5 and 6 give "3,5,6". The result is sent as tag 6.
     */
    private void clearInvaid() {
        showDialog();
        mDelId = "";
        if (entity.getList().getInvalid_list().size() > 0) {
            for (int i = 0; i < entity.getList().getInvalid_list().size(); i++) {
                if (i == entity.getList().getInvalid_list().size() - 1) {
                    mDelId = mDelId + entity.getList().getInvalid_list().get(i).getId();
                } else {
                    mDelId = mDelId + entity.getList().getInvalid_list().get(i).getId() + ",";
                }
            }
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", HUserTool.getToken(context));
        builder.add("id", mDelId);
        Logger.e(builder.toString());
        HHttp.HPost(Constant.getAppId(context) + "/cart/delete", builder, 6, this);
    }

    /**
     * 修改规格后 前端界面动态刷新数据
     *
     * @param groupPosition
     * @param childPosition
     */
    private void changeTypeData(int groupPosition, int childPosition) {
        // With several rows in the company, a row that already holds the new sku is merged with
        // the edited one. If the scan reaches the last row without a match, the edited row simply
        // takes the new spec and spec_num.
        if (children.get(groups.get(groupPosition).getCompany_id()).size() > 1) {
            Loger.e("大于一条数据");
            for (int j = 0; j < children.get(groups.get(groupPosition).getCompany_id()).size(); j++) {
                ShoppingCarChildEntity bean = children.get(groups.get(groupPosition).getCompany_id()).get(j);
                if (children.get(groups.get(groupPosition).getCompany_id()).get(j).getSku_id().equals(specid)) {
                    Loger.e("进来了存在相同规格 数据合并");
                    // The merged count adds both rows' current buy_num, not spec_num: rows of 2
                    // and 3 merge into 5.
                    int num = Integer.parseInt(bean.getBuy_num()) + Integer.parseInt(children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).getBuy_num());
                    // When the match comes before the edited row, the match keeps its spec and
                    // takes the sum, and the edited row is removed.
                    if (j < childPosition) {
                        bean.setBuy_num(num + "");
                        children.get(groups.get(groupPosition).getCompany_id()).remove(childPosition);
                        groups.get(groupPosition).setType(false);
                        break;
                    } else if (j > childPosition) {
                        children.get(groups.get(groupPosition).getCompany_id()).remove(j);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setBuy_num(num + "");
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_id(specid);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_info(spectitle);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setImg(specimg);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setPrice(specprice);
                        groups.get(groupPosition).setType(false);
                        break;
                    }
                    break;
                } else {
                    if (j == children.get(groups.get(groupPosition).getCompany_id()).size() - 1) {
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_id(specid);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_info(spectitle);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setImg(specimg);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setPrice(specprice);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setBuy_num(spec_num);
                        groups.get(groupPosition).setType(false);
                    }
                }

            }
        } else {
            // A company with a single row cannot merge, so that row takes the new spec, image,
            // price and spec_num.
            Loger.e("一条数据");
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_id(specid);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_info(spectitle);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setImg(specimg);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setBuy_num(spec_num);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setPrice(specprice);
            groups.get(groupPosition).setType(false);
        }
        // Redraws and retotals, because the price and quantity may both have changed.
        adapter.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void onSuccess(String body, int request_tag) {
        hideDialog();
        binding.refresh.finishRefresh();
        if (request_tag == 0) {
            Gson gson = GsonUtil.gson();
            // Replaces entity, so later invalid-list reads use this reply.
            entity = gson.fromJson(body, ShoppingCartEntity.class);
            if (page == 1) {
                if (entity.getList().getCart_list().size() > 0) {
                    binding.lin.setVisibility(View.VISIBLE);
                    binding.linBottom.setVisibility(View.VISIBLE);
                    binding.relCenter.setVisibility(View.GONE);
                    binding.editAll.setVisibility(View.VISIBLE);
                    // setData fills groups and children before the adapter is built over those
                    // same collections and given this fragment as its callback target.
                    setData();
                    adapter = new ShopCarExpandAdapter(groups, children, context, binding);
                    adapter.setCheckInterface(this);// 关键步骤1,设置复选框接口
                    adapter.setModifyCountInterface(this);// 关键步骤2,设置数量增减接口
                    adapter.setDeleteSingleInterface(this);//关键步骤3,设置单个商品删除接口
                    adapter.setModifyTypeInterface(this);
                    binding.expandlist.setAdapter(adapter);// 关键步骤3,设置数据源
                    int groupCount = adapter.getGroupCount();
                    for (int i = 0; i < groupCount; i++) {
                        binding.expandlist.expandGroup(i); // 关键步骤4,初始化，设菜单是展开的
                    }
                    //添加失效商品view
                    binding.expandlist.removeFooterView(View_foot);
                    // The footer was removed just above so that a repeated first-page load does
                    // not attach the same view twice; it is added back only when invalid goods
                    // exist.
                    tvINv_num.setText("失效商品" + entity.getList().getInvalid_list().size() + "件");
                    mCarInvalidlistAdapter = new CarInvalidlistAdapter(context, entity.getList().getInvalid_list());
                    mCarInvalidlistAdapter.setModifyTypeInterface(this);
                    rvIn.setLayoutManager(new LinearLayoutManager(context));
                    rvIn.setAdapter(mCarInvalidlistAdapter);
                    if (entity.getList().getInvalid_list().size() > 0) {
                        binding.expandlist.addFooterView(View_foot);
                    } else {
                        binding.expandlist.removeFooterView(View_foot);
                    }
                } else {
                    // No valid lines: with no invalid goods either, the empty screen is shown.
                    // Otherwise the list area stays for the invalid footer, while the checkout bar
                    // and edit button are hidden.
                    if (entity.getList().getInvalid_list().isEmpty()){
                        binding.lin.setVisibility(View.GONE);
                        binding.relCenter.setVisibility(View.VISIBLE);
                        binding.editAll.setVisibility(View.GONE);
                    }else {
                        binding.lin.setVisibility(View.VISIBLE);
                        binding.linBottom.setVisibility(View.GONE);
                        binding.editAll.setVisibility(View.GONE);
                        if (binding.expandlist.getFooterViewsCount() > 0) {
                            binding.expandlist.removeFooterView(View_foot);
                        }
                        if (binding.expandlist.getFooterViewsCount() > 0)
                            binding.expandlist.removeFooterView(View_foot);
                        tvINv_num.setText("失效商品" + entity.getList().getInvalid_list().size() + "件");
                        mCarInvalidlistAdapter = new CarInvalidlistAdapter(context, entity.getList().getInvalid_list());
                        mCarInvalidlistAdapter.setModifyTypeInterface(this);
                        rvIn.setLayoutManager(new LinearLayoutManager(context));
                        rvIn.setAdapter(mCarInvalidlistAdapter);

                        // An adapter over the emptied groups is still set, so the list exists to
                        // carry the footer; no callbacks are attached, since there are no rows.
                        adapter = new ShopCarExpandAdapter(groups, children, context, binding);
                        binding.expandlist.setAdapter(adapter);// 关键步骤3,设置数据源
                        binding.expandlist.addFooterView(View_foot);
                    }
                }

            } else {
                // Later pages append lines and invalid goods and re-expand all groups. New
                // children of already checked groups are checked too, so a checked company stays
                // fully checked.
                if (entity.getList().getCart_list().size() != 0) {
                    setData();
                    //刷新失效view
                    if (entity.getList().getInvalid_list().size() > 0) {
                        tvINv_num.setText("失效商品" + entity.getList().getInvalid_list().size() + "件");
                        mCarInvalidlistAdapter.addData(entity.getList().getInvalid_list());
                    }
                    refreshAdapter();

                    for (int i = 0; i < groups.size(); i++) {
                        if (groups.get(i).getCheck()) {
                            for (int y = 0; y < children.get(groups.get(i).getCompany_id()).size(); y++) {
                                if (children.get(groups.get(i).getCompany_id()).get(y).getCheck() == false) {
                                    children.get(groups.get(i).getCompany_id()).get(y).setCheck(true);
                                }
                            }
                        }
                    }
                }
                calculate();
            }
            hideDialog();
        } else if (request_tag == 1) {
            // groupindex, childindex, num and countView were saved by numChange and hold only the values
            // of its most recent call.
            ShoppingCarParentEntity group = groups.get(groupindex);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            ShoppingCarChildEntity product = childs.get(childindex);
            try {
                JSONObject jsonObject = new JSONObject(body);
                if (jsonObject.getString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    // Only a confirmed change updates the stored buy_num, the visible count and
                    // the totals; on failure the row's buy_num is left as it was.
                    product.setBuy_num(num + "");
                    countView.setText(num + "");
                    calculate();
                    HToast(jsonObject.getString("hint"));
                } else {
                    HToast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (request_tag == 2) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                if (jsonObject.getString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.getString("hint"));
                    // Posts an "initShopCar" event on the default EventBus for other subscribers.
                    // doDelete already removed the rows, so here select-all is cleared and, if no
                    // company is left, the layout switches to the invalid-only or empty state.
                    EventBus.getDefault().post(new HHEvent("initShopCar"));
                    if (binding.checkboxAll.isChecked()){
                        binding.checkboxAll.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                    if (groups.size()==0){
                        adapter.notifyDataSetChanged();
                        if (entity.getList().getInvalid_list().size() >0){
                            binding.lin.setVisibility(View.VISIBLE);
                            binding.linBottom.setVisibility(View.GONE);
                            binding.editAll.setVisibility(View.GONE);
                        }else {
                            binding.lin.setVisibility(View.GONE);
                            binding.relCenter.setVisibility(View.VISIBLE);
                            binding.editAll.setVisibility(View.GONE);
                        }
                    }
                    calculate();
                } else {
                    HToast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (request_tag == 3) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                // Same handling for a single delete; deleteSingle already recalculated the totals,
                // so calculate is not repeated here.
                if (jsonObject.getString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.getString("hint"));
                    EventBus.getDefault().post(new HHEvent("initShopCar"));
                    adapter.notifyDataSetChanged();
                    if (groups.size()==0){
                        if (entity.getList().getInvalid_list().size() >0){
                            binding.lin.setVisibility(View.VISIBLE);
                            binding.linBottom.setVisibility(View.GONE);
                            binding.editAll.setVisibility(View.GONE);
                        }else {
                            binding.lin.setVisibility(View.GONE);
                            binding.relCenter.setVisibility(View.VISIBLE);
                            binding.editAll.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (request_tag == 4) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                if (jsonObject.getString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    Gson gson = GsonUtil.gson();
                    // The whole reply is parsed as spec info; initTypeData then decides whether to
                    // open the dialog.
                    typeentity = gson.fromJson(body, ShoppingCarTypeEntityNew.class);
                    initTypeData();
                } else {
                    HToast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (request_tag == 7) {

            try {
                JSONObject jsonObject = new JSONObject(body);
                if (jsonObject.getString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    Gson gson = GsonUtil.gson();
                    // Same parse for an invalid item, checked by initTypeDataInvalid against that
                    // item's sku.
                    typeentity = gson.fromJson(body, ShoppingCarTypeEntityNew.class);
                    initTypeDataInvalid();
                } else {
                    HToast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (request_tag == 5) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                if (jsonObject.getString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.getString("hint"));
                    // -1 marks an invalid-item change, which has no row in groups to patch, so the
                    // cart reloads.
                    if (spec_groupPosition < 0) {
                        onRefreshData();
                    } else {
                        changeTypeData(spec_groupPosition, spec_childPosition);
                    }
                    // The dialog closes only on success, so a refused change leaves it open for
                    // another pick.
                    dialog.dismiss();
                } else {
                    HToast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (request_tag == 6) {
            try {
                JSONObject jsonData = new JSONObject(body);
                if (jsonData.getString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonData.getString("hint"));
                    // Reloads page 1, so both the valid list and the invalid footer reflect the
                    // cleared state.
                    onRefreshData();
                }else {
                    HToast(jsonData.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int error_code, String errorMsg) {
        // A failure only stops the loading and refresh indicators; no list state is touched here.
        hideDialog();
        binding.refresh.finishRefresh();
    }


    /**********************************更改规格*******************************************/
    public void showBuyDialog() {
        // Opens the reused dialog full-width with wrap-content height and the Dialog_animstyle
        // animation, with its window y set to the display height.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.Dialog_animstyle); //添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = mActivity.getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialog.onWindowAttributesChanged(lp);
        dialog.show();
    }

    /**
     * 修改规格相关
     */
    private void initTypeData() {
        // hasSpec ends true only when the row's current sku appears in the returned spec list. An
        // empty list leaves it false, and an error toast shows instead of the dialog.
        Boolean hasSpec = false;
        for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
            if (typeentity.getList().getSpec_list().get(i).getId().equals(shoppingCarChildEntity.getSku_id())) {
                hasSpec = true;
                break;
            }
            if (i == typeentity.getList().getSpec_list().size() - 1) {
                hasSpec = false;
            }
        }
        if (hasSpec) {
            // The loading indicator shown here is hidden by showModifyDialog or stopLoadModify.
            showDialog();
            HImageLoad.getImage(context, dialogBinding.image, shoppingCarChildEntity.getImg());
            modifySpecPresenter.dataProcessing(typeentity, dialogView, shoppingCarChildEntity);
        } else {
            HToast(context.getString(R.string.tips_shoppingcar_error));
        }
    }
    private void initTypeDataInvalid() {
        // Same check against the invalid item's sku; the presenter is given that item instead of a
        // cart row.
        Boolean hasSpec = false;
        for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
            if (typeentity.getList().getSpec_list().get(i).getId().equals(invalidListBean.getSku_id())) {
                hasSpec = true;
                break;
            }
            if (i == typeentity.getList().getSpec_list().size() - 1) {
                hasSpec = false;
            }
        }
        if (hasSpec) {
            showDialog();
            HImageLoad.getImage(context, dialogBinding.image, invalidListBean.getImg());
            modifySpecPresenter.dataProcessing(typeentity, dialogView, invalidListBean);
        } else {
            HToast(context.getString(R.string.tips_shoppingcar_error));
        }
    }

    @Override
    public void setModifySpecData(String specTitle, String specID, String specIMG, String specPrice, String specNum) {
        spectitle = specTitle;
        specid = specID;
        specimg = specIMG;
        specprice = specPrice;
        specnum = specNum;
    }

    @Override
    public void showModifyDialog() {
        showBuyDialog();
        hideDialog();
    }

    @Override
    public void stopLoadModify() {
        hideDialog();
    }
}
