package shifu.java.adapter;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HToast;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;

import org.obvaren.nsf.R;

import shifu.java.entity.ShifuOrderListEntity;
import shifu.java.order.FragmentRefuseRefund;
import shifu.java.order.FragmentShifuRefundOrderDetail;

/**
 * Adapter for refund and arbitration requests. Row buttons depend on the integer rights_status.
 */
public class ShifuRefundOrderListAdapter extends BaseQuickAdapter<ShifuOrderListEntity.ListBean.OrderListBean, BaseViewHolder> implements IDoduleListener{
    private DoModule mDoModule;

    public ShifuRefundOrderListAdapter(@LayoutRes int layoutResId
            , @Nullable List<ShifuOrderListEntity.ListBean.OrderListBean> data) {
        super(layoutResId, data);

    }
    /**
     * DoModule is rebuilt from the parent's context for each new holder, so the field holds the
     * latest instance before any tap can reach the handlers.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mDoModule = new DoModule(parent.getContext(), this);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShifuOrderListEntity.ListBean.OrderListBean item) {
        helper.setText(R.id.tv_order_num, item.getId())
                .setText(R.id.tv_status, item.getStatus_name())
                .setText(R.id.tv_ser_name, item.getName()+" "+item.getPhone())
                .setText(R.id.tv_ser_category, item.getCategory())
                .setText(R.id.tv_ser_price, item.getPrice()+"元");
        TextView tv_time=helper.getView(R.id.tv_fb_time);
        tv_time.setText(item.getCreated_at());
        // With arbitration text, label t4 becomes "仲裁理由：" and the reason row shows the
        // arbitration. Otherwise the refund reason is shown under the layout's own label.
        if (!TextUtils.isEmpty(item.getArbitration())){
            helper.setText(R.id.t4, "仲裁理由：")
                    .setText(R.id.tv_ser_reason, item.getArbitration());
        }else {
            helper.setText(R.id.tv_ser_reason, item.getReason());
        }

        Button btn1=helper.getView(R.id.btn1);
        Button btn2=helper.getView(R.id.btn2);
        LinearLayout llm=helper.getView(R.id.llm);
        handleStatus(helper, item);
        OperationClickListener clickListener = new OperationClickListener(item);
        btn1.setOnClickListener(clickListener);
        btn2.setOnClickListener(clickListener);
        llm.setOnClickListener(clickListener);
    }

    /**
     * Only status 1 shows both buttons, and status 5 shows btn2 alone; the other listed statuses
     * hide both. Unlisted values leave the buttons as inflated.
     */
    private void handleStatus(BaseViewHolder helper, ShifuOrderListEntity.ListBean.OrderListBean item) {
        Button btn1=helper.getView(R.id.btn1);
        Button btn2=helper.getView(R.id.btn2);

        switch (item.getRights_status()){
            case 0:
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
            case 1:
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                btn1.setText("同意退款");
                btn2.setText("拒绝退款");
                break;
            case 2:
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);

                break;
            case 3:
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
            case 4:
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
            case 5:
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                btn2.setText("取消仲裁");
                break;

        }

    }

    @Override
    public void typeDo(int type, String msg, String extraInfo) {
        HToast.getInstance().showToast(msg);
    }


    @NBSInstrumented
    private class OperationClickListener implements View.OnClickListener {
        private ShifuOrderListEntity.ListBean.OrderListBean item;
        public OperationClickListener(ShifuOrderListEntity.ListBean.OrderListBean item) {
            this.item = item;
        }
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The adapter's context must be a SupportActivity; the cast runs for every tap, llm
            // included.
            SupportActivity bActivity= (SupportActivity) mContext;
            Bundle bundle=new Bundle();
            /**
             * btn1
             */
            if (v.getId()==R.id.btn1){
                // Only status 1 acts on btn1, matching handleStatus, which leaves btn1 visible
                // only for that status.
                switch (item.getRights_status()){
                    case 1:
                        mDoModule.agreeRefundDialog(item.getId(),12);
                        break;
                    case 2:
                        break;

                }
            }
            /**
             * btn2
             */
            if(v.getId()==R.id.btn2){
                // btn2 acts only for status 1, which opens the refuse screen, and for status 5,
                // which cancels arbitration with "1". These are the two statuses where
                // handleStatus keeps btn2 visible.
                switch (item.getRights_status()){
                    case 1:
                        FragmentRefuseRefund bFragment=new FragmentRefuseRefund();
                        bundle.putString("id",item.getId());
                        bFragment.setArguments(bundle);
                        bActivity.start(bFragment);
                        break;
                    case 5:
                        mDoModule.cancelRefundOrderDialog(item.getId(),"1",12);
                        break;

                }
            }
            /**
             * llm
             */
            if(v.getId()==R.id.llm){
                FragmentShifuRefundOrderDetail bFragment=new FragmentShifuRefundOrderDetail();
                bundle.putString("id",item.getId());
                bFragment.setArguments(bundle);
                bActivity.start(bFragment);
            }
            // Closes the trace started by onClickEventEnter.
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
