/*
 * Binds a list of shipment tracking steps, each showing its text and time, with the first row
 * marked by a distinct icon.
 */
package module.appui.java.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import module.appui.java.entitys.LogisticsEntity;

import org.obvaren.nsf.R;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsEntity.ListBean.ExpressListBean, BaseViewHolder> {
    public LogisticsAdapter(@Nullable List<LogisticsEntity.ListBean.ExpressListBean> data) {
        super(R.layout.recycler_item_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsEntity.ListBean.ExpressListBean item) {
        ImageView img = (ImageView) helper.getView(R.id.logistics_img);
        TextView tv = (TextView) helper.getView(R.id.logistics_tv);
        TextView time = (TextView) helper.getView(R.id.logistics_time);
        tv.setText(item.getContext());
        time.setText(item.getTime());
        // Layout position 0, the top row, gets the logistics_true image and every other row gets
        // the plain circle. With steps A, B and C, only A shows logistics_true.
        if (helper.getLayoutPosition() == 0) {
            img.setImageResource(R.mipmap.logistics_true);
        } else {
            img.setImageResource(R.drawable.btn_circle_background);
        }
    }
}
