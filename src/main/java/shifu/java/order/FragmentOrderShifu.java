/*
 * Builds the master's order tab and keeps its preview list current. init sets up the top bar with
 * a refund-orders button, a three-column grid of the six status names and a list backed by
 * ShifuOrderListAdapter, then requests the first page of orders. The same request runs again
 * whenever the fragment is unhidden or an HHEvent "refresh" arrives on the main thread, and each
 * successful reply replaces the list's data. The EventBus registration made in init is undone in
 * onDestroyView.
 */
package shifu.java.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.qmuiteam.qmui.util.QMUIResHelper;

import obvalin.java.entitys.HHEvent;

import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentOrderShifuBinding;

import shifu.java.adapter.ShifuOrderListAdapter;
import shifu.java.entity.ShifuOrderListEntity;

/**
 * The master's 订单 tab: the order statuses (rv), each opening FragmentShifuOrderParent on its
 * tab, the latest orders (rv2) with their row actions, and the refund orders in the top bar.
 * Reloads when shown again and on HHEvent "refresh".
 */
public class FragmentOrderShifu extends BaseFragment<FragmentOrderShifuBinding> implements HttpRequest {
    /**
     * Order matters: a title's index plus one becomes the status argument, so 待预约 sends "1" and
     * 已关闭 sends "6". Reordering or inserting a title changes which tab each tile opens.
     */
    private final List<String> mTitles = Arrays.asList("待预约", "待上门", "待完工", "待收款", "交易完成", "已关闭");
    /**
     * Created once in init and reused; onSuccess only swaps its data, so init must run before any
     * reply arrives.
     */
    private ShifuOrderListAdapter mOrderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_shifu;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so refresh events reach this fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
        setSwipeBackEnable(false);
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        mBinding.top.toolbar.setTitle("我的订单");
        Button button = HComm.TopBarTextButton("退款订单", ContextCompat.getColor(mContext, R.color.color_home));
        LinearLayout container = new LinearLayout(getContext());
        // The button is wrapped in a LinearLayout as tall as the top bar and centred inside it, so
        // it lines up vertically with the title.
        container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                QMUIResHelper.getAttrDimen(getContext(), com.evneren.hcomm.R.attr.qmui_topbar_height)));
        container.setGravity(Gravity.CENTER);
        container.addView(button);
        mBinding.top.toolbar.addRightView(container, com.evneren.hcomm.R.id.empty_view_button);
        button.setOnClickListener(v -> ((SupportActivity) mContext).start(new FragmentShifuRefundOrderParent()));

        BaseQuickAdapter<String, BaseViewHolder> statusAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_mine_com_item, mTitles) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv, item);
                helper.itemView.setOnClickListener(v -> {
                    FragmentShifuOrderParent parent = new FragmentShifuOrderParent();
                    Bundle bundle = new Bundle();
                    // indexOf returns the first equal title; the titles are distinct, so each tile
                    // maps to its own position. For example, 待收款 sits at index 3 and sends status
                    // "4".
                    bundle.putString("status", String.valueOf(mTitles.indexOf(item) + 1));
                    parent.setArguments(bundle);
                    ((SupportActivity) mContext).start(parent);
                });
            }
        };
        mBinding.rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.rv.setAdapter(statusAdapter);

        mOrderAdapter = new ShifuOrderListAdapter(R.layout.shifu_order_list_item, null);
        mBinding.rv2.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv2.setAdapter(mOrderAdapter);
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads on every return to view, since the orders may have changed while another screen
        // was on top.
        if (!hidden) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        if (refresh.getMsg().equals("refresh")) {
            initData();
        }
    }

    private void initData() {
        // Fixed to page=1, status=-1 and type=1, unlike the tab fragments, which send status 1–6
        // and page further. The request code 0 is ignored in onSuccess.
        HHttp.HGet("api/service_order/index?token=" + HUserTool.getToken(mContext) + "&page=1&status=-1&type=1", 0, this);
    }

    @Override
    public void onSuccess(String data, int type) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A non-success code shows the server's hint and leaves the current rows in place.
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                // Replaces rather than appends, so each reload shows only the latest first page.
                mOrderAdapter.setNewData(GsonUtil.gson().fromJson(data, ShifuOrderListEntity.class).getList().getOrder_list());
            } else {
                HToast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // A network failure only shows a toast; the list keeps whatever it last showed.
        HToast(getString(R.string.net_error));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
