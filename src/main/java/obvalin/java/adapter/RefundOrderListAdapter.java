/*
 * Binds refund orders to rows with the same fields as the order list, but chooses actions from the
 * integer rights status. Each row gets its own OperationClickListener holding its order. btn1
 * opens a DoModule cancel dialog, btn2 opens FragmentRefund for arbitration, and the row body
 * opens FragmentRefundOrderDetail through the hosting SupportActivity. DoModule answers through
 * typeDo, which only toasts the hint. The context must be a SupportActivity for the cast in
 * onClick to hold.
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
import obvalin.java.order.FragmentRefund;
import obvalin.java.order.FragmentRefundOrderDetail;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;

import org.obvaren.nsf.R;

/**
 * description：退款订单列表
 */
public class RefundOrderListAdapter extends BaseQuickAdapter<OrderListEntity.ListBean.OrderListBean, BaseViewHolder> implements IDoduleListener {
    /**
     * Created in onCreateViewHolder from the parent's context with this adapter as listener, so it
     * is null until the first holder is made.
     */
    private DoModule mDoModule;
    public RefundOrderListAdapter(int layoutResId, @Nullable List<OrderListEntity.ListBean.OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mDoModule = new DoModule(parent.getContext(), this);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListEntity.ListBean.OrderListBean item) {
        helper.setText(R.id.tv_ser_title,item.getService_category());
        helper.setText(R.id.tv_status,item.getStatus_name());
        helper.setText(R.id.tv_date,item.getCreated_at());
        helper.setText(R.id.tv_order_num,item.getId());
        helper.setText(R.id.tv_ser_shifu,item.getWorker_name());
        helper.setText(R.id.tv_ser_price,"￥"+item.getPay_price());

        Button btn1=helper.getView(R.id.btn1);
        Button btn2=helper.getView(R.id.btn2);
        LinearLayout llm=helper.getView(R.id.llm);

        // These holders are recycled, so each listed case sets visibility explicitly; a rights
        // status outside 0 to 5 leaves the buttons as an earlier bind left them.
        handleStatus(helper,item);
        OperationClickListener clickListener=new OperationClickListener(item);
        btn1.setOnClickListener(clickListener);
        btn2.setOnClickListener(clickListener);
        llm.setOnClickListener(clickListener);
    }

    private void handleStatus(BaseViewHolder helper,OrderListEntity.ListBean.OrderListBean item) {
        Button btn1 = helper.getView(R.id.btn1);
        Button btn2 = helper.getView(R.id.btn2);

        // Only 1 and 3 carry actions: 1 shows both buttons, 3 shows btn1 alone, and 0, 2, 4 and 5
        // hide both; the switches in onClick must list the same values.
        switch (item.getRights_status()){

            case 0:
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
            case 1:
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                btn1.setText("取消申请");
                btn2.setText("申请仲裁");
                break;
            case 2:
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
            case 3:
                btn1.setVisibility(View.VISIBLE);
                btn1.setText("取消仲裁");
                btn2.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * DoModule calls this after a dialog action; type and time are ignored and only the hint is
     * toasted, with no list refresh.
     */
    @Override
    public void typeDo(int type, String hint, String time) {
        HToast.getInstance().showToast(hint);
    }

    /**
     * Handles clicks on btn1, btn2 and the row body of one bound row; the view id picks the branch
     * and the rights status picks the action.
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
            // The cast requires the adapter's context to be a SupportActivity, and a bundle is
            // made on every click even when no branch fills it.
            SupportActivity activity = (SupportActivity) mContext;
            Bundle bundle = new Bundle();
            if(view.getId()==R.id.btn1){
                switch (item.getRights_status()){
                    case 1:
                    // Both btn1 actions call the same cancel dialog and differ only in the second
                    // argument, empty for status 1 and "1" for status 3, passed to DoModule with
                    // 12.
                    mDoModule.cancelRefundOrderDialog(item.getId(),"",12);
                        break;
                    case 3:
                        mDoModule.cancelRefundOrderDialog(item.getId(),"1",12);
                        break;
                    case 0:
                    case 2:
                    case 4:
                    case 5:

                        break;
                }
            }

            if(view.getId()==R.id.btn2){
                switch (item.getRights_status()){
                    case 1:
                        // Status 1 opens FragmentRefund with the order id, type "1" and a title
                        // name; the other statuses do nothing on btn2, matching its hidden state.
                        bundle.putString("id",item.getId());
                        bundle.putString("type","1");
                        bundle.putString("name","申请仲裁");
                        FragmentRefund refundMain=new FragmentRefund();
                        refundMain.setArguments(bundle);
                        activity.start(refundMain);
                        break;
                    case 0:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        break;
                }
            }

            // The row body opens the refund detail for every rights status, passing only the order
            // id.
            if(view.getId()==R.id.llm){
                FragmentRefundOrderDetail bFragment=new FragmentRefundOrderDetail();
                bundle.putString("id",item.getId());
                bFragment.setArguments(bundle);
                activity.start(bFragment);
            }
            // No branch returns early, so every path reaches this exit call, which pairs with the
            // enter call at the top.
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
