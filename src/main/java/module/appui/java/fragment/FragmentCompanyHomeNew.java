/*
 * Shows a company's home page as a paged list with a carousel header, fetched for the company id
 * given in the arguments. A refresh resets page to 1 and rebuilds the adapter and header from the
 * response. A load-more increments page and appends sections only while the list still ends in a
 * "page" section and the new first section has data; otherwise it turns off further loading. The
 * fragment is its own HttpRequest callback, so onSuccess and onFail handle every request.
 */
package module.appui.java.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.appui.java.adapter.CompanyHomeNewAdapter;
import module.appui.java.entitys.CompanyHomeEntity;
import module.appui.java.view.CommonUntil;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.CompanyHomeNewCarouselBinding;
import org.obvaren.nsf.databinding.FragmentCompanyHomeNewBinding;

public class FragmentCompanyHomeNew extends BaseCompanyFragment<FragmentCompanyHomeNewBinding> implements HttpRequest, OnBannerClickListener {

    private CompanyHomeEntity mEntity = null;
    private CompanyHomeNewAdapter mAdapter = null;

    private List<CompanyHomeEntity.ListBean.SectionBean> mList = new ArrayList<>();
    private int page = 1;
    private String id = "";

    private CompanyHomeNewCarouselBinding mHeadBinding = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_home_new;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getArguments().getString("id");

        initView();

        // autoRefresh fires onRefresh, so the first load also goes through the page-1 path that
        // builds the adapter.
        mBinding.refresh.autoRefresh();
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));

        mBinding.refresh.setEnableLoadMore(true);
        mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(context));
        mBinding.refresh.setRefreshFooter(new CustomRefreshFooter(context));

        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request is sent; onFail steps it back if the
                // request fails.
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enables load-more in case an earlier end-of-data response turned it off.
                mBinding.refresh.setEnableLoadMore(true);
                page = 1;
                initData();
            }
        });
    }

    private void initData() {
        // Type 0 tags the reply so onSuccess knows to parse it. For example, the second page ends
        // in "&page=2".
        HHttp.HGet(Constant.getAppId(context) + "/companys/home_page?company_id=" + id + "&page=" + page, 0, this);

    }

    private void getData() {
        // The adapter holds this same list object, so sections that load-more appends later show
        // without a new adapter.
        mList = mEntity.getList().getSection();
        mAdapter = new CompanyHomeNewAdapter(context, mList, null);
        // Each refresh inflates a new header and points mHeadBinding at it, so initCarousel fills
        // the header actually attached.
        mAdapter.addHeaderView(getHadeView());
        mBinding.rvView.setAdapter(mAdapter);

        initCarousel();
    }

    private void initCarousel() {
        // The banner is hidden when the response has no carousel entries, though the empty list is
        // still passed on below.
        if (mEntity.getList().getCarousel().size() > 0) {
            mHeadBinding.banner.setVisibility(View.VISIBLE);
        } else {
            mHeadBinding.banner.setVisibility(View.GONE);
        }

        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("data_id", mEntity.getList().getCarousel().get(i).getId());
            // href_type is always sent empty; only the id, image and href_model come from the
            // response.
            map.put("href_type", "");
            map.put("img", mEntity.getList().getCarousel().get(i).getImg());
            map.put("href_model", mEntity.getList().getCarousel().get(i).getHref_model());
            list.add(map);
        }

        CommonUntil.CommonCarouse(context, mHeadBinding.banner, list);
    }

    private View getHadeView() {
        View view = View.inflate(context, R.layout.company_home_new_carousel, null);
        mHeadBinding = DataBindingUtil.bind(view);

        return view;
    }

    @Override
    public void OnBannerClick(int position) {
        //轮播点击
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports that it cannot scroll while the binding has no scroll view, so the host falls
        // back to its own scrolling.
        return mBinding.scrollView != null && mBinding.scrollView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (mBinding.scrollView != null) {
            mBinding.scrollView.smoothScrollBy(0, y);
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        // Both indicators are stopped on every reply, since the callback cannot tell a refresh
        // from a load-more.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();

        if (type == 0) {
            mEntity = GsonUtil.gson().fromJson(data, CompanyHomeEntity.class);

            // Page 1 means refresh, so the whole list and header are rebuilt rather than appended.
            if (page == 1) {
                getData();
            } else {
                //加载更多
                if (mList.size() > 0) {
                    // A last section of type "page" marks a list that can grow. For example, if
                    // page 2 returns a first section with zero section_datas, loading stops; with
                    // data, all new sections are appended.
                    if (mList.get(mList.size() - 1).getSection_type().equals("page")) {
                        if (mEntity.getList().getSection().get(0).getSection_datas().size() > 0) {
                            mList.addAll(mEntity.getList().getSection());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mBinding.refresh.setEnableLoadMore(false);
                        }
                    } else {
                        // The list no longer ends in a "page" section, so there is nothing left to
                        // page through.
                        mBinding.refresh.setEnableLoadMore(false);
                    }
                } else {
                    // An empty list has no last section to check, so loading is turned off.
                    mBinding.refresh.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // Stops both the refresh and load-more indicators; a failed load-more steps page back to the
        // value it had before the request.
        if (page > 1) {
            page--;
        }
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
    }
}
