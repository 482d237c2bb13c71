/*
 * Shows the goods inside one shop card on the order-confirmation screen: title, SKU text, unit
 * price, quantity and thumbnail. Each row is filled once from its GoodsListBean.
 */
package module.store.java.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HImageLoad;

import java.util.List;

import module.store.java.entity.DetermineOrderEntity;

import org.obvaren.nsf.R;

public class DetermineOrderItemAdapter extends BaseQuickAdapter<DetermineOrderEntity.ListBean.OrderListBean.GoodsListBean, BaseViewHolder> {

    private Context mContext;

    public DetermineOrderItemAdapter(Context context, @Nullable List<DetermineOrderEntity.ListBean.OrderListBean.GoodsListBean> data) {
        super(R.layout.rv_determine_order_item_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetermineOrderEntity.ListBean.OrderListBean.GoodsListBean item) {
        // Marking the holder non-recyclable keeps each row's views tied to their item, at the cost
        // of new views for every row.
        helper.setIsRecyclable(false);
        // Formatting example: price 12.50 and buy_num 2 show as "¥ 12.50" and "x2". The price
        // prefix has a space, the count prefix has none.
        helper.setText(R.id.child_name, item.getTitle()).setText(R.id.child_type, item.getSku_info())
                .setText(R.id.child_price, "¥ " + item.getPrice())
                .setText(R.id.child_count, "x" + item.getBuy_num());
        HImageLoad.getImage(mContext, (ImageView) helper.getView(R.id.img_child), item.getImg());
    }




}
