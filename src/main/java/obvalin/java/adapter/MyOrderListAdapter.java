/*
 * Binds each order to a row showing its category, status text, creation time, id, worker name and
 * price. It then uses the order's main status string to decide which of the two action buttons
 * show and what they say. Each row gets its own OperationClickListener holding the bound order. On
 * a click, the listener switches on the same main status to open a fragment through the hosting
 * SupportActivity, or a confirm or cancel dialog through DoModule. DoModule answers through
 * typeDo, which only shows the returned hint as a toast.
 */
package obvalin.java.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HToast;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import obvalin.java.entitys.OrderListEntity;
import obvalin.java.order.FragmentMarkup;
import obvalin.java.order.FragmentMasterIndex;
import obvalin.java.order.FragmentOrderComment;
import obvalin.java.order.FragmentOrderDetail;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;
import module.appui.java.view.CommonUntil;

import org.obvaren.nsf.R;

import shifu.java.activity.ActivityFragment;

public class MyOrderListAdapter extends BaseQuickAdapter<OrderListEntity.ListBean.OrderListBean, BaseViewHolder> implements IDoduleListener {
    /**
     * Created in onCreateViewHolder, so it is null until the first row is inflated, and each new
     * holder replaces it with one built on that parent's context.
     */
    private DoModule mDoModule;

    public MyOrderListAdapter(int layoutResId, @Nullable List<OrderListEntity.ListBean.OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built here rather than in the constructor because the context comes from the parent
        // view; passing this adapter as the listener routes DoModule results into typeDo.
        mDoModule = new DoModule(parent.getContext(), this);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderListEntity.ListBean.OrderListBean item) {
        // Holders are kept out of the recycle pool, so a button hidden with GONE by handleStatus
        // is never reused for a row whose status expects it shown; handleStatus itself never sets
        // VISIBLE.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_ser_title, item.getService_category());
        helper.setText(R.id.tv_status, item.getStatus_name());
        helper.setText(R.id.tv_date, item.getCreated_at());
        helper.setText(R.id.tv_order_num, item.getId());
        helper.setText(R.id.tv_ser_shifu, item.getWorker_name());
        // The pay price is shown as given after the currency sign, with no formatting or rounding
        // here.
        helper.setText(R.id.tv_ser_price, "￥" + item.getPay_price());

        Button btn1 = helper.getView(R.id.btn1);
        Button btn2 = helper.getView(R.id.btn2);
        LinearLayout llm = helper.getView(R.id.llm);

        // handleStatus and OperationClickListener.onClick switch on the same main status values,
        // so changing one switch means changing the other to keep each label matched to its
        // action.
        handleStatus(helper, item);
        // A new listener per bind holds this row's order, so a click acts on the item last bound
        // to these views.
        OperationClickListener clickListener = new OperationClickListener(item);
        btn1.setOnClickListener(clickListener);
        btn2.setOnClickListener(clickListener);
        llm.setOnClickListener(clickListener);
    }

    /**
     * The switch compares status strings with equals; an unlisted value leaves both buttons as the
     * layout defines them, and a null status throws a NullPointerException, as switching on a null
     * String does.
     */
    private void handleStatus(BaseViewHolder helper, OrderListEntity.ListBean.OrderListBean item) {
        Button btn1 = helper.getView(R.id.btn1);
        Button btn2 = helper.getView(R.id.btn2);

        switch (item.getMain_status()) {
            case "1":

                // In status 1, btn1 stays only when is_offer is not "0"; getIs_offer must not
                // return null here or equals throws.
                if (item.getIs_offer().equals("0")) {
                    btn1.setVisibility(View.GONE);
                } else {
                    btn1.setText("选择师傅");
                }

                btn2.setText("取消订单");
                break;
            case "2":
            case "3":
            case "4":
                btn1.setText("加价");
                btn2.setText("退款/仲裁");
                break;
            case "5":
                btn1.setText("确认验收");
                btn2.setText("退款/仲裁");
                break;
            // Statuses 6, 8 and 9 have no actions and hide both buttons, while status 7 keeps only
            // btn1.
            case "6":
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
            case "7":
                btn1.setText("待评价");
                btn2.setVisibility(View.GONE);
                break;
            case "8":
            case "9":
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * DoModule calls this after a dialog action; type and time are ignored, only the hint is
     * toasted, and the list is not refreshed.
     */
    @Override
    public void typeDo(int type, String hint, String time) {
        HToast.getInstance().showToast(hint);
    }

    /**
     * Handles clicks from btn1, btn2 and the row body llm of one bound row; the view id picks the
     * branch and the order's main status picks the action.
     */
    @NBSInstrumented
    private class OperationClickListener implements View.OnClickListener {
        private OrderListEntity.ListBean.OrderListBean item;

        public OperationClickListener(OrderListEntity.ListBean.OrderListBean data) {
            item = data;
        }

        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // When CommonUntil.onClick() returns true the click is dropped, but the exit trace
            // call still runs first so the enter call at the top stays paired.
            if (CommonUntil.onClick()) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            // The cast requires the adapter's context to be a SupportActivity, whose start()
            // pushes the given fragment.
            SupportActivity activity = (SupportActivity) mContext;
            // One bundle serves all branches; a view matches only one of the id checks, so keys
            // from different branches never mix.
            Bundle bundle = new Bundle();
            if (view.getId() == R.id.btn1) {
                switch (item.getMain_status()) {
                    case "1":
                        FragmentMasterIndex masterFragment = new FragmentMasterIndex();
                        bundle.putString("id", item.getId());
                        masterFragment.setArguments(bundle);
                        activity.start(masterFragment);
                        break;
                    case "2":
                    case "3":
                    case "4":
                        FragmentMarkup fragmentMarkup = new FragmentMarkup();
                        bundle.putString("id", item.getId());
                        fragmentMarkup.setArguments(bundle);
                        activity.start(fragmentMarkup);
                        break;
                    case "5":
                        // Status 5 opens a confirm dialog instead of a fragment; the id and 12 go
                        // to DoModule unchanged and its result returns through typeDo.
                        mDoModule.confirm_finishDialog(item.getId(), 12);
                        break;
                    case "6":

                        break;
                    case "7":
                        FragmentOrderComment fragmentOrderComment = new FragmentOrderComment();
                        bundle.putString("id", item.getId());
                        fragmentOrderComment.setArguments(bundle);
                        activity.start(fragmentOrderComment);
                        break;
                    case "8":
                    case "9":
                        break;
                }
            }

            if (view.getId() == R.id.btn2) {
                switch (item.getMain_status()) {
                    case "1":
                        // Status 1 cancels through a DoModule dialog with the order id and 12.
                        mDoModule.cancelOrderDialog(item.getId(), 12);
                        break;
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        // Statuses 2 to 5 start ActivityFragment with the flag "RefundMain" and
                        // the order id in the bundle.
                        bundle.putString("flag", "RefundMain");
                        bundle.putString("id", item.getId());
                        CommonUntil.StartActivity(mContext, ActivityFragment.class,bundle);
                        break;
                    case "6":
                    case "7":
                    case "8":
                    case "9":
                        break;
                }
            }

            // Tapping the row body opens the order detail for every status, passing id and
            // is_offer, the same flag that decided btn1 in status 1.
            if (view.getId() == R.id.llm) {
                FragmentOrderDetail bFragment = new FragmentOrderDetail();
                bundle.putString("id", item.getId());
                bundle.putString("is_offer", item.getIs_offer());
                bFragment.setArguments(bundle);
                activity.start(bFragment);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
