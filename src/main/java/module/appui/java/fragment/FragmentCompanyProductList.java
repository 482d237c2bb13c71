/*
 * Shows one company's products in a paged list that can be sorted and switched between a
 * two-column grid and a single-column list. Taps on the sort bar rebuild the request url with a
 * nav_id, reset page to 1 and call initData, which fetches that page and forwards only the newest
 * response to onSuccess or onFail. onSuccess parses the response into productEntity and listBean,
 * then posts a message to handler, which builds or refreshes the two adapters and attaches the one
 * that matches fullgrid. The url, page counter, listBean and both adapters are shared by all these
 * steps, and init must set url before any request runs.
 */
package module.appui.java.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.view.FullyGridLayoutManager;
import com.evneren.hcomm.view.FullyLinearLayoutManager;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.view.CommonUntil;
import module.store.java.activity.ActivityProductDetail;
import module.store.java.adapter.ProductAdapter;
import module.store.java.adapter.SecondaryClassifyListAdapter;
import module.store.java.entity.ProductEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentCompanyProductlistBinding;

@NBSInstrumented
public class FragmentCompanyProductList extends BaseCompanyFragment<FragmentCompanyProductlistBinding> implements HttpRequest{
    /**
     * Holds the last parsed response; the handler reads its product list after each message to
     * decide whether to attach item clicks.
     */
    private  ProductEntity productEntity=new ProductEntity();
    private ProductAdapter productAdapter;
    private FullyGridLayoutManager fullyGridLayoutManager;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    /**
     * Backing list for both adapters: page 1 replaces this reference and later pages append to it.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();
    private int page=1;

    private boolean fullgrid=true;
    private String title="";
    private String companyID="";
    private String url="";
    private SecondaryClassifyListAdapter linerAdapter;
    private String identification="";
    /**
     * Each sort toggle is "0" or "1" and picks which of its two nav_id values the next tap sends;
     * tapping another sort resets it to "0".
     */
    private String tprice="0";
    private String tclick="0";
    private String tnews="0";
    /**
     * Incremented by every request, so a callback can tell whether a newer request has started
     * since it was sent.
     */
    private int requestId=0;
    /**
     * Message 1 builds fresh adapters around listBean and attaches one, 2 notifies both adapters
     * of appended items, and 3 only reattaches the current adapters for the current fullgrid mode.
     * The no-argument Handler runs these on the looper of the thread that creates the fragment.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                // New adapters are needed here because listBean was just replaced with a new list
                // object, and the old adapters still hold the previous one.
                productAdapter=new ProductAdapter(context,listBean);
                linerAdapter=new SecondaryClassifyListAdapter(context,listBean);
                if (fullgrid==true){
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvProduct.setAdapter(productAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }else{
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvProduct.setAdapter(linerAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }
            }else if (msg.what==2){
                productAdapter.notifyDataSetChanged();
                linerAdapter.notifyDataSetChanged();
            }else if (msg.what==3){
                if (fullgrid==true){
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvProduct.setAdapter(productAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }else{
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvProduct.setAdapter(linerAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }
            }
            // Item clicks are wired only when the last response had products, and only on the
            // linear adapter.
            if (productEntity.getList().getProduct_list().size()>0){
                ProductItemOnclick();
            }
            // Ends whichever refresh or load-more animation started the request.
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishLoadMore();
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding= DataBindingUtil.inflate(inflater,R.layout.fragment_company_productlist,container,false);
        return mBinding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolBar();
        // The company id comes from the hosting activity's intent extra "id"; the first url has no
        // title or nav_id and ends in "page=" so initData can append the page.
        companyID=context.getIntent().getStringExtra("id");
        url= Constant.getAppId(context)+"/goods/index?company_id="+companyID+"&page=";
        initView();
        initData();
        initOnClick();
    }

    private void initView() {
        fullyLinearLayoutManager=new FullyLinearLayoutManager(context);
        // Grid mode shows two columns.
        fullyGridLayoutManager=new FullyGridLayoutManager(context,2);
        // Turns off nested scrolling on the product list, so its scroll events are not dispatched
        // to nested-scrolling parents.
        mBinding.rvProduct.setNestedScrollingEnabled(false);
    }

    private void initToolBar() {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.height = CommonUntil.getScreenWidth(context) / 2;
    }

    private void initOnClick() {
        mBinding.refresh.setEnableLoadMore(true);
        mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(context));
        mBinding.refresh.setRefreshFooter(new CustomRefreshFooter(context));
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves to the next page before requesting it; onFail moves back if the
                // request fails.
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with the current url, so the active sort is kept.
                page=1;
                initData();
            }
        });
        mBinding.tvcommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The default sort clears all three toggles and requests nav_id=0 with the current
                // title.
                tprice="0";
                tclick="0";
                tnews="0";
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.tvprice.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.black));
                mBinding.tvclick.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.black));
                mBinding.tvnews.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.black));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                url= Constant.getAppId(context)+"/goods/index?company_id="+companyID+"&title="+title+"&nav_id=0&page=";
                page=1;
                initData();
            }
        });
        //价格
        mBinding.llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tvcommon.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.black));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.tvclick.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.black));
                mBinding.tvnews.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.black));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                tclick="0";
                tnews="0";
                // First tap sends nav_id=1 and sets tprice to "1"; the next tap sends nav_id=2 and
                // sets it back, so taps alternate 1, 2, 1, ... while the other sorts stay
                // untouched.
                switch (tprice){
                    case "0":
                        url= Constant.getAppId(context)+"/goods/index?company_id="+companyID+"&title="+title+"&nav_id=1&page=";
                        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                        tprice="1";
                        break;
                    case "1":
                        url= Constant.getAppId(context)+"/goods/index?company_id="+companyID+"&title="+title+"&nav_id=2&page=";
                        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                        tprice="0";
                        break;
                }

                page=1;
                initData();
            }
        });
        mBinding.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tvcommon.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.black));
                mBinding.tvprice.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.black));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.tvnews.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.black));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                tprice="0";
                tnews="0";
                // Same alternation as the price sort, using nav_id 3 and 4.
                switch (tclick){
                    case "0":
                        url= Constant.getAppId(context)+"/goods/index?company_id="+companyID+"&title="+title+"&nav_id=3&page=";
                        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                        tclick="1";
                        break;
                    case "1":
                        url= Constant.getAppId(context)+"/goods/index?company_id="+companyID+"&title="+title+"&nav_id=4&page=";
                        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                        tclick="0";
                        break;
                }
                page=1;
                initData();
            }
        });
        //新品
        mBinding.llNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tvcommon.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.black));
                mBinding.tvprice.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.black));
                mBinding.tvclick.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.black));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                tprice="0";
                tclick="0";
                // Same alternation as the price sort, using nav_id 5 and 6.
                switch (tnews){
                    case "0":
                        url= Constant.getAppId(context)+"/goods/index?company_id="+companyID+"&title="+title+"&nav_id=5&page=";
                        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                        tnews="1";
                        break;
                    case "1":
                        url= Constant.getAppId(context)+"/goods/index?company_id="+companyID+"&title="+title+"&nav_id=6&page=";
                        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                        tnews="0";
                        break;
                }
                page=1;
                initData();
            }
        });
        //格子切换
        mBinding.llgrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between grid and list and reattaches the existing adapters, so no new
                // request is made.
                if (fullgrid==true){
                    fullgrid=false;
                    handler.sendEmptyMessage(3);
                }else{
                    fullgrid=true;
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    private void initData() {
        // Replaces the page number at the end of the url. For example, "...&page=" with page 1
        // becomes "...&page=1", and on the next call with page 2 everything after the last "=" is
        // cut and "2" is appended, giving "...&page=2".
        if (url.substring(url.length()-1).equals("=")){
            url=url+page;
        }else {
            String oldUrl=url.substring(0,url.lastIndexOf("=")+1);
            url=oldUrl+page;
        }
        // The id is captured per request; if the user sorts again before a reply arrives,
        // requestId moves on and the older reply is dropped in both callbacks.
        final int id=++requestId;
        HHttp.HGet(url,1,new HttpRequest() {
            @Override
            public void onSuccess(String data, int type) {
                if (id==requestId){
                    FragmentCompanyProductList.this.onSuccess(data,type);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (id==requestId){
                    FragmentCompanyProductList.this.onFail(errCode,errMsg);
                }
            }
        });
    }

    private void ProductItemOnclick() {
        if (linerAdapter != null) {
            linerAdapter.setOnItemClickLitener(new SecondaryClassifyListAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle=new Bundle();
                    // The position indexes listBean, the same list the adapters were built with,
                    // and its product id is passed to the detail screen under "id".
                    bundle.putString("id",listBean.get(position).getProduct_id());
                    StartActivity(ActivityProductDetail.class,bundle);
                }
            });
        }

    }
    /**
     * scrollView可以上下滑动时返回true, 不可以上下滑动时返回false
     */
    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false while the binding has no scrollView.
        return mBinding.scrollView != null && mBinding.scrollView.canScrollVertically(direction);
    }

    /**
     * 让scrollView继续滑动y
     */
    @Override
    public void onFlingOver(int y, long duration) {
        if (mBinding.scrollView != null) {
            mBinding.scrollView.smoothScrollBy(0, y);
        }
    }
    @Override
    public void onSuccess(String data, int type) {
        // Both indicators are stopped at once, whether the reply belongs to a refresh or a
        // load-more.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        JSONObject jsonObject=null;
        try {
                jsonObject=new JSONObject(data);
                // Only a code equal to the success constant is parsed; otherwise the "hint" text
                // is shown, and a missing hint throws a JSONException that is caught and printed
                // below.
                if (  jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)){
                    Gson gson=GsonUtil.gson();
                    productEntity=gson.fromJson(data,ProductEntity.class);
                    // An empty page turns off load-more and leaves listBean as it was, so message
                    // 3 only reattaches the adapters already built.
                    if (productEntity.getList().getProduct_list().size() == 0) {
                        //没有数据
                        mBinding.refresh.setEnableLoadMore(false);
                        handler.sendEmptyMessage(3);
                    }else{
                        mBinding.refresh.setEnableLoadMore(true);
                        // A later page is appended only when adapters exist; if none were built
                        // yet, the page is treated as a first load and new adapters are created.
                        if (page > 1 && productAdapter != null) {
                            listBean.addAll(productEntity.getList().getProduct_list());
                            handler.sendEmptyMessage(2);
                        } else {
                            listBean = productEntity.getList().getProduct_list();
                            handler.sendEmptyMessage(1);

                        }
                    }
                }else{
                    HToast(jsonObject.getString("hint"));
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onFail(int errCode, String errMsg) {
        // Stops the indicators and steps page back so the same page is requested again.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        // A failed first page keeps page at 1 rather than going to 0, and a failed load-more at
        // page 3 sets it back to 2.
        if (page > 1) {
            page--;
        }
    }
}
