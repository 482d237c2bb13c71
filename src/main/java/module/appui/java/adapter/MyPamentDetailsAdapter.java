/*
 * Binds commission records to rows showing title, order id, commission, creation time and name.
 */
package module.appui.java.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import module.appui.java.entitys.MyPaymentDetailsEntity;

import org.obvaren.nsf.R;

public class MyPamentDetailsAdapter extends BaseQuickAdapter<MyPaymentDetailsEntity.ListBean.CommissionListBean, BaseViewHolder> {

    public MyPamentDetailsAdapter(List<MyPaymentDetailsEntity.ListBean.CommissionListBean> data) {
        super(R.layout.recycleview_my_pament_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyPaymentDetailsEntity.ListBean.CommissionListBean item) {

        // The title's view id comes from the hcomm library's R, while the other four ids come from
        // the app's R. All five setText calls run on the same holder.
        baseViewHolder.setText(com.evneren.hcomm.R.id.tv_title, item.getTitle())
                .setText(R.id.tv_order_id, item.getOrder_id())
                .setText(R.id.tv_commission, item.getCommission())
                .setText(R.id.tv_ctime, item.getCreated_at())
                .setText(R.id.tv_name, item.getName());

    }
}
