/*
 * Binds withdrawal records showing time, amount and status. A row whose remark is non-empty also
 * shows a cause marker and opens a dialog with the remark when tapped. Rows with an empty remark
 * hide the marker and drop the click handler, so a reused row keeps no state from a previous
 * record.
 */
package module.appui.java.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import module.appui.java.entitys.MyWithdrawalsLosgsEntity;
import module.appui.java.view.DialogTool;

import org.obvaren.nsf.R;

public class MyWithdrawalsLosgsAdapter extends BaseQuickAdapter<MyWithdrawalsLosgsEntity.ListBean.WithdrawalsListBean, BaseViewHolder> {
    private Context mContext;

    /**
     * The context is kept so the click handler can build a DialogTool when the reason area is
     * tapped.
     */
    public MyWithdrawalsLosgsAdapter(Context context, List<MyWithdrawalsLosgsEntity.ListBean.WithdrawalsListBean> data) {
        super(R.layout.recyclerview_my_withdrawals_losgs_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MyWithdrawalsLosgsEntity.ListBean.WithdrawalsListBean item) {

        baseViewHolder.setText(R.id.tv_ctime, item.getCreated_at())
                .setText(R.id.tv_commission, item.getCommission())
                .setText(R.id.tv_status, item.getStatus());

        // getRemark() is compared with equals, so a null remark would throw here. Only a non-empty
        // remark shows the cause view and makes the reason area clickable.
        if (!item.getRemark().equals("")) {
            LinearLayout ll_read_reason = (LinearLayout) baseViewHolder.getView(R.id.ll_read_reason);
            TextView tv_cause = (TextView) baseViewHolder.getView(R.id.tv_cause);
            tv_cause.setVisibility(View.VISIBLE);
            ll_read_reason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new DialogTool is built on each tap, using the one-argument constructor,
                    // so no confirm or cancel callback is involved. The dialog shows the remark
                    // with a single dismiss button.
                    DialogTool tool = new DialogTool(mContext);
                    tool.dialogSingleBtnShow(item.getRemark(), "我知道了");
                }
            });
        } else {
            // reset state left over from a recycled row that had a remark
            baseViewHolder.getView(R.id.tv_cause).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ll_read_reason).setOnClickListener(null);
        }
    }
}
