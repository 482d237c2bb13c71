/*
 * Fills a list of two-column info rows for an order. Each row gets a left and a right text, and
 * each text is tinted with a colour string taken from the same entity.
 */
package module.store.java.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import module.store.java.entity.OrderDetailsEntity;

import org.obvaren.nsf.R;

public class OrderDetails2Adapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean,BaseViewHolder> {
    public OrderDetails2Adapter(List<OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean> data) {
        super(R.layout.recycleview_orderdetails2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean productListBean) {
        // Color.parseColor throws IllegalArgumentException when a colour string is not a form it
        // can parse, such as "#RRGGBB", so every entity must carry valid colour values or binding
        // the row fails.
        baseViewHolder.setText(R.id.tv_other_left, productListBean.getOther_left())
                      .setText(R.id.tv_other_right,productListBean.getOther_right())
                      .setTextColor(R.id.tv_other_left, Color.parseColor(productListBean.getOther_left_color()))
                      .setTextColor(R.id.tv_other_right,Color.parseColor(productListBean.getOther_right_color()));
    }
}
