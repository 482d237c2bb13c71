/*
 * Shows a paged, pull-to-refresh list fetched from "api/service/master", filtered by category,
 * region text, region ids and nav. The category comes from the fragment arguments in init.
 * HGLocEvent supplies the region names, and H3Event supplies the region ids and nav, all kept in
 * fields that requestData reads. Lazy first display, refresh, load-more and each H3Event call
 * requestData, and replies return through onSuccess and onFail. The fragment stays on the EventBus
 * from init until onDestroyView.
 */
package obvalin.java.shifu;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import obvalin.java.adapter.ShifuListItemAdapter;
import obvalin.java.entitys.H3Event;
import obvalin.java.entitys.HGLocEvent;
import obvalin.java.entitys.MasterEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentShifuItemBinding;

public class FragmentShifuItem extends BaseLoadMoreFragment<FragmentShifuItemBinding, MasterEntity.ListBean.MasterListBean> implements HttpRequest {
    /**
     * Query values sent by requestData; all start empty except nav, which starts at "1".
     */
    private String              cid         = "" ,                            //类别ID
    regions     = "" ,                            //地区
    regions_id  = "" ,                          //地区id
    nav         = "1",
    provinceid  = "" ,                           //省份id
    province    = "",                            //省份
    cityid      = "",                            //城市id
    city        = "",                            //城市
    countryid   = "",                            //区县id
    country     = "";
    private MasterEntity mEntity ;
    public FragmentShifuItem() {
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shifu_item;
    }

    @Override
    protected void init ( Bundle savedInstanceState ) {
        super.init ( savedInstanceState );

        EventBus.getDefault ().register ( this );

        initView();
    }

    @Override
    protected BaseQuickAdapter<MasterEntity.ListBean.MasterListBean, BaseViewHolder> getAdapter () {
        return new ShifuListItemAdapter(R.layout.shifu_list_item, mData);
    }

    @Override
    protected boolean canScrollVertical (int direction) {
        // Counts as scrollable while the adapter is loading more, even when the RecyclerView
        // itself is at its edge.
        return mBinding.list.canScrollVertically (direction) || mAdapter.isLoading ();
    }

    @Override
    protected SmartRefreshLayout getSwipeRefreshLayout () {
        return mBinding.swipe;
    }

    @Override
    protected RecyclerView getRecyclerView () {
        return mBinding.list;
    }

    @Override
    public void onRefreshing () {
        requestData();
    }

    @Override
    public void onLoadMore () {
        requestData();
    }


    private void initView () {
        setSwipeBackEnable(false);
        // getArguments() is dereferenced, so arguments must be set before init; an absent "cid"
        // key gives an empty category.
        cid = getArguments ().getString ( "cid" , "" );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initLoc( HGLocEvent event){
        province = event.getProvince();
        city = event.getCity();
        country = event.getArea();

        // Joined as "province,city,area", e.g. "P,C,A". No request is sent here, so it applies
        // from the next requestData.
        regions = province +","+ city + "," + country;
    }


    @Override
    public void onLazyInitView (@Nullable Bundle savedInstanceState) {
        super.onLazyInitView ( savedInstanceState );

        mCurPage = 1;
        requestData();
    }

    public void requestData(){
        // Values are appended unencoded, e.g. cid "3", empty regions and regions_id, nav "1" and
        // page 1 give "api/service/master?category=3&regions=&nav=1&regions_id=&page=1&token=...".
        // Type 0 comes back in onSuccess.
        HHttp.HGet ("api/service/master?category="+cid+"&regions="+regions+"&nav="+nav+"&regions_id="+regions_id+"&page="+mCurPage+"&token="+ HUserTool.getToken(mContext) , 0 , this);
    }

    /**
     * No threadMode is given, so it runs on the thread that posts the H3Event.
     */
    @Subscribe
    public void refreshData( H3Event event ){
        mBinding.swipe.finishRefresh();

        // Region text is cleared, so from here the filter is the ids, e.g. "11", "1101", "110101"
        // become "11,1101,110101".
        regions ="";

        provinceid = event.getProvince_id();
        cityid = event.getCity_id();
        countryid = event.getArea_id();
        nav = event.getNav();
        regions_id = provinceid+","+cityid+","+countryid;
        mCurPage = 1;
        // A province id of "0" replaces the whole triple with "0"; provinceid must be non-null
        // here.
        if (provinceid.equals("0")) {
            regions_id = "0";
        }

        requestData();
    }
    @Override
    public void onSuccess ( String data , int type ) {
        mBinding.swipe.finishRefresh();

        try {
            JSONObject object = new JSONObject(data);
            String code = object.optString("code");
            if(code.equals(Constant.THE_REQUEST_IS_SUCCESSFUL)){
                mEntity = GsonUtil.gson().fromJson(data ,MasterEntity.class) ;
                onSuccess ( mEntity.getList().getMaster_list() );
            }else{
                HToast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail ( int errCode , String errMsg ) {
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
        // Rolls the page back by one, but never below 1, e.g. 3 becomes 2 and 1 stays 1.
        if (mCurPage > 1) {
            mCurPage--;
        }
        HToast(getString(R.string.net_error));
    }



    @Override
    public void onDestroyView () {
        super.onDestroyView ();

        EventBus.getDefault ().unregister ( this );
    }
}
