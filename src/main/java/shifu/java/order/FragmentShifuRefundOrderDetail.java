/*
 * Shows one refund order, fetched with the "id" argument. init sets the toolbar, then initView
 * reads the id and prepares the log list, then initData opens a dialog and sends the GET request.
 * onSuccess parses the response into mEntity, and setData fills the text fields, the log list and
 * the two action buttons, and makes a tap on llm open the full order detail. Refund actions go
 * through DoModule with request code 12, and its typeDo callback shows the message and closes this
 * screen for that code. An HHEvent "pop_detail" also closes the screen while it is registered,
 * between onCreate and onDestroy.
 */
package shifu.java.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HLog;
import com.evneren.hcomm.utils.HUserTool;

import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.RefuOrderDetailEntity;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentShifuRefundOrderDetailBinding;

public class FragmentShifuRefundOrderDetail extends BaseFragment<FragmentShifuRefundOrderDetailBinding>
        implements HttpRequest, IDoduleListener {
    public static final String REFRESH = "orderDetailRefresh";

    private String mId, main_status;
    /**
     * Stays null until the first successful response. setData, handleStatus and every click
     * listener read it, so these run only after a load.
     */
    private RefuOrderDetailEntity mEntity = null;
    LAdapter mLAdapter;
    private String blankText1 = "";
    private String blankText2 = "";
    /**
     * Built in initView with this fragment as the listener, so the results of the dialogs come
     * back through typeDo.
     */
    DoModule mDoModule;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shifu_refund_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTopBar(mBinding.top.toolbar, "订单详情");
        // initView must run before initData, because the request URL uses the mId that initView
        // reads.
        initView();
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean canScrollVertical(int direction) {
        return mBinding.scrollRoot.canScrollVertically(direction);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(HHEvent refresh) {
        if (refresh.getMsg().equals("pop_detail")) {
            pop();
        }
    }

    private void initData() {
        showDialog();

        // Uses request code 1, but onSuccess does not check the code, so every success reaching
        // this listener is parsed as a detail response.
        HHttp.HGet("api/service_order/refund_detail" + "?id=" + mId +
                "&token=" + HUserTool.getToken(mContext), 1, this);
    }

    private void initView() {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        // Defaults to an empty string when the "id" argument is missing.
        mId = getArguments().getString("id", "");
        mDoModule = new DoModule(mContext, this);
        mBinding.rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so the list scrolls with scrollRoot, which is the view
        // canScrollVertical checks.
        mBinding.rvOrder.setNestedScrollingEnabled(false);

        // Starts with no data; setData later fills it with the log entries.
        mLAdapter = new LAdapter(null);
        mBinding.rvOrder.setAdapter(mLAdapter);
    }

    private void setData() {
        // Once loaded, the toolbar title changes from the fixed heading to the rights name.
        initTopBar(mBinding.top.toolbar, mEntity.getList().getDetail().getRights_name() + "");
        mBinding.tvSerName.setText(mEntity.getList().getDetail().getCustomer_name());
        mBinding.tvOrderNum.setText(mEntity.getList().getDetail().getId());
        mBinding.tvStatus.setText(mEntity.getList().getDetail().getRights_name());
        mBinding.tvDate.setText(mEntity.getList().getDetail().getCreated_at());
        mBinding.tvSerCategory.setText(mEntity.getList().getDetail().getService_category());
        mBinding.tvSerPrice.setText("￥" + mEntity.getList().getDetail().getPay_price());

        // The remark view is made visible only when the remark is non-empty; this code never hides
        // it again.
        if (!TextUtils.isEmpty(mEntity.getList().getDetail().getRemark())) {
            mBinding.tvRemark.setVisibility(View.VISIBLE);
            mBinding.tvRemark.setText(mEntity.getList().getDetail().getRemark());
        }

        mLAdapter.setNewData(mEntity.getList().getLog_list());

        handleStatus();

        // Opens FragmentShifuOrderDetail for the same id through the hosting SupportActivity, so
        // mContext must be that activity.
        mBinding.llm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                SupportActivity activity = (SupportActivity) mContext;
                FragmentShifuOrderDetail bFragment = new FragmentShifuOrderDetail();
                bundle.putString("id", mEntity.getList().getDetail().getId());
                bFragment.setArguments(bundle);
                activity.start(bFragment);
            }
        });
    }

    /**
     * Sets the labels and visibility from rights_status. The click listeners read the status again
     * when tapped rather than keeping the value seen here.
     */
    private void handleStatus() {
        TextView btn1 = mBinding.btn1;
        TextView btn2 = mBinding.btn2;

        // Status 1 keeps both buttons, labelled agree and reject. Status 5 hides btn1 and labels
        // btn2 cancel arbitration. Statuses 0, 2, 3 and 4 hide both. Any other value leaves both
        // buttons as the layout defines them. No branch sets a button back to VISIBLE.
        switch (mEntity.getList().getDetail().getRights_status()) {
            case 0:
                //无操作
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;

            case 1://申请退款（待处理）
                //同意退款
                //拒绝退款
                btn1.setText("同意退款");
                btn2.setText("拒绝退款");
                break;
            case 2:
                //无操作
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
            case 3:
                //无操作
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
            case 4:
                //无操作
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
            case 5: //仲裁中
                btn1.setVisibility(View.GONE);
                btn2.setText("取消仲裁");
                break;

        }

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mEntity.getList().getDetail().getRights_status()) {
                    case 1://申请退款（待处理）
                        //同意退款
                        mDoModule.agreeRefundDialog(mEntity.getList().getDetail().getId(), 12);
                        break;
                    default:
                        //无操作
                        break;

                }
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupportActivity activity = (SupportActivity) mContext;
                Bundle bundle = new Bundle();
                switch (mEntity.getList().getDetail().getRights_status()) {
                    case 1://申请退款（待处理）
                        //拒绝退款
                        FragmentRefuseRefund bFragment = new FragmentRefuseRefund();
                        bundle.putString("id", mEntity.getList().getDetail().getId());
                        bFragment.setArguments(bundle);
                        activity.start(bFragment);
                        break;
                    case 5: //仲裁中
                        //取消仲裁
                        mDoModule.cancelRefundOrderDialog(mEntity.getList().getDetail().getId(), "1", 12);
                        break;
                    default:
                        //无操作
                        break;

                }
            }
        });
    }


    @Override
    public void onSuccess(String result, int requestCode) {
        // The dialog is hidden before parsing, so it closes even when the JSON fails to parse.
        hideDialog();
        try {
            JSONObject obj = new JSONObject(result);

            if (obj.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                Gson gson = GsonUtil.gson();
                mEntity = gson.fromJson(result, RefuOrderDetailEntity.class);
                setData();

            } else {
                HToast(obj.optString("hint"));
            }
        } catch (JSONException e) {
            // A parse error is only logged, so the fields keep their layout defaults and the
            // buttons get no listeners.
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
    public void typeDo(int requestCode, String msg, String data) {
        HToast(msg);
        // Only request code 12 closes the screen; other codes show a toast only.
        if (requestCode == 12) {
            pop();
        }
    }

    /**
     * Shows the order's log entries with their time and remark, and colours the first row red and
     * the others dark.
     */
    class LAdapter extends BaseQuickAdapter<RefuOrderDetailEntity.ListBean.LogListBean, BaseViewHolder> {

        public LAdapter(@Nullable List<RefuOrderDetailEntity.ListBean.LogListBean> data) {
            super(R.layout.rv_order_detail_log_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RefuOrderDetailEntity.ListBean.LogListBean item) {
            TextView tv = helper.getView(com.evneren.hcomm.R.id.tv_title);
            helper.setText(R.id.tv_time, item.getCreated_at());
            helper.setText(com.evneren.hcomm.R.id.tv_title, "" + item.getRemark());
            // With three entries, row 0 is red and rows 1 and 2 are dark. The colour is set on
            // every bind, so recycled rows never keep the red.
            if (helper.getLayoutPosition() == 0) {
                tv.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.red));
            } else {
                tv.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark));
            }
        }
    }

}
