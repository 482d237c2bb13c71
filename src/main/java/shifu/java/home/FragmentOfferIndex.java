/*
 * Lists service requests that are waiting for a quote, page by page, and lets the worker quote any
 * row in place. The base load-more fragment drives paging and pull-to-refresh through getAdapter,
 * getRecyclerView, getSwipeRefreshLayout and the onRefreshing and onLoadMore hooks, and each of
 * these paths calls requestData with the current page. A child-view click on a row opens a
 * ShifuBaojiaPopup and posts the quote with tag 11, while tag-0 replies hand the parsed rows to
 * the inherited onSuccess(list). The fragment stays registered on EventBus from onCreate until
 * onDestroyView, so a "refresh" event from here or from the detail page reloads the list.
 */
package shifu.java.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseLoadMoreFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import obvalin.java.entitys.HHEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentOfferIndexBinding;

import shifu.java.activity.ActivityFragment;
import shifu.java.adapter.OfferIndexAdapter;
import shifu.java.entity.OfferIndexEntity;
import shifu.java.view.ShifuBaojiaPopup;

@NBSInstrumented
public class FragmentOfferIndex extends BaseLoadMoreFragment<FragmentOfferIndexBinding, OfferIndexEntity.ListBean.ServiceListBean> implements HttpRequest {
    /**
     * Latest parsed page response, of which only the service list is used.
     */
    private OfferIndexEntity mEntity;
    /**
     * Created in onCreate over the base class's mData, so the adapter and the base paging share
     * one row list; it must exist before init attaches the click listener.
     */
    OfferIndexAdapter mIndexAdapter;
    private String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offer_index;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroyView, and event() receives posts
        // only while the fragment is registered.
        EventBus.getDefault().register(this);
        mIndexAdapter = new OfferIndexAdapter(R.layout.rv_daijiedan_item, mData);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initTopBar(mBinding.top.toolbar, "待报价列表");
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        mIndexAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read from the clicked row at click time, so each quote targets that
                // row's request.
                String id = mIndexAdapter.getItem(position).getId();
                Loger.e("aaa FragmentOfferIndex onItemChildClick line:63  "+id);
                new ShifuBaojiaPopup(mContext, new ShifuBaojiaPopup.PopBJListener() {
                    @Override
                    public void Val(String price, String sm) {
                        if (TextUtils.isEmpty(price)) {
                            HToast("请输入报价");
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("price", price);
                            map.put("remark", sm);
                            map.put("service_id", id);
                            // Uses the same tag 11 as the detail page, so the reply lands in the
                            // tag-11 branch of onSuccess.
                            HHttp.HPost("api/service/offer_add", map, 11, FragmentOfferIndex.this);
                        }
                    }
                }).showPopupWindow();
            }
        });
    }

    public void requestData() {
        // The page number comes from the base class's mCurPage, so refresh and load-more share
        // this one request and differ only in that value.
        HHttp.HGet("api/service/offer_index?page=" + mCurPage + "&token=" + HUserTool.getToken(mContext), 0, this);
    }


    @Override
    protected BaseQuickAdapter<OfferIndexEntity.ListBean.ServiceListBean, BaseViewHolder> getAdapter() {
        return mIndexAdapter;
    }

    @Override
    protected boolean canScrollVertical(int direction) {
        // Reports the list as scrollable while the adapter is loading, even when the list itself
        // cannot scroll further in that direction.
        return mBinding.list.canScrollVertically(direction) || mAdapter.isLoading();
    }

    @Override
    protected SmartRefreshLayout getSwipeRefreshLayout() {
        return mBinding.swipe;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.list;
    }

    @Override
    public void onRefreshing() {
        requestData();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //1.获取页面传值
        // 获取Bundle对象
        Bundle bundle = getArguments();
        // 解析参数
        id = bundle.getString("id", "");
        // The first page is requested here rather than in init.
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // Only the "refresh" message triggers a reload, and other HHEvent messages are ignored.
        if (refresh.getMsg().equals("refresh")) {
            requestData();
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mEntity = GsonUtil.gson().fromJson(data, OfferIndexEntity.class);
                    // Hands only the page's service list to the inherited onSuccess(list).
                    onSuccess(mEntity.getList().getService_list());
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 11) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    // Other registered subscribers receive the refresh, and so does this fragment
                    // through event(); the list is also reloaded directly on the next line.
                    EventBus.getDefault().post(new HHEvent("refresh"));
                    requestData();
                    HToast(jsonObject.optString("hint"));

                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // Both indicators are stopped because the failed call may have come from either
        // pull-to-refresh or load-more.
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
        HToast(getString(R.string.net_error));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing this view also finishes the ActivityFragment instance held in that class's
        // static field, when there is one.
        if (ActivityFragment.mActivityFragment != null) {
            ActivityFragment.mActivityFragment.finish();//关闭父类
        }
        EventBus.getDefault().unregister(this);
    }
}
