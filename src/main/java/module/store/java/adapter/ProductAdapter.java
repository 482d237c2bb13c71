/*
 * Binds product cards in a list, each showing a square image sized to about half the screen width,
 * a title, a short title, the sales count and a formatted price. Tapping a card opens the product
 * detail screen for that product.
 */
package module.store.java.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HImageLoad;

import java.util.List;

import module.appui.java.view.CommonUntil;
import module.appui.java.view.TextViewPrice;
import module.store.java.activity.ActivityProductDetail;
import module.store.java.entity.ProductEntity;

import org.obvaren.nsf.R;

public class ProductAdapter extends BaseQuickAdapter<ProductEntity.ListBean.ProductListBean, BaseViewHolder> {
    /**
     * Needed for image loading, screen metrics and starting the detail activity.
     */
    private Context mContext;

    public ProductAdapter(Context mContext, List<ProductEntity.ListBean.ProductListBean> data) {
        super(R.layout.recyclerview_product_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity.ListBean.ProductListBean item) {
        // 加载图片
        HImageLoad.getImage(mContext,(ImageView)helper.getView(R.id.ivImage),item.getImg(), CommonUntil.getScreenWidth(mContext)/2- CommonUntil.dip2px(mContext,6),CommonUntil.getScreenWidth(mContext)/2- CommonUntil.dip2px(mContext,6) );

        helper.setText(R.id.tvTitle,item.getTitle())
                .setText(com.evneren.hcomm.R.id.tvContent,item.getShort_title())
                .setText(R.id.tv_sale_num,item.getSale_num());

        // TextViewPrice takes the raw price string through setmPrice.
        TextViewPrice price = helper.getView(R.id.tvmPrice);
        price.setmPrice(item.getPrice());

        // The listener is reset on every bind and captures this item, so a recycled card opens the
        // product it now shows.
        helper.getConvertView().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The detail screen receives the product id under the key "id".
            bundle.putString("id", item.getProduct_id());
            CommonUntil.StartActivity(mContext,ActivityProductDetail.class,bundle);
        });
    }
}
