/*
 * Shows a paged service-score screen: init wires the list adapter and the pull-to-refresh and
 * load-more handlers, registers for EventBus events, then fetches page 1. Every fetch is a GET
 * that sends the token and the shared page counter. onSuccess parses the reply into mEntity, fills
 * the summary text views, and either replaces or appends list rows depending on the page. A
 * "refresh" HHEvent reloads from page 1, and onFail undoes a load-more's page step. Registration
 * in init is paired with unregistration in onDestroyView.
 */
package shifu.java.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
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

import obvalin.java.entitys.H2Event;
import obvalin.java.entitys.HHEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentComprehensiveBinding;
import org.obvaren.nsf.ui.fragment.web.CommonWebFragment;

import shifu.java.adapter.ServicePointAdapter;
import shifu.java.entity.ServicePointEntity;

public class FragmentComprehensive extends BaseFragment<FragmentComprehensiveBinding> implements HttpRequest {
    private ServicePointAdapter mAdapter;
    /**
     * Page number starting at 1, shared by the refresh, load-more, event and failure paths;
     * initData sends whatever value it holds at call time.
     */
    int page=1;
    /**
     * Holds the most recently parsed response; the rule link reads its web_url from here, so the
     * link follows the last successful load.
     */
    private ServicePointEntity mEntity=new ServicePointEntity();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comprehensive;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTop();
        // Registering is what lets event(HHEvent) receive posts; it is undone in onDestroyView so
        // a destroyed view is not updated.
        EventBus.getDefault().register(this);
        // The adapter starts empty; rows arrive through setNewData or addData in onSuccess.
        mAdapter = new ServicePointAdapter(null);
        mBinding.rvc.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvc.setAdapter(mAdapter);
        mBinding.swipe.setRefreshHeader(new CustomRefreshHeader(mContext));
        mBinding.swipe.setRefreshFooter(new CustomRefreshFooter(mContext));
        mBinding.swipe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
               // The page is raised before the request, e.g. 2 becomes 3 and page 3 is fetched;
               // onFail steps it back if the request fails.
               page++;
               initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess replace the rows instead of appending them.
                page=1;
                initData();
            }
        });
        initData();

        initClick();
    }

    private void initTop() {
        initTopBar(mBinding.top.toolbar, "综合服务分");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    private void initData() {

        // Request type 0 routes the reply to the type 0 branch of onSuccess.
        HHttp.HGet("api/service/comprehensive?token=" + HUserTool.getToken(mContext)+"&page="+page, 0, this);

    }
    private void initClick() {
        mBinding.tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebFragment fg=new CommonWebFragment();
                Bundle bundle=new Bundle();
                // The URL comes from the last parsed mEntity and is passed to the web fragment
                // under the "url" key.
                bundle.putString("url",mEntity.getList().getWeb_url());
                fg.setArguments(bundle);
                start(fg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        hideDialog();
        // Only the "refresh" message triggers a reload from page 1; other HHEvent messages are
        // ignored.
        if (refresh.getMsg().equals("refresh")) {
            page=1;
            initData();

        }

    }
    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        // Both indicators are stopped because the callback cannot tell whether a refresh or a
        // load-more started the request.
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
        JSONObject jsonObject;
        if (type == 0) {
            try {
                jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    Gson gson = GsonUtil.gson();
                    mEntity = gson.fromJson(data, ServicePointEntity.class);
                    mBinding.tvSerCount.setText(mEntity.getList().getService_num()+"次");
                    mBinding.tvFavorableRate.setText(mEntity.getList().getFavorable_rate());
                    mBinding.tvRejectionRate.setText(mEntity.getList().getRejection_rate());
                    mBinding.tv1.setText("服务综合："+mEntity.getList().getService_synthesis());
                    mBinding.tvMoney.setText(mEntity.getList().getService_points()+"分");
                    // Page 1 replaces the adapter's rows and later pages append, e.g. after
                    // refresh page 1 shows 10 rows and page 2 adds its rows below them.
                    if (page==1){
                        mAdapter.setNewData(mEntity.getList().getScore());
                    }else{
                        mAdapter.addData(mEntity.getList().getScore());
                    }

                    // An empty score list marks the end on the adapter, e.g. page 3 returning 0
                    // items calls loadMoreEnd.
                    if (mEntity.getList().getScore().size()==0){
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // initData only sends type 0; this branch toasts the hint and, on success, posts an
        // H2Event addressed to "FragmentUser".
        if (type == 1) {
            try {
                jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.optString("hint"));
                    EventBus.getDefault().post(new H2Event("FragmentUser", ""));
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
        hideDialog();
        // A failed load-more rolls the counter back, e.g. 3 to 2, so the next attempt asks for the
        // same page again; page 1 is never lowered.
        if (page>1){
            page--;
        }
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
    }

}
