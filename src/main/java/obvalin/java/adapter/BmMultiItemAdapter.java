/*
 * Shows a sectioned list of sub-category buttons. Header rows display the section title, and item
 * rows show one child category's title on a button styled by its check flag. Clicks on btn_ok go
 * to the adapter's child-click listener, and pp clears every item's selection so the list redraws
 * with nothing checked.
 */
package obvalin.java.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import obvalin.java.entitys.AllcateEntity;
import obvalin.java.entitys.MySection;

import java.util.List;

import org.obvaren.nsf.R;

public class BmMultiItemAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {
    Context mContext;

    public BmMultiItemAdapter(Context context, List<MySection> data) {
        // btn_item is the layout for item rows and aa_rv_pop_head_item the layout for header rows.
        super(R.layout.btn_item, R.layout.aa_rv_pop_head_item, data);
        mContext = context;
    }

    public void pp() {
        for (int i = 0; i < getData().size(); i++) {
            MySection b = getItem(i);
            // Header rows are skipped, because only an item row's t is rendered as a selectable
            // button.
            if (!b.isHeader) {
                b.t.setCheck(false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MySection item) {
        AllcateEntity.ListBean.CategoryBean.ChildBean cg = item.t;
        Button btnok = baseViewHolder.getView(R.id.btn_ok);
        baseViewHolder.addOnClickListener(R.id.btn_ok);
        btnok.setText(cg.getTitle());
        // A checked category gets white text on the theme background, and an unchecked one gets
        // dark text on white.
        if (cg.isCheck()) {
            btnok.setTextColor(ContextCompat.getColor(mContext, com.evneren.hcomm.R.color.white));
            btnok.setBackgroundResource(R.drawable.bg_comm_btn_theme);
        } else {
            btnok.setTextColor(ContextCompat.getColor(mContext, com.evneren.hcomm.R.color.app_text_dark));
            btnok.setBackgroundResource(R.drawable.bg_comm_btn_white);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.tv, item.header);
    }
}
