/*
 * Lists wallet balance records, showing the time, remark and amount. Status "2" colours the amount
 * with color_home, and status "1" colours it with color_price. Any other status sets no colour.
 */
package obvalin.java.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import obvalin.java.entitys.WalletEntity;

import java.util.List;

import org.obvaren.nsf.R;

public class WalletAdapter extends BaseQuickAdapter<WalletEntity.ListBean.BalanceListBean, BaseViewHolder> {


    public WalletAdapter(@Nullable List<WalletEntity.ListBean.BalanceListBean> data) {
        super(R.layout.rv_qiaobao_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletEntity.ListBean.BalanceListBean item) {
        helper.setText(R.id.tvtime, item.getCreated_at()).
                setText(R.id.tvname, item.getRemark());
        TextView tv = helper.getView(R.id.tvmoney);
        tv.setText(item.getBalance());
        // Status is compared as a String, so the values must be exactly "2" or "1".
        if (item.getStatus().equals("2")) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_home));
        }
        if (item.getStatus().equals("1")) {
            tv.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.color_price));
        }
    }
}
