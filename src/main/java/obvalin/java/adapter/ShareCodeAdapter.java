/*
 * Shows commission records, with the creation time and commission amount as plain text. The name
 * line has the nickname in the dark text colour, then two spaces and the type in parentheses in
 * the light colour.
 */
package obvalin.java.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vondear.rxtool.RxTextTool;

import obvalin.java.entitys.ShareCodeEntity;

import java.util.List;

import org.obvaren.nsf.R;

public class ShareCodeAdapter extends BaseQuickAdapter<ShareCodeEntity.ListBean.CommissionListBean, BaseViewHolder> {


    public ShareCodeAdapter(@Nullable List<ShareCodeEntity.ListBean.CommissionListBean> data) {
        super(R.layout.rv_share_code_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareCodeEntity.ListBean.CommissionListBean item) {
        helper.setText(R.id.tvtime,item.getCreated_at()).
                setText(R.id.tvmoney,item.getCommission());
        // A nickname "abc" with type "x" yields "abc  (x)". Each setForegroundColor follows the
        // segment it colours.
        RxTextTool.getBuilder(item.getNickname()).
                setForegroundColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark)).
                append("  ").append("("+item.getType()+")").
                setForegroundColor(mContext.getResources().getColor(R.color.app_text_light))
                .into((TextView) helper.getView(R.id.tvname));
    }
}
