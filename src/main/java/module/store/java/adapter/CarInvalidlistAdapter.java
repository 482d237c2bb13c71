/*
 * Binds the cart's invalid items, showing the image, title, SKU info and price. An invalid-reason
 * row appears only when the item has a non-empty reason. Tapping opens the product detail screen
 * only for items without a reason, and rows with a reason get no click action.
 */
package module.store.java.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HImageLoad;

import java.util.List;

import module.appui.java.view.CommonUntil;
import module.store.java.activity.ActivityProductDetail;
import module.store.java.entity.ShoppingCartEntity;

import org.obvaren.nsf.R;

/**
 * 购物车界面 失效A适配器
 */

public class CarInvalidlistAdapter extends BaseQuickAdapter<ShoppingCartEntity.ListBean.InvalidListBean, BaseViewHolder> {

    private ModifyTypeInterface modifyTypeInterface;
    private Context mContext;

    /**
     * The given context is kept for image loading and for starting the detail screen.
     */
    public CarInvalidlistAdapter(Context context, List<ShoppingCartEntity.ListBean.InvalidListBean> data) {
        super(R.layout.rv_ma_inv_item, data);
        this.mContext = context;
    }

    public void setModifyTypeInterface(ModifyTypeInterface modifyTypeInterface) {
        this.modifyTypeInterface = modifyTypeInterface;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShoppingCartEntity.ListBean.InvalidListBean invalidListBean) {
        ImageView imgChild = (ImageView) baseViewHolder.getView(R.id.img_child);
        HImageLoad.getImage(mContext, imgChild, invalidListBean.getImg());
        baseViewHolder.setText(R.id.child_name, invalidListBean.getTitle())
                .setText(R.id.child_type, invalidListBean.getSku_info())
                .setText(R.id.child_price, invalidListBean.getPrice());
        // Both branches set visibility because row views are reused and could still show a
        // previous item's reason.
        if (!TextUtils.isEmpty(invalidListBean.getInvalid_reason())) {
            baseViewHolder.getView(R.id.rl_inv).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.child_inv_rea, invalidListBean.getInvalid_reason());

        } else {
            baseViewHolder.getView(R.id.rl_inv).setVisibility(View.GONE);
        }
        // The listener is either set or cleared on every bind. Without this, a reused row for an
        // item with a reason could keep the previous item's click action. The detail screen gets
        // the item id under "id".
        if (TextUtils.isEmpty(invalidListBean.getInvalid_reason())) {
            baseViewHolder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", invalidListBean.getId());
                    CommonUntil.StartActivity(mContext, ActivityProductDetail.class, bundle);
                }
            });
        } else {
            baseViewHolder.convertView.setOnClickListener(null);
        }
    }

    /**
     * Callback that takes an invalid cart item and can be set through setModifyTypeInterface.
     */
    public interface ModifyTypeInterface {
        void typeChange(ShoppingCartEntity.ListBean.InvalidListBean invalidListBean);
    }
}
