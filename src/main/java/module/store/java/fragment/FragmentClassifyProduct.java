/*
 * Shows a two-pane store category browser: a left list of top-level categories loaded from
 * /goods/category, and a right RecyclerView whose content depends on the selected category. That
 * pane shows a linear list of nested subcategories, a three-column grid of leaf subcategories, or
 * a paged two-column product grid. Network callbacks set the shared fields (classifyEntity,
 * listBean, flag, page, pos) and post a message number to the handler, which swaps the layout
 * manager and adapter and then closes the dialog and the refresh spinners. Pull-to-refresh pages
 * products only while goclassify is GONE. The cart badge reloads when the fragment is shown again
 * or an "initShopCar" event arrives.
 */
package module.store.java.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.view.FullyGridLayoutManager;
import com.evneren.hcomm.view.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.RxSPTool;

import obvalin.java.entitys.HHEvent;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.view.CommonUntil;
import module.store.java.activity.ActivityProductDetail;
import module.store.java.activity.ActivitySecondaryClassify;
import module.store.java.activity.ActivityShoppingCar;
import module.store.java.adapter.ClassifyProductAdapter;
import module.store.java.adapter.ClassifySecondAdapter;
import module.store.java.adapter.ClassifylistAdapter;
import module.store.java.adapter.IsClassifyProductAdapter;
import module.store.java.entity.ClassifyEntity;
import module.store.java.entity.ProductEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentClassifyProductBinding;

public class FragmentClassifyProduct extends BaseFragment<FragmentClassifyProductBinding> implements HttpRequest {

    private ClassifylistAdapter adapter;
    private FullyGridLayoutManager fullyGridLayoutManager;
    private FullyLinearLayoutManager fullyLinearLayoutManager;

    private IsClassifyProductAdapter productAdapter;
    private ClassifyProductAdapter classAdapter;
    private FragmentClassifyProductBinding binding;
    private ClassifySecondAdapter secondAdapter;
    /**
     * Holds the index of the selected top-level category while its children are shown, or that
     * category's numeric id once products are requested; initProductData sends it as category_id.
     */
    private int pos = 0;
    /**
     * One-based product page number; reset to 1 on refresh or on a new category, and incremented
     * by load-more.
     */
    private int page = 1;
    Context context;

    private ClassifyEntity classifyEntity;
    private ProductEntity productEntity = new ProductEntity();
    /**
     * Products shown in the grid; a first page replaces it and later pages are appended, and
     * message 3 builds the product adapter over whichever list it holds at that moment.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();
    /**
     * True while the current product request is a load-more page, so onSuccess appends and the
     * handler keeps the existing item views; false for a first page.
     */
    private Boolean flag = false;
    /**
     * Sent as the title filter of the product query; nothing in this class assigns it after
     * initialisation.
     */
    private String title = "";
    private String tvId = "";
    /**
     * Compared with each top-level cid in setData to pick the initially selected category; when
     * nothing matches, index 0 is used.
     */
    private String cid = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify_product;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        binding = mBinding;
        context = mContext;

        ImmersionBar.setTitleBar(mActivity, binding.v1);
        initBar();
        initView();
        initFocusChangeView();
        initData();
        initOnClick();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initBuyCar();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePage(HHEvent messageEvent) {
        if (messageEvent.getMsg().equals("initShopCar")) {
            initBuyCar();
        }
    }


    private void initBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, com.evneren.hcomm.R.color.app_bar));
    }

    /**
     * Load-more starts disabled, and onSuccess turns it on only after a product page returns
     * items.
     */
    private void initView() {
        initStyleGirdNum2();
        CommonUntil.isKeyboard(context,binding.edittext);
        binding.refresh.setEnableLoadMore(false);

        binding.refresh.setRefreshHeader(new CustomRefreshHeader(context));
        binding.refresh.setRefreshFooter(new CustomRefreshFooter(context));

        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // goclassify is INVISIBLE, not GONE, while subcategory views from messages 2 and 5
                // are shown, so paging is switched off and the footer closed at once.
                if (binding.goclassify.getVisibility() != View.GONE) {
                    binding.refresh.setEnableLoadMore(false);
                    binding.refresh.finishLoadMore();
                    return;
                }
                // Setting flag before the request makes onSuccess append to listBean and send
                // message 4 instead of rebuilding the adapter.
                flag = true;
                page++;
                initProductData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // On the product grid a refresh reloads page 1 from an empty list; on a
                // subcategory view it only closes the spinners.
                if (binding.goclassify.getVisibility() == View.GONE) {
                    flag = false;
                    page = 1;
                    listBean.clear();
                    initProductData();
                } else {
                    binding.refresh.setEnableLoadMore(false);
                    binding.refresh.finishRefresh();
                    binding.refresh.finishLoadMore();
                }
            }


        });

        // The search button does not filter here; it passes the trimmed text as title and
        // "product" as type to ActivitySecondaryClassify.
        binding.btnSearch.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title",binding.edittext.getText().toString().trim());
            bundle.putString("type","product");
            HComm.startActivity(context, ActivitySecondaryClassify.class, bundle);
        });

    }

    private void initFocusChangeView() {
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
               @Override
               public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        binding.edittext.translationLeft(true);
                    }else{
                        binding.edittext.translationLeft(false);
                    }
               }
            }
        );
    }

    private void initData() {
        // Loads the category tree. Success hides the retry layout, parses it into classifyEntity
        // and posts message 1 so setData runs on the handler; a non-success code only toasts the
        // hint; a parse error or network failure shows the retry layout, whose button calls
        // initData again.
        String url = Constant.getAppId(context) + "/goods/category";
        HHttp.HGet(url, 0, new HttpRequest() {
            @Override
            public void onSuccess(String data, int type) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                        binding.include.layout.setVisibility(View.GONE);
                        classifyEntity = GsonUtil.gson().fromJson(data, ClassifyEntity.class);
                        handler.sendEmptyMessage(1);
                    } else {
                        HToast(jsonObject.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideDialog();
                    binding.include.layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                hideDialog();
                binding.include.layout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initOnClick() {

        binding.btnShopcar.setOnClickListener(v -> {
            // Opens the cart only when HComm.onClick() returns false and HUserTool reports a
            // logged-in user; otherwise the tap does nothing.
            if (!HComm.onClick()) {
                if (HUserTool.getLogin(context)) {
                    CommonUntil.StartActivity(context, ActivityShoppingCar.class);
                }
            }
        });

        binding.include.btnOk.setOnClickListener(view -> {
            showDialog();
            initData();
        });

        // Clears the current products, records the clicked index, then chooses the right pane the
        // same way setData does. Example: children A with no children and B with two: at i=0 A is
        // empty and not last, so the loop continues; at i=1 B has children, so message 2 shows the
        // linear list.
        binding.listviews.setOnItemClickListener((parent, view, position, id) -> {
            adapter.changeSelected(position);
            if (listBean != null && productAdapter != null) {
                listBean.clear();
                productAdapter.notifyDataSetChanged();
            }
            pos = position;
            if (classifyEntity.getList().getCategory().get(pos).getChild().size() > 0) {
                List<ClassifyEntity.ListBean.CategoryBean.ChildBean> been = classifyEntity.getList().getCategory().get(pos).getChild();
                boolean isexistThree = false;
                // Message 5 is reached only at the last child, after every earlier child was found
                // to have no children of its own.
                for (int i = 0; i < been.size(); i++) {
                    if (been.get(i).getChild().size() > 0) {
                        handler.sendEmptyMessage(2);
                        return;
                    } else {
                        if (i == been.size() - 1 && !isexistThree) {
                            handler.sendEmptyMessage(5);
                            return;
                        }
                    }
                }
            } else {
                // flag false and page 1 make the following request a fresh first page rather than
                // an append.
                flag = false;
                page = 1;
                // From here on pos holds the category id used by the product query
                pos = Integer.parseInt(classifyEntity.getList().getCategory().get(pos).getCid());
                initProductData();
            }

        });

        binding.listviews.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the highlighted row in step when the selection changes without a click.
                adapter.changeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initBuyCar() {
        // Badge rule: 0 hides it, 1 to 99 shows the number, above 99 shows "99+", so num=150
        // displays "99+". A non-success code, a parse error or a network failure leaves the badge
        // unchanged.
        HHttp.HGet("api/cart/cart_num?token=" +HUserTool.getToken(mContext), 1, new HttpRequest() {
            @Override
            public void onSuccess(String data, int type) {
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
            public void onFail(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Sizes the placeholder to the status bar height and tints it with blendARGB at 0.2 between
     * transparent and black, which gives black at alpha 0.2 × 255 ≈ 51.
     */
    private void createBarPlaceholder() {
        binding.barPlaceholder.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.barPlaceholder.getLayoutParams();
        params.height = CommonUntil.getStatusHeight(context);

        binding.barPlaceholder.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, Color.BLACK, 0.200f));
        binding.barPlaceholder.requestLayout();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On an appended page the existing item views stay; otherwise they are removed before
            // a new adapter is set.
            if (!flag) {
                binding.rvProduct.removeAllViews();
            }
            binding.rvProduct.setVisibility(View.VISIBLE);
            binding.goclassify.setVisibility(View.GONE);
            binding.loadend.setVisibility(View.GONE);

            if (msg.what == 1) {
                setData();
            } else if (msg.what == 2) {
                // INVISIBLE rather than GONE is what onRefresh and onLoadMore check to skip paging
                // while subcategories are shown.
                binding.goclassify.setVisibility(View.INVISIBLE);
                initStyleList();
                classAdapter = new ClassifyProductAdapter(context, classifyEntity.getList().getCategory().get(pos).getChild());
                binding.rvProduct.setAdapter(classAdapter);
                ClassifyItemOnClick();
            } else if (msg.what == 3) {
                initStyleGirdNum2();
                productAdapter = new IsClassifyProductAdapter(context, listBean);
                binding.rvProduct.setAdapter(productAdapter);
                ProductItemOnclick();
            } else if (msg.what == 4) {
                productAdapter.notifyDataSetChanged();
                ProductItemOnclick();
            } else if (msg.what == 5) {
                binding.goclassify.setVisibility(View.INVISIBLE);
                initStyleGirdNum3();
                secondAdapter = new ClassifySecondAdapter(context, classifyEntity.getList().getCategory().get(pos).getChild());
                binding.rvProduct.setAdapter(secondAdapter);
                SecondItemOnClick();
            } else if (msg.what == 6) {
                // An empty load-more page leaves the grid as it is; only an empty first page hides
                // rvProduct and shows the loadend view.
                if (!flag) {
                    if (page == 1) {
                        binding.rvProduct.setVisibility(View.GONE);
                        binding.loadend.setVisibility(View.VISIBLE);
                    }
                }
            }
            hideDialog();
            binding.refresh.finishRefresh();
            binding.refresh.finishLoadMore();
        }
    };

    /**
     * Builds the left list, selects the category whose cid matches the cid field (default index
     * 0), then applies the same three-way choice as an item click. An empty category list leaves
     * the right pane untouched.
     */
    private void setData() {

        adapter = new ClassifylistAdapter(classifyEntity.getList().getCategory(), context);
        binding.listviews.setAdapter(adapter);
        int index = 0;
        // There is no break, so when several cids match, the last match becomes index and stays
        // highlighted.
        for (int i = 0; i < classifyEntity.getList().getCategory().size(); i++) {
            if (cid.equals(classifyEntity.getList().getCategory().get(i).getCid())) {
                index = i;
                binding.listviews.setSelection(i);
                adapter.changeSelected(i);
            }
        }

        if (classifyEntity.getList().getCategory().size() > 0) {

            if (classifyEntity.getList().getCategory().get(index).getChild().size() > 0) {
                pos = index;
                List<ClassifyEntity.ListBean.CategoryBean.ChildBean> been = classifyEntity.getList().getCategory().get(index).getChild();
                boolean isexistThree = false;
                for (int i = 0; i < been.size(); i++) {
                    if (been.get(i).getChild().size() > 0) {
                        handler.sendEmptyMessage(2);
                        return;
                    } else {
                        if (i == been.size() - 1 && !isexistThree) {
                            handler.sendEmptyMessage(5);
                            return;
                        }
                    }
                }
            } else {
                // The leaf category case loads products directly; pos switches from index to cid
                // just as in the click handler.
                initStyleGirdNum2();
                pos = Integer.parseInt(classifyEntity.getList().getCategory().get(index).getCid());
                initProductData();
            }
        }
    }

    /**
     * Example with page 2 and pos 15: "/goods/index?page=2&title=&category_id=15&area_code=" plus
     * the stored area code and "&project_id=". This fragment is the callback, so onSuccess and
     * onFail below handle the response.
     */
    private void initProductData() {
        showDialog();
        HHttp.HGet(Constant.getAppId(context) + "/goods/index?page=" + page + "&title=" + title + "&category_id=" + pos + "&area_code=" + (RxSPTool.getString(context, "area_code")) + "&project_id=", 0, this);
    }

    /**
     * Each style method replaces rvProduct's layout manager; the handler calls one before setting
     * an adapter so the columns fit the content: 2 for products, 3 for leaf subcategories, a list
     * for nested ones.
     */
    private void initStyleGirdNum2() {
        fullyGridLayoutManager = new FullyGridLayoutManager(context, 2);
        binding.rvProduct.setLayoutManager(fullyGridLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    private void initStyleGirdNum3() {
        fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
        binding.rvProduct.setLayoutManager(fullyGridLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    private void initStyleList() {
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
        binding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Reads the product id from listBean at the clicked position, which works because message 3
     * bound the adapter to the same list that later pages are appended to; the size check ignores
     * clicks on an empty list.
     */
    private void ProductItemOnclick() {
        productAdapter.setOnItemClickLitener((view, position) -> {
            if (!CommonUntil.onClick()) {
                if (listBean.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listBean.get(position).getProduct_id());
                    HComm.StartActivity(context, ActivityProductDetail.class, bundle);
                }
            }
        });
    }

    /**
     * Opens ActivitySecondaryClassify with the name and cid of the clicked child of the category
     * at index pos, guarded by CommonUntil.onClick.
     */
    private void SecondItemOnClick() {
        secondAdapter.setOnItemClickListener((view, position) -> {
            if (!CommonUntil.onClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", classifyEntity.getList().getCategory().get(pos).getChild().get(position).getName());
                bundle.putString("cid", classifyEntity.getList().getCategory().get(pos).getChild().get(position).getCid());
                HComm.startActivity(mContext, ActivitySecondaryClassify.class, bundle);
            }
        });
    }

    /**
     * Same destination and extras as SecondItemOnClick for the linear list of nested
     * subcategories, but without the CommonUntil.onClick guard.
     */
    private void ClassifyItemOnClick() {
        classAdapter.setOnItemClickLitener(new ClassifyProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", classifyEntity.getList().getCategory().get(pos).getChild().get(position).getName());
                bundle.putString("cid", classifyEntity.getList().getCategory().get(pos).getChild().get(position).getCid());
                HComm.startActivity(context, ActivitySecondaryClassify.class, bundle);
            }
        });
    }

    @Override
    public void onSuccess(String data, int type) {
        // Any response, even an error code, hides the retry layout; only a failed load shows it.
        binding.include.layout.setVisibility(View.GONE);
        // An empty product list disables load-more and posts message 6; a non-empty one enables
        // load-more and either appends (message 4) or replaces listBean (message 3). A non-success
        // code toasts the hint and closes the spinners without posting.
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                productEntity = GsonUtil.gson().fromJson(data, ProductEntity.class);
                if (productEntity.getList().getProduct_list().size() == 0) {
                    binding.refresh.setEnableLoadMore(false);
                    handler.sendEmptyMessage(6);
                } else {
                    binding.refresh.setEnableLoadMore(true);
                    if (flag) {
                        listBean.addAll(productEntity.getList().getProduct_list());
                        handler.sendEmptyMessage(4);
                    } else {
                        // Assigning rather than copying makes listBean the parsed list itself, so
                        // later appends add to the list the new adapter holds.
                        listBean = productEntity.getList().getProduct_list();
                        handler.sendEmptyMessage(3);
                    }
                }
            } else {
                HToast(jsonObject.getString("hint"));
                binding.refresh.finishRefresh();
                binding.refresh.finishLoadMore();
            }
            hideDialog();
        } catch (JSONException e) {
            e.printStackTrace();
            hideDialog();
            binding.refresh.finishRefresh();
            binding.refresh.finishLoadMore();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // Closes both spinners and shows the retry layout; its button reloads the category tree
        // through initData rather than repeating the product request.
        hideDialog();
        binding.refresh.finishLoadMore();
        binding.refresh.finishRefresh();
        binding.include.layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated so the destroyed fragment stops
        // receiving events.
        EventBus.getDefault().unregister(this);
    }
}
