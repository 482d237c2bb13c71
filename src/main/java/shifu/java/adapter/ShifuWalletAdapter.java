/*
 * Binds each commission record to a fixed row layout, showing its time, title and signed amount,
 * and colours the amount by the sign in its text.
 */
package shifu.java.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.obvaren.nsf.R;

import shifu.java.entity.ShifuWalletEntity;

public class ShifuWalletAdapter extends BaseQuickAdapter<ShifuWalletEntity.ListBean.CommissionListBean, BaseViewHolder>{
    public ShifuWalletAdapter(@Nullable List<ShifuWalletEntity.ListBean.CommissionListBean> data) {
        super(R.layout.rv_qiaobao_item,data );
    }

    @Override
    protected void convert(BaseViewHolder helper, ShifuWalletEntity.ListBean.CommissionListBean item) {
        helper.setText(R.id.tvtime,item.getCreated_at())
                .setText(R.id.tvname,item.getTitle());
        TextView tv_price=helper.getView(R.id.tvmoney);
        tv_price.setText(item.getCommission());

        // Colour follows the sign character: "+15" uses color_home and "-15" uses color_price; a
        // string with both ends with color_price since that test runs second, and one with neither
        // keeps its current colour. getCommission must not be null.
        if (item.getCommission().contains("+")){
            tv_price.setTextColor(mContext.getResources().getColor(R.color.color_home));
        }
        if (item.getCommission().contains("-")){
            tv_price.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.color_price));
        }

    }
}
