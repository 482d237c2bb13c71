/*
 * Fills each order log row with its time, remark and optional explanation, colouring the title of
 * the row at position 0 red and restoring the layout's own colours on every other row.
 */
package obvalin.java.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.R;
import com.evneren.hcomm.utils.Loger;

import obvalin.java.entitys.OrderLogEntity;

import java.util.List;

/**
 *  description：日志列表适配器
 */
public class OrderLogItemAdapter extends BaseQuickAdapter<OrderLogEntity.ListBean.OrderLogBean, BaseViewHolder> {


    public OrderLogItemAdapter(int layoutResId, @Nullable List<OrderLogEntity.ListBean.OrderLogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderLogEntity.ListBean.OrderLogBean item) {
        TextView tv = helper.getView(R.id.tv_title);
        TextView tv_explain = helper.getView(org.obvaren.nsf.R.id.tv_explain);
        helper.setText(org.obvaren.nsf.R.id.tv_time,item.getCreated_at());
        // Concatenating with an empty string turns a null remark into the text "null" rather than
        // passing null to setText.
        helper.setText(R.id.tv_title,""+item.getRemark());

        // The explanation is hidden when null or empty, so a recycled row never shows an earlier
        // item's text.
        if(!TextUtils.isEmpty(item.getExplains())){
            tv_explain.setText(item.getExplains());
            tv_explain.setVisibility(View.VISIBLE);
        }else {
            tv_explain.setVisibility(View.GONE);
        }

        Loger.e("aaa OrderLogItemAdapter convert line:30  "+helper.getLayoutPosition());
        // The title's original colours are stored on the view on its first bind, keyed by the
        // tv_title id, so later binds can undo the red.
        if(tv.getTag(R.id.tv_title)==null){
            tv.setTag(R.id.tv_title, tv.getTextColors());
        }
        // A holder that once showed position 0 may be reused lower down, which is why other
        // positions restore the stored colours instead of keeping red.
        if(helper.getLayoutPosition()==0){
            tv.setTextColor(mContext.getResources().getColor(R.color.red));
        }else {
            tv.setTextColor((ColorStateList) tv.getTag(R.id.tv_title));
        }


    }


}
