/*
 * Lists service point records with creation time, type and amount, and colors the amount by the
 * record's state.
 */
package shifu.java.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.obvaren.nsf.R;

import shifu.java.entity.ServicePointEntity;

public class ServicePointAdapter extends BaseQuickAdapter<ServicePointEntity.ListBean.ScoreBean,BaseViewHolder> {
    public ServicePointAdapter(@Nullable List<ServicePointEntity.ListBean.ScoreBean> data) {
        super(R.layout.rv_service_point_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServicePointEntity.ListBean.ScoreBean item) {
        helper.setText(R.id.tvtime,item.getCreated_at())
                .setText(R.id.tvname,item.getType());
        TextView tv=helper.getView(R.id.tvmoney);
        tv.setText(item.getPrice());
        // State "1" uses the app's color_home and "2" uses color_price from the hcomm module. Any
        // other state leaves the text color as it is, and getState() must be non-null.
        if(item.getState().equals("1")){
            tv.setTextColor(mContext.getResources().getColor(R.color.color_home));
        }
        if(item.getState().equals("2")){
            tv.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.color_price));
        }

    }
}
