/*
 * Shows the home screen: a pull-to-refresh list filled from the api/index/index request, a
 * location label updated from HGLocEvent posts, and a search bar that opens FragmentSearch.
 * initView builds the adapter and subscribes to EventBus before initData sends the first request,
 * because the response handler writes into mAdapter. Each pull-down sends the same request again,
 * and onSuccess or onFail closes the refresh header. The EventBus subscription lasts from initView
 * until onDestroy.
 */
package obvalin.java.home;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import obvalin.java.adapter.HomeNewAdapter;
import obvalin.java.entitys.HGLocEvent;
import obvalin.java.entitys.HomeNewEntity;
import obvalin.java.fabu.FragmentSearch;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentHome1Binding;

public class FragmentHome extends BaseFragment<FragmentHome1Binding> implements HttpRequest {


    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mReceiver;
    /**
     * Starts as a constructed instance and is replaced as a whole by each successful response.
     */
    private HomeNewEntity mEntity = new HomeNewEntity();
    /**
     * Created in initView with null data; onSuccess swaps its contents through setNewData.
     */
    private HomeNewAdapter mAdapter = null;
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home1;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Order matters: initData's response handler uses mAdapter, which initView creates.
        initView();
        initData();
        initClick();

    }

    private void initClick() {
        mBinding.llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new instance is pushed on each tap; mContext must be a SupportActivity or the
                // cast throws ClassCastException.
                FragmentSearch mFragment = new FragmentSearch();
                ((SupportActivity) mContext).start(mFragment);
            }
        });
    }

    private void initView() {
        EventBus.getDefault().register(this);
        setSwipeBackEnable(false);

        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        mAdapter = new HomeNewAdapter(null);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvView.setAdapter(mAdapter);
        // Only pull-down refresh is enabled, which is why onLoadMore below is empty.
        mBinding.refresh.setEnableLoadMore(false);
        mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(mContext));
        mBinding.refresh.setRefreshFooter(new CustomRefreshFooter(mContext));
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reissues the same unpaged request, and its result replaces the whole
                // list.
                initData();
            }
        });


    }


    /**
     * Delivered on the main thread, so the label can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initLoc(HGLocEvent event) {
        String mCityName = event.getCity();
        // Every "市" is removed, so "杭州市" is shown as "杭州"; names without it are shown unchanged.
        if (mCityName.contains("市")) {
            mBinding.tvLoc.setText(mCityName.replace("市", ""));
        } else {
            mBinding.tvLoc.setText(mCityName);
        }
    }


    @Override
    public void onStop() {
        super.onStop();

    }


    public void initData() {
        // Request type 0; the reply comes back through onSuccess or onFail on this fragment.
        HHttp.HGet("api/index/index?token=" + HUserTool.getToken(mContext), 0, this);
    }


    @Override
    public void onSuccess(String data, int type) {
        // Closed before parsing so the header stops spinning even when the JSON is malformed.
        mBinding.refresh.finishRefresh();
        try {
            JSONObject js = new JSONObject(data);
            // The body is parsed twice: first as a JSONObject just to read the code string, then
            // with Gson into the full entity.
            if (js.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                mEntity = GsonUtil.gson().fromJson(data, HomeNewEntity.class);
                // The section list replaces the adapter's data rather than being appended to it.
                mAdapter.setNewData(mEntity.getList().getSection());
            } else {
                HToast(js.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    @Override
    public void onFail(int errCode, String errMsg) {
        mBinding.refresh.finishRefresh();
        // errCode and errMsg are ignored; the user always sees the same network-error string.
        HToast(getString(R.string.net_error));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);

    }


}
