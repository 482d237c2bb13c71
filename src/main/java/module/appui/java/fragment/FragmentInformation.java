/*
 * Shows the news of one category: it reads the category id from its arguments, loads pages from
 * api/news/index, and fills a carousel banner and a RecyclerView inside a pull-to-refresh layout.
 * Pull-to-refresh sets page to 1 and load-more raises it by one, and both then call initData.
 * onSuccess either replaces the list and rebuilds the adapter (page 1) or appends to the shared
 * list (later pages). Failures move page back one step. onResume and getData both restart from
 * page 1 through autoRefresh, whose onRefresh listener sends the request, so id must be read in
 * onViewCreated before the fragment resumes.
 */
package module.appui.java.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.appui.java.activity.ActivityInformationsDetails;
import module.appui.java.adapter.InformationAdapter;
import module.appui.java.entitys.InformationEntity;
import module.appui.java.view.CommonUntil;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentFragmentInformationBinding;

public class FragmentInformation extends BaseFragment<FragmentFragmentInformationBinding> implements HttpRequest {
  /**
   * Category id sent as category_id; it stays empty until onViewCreated reads the "id" argument.
   */
  private String id = "";
  /**
   * 1-based page number; it is raised before a load-more request and lowered again on failure, so
   * it always names the last page asked for.
   */
  private int page = 1;
  private InformationEntity mEntity = new InformationEntity();
  private InformationAdapter mAdapter = null;
  /**
   * Backing list of the adapter and of the click handler; on page 1 it is replaced by the
   * response's list rather than cleared and refilled.
   */
  private List<InformationEntity.ListBean.NewslistBean> list = new ArrayList<>();

  //創建fragment實例
  public static Fragment FragmentInformation(Bundle bundle) {
    Fragment fragment = new FragmentInformation();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_fragment_information;
  }


  @Override
  protected void init(Bundle savedInstanceState) {
    setSwipeBackEnable(false);
    initRefresh();
  }


  /**
   * 初始化smartRefreshLayout控件
   */
  private void initRefresh() {
    //是否允许加载
    mBinding.refresh.setEnableLoadMore(true);
    //设置自定义 Header
    mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(mContext));
    //设置自定义 Footer
    mBinding.refresh.setRefreshFooter(new CustomRefreshFooter(mContext));
    mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载时page+1
        page += 1;
        // Example: page 2 becomes 3 and page 3 is requested; if that fails, finishFailed or onFail
        // sets it back to 2.
        initData();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新时page赋值
        page = 1;
        initData();
      }
    });
  }

  private void initClick() {
    mAdapter.setOnItemClickLitener(new InformationAdapter.OnItemClickLitener() {
      @Override
      public void OnItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the same list object the adapter was built with, because
        // initRecyclerView runs after list is reassigned.
        bundle.putString("id", list.get(position).getId());
        HComm.startActivity(mContext, ActivityInformationsDetails.class, bundle);
      }

      @Override
      public void OnItemLongClick(View view, int position) {

      }
    });
  }

  private void initData() {
    // The tag 0 is returned as type to onSuccess and onFail, which do not read it.
    HHttp.HGet("api/news/index?" + "page=" + page + "&category_id=" + id + "&token=" + HUserTool.getToken(mContext),
        0, this);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    /*获取传入的分类 id*/
    id = getArguments().getString("id");
  }

  //初始化轮播图
  private void initCycles() {
    ArrayList<Map<String, String>> list = new ArrayList<>();
    List<String> title = new ArrayList<>();
    // Each carousel item becomes a map with keys data_id, href_type, img (thumbnail), href_model
    // and href (url), and its name goes to the titles list at the same index. The local list hides
    // the field of the same name.
    for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
      Map<String, String> map = new HashMap<>();
      map.put("data_id", mEntity.getList().getCarousel().get(i).getData_id());
      map.put("href_type", mEntity.getList().getCarousel().get(i).getHref_type());
      map.put("img", mEntity.getList().getCarousel().get(i).getThumbnail());
      map.put("href_model", mEntity.getList().getCarousel().get(i).getHref_model());
      map.put("href", mEntity.getList().getCarousel().get(i).getUrl());
      list.add(map);
      title.add(mEntity.getList().getCarousel().get(i).getName());
    }
    mBinding.banner.setBannerTitles(title);
    mBinding.banner.setBannerStyle(3);
    CommonUntil.CommonCarouse1(mContext, mBinding.banner, list);
  }


  /**
   * 初始化recyclerView
   */
  private void initRecyclerView() {
    mAdapter = new InformationAdapter(mContext, list);
    mBinding.recyclerview.setAdapter(mAdapter);
    mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    // Nested scrolling is turned off on the RecyclerView so that it does not handle nested scroll
    // events itself.
    mBinding.recyclerview.setNestedScrollingEnabled(false);
    initClick();
  }

  //页面恢复时从第一页重新刷新
  @Override
  public void onResume() {
    super.onResume();
    page = 1;
    // autoRefresh calls onRefresh, which sets page to 1 again and calls initData.
    mBinding.refresh.autoRefresh();
  }

  public void getData() {
    // The dialog shown here is hidden in onSuccess or onFail.
    showDialog();
    page = 1;
    mBinding.refresh.autoRefresh();
  }

  @Override
  public void onSuccess(String s, int type) {
    hideDialog();
    try {
      JSONObject jsonObject = new JSONObject(s);
      int code = jsonObject.getInt("code");
      // Only code 40000 counts as success; any other code shows the server's "hint" text and
      // undoes the page step.
      if (code == 40000) {
        mEntity = GsonUtil.gson().fromJson(s, InformationEntity.class);
        // An empty page turns off load-more. On page 1 it also empties the list; on a later page
        // the items already loaded stay.
        if (mEntity.getList().getNewslist().size() == 0) {
          mBinding.refresh.setEnableLoadMore(false);
          initCycles();
          //结束刷新
          mBinding.refresh.finishRefresh();
          //结束加载更多
          mBinding.refresh.finishLoadMore();
          if (page == 1) {
            list.clear();
          }
          if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
          }
        } else {
          mBinding.refresh.setEnableLoadMore(true);
          // Later pages append to the list the adapter already holds, so notifyDataSetChanged is
          // enough; the adapter exists because page 1 has loaded before.
          if (page > 1) {
            list.addAll(mEntity.getList().getNewslist());
            //结束刷新
            mBinding.refresh.finishRefresh();
            //结束加载更多
            mBinding.refresh.finishLoadMore();
            //刷新recycleView
            mAdapter.notifyDataSetChanged();
          } else {
            // On page 1 the list reference is replaced, so the adapter is rebuilt around the new
            // list and the click listener is attached again.
            list = mEntity.getList().getNewslist();
            initCycles();
            initRecyclerView();
            //结束刷新
            mBinding.refresh.finishRefresh();
            //结束加载更多
            mBinding.refresh.finishLoadMore();
          }
        }
      } else {
        HToast(jsonObject.getString("hint"));
        finishFailed();
      }
    } catch (JSONException e) {
      e.printStackTrace();
      finishFailed();
    }
  }

  /**
   * Lowers page only above 1, so a failed first page leaves it at 1 and the next load-more asks
   * for the same page again.
   */
  private void finishFailed() {
    if (page > 1) {
      page -= 1;
    }
    mBinding.refresh.finishRefresh();
    mBinding.refresh.finishLoadMore();
  }

  @Override
  public void onFail(int errCode, String errMsg) {
    hideDialog();
    if (page > 1) {
      page -= 1;
    }
    //结束刷新
    mBinding.refresh.finishRefresh();
    //结束加载更多
    mBinding.refresh.finishLoadMore();
  }
}
