/*
 * Shows a paged, sortable and searchable product list in a RecyclerView that can switch between a
 * two-column grid and a single-column list. Every fetch goes through initData, which appends the
 * current page number to url and issues a GET with this fragment as the callback. onSuccess parses
 * the reply into ProductEntity, updates listBean and posts a message to handler, which creates or
 * refreshes the adapters on the main thread and ends the refresh animations. The fields url, page,
 * flag, nav_id and listBean are shared by the click listeners, search, setUpdate and the
 * callbacks, so each entry point resets page and flag before it calls initData.
 */
package module.store.java.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.view.FullyGridLayoutManager;
import com.evneren.hcomm.view.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import module.appui.java.view.CommonUntil;
import module.store.java.activity.ActivityProductDetail;
import module.store.java.adapter.ProductAdapter;
import module.store.java.adapter.SecondaryClassifyListAdapter;
import module.store.java.entity.ProductEntity;
import module.store.java.view.ImageCycleViewHome1;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentCategoryProductBinding;

public class FragmentCategoryProduct extends BaseFragment<FragmentCategoryProductBinding> implements HttpRequest {
    Context context;

    /**
     * Holds the title after Uri.encode, so it can go into the query string as is.
     */
    private String title = "";
    private String cid = "";
    private String company_id = "";

    //请求地址
    private String url = "";
    //接口返回类
    private ProductEntity productEntity = new ProductEntity();
    //列表数据
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();
    //排序类型
    private String nav_id = "0";
    //页数
    private int page = 1;
    //是否是上拉加载更多
    private Boolean flag = false;


    private FullyLinearLayoutManager fullyLinearLayoutManager;
    private FullyGridLayoutManager fullyGridLayoutManager;
    private ArrayList<Map<String, String>> list;
    //线性布局
    private SecondaryClassifyListAdapter linerAdapter;
    //网格布局
    private ProductAdapter productAdapter;
    //是否是网格布局
    private Boolean fullgrid = true;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_product;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Reads cid, title and company_id from the arguments and builds url from them; the earlier
     * assignment only applies when there are no arguments. initView must run before initData so
     * the linear layout manager exists for handler.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = mContext;
        url = "api/goods/index?category_id=" + cid
                + "&title=" + title
                + "&company_id=" + company_id + "&page=";

        if (getArguments() != null) {
            cid = getArguments().getString("cid", "");
            title = Uri.encode(getArguments().getString("title", ""));
            company_id = getArguments().getString("company_id", "");
            url = Constant.getAppId(context) + "/goods/index?category_id=" + cid
                    + "&title=" + title
                    + "&company_id=" + company_id + "&page=";
        }
        showDialog();
        initView();
        initData();
        initOnClick();
    }

    /**
     * The linear layout manager is created once here and reused each time list mode is chosen,
     * while the grid manager is created again on every message 1.
     */
    private void initView() {
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
        mBinding.rvProduct.setNestedScrollingEnabled(false);
    }

    /**
     * The retry button in the error layout calls initData with the current url and page. After a
     * failed load-more, page is already incremented, so the retry asks for that same page.
     */
    private void initOnClick() {
        mBinding.include.btnOk.setOnClickListener(view -> {
            initData();
        });
        mBinding.refresh.setEnableLoadMore(true);
        mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(context));
        mBinding.refresh.setRefreshFooter(new CustomRefreshFooter(context));
        mBinding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A View can have only one parent, so lliner is removed from lineTop1 before it is
                // added to lineTop2; adding it while it is still attached would throw.
                if (mBinding.lliner.getParent() != mBinding.lineTop2) {
                    mBinding.lineTop1.removeView(mBinding.lliner);
                    mBinding.lineTop2.addView(mBinding.lliner);
                }
                // A refresh starts again from page 1 and replaces the list rather than appending.
                flag = false;
                page = 1;
                initData();
            }
        });
        mBinding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request, and flag makes onSuccess append the
                // new items.
                flag = true;
                page++;
                initData();
            }
        });

        mBinding.tvcommon.setOnClickListener(view -> {
            nav_id = "0";
            setUpdate("0");
        });
        mBinding.llPrice.setOnClickListener(view -> {
            if (nav_id.equals("1")) {
                nav_id = "2";
                setUpdate("2");
            } else {
                nav_id = "1";
                setUpdate("1");
            }

        });
        mBinding.llClick.setOnClickListener(view -> {

            if (nav_id.equals("3")) {
                nav_id = "4";
                setUpdate("4");
            } else {
                nav_id = "3";
                setUpdate("3");
            }
        });
        mBinding.llNews.setOnClickListener(view -> {
            if (nav_id.equals("5")) {
                nav_id = "6";
                setUpdate("6");
            } else {
                nav_id = "5";
                setUpdate("5");
            }
        });
        // Both branches only flip fullgrid and post message 3, which swaps the adapter and layout
        // manager without a new fetch.
        mBinding.llgrid.setOnClickListener(view -> {
            if (fullgrid) {
                fullgrid = false;
                handler.sendEmptyMessage(3);
            } else {
                fullgrid = true;
                handler.sendEmptyMessage(3);
            }
        });


    }

    /**
     * Example: if url ends in "&page=", page 1 gives "...&page=1". A later call with page 2 cuts
     * url back to just after the last "=", giving "...&page=", and then appends 2. This works
     * because Uri.encode turns any "=" in the title into %3D.
     */
    private void initData() {
        showDialog();
        if (url.substring(url.length() - 1).equals("=")) {
            url +=page ;
        } else {
            String oldUrl = url.substring(0, url.lastIndexOf("=") + 1);
            url = oldUrl +page ;
        }
        HHttp.HGet(url, 0, this);
    }

    /**
     * 数据加载完成后立即调用
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Message 1 builds fresh adapters around the newly assigned listBean and applies the
        // current layout mode. Message 2 only notifies the existing adapters. Message 3 reapplies
        // the mode and shows loadend when a first-page fetch came back empty.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideDialog();
            if (msg.what == 1) {
                mBinding.loadend.setVisibility(View.GONE);
                mBinding.ivCarousel.setVisibility(View.GONE);
                productAdapter = new ProductAdapter(context, listBean);
                linerAdapter = new SecondaryClassifyListAdapter(context, listBean);
                fullyGridLayoutManager = new FullyGridLayoutManager(context, 2);
                if (fullgrid) {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvProduct.setAdapter(productAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                } else {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvProduct.setAdapter(linerAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }
            } else if (msg.what == 2) {
                if (productAdapter != null) {
                    productAdapter.notifyDataSetChanged();
                }
                if (linerAdapter != null) {
                    linerAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == 3) {
                if (!flag && listBean.size() == 0) {
                    mBinding.loadend.setVisibility(View.VISIBLE);
                }
                if (fullgrid) {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvProduct.setAdapter(productAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                } else {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvProduct.setAdapter(linerAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }

            }
            // Item clicks are attached only to the linear adapter, and only when the last reply
            // contained products.
            if (productEntity.getList().getProduct_list().size() > 0) {
                ProductItemOnclick();
            }

            hideDialog();
            // Both finish calls run for every message, so whichever animation is active stops.
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishLoadMore();

        }
    };

    /**
     * 列表线性点击事件
     */
    private void ProductItemOnclick() {
        // The position indexes into listBean, so it matches whatever list the adapter was last
        // notified about.
        if (linerAdapter != null) {
            linerAdapter.setOnItemClickLitener(new SecondaryClassifyListAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listBean.get(position).getProduct_id());
                    HComm.StartActivity(context, ActivityProductDetail.class, bundle);
                }
            });
        }
    }

    /**
     * 搜索商品
     */
    public void search(String title) {
        // A search restarts paging from page 1 and replaces the list.
        flag = false;
        page = 1;
        // The encoded title argument is kept in the title field and goes into the url.
        this.title = Uri.encode(title);
        // This rebuilt url has no nav_id parameter.
        url = Constant.getAppId(context) + "/goods/index?category_id=" + cid
                + "&title=" + this.title
                + "&company_id=" + company_id + "&page=";
        // The list is cleared and the adapters are notified before the request, so old results
        // disappear while the search is loading.
        listBean.clear();
        handler.sendEmptyMessage(2);
        initData();


    }

    @Override
    public void onSuccess(String info, int types) {
        // The refresh animations are stopped as soon as any reply arrives, and the error layout is
        // hidden before parsing.
        showDialog();
        mBinding.include.layout.setVisibility(View.GONE);
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        try {
            JSONObject jsonObject = new JSONObject(info);
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                Gson gson = GsonUtil.gson();
                productEntity = gson.fromJson(info, ProductEntity.class);
                // An empty page turns off load-more. On a fresh fetch it also clears the list, so
                // message 3 can show loadend; during load-more the items already shown are kept.
                if (productEntity.getList().getProduct_list().size() == 0) {
                    if (!flag) {
                        listBean.clear();
                    }
                    mBinding.refresh.setEnableLoadMore(false);
                    handler.sendEmptyMessage(3);
                } else {
                    mBinding.refresh.setEnableLoadMore(true);
                    if (flag) {
                        listBean.addAll(productEntity.getList().getProduct_list());
                        handler.sendEmptyMessage(2);
                    } else {
                        // The list reference itself is replaced, so message 1 must create new
                        // adapters instead of only notifying the old ones.
                        listBean = productEntity.getList().getProduct_list();
                        handler.sendEmptyMessage(1);
                    }
                }

            } else {
                // A non-success code hides the dialog and shows the server hint, and no handler
                // message is sent.
                hideDialog();
                HToast(jsonObject.getString("hint"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            hideDialog();
            // A reply that cannot be parsed as JSON shows the error layout, the same as onFail.
            mBinding.include.layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(int errCode, String info) {
        hideDialog();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        // The error layout is shown with its retry button; listBean and the adapters are left as
        // they were.
        mBinding.include.layout.setVisibility(View.VISIBLE);

    }

    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
            // The position is passed through together with the list field to
            // CommonUntil.ivCarousel.
            CommonUntil.ivCarousel(context, list, postion);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            HImageLoad.getImage(mContext, imageView, imageURL);
        }
    };


    //排序选择
    private void setUpdate(String nav_id) {
        // All four labels are reset to black and the three arrows to the neutral icon, so only the
        // selected sort ends up highlighted.
        mBinding.tvcommon.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.black));
        mBinding.tvprice.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.black));
        mBinding.tvclick.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.black));
        mBinding.tvnews.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.black));
        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));

        // Any nav_id outside "0" to "6" leaves every control in its reset state but is still sent
        // in the url.
        switch (nav_id) {
            case "0":
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.app_btn));
                break;
            case "1":
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                break;
            case "2":
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
            case "3":
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                break;
            case "4":
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
            case "5":
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                break;
            case "6":
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
        }
        // The new sort order is placed in the url, and flag and page are reset so the first page
        // replaces the current list.
        url = Constant.getAppId(context) + "/goods/index?title=" + title + "&nav_id=" + nav_id
                + "&category_id=" + cid
                + "&company_id=" + company_id + "&page=";
        flag = false;
        page = 1;
        initData();

    }

}
