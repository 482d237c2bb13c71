/*
 * Shows a paged list of orders whose status filter comes from the "id" argument, fetched from the
 * order index endpoint. A page-1 request runs on lazy init, on pull-to-refresh, and when the
 * adapter asks for a reload through refreshData. Load-more asks for the next page. Each response
 * lands in onSuccess, which rebuilds the adapter for page 1 or appends rows for later pages, and
 * both callbacks stop the refresh header and footer. The shared page counter is what tells
 * onSuccess and onFail which kind of request just finished.
 */
package module.store.java.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.evneren.hcomm.base.BaseLazyFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import module.store.java.adapter.OrderAdapter;
import module.store.java.entity.OrderEntity;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentFragmentOrderBinding;

/**
 * 订单模块-订单
 */
@NBSInstrumented
public class FragmentOrder extends BaseLazyFragment<FragmentFragmentOrderBinding> implements HttpRequest, OrderAdapter.RefreshData {

    private FragmentFragmentOrderBinding binding = null;
    /**
     * Page number of the request in flight. Values above 1 mean a load-more, which onSuccess
     * appends and onFail rolls back.
     */
    private int page = 1;
    private String id;
    private OrderEntity orderEntity = new OrderEntity();
    /**
     * Rows shown in the list. Replaced by the parsed list on page 1 and extended on later pages.
     */
    private List<OrderEntity.ListBean.OrderListBean> list = new ArrayList<>();
    private OrderAdapter adapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fragment_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onLazyInit() {
        super.onLazyInit();
        //加载数据
        page = 1;
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getArguments() != null) {
            // initData reads id at request time, so the status filter sent is the value stored by
            // the latest call that arrived while visible with arguments.
            id = getArguments().getString("id");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initClick and onSuccess both work through binding, so it is set from mBinding before the
        // refresh listeners are attached.
        binding = mBinding;
        initClick();
    }

    private void initData() {
        HHttp.HGet(Constant.getAppId(mContext) + "/order/index?token=" + HUserTool.getToken(mContext)
                + "&page=" + page + "&status=" + id, 0, this);
    }

    private void initClick() {
        binding.refresh.setEnableLoadMore(true);
        binding.refresh.setRefreshHeader(new CustomRefreshHeader(mContext));
        binding.refresh.setRefreshFooter(new CustomRefreshFooter(mContext));
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // An earlier end-of-data page may have turned load-more off, so a refresh turns it
                // back on before reloading page 1.
                binding.refresh.setEnableLoadMore(true);
                page = 1;
                initData();
            }
        });
    }

    /**
     * 取消订单或者确认收货需要刷新数据
     */
    @Override
    public void refreshData() {
        page = 1;
        // The dialog shown here is closed by hideDialog in onSuccess or onFail.
        showDialog();
        initData();
    }

    @Override
    public void onSuccess(String s, int type) {
        hideDialog();
        Gson gson = GsonUtil.gson();
        orderEntity = gson.fromJson(s, OrderEntity.class);
        // Load-more result: an empty page adds the end footer and stops further load-more;
        // otherwise the new rows are appended and the adapter is notified.
        if (page > 1) {
            if (orderEntity.getList().getOrder_list().size() == 0) { //没有数据
                View foot = View.inflate(mContext, R.layout.item_foot_load_ok, null);
                adapter.addFooterView(foot);
                binding.refresh.setEnableLoadMore(false);
            } else {
                list.addAll(orderEntity.getList().getOrder_list());
                adapter.notifyDataSetChanged();
            }
        } else {
            list = orderEntity.getList().getOrder_list();
            adapter = new OrderAdapter(mContext, list, id);
            adapter.removeAllFooterView();
            adapter.setRefreshData(this);
            binding.rvorder.setLayoutManager(new LinearLayoutManager(mContext));
            binding.rvorder.setAdapter(adapter);
            // Fewer than 10 rows on page 1 ends paging. For example, 0 rows shows the no-data
            // footer, 7 rows shows the load-ok footer, and 10 rows leaves load-more on with no
            // footer.
            if (list.size() < 10) {
                mBinding.refresh.setEnableLoadMore(false);
                View foot;
                if (list.size() == 0) {
                    foot = View.inflate(mContext, R.layout.item_foot_nodata, null);
                } else {
                    foot = View.inflate(mContext, R.layout.item_foot_load_ok, null);
                }
                adapter.addFooterView(foot);
            }
        }
        // Both indicators are finished because the same callback serves refresh and load-more
        // requests.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // On failure the list is left unchanged and a load-more's page step is undone; the dialog
        // and indicators are stopped.
        hideDialog();
        // For example, a failed request for page 3 sets page back to 2, so the next load-more asks
        // for page 3 again.
        if (page > 1) {
            page--;
        }
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }
}
