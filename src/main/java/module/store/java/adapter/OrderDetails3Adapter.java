/*
 * Shows one line of order text per row, with a copy button that appears only on the order-number
 * line. Tapping that button copies the number without its label to the clipboard and shows a
 * confirmation toast.
 */
package module.store.java.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import module.appui.java.view.CommonUntil;

import org.obvaren.nsf.R;

public class OrderDetails3Adapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private Context mContext;
    public OrderDetails3Adapter(Context mContext,List<String> data) {
        super(R.layout.recycleview_orderdetails3_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String s) {
        // The whole string is shown unchanged, label included.
        baseViewHolder.setText(R.id.tv_other_left, s);
        Button  btnCopy = (Button) baseViewHolder.getView(R.id.btn_copy);
        // Both branches set visibility because rows are recycled: a view that last showed the
        // order number would otherwise keep its button visible.
        if(s.contains("订单编号")){
           btnCopy.setVisibility(View.VISIBLE);
        }else{
            btnCopy.setVisibility(View.GONE);
        }

        //复制单号
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the label with its full-width colon is removed; for example, "订单编号：20231"
                // becomes "20231". A line whose label has no colon keeps the label in the copied
                // text.
                String order_id = s.replace("订单编号：","");
                CommonUntil.copy(order_id,mContext);
                CommonUntil.Toast(mContext,mContext.getString(R.string.tips_copy_success));
            }
        });
    }
}
