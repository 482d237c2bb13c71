/*
 * Shows top-level categories as a list of buttons, each labelled with its title and styled by the
 * category's check flag. Clicks on btn_ok are forwarded to the adapter's child-click listener
 * rather than handled here. pp resets every category to unchecked and redraws.
 */
package obvalin.java.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import obvalin.java.entitys.AllcateEntity;

import java.util.List;

import org.obvaren.nsf.R;

public class CategorySearchAdapter extends BaseQuickAdapter<AllcateEntity.ListBean.CategoryBean, BaseViewHolder> {
    Context mContext;

    public CategorySearchAdapter(Context context, List<AllcateEntity.ListBean.CategoryBean> data) {
        super(R.layout.btn_item, data);
        mContext = context;
    }

    public void pp() {
        // Clears the check on every category and redraws, leaving no button highlighted.
        for (int i = 0; i < getData().size(); i++) {
            AllcateEntity.ListBean.CategoryBean b = getData().get(i);
            b.setCheck(false);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AllcateEntity.ListBean.CategoryBean item) {
        Button btnok = baseViewHolder.getView(R.id.btn_ok);
        baseViewHolder.addOnClickListener(R.id.btn_ok);
        btnok.setText(item.getTitle());
        // Uses the same two styles as BmMultiItemAdapter: white on theme when checked, dark on
        // white otherwise.
        if (item.isCheck()) {
            btnok.setTextColor(ContextCompat.getColor(mContext, com.evneren.hcomm.R.color.white));
            btnok.setBackgroundResource(R.drawable.bg_comm_btn_theme);
        } else {
            btnok.setTextColor(ContextCompat.getColor(mContext, com.evneren.hcomm.R.color.app_text_dark));
            btnok.setBackgroundResource(R.drawable.bg_comm_btn_white);
        }
    }
}
