/*
 * Binds each product line of an order's details into a recycled row. The row shows the goods
 * title, the spec text, a yuan-prefixed price and an "x"-prefixed quantity, and loads the product
 * image through HImageLoad.
 */
package module.store.java.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HImageLoad;

import java.util.List;

import module.store.java.entity.OrderDetailsEntity;

import org.obvaren.nsf.R;

public class OrderDetails1Adapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean, BaseViewHolder> {
    /**
     * Context used only for image loading in convert.
     */
    private Context mContext;

    public OrderDetails1Adapter(Context mContext, List<OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> data) {
        super(R.layout.recycleview_confirm_order_shop_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean productListBean) {
        // Price and count are plain string concatenation; for example, price "12.50" with buy_num
        // 3 shows "¥ 12.50" and "x3".
        baseViewHolder.setText(R.id.child_name, productListBean.getGoods_title())
                .setText(R.id.child_type, productListBean.getSpec_info())
                .setText(R.id.child_price, "\u00A5 " + productListBean.getGoods_price())
                .setText(R.id.child_count, "x" + productListBean.getBuy_num());
        HImageLoad.getImage(mContext, (ImageView) baseViewHolder.getView(R.id.img_child), productListBean.getGoods_img());
    }
}
