/*
 * One tab of the shifu management screen. It shows a paged list from "api/service/collect_list",
 * filtered by the tab's type argument and by a region string built from saved preferences.
 * BaseLoadMoreFragment owns the paging state (mCurPage, mData, mAdapter); this class supplies the
 * adapter, list, refresh layout and the request. requestData is called on first lazy display, on
 * refresh and on load-more. The parsed list is handed to the base class's onSuccess(List)
 * overload, and onFail rolls mCurPage back after a failed later page.
 */
package obvalin.java.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.base.BaseLoadMoreFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxSPTool;

import obvalin.java.adapter.ShifuListManageItemAdapter;
import obvalin.java.entitys.ShifuManageEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentShifuManageItemBinding;

@NBSInstrumented
public class FragmentShifuManageItem extends BaseLoadMoreFragment<FragmentShifuManageItemBinding, ShifuManageEntity.ListBean.CollectListBean> implements HttpRequest {
    private ShifuManageEntity mEntity;
    /**
     * "1" or "2", read from the arguments FragmentShifuManage attaches.
     */
    private String type = "";
    /**
     * Joined province, city and area from preferences, sent as-is in the query.
     */
    private String regions = "";
    private String regions_id = "";
    private String nav = "1";
    private String provinceid = "";
    private String province = "";
    private String cityid = "";
    private String city = "";
    private String countryid = "";
    private String country = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shifu_manage_item;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initView();

    }

    @Override
    protected BaseQuickAdapter<ShifuManageEntity.ListBean.CollectListBean, BaseViewHolder> getAdapter() {
        // The adapter is bound to the base class's mData list, so the base class's changes to
        // mData show up in this list.
        return new ShifuListManageItemAdapter(R.layout.shifu_list_item, mData);
    }

    @Override
    protected boolean canScrollVertical(int direction) {
        // Reports scrollable while the list can scroll that way or while a load is in progress.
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

    /**
     * Refresh and load-more both just call requestData; the page sent is whatever mCurPage holds
     * at that moment.
     */
    @Override
    public void onRefreshing() {
        requestData();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    private void initView() {
        // Swipe-back is turned off for this fragment, which sits as a page inside the pager.
        setSwipeBackEnable(false);
        // Requires arguments to be set; FragmentShifuManage always attaches a bundle with "type".
        type = getArguments().getString("type", "");
        province = RxSPTool.getString(mContext, "province");
        city = RxSPTool.getString(mContext, "city");
        country = RxSPTool.getString(mContext, "area");
        // Example: province "P", city "C", area "A" gives regions "P,C,A".
        regions = province + "," + city + "," + country;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mCurPage = 1;
        requestData();
    }


    public void requestData() {
        // All values are concatenated unencoded into the query string; regions_id is sent as it
        // stands.
        HHttp.HGet("api/service/collect_list?type=" + type + "&regions=" + regions + "&regions_id=" + regions_id + "&page=" + mCurPage + "&token=" + HUserTool.getToken(mContext), 0, this);
    }


    /**
     * The parameter type shadows the field type, so the tab's filter is not visible in this
     * method.
     */
    @Override
    public void onSuccess(String data, int type) {
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                mEntity = GsonUtil.gson().fromJson(data, ShifuManageEntity.class);
                // Passes the list to the base class's onSuccess(List) overload, not to this
                // callback.
                onSuccess(mEntity.getList().getCollect_list());
            } else {
                HToast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
        // Undoes the page step of a failed load-more so a retry asks for the same page.
        if (mCurPage > 1)
            mCurPage--;
        HToast(getString(R.string.net_error));

    }

}
