/*
 * Lists point records, one row per record with its creation time, title and score, using the fixed
 * rv_integral_item layout.
 */
package shifu.java.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.obvaren.nsf.R;

import shifu.java.entity.QiandaoEntity;

public class IntegralAdapter extends BaseQuickAdapter<QiandaoEntity.ListBean.RecordListBean,BaseViewHolder> {
    public IntegralAdapter(@Nullable List<QiandaoEntity.ListBean.RecordListBean> data) {
        super(R.layout.rv_integral_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QiandaoEntity.ListBean.RecordListBean item) {
        helper.setText(R.id.tvtime,item.getCreated_at())
                .setText(R.id.tvname,item.getTitle());
        // The score is set straight on the tvmoney view, with no color or prefix applied.
        TextView tv=helper.getView(R.id.tvmoney);
        tv.setText(item.getScore());
    }
}
