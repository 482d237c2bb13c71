/*
 * Shows a pull-to-refresh, paged list of masters for the order whose id comes from the "id"
 * argument, and runs the hiring payment for that order. List loads go out as request type 0, and
 * their replies become SelectMasterEntity rows for the base class. A PayEvent with message "pay"
 * stores the trade number and amount, then sends request type 1, whose reply opens the PayUtils
 * payment flow. A paid result posts HHEvent("refresh") and pops this screen. outTradeNo and
 * guyong_money are shared between the event handler and the type 1 reply, so they must be set
 * before that request goes out.
 */
package obvalin.java.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseLoadMoreFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import obvalin.java.adapter.SelectMasterAdapter;
import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.SelectMasterEntity;

import java.util.List;

import module.appui.java.pay.PayEntity;
import module.appui.java.pay.PayEvent;
import module.appui.java.pay.PayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentSelectMasterBinding;

public class FragmentMasterIndex extends BaseLoadMoreFragment<FragmentSelectMasterBinding, SelectMasterEntity.ListBean.MasterIndexBean> implements HttpRequest {
    private ViewStub vsNoData;
    private String id;
    PayUtils mPayUtils;

    private String outTradeNo;
    private String guyong_money;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_master;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        // Registered here and unregistered in onDestroyView, so the pay events below are handled
        // only while the view exists.
        EventBus.getDefault().register(this);
        vsNoData = mBinding.vsNoData.getViewStub();
        // Read before the first requestData call below, which puts it into the query; the fragment
        // must be created with an arguments Bundle.
        id = getArguments().getString("id");
        initTopBar(mBinding.top.toolbar, "选择师傅");
        // This one PayUtils instance, tagged "guyong", is reused for every payment started from
        // this screen.
        mPayUtils = new PayUtils(mContext, "guyong");
        requestData();
    }

    @Override
    protected BaseQuickAdapter<SelectMasterEntity.ListBean.MasterIndexBean, BaseViewHolder> getAdapter() {
        return new SelectMasterAdapter(R.layout.rv_select_master_item, mData);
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
    protected boolean canScrollVertical(int direction) {
        // Still reports the list as scrollable while the adapter is loading more, even when the
        // list is at its edge.
        return mBinding.list.canScrollVertically(direction) || mAdapter.isLoading();
    }

    public void requestData() {
        // Request type 0 marks a list load in onSuccess; the page sent is whatever mCurPage holds,
        // so refresh and load-more rely on the base class having set it.
        HHttp.HGet("api/service_order/master_index?token=" + HUserTool.getToken(mContext) + "&page=" + mCurPage + "&id=" + id, 0, this);
    }

    public void requestUpdate() {
        // Resets to the first page before loading: after pages 1 to 3 were shown, the next request
        // asks for page=1.
        mCurPage = 1;
        requestData();
    }

    @Override
    public void onSuccess(String data, int type) {
        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // A reply is parsed only when its code matches; the list is then handed to the
                // base class through the onSuccess overload that takes a List.
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    SelectMasterEntity entity = GsonUtil.gson().fromJson(data, SelectMasterEntity.class);
                    onSuccess(entity.getList().getMaster_index());
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                // A malformed reply still stops both the refresh and the load-more indicators.
                e.printStackTrace();
                mBinding.swipe.finishRefresh();
                mBinding.swipe.finishLoadMore();
            }
        } else if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {

                    PayEntity entity = GsonUtil.gson().fromJson(data, PayEntity.class);
                    String wallet_password = entity.getList().getWallet_password();
                    List<PayEntity.ListBean.PaymentListBean> payment_list = entity.getList().getPayment_list();
                    // The amount shown is the money from the PayEvent with a yen sign in front, so
                    // "50" shows as "￥50"; the wallet password and payment methods come from this
                    // reply.
                    mPayUtils.initPay(payment_list, outTradeNo, wallet_password, "￥" + guyong_money, new PayUtils.PaySuccessListener() {
                        @Override
                        public void onSuccess(String res) {
                            // Tells listeners such as the order list to reload, then closes this
                            // screen. "refresh" does not match the "guyong_pay" check below, so
                            // this fragment ignores its own post.
                            EventBus.getDefault().post(new HHEvent("refresh"));
                            pop();
                        }

                        @Override
                        public void onError(String err) {

                        }
                    });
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
        // Failures of both request types are handled alike: both indicators stop and a network
        // error toast appears.
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
        HToast(getString(R.string.net_error));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(PayEvent refresh) {
        // Only the "pay" message starts a payment; the two stored values are read later by the
        // type 1 reply.
        if (refresh.getMsg().equals("pay")) {

            outTradeNo = refresh.getOutTradeNo();
            guyong_money = refresh.getMoney();
            HHttp.HGet("api/service_order/pay?token=" + HUserTool.getToken(mContext) + "&outTradeNo=" + outTradeNo, 1, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // Takes the same closing step as a successful initPay, for a completion reported through
        // the bus instead.
        if (refresh.getMsg().equals("guyong_pay")) {
            EventBus.getDefault().post(new HHEvent("refresh"));
            pop();
        }
    }
}
