/*
 * Shows the details of one refund order, fetched from the server by an id taken from the fragment
 * arguments. `init` sets up the toolbar and list, then requests the data. `onSuccess` parses the
 * reply into `mEntity`, and `setData` copies it into the views and the log-list adapter. `setData`
 * also wires the two click-throughs: to `FragmentTrend` by `mId`, and to `FragmentOrderDetail` by
 * the id from the response. An EventBus "refresh" event repeats the request, and a `DoModule`
 * callback of type 12 closes the page.
 */
package obvalin.java.order;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HLog;
import com.evneren.hcomm.utils.HUserTool;
import com.vondear.rxtool.RxTextTool;

import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.RefuOrderDetailEntity;

import java.util.List;

import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentRefundOrderDetailBinding;

public class FragmentRefundOrderDetail extends BaseFragment<FragmentRefundOrderDetailBinding> implements HttpRequest, IDoduleListener {
    public static final String REFRESH = "orderDetailRefresh";
    private String main_status;
    /**
     * Stays null until the first successful response; `setData` dereferences it throughout, so it
     * may only run after `onSuccess` has assigned it.
     */
    private RefuOrderDetailEntity mEntity = null;
    LAdapter mLAdapter;
    private String s1 = "";
    private String s2 = "";
    /**
     * The id from the "id" argument, or "" when the key is absent; used in the request URL and
     * handed on to `FragmentTrend`.
     */
    private String mId;
    /**
     * Created in `initView` with this fragment as its listener, so its results arrive in `typeDo`.
     */
    DoModule mDoModule;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Placeholder title; `setData` replaces it with the rights name from the response.
        initTopBar(mBinding.top.toolbar, "订单详情");
        // `initView` must run before `initData`, because it reads `mId`, which the request URL is
        // built from.
        initView();
        initData();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in `onCreate` and unregistered in `onDestroy`, so the subscription spans the
        // whole fragment lifetime rather than one view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * @param direction 方向
     * @return boolean
     */
    @Override
    protected boolean canScrollVertical(int direction) {
        return mBinding.scrollRoot.canScrollVertically(direction);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(HHEvent refresh) {

        // Only the message "refresh" reloads; every other `HHEvent` is ignored.
        if (refresh.getMsg().equals("refresh")) {
            initData();
        }

    }

    private void initData() {
        // The dialog shown here is hidden in both `onSuccess` and `onFail`.
        showDialog();
        // Request type 1, with this fragment as the callback; the reply is handled in `onSuccess`
        // or `onFail`.
        HHttp.HGet("api/service_order/refund_detail?id=" + mId + "&token=" + HUserTool.getToken(mContext), 1, this);
    }


    private void initView() {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);

        // Requires the fragment to have been created with an arguments bundle.
        mId = getArguments().getString("id", "");
        mDoModule = new DoModule(mContext, this);

        mBinding.rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so that the list moves with `scrollRoot`, which is also what
        // `canScrollVertical` reports on.
        mBinding.rvOrder.setNestedScrollingEnabled(false);
        // Starts empty; `setData` fills it with the log list from the response.
        mLAdapter = new LAdapter(null);
        mBinding.rvOrder.setAdapter(mLAdapter);

    }


    private void setData() {


        // Concatenating with "" turns whatever the getter returns into a String for the title.
        initTopBar(mBinding.top.toolbar, "" + mEntity.getList().getDetail().getRights_name());


        mBinding.tvOrderNum.setText(mEntity.getList().getDetail().getId());

        mBinding.tvSerTitle.setText(mEntity.getList().getDetail().getService_category());
        mBinding.tvStatus.setText(mEntity.getList().getDetail().getRights_name());
        mBinding.tvDate.setText(mEntity.getList().getDetail().getCreated_at());
        mBinding.tvSerShifu.setText(mEntity.getList().getDetail().getWorker_name());


        mBinding.tvSerPrice.setText(mEntity
                .getList().getDetail().getPay_price());

        // The remark view is shown only for a non-empty remark; otherwise its visibility stays as
        // the layout sets it.
        if (!TextUtils.isEmpty(mEntity
                .getList().getDetail().getRemark())) {
            mBinding.tvRemark.setVisibility(View.VISIBLE);
            mBinding.tvRemark.setText(mEntity
                    .getList().getDetail().getRemark());

        }

        // Status 2 and status 4 both reveal `tvMoney`; nothing here hides it again, so a later
        // refresh with another status leaves it visible.
        if (mEntity.getList().getDetail().getRights_status() == 2) {
            mBinding.tvMoney.setVisibility(View.VISIBLE);

        }

        if (mEntity.getList().getDetail().getRights_status() == 4) {
            mBinding.tvMoney.setVisibility(View.VISIBLE);
        }

        // Replaces any rows from an earlier load rather than appending to them.
        mLAdapter.setNewData(mEntity.getList().getLog_list());
        mBinding.tvMoney.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvMoney.setOnClickListener(v ->{
            FragmentTrend fragmentTrend  = new FragmentTrend();
            Bundle bundle  = new Bundle();
            bundle.putString("id",mId);
            fragmentTrend.setArguments(bundle);
            start(fragmentTrend);
        });
        // Underlines whatever text `tvMoney` already has from the layout.
        RxTextTool.getBuilder(mBinding.tvMoney.getText().toString()).setUnderline().into(mBinding.tvMoney);
        mBinding.llm.setOnClickListener(v ->{
            FragmentOrderDetail orderDetailFragment = new FragmentOrderDetail();
            Bundle bundle = new Bundle();
            // Passes the id from the response rather than `mId`, plus a "refund" flag for the
            // detail page.
            bundle.putString("id",mEntity.getList().getDetail().getId());
            bundle.putString("refund","refund");
            orderDetailFragment.setArguments(bundle);
            start(orderDetailFragment);

        });


    }




    @Override
    public void onSuccess(String data, int type) {
        hideDialog();

        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only a code equal to the success constant is parsed; any other code shows the
            // server's "hint" as a toast, and malformed JSON is only logged.
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {

                // The same raw string is parsed a second time, this time by Gson into the typed
                // entity.
                mEntity = GsonUtil.gson().fromJson(data, RefuOrderDetailEntity.class);
                setData();
            } else {
                HToast(jsonObject.optString("hint"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        HLog.e(errCode + "--" + errMsg);
        HToast(getResources().getString(R.string.net_error));
    }

    @Override
    public void typeDo(int type, String hint, String s) {
        HToast(hint);
        // Type 12 also pops this fragment; any other type only shows the hint.
        if (type == 12) {
            pop();
        }
    }

    /**
     * Renders each refund log entry as a row with time, title and an optional explanation.
     */
    class LAdapter extends BaseQuickAdapter<RefuOrderDetailEntity.ListBean.LogListBean, BaseViewHolder> {
        public LAdapter(@Nullable List<RefuOrderDetailEntity.ListBean.LogListBean> data) {
            super(R.layout.rv_refud_order_detail_log_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RefuOrderDetailEntity.ListBean.LogListBean item) {
            TextView tv_title = helper.getView(R.id.tv_title);
            TextView tv_explain = helper.getView(R.id.tv_explain);
            // Saves the title's original colour list in a tag, once per view, so a recycled row
            // that was tinted red can get its normal colour back.
            if (tv_title.getTag(R.id.tv_title) == null) {
                tv_title.setTag(R.id.tv_title, tv_title.getTextColors());
            }
            helper.setText(R.id.tv_time, item.getCreated_at());
            // Appending "" makes a null remark display as the text "null" instead of clearing the
            // field.
            helper.setText(R.id.tv_title, item.getRemark() + "");

            if (!TextUtils.isEmpty(item.getExplains())) {
                tv_explain.setVisibility(View.VISIBLE);
                tv_explain.setText(item.getExplains());
            }else {
                tv_explain.setVisibility(View.GONE);
            }

            // Only the first row (position 0) gets a red title; every other row takes the colours
            // saved in the tag.
            if (helper.getLayoutPosition() == 0) {
                tv_title.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                tv_title.setTextColor((ColorStateList) tv_title.getTag(R.id.tv_title));
            }
        }
    }


}
