/*
 * Builds the choices of the cart's change-spec dialog and reports the chosen spec to the view
 * through ModifySpecInterface. Both dataProcessing overloads take a sku_id, from a valid or an
 * invalid line, and call showSpecs. showSpecs adds one tag per spec, preselects the tag whose id
 * equals that sku_id, and then opens the dialog. A tap later runs the same select step.
 */
package module.store.java.view.modifyspec;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

import java.util.List;

import module.store.java.entity.ShoppingCarChildEntity;
import module.store.java.entity.ShoppingCartEntity;
import module.store.java.entity.ShoppingCarTypeEntityNew;

/**
 * Fills the cart's change-spec dialog: one choice per spec of the line's product, the line's
 * current spec chosen first. Each choice reports its title, id, image, price and stock to the view.
 */
public class ModifySpecPresenter {

    private Context mContext;
    private ModifySpecInterface mView;

    public ModifySpecPresenter(Context context, ModifySpecInterface view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * The entity and its list must not be null, because getList() is dereferenced at once.
     */
    public void dataProcessing(ShoppingCarTypeEntityNew entity, ViewGroup dialogView, ShoppingCarChildEntity child) {
        showSpecs(entity.getList().getSpec_list(), dialogView, child.getSku_id());
    }

    public void dataProcessing(ShoppingCarTypeEntityNew entity, ViewGroup dialogView, ShoppingCartEntity.ListBean.InvalidListBean invalid) {
        showSpecs(entity.getList().getSpec_list(), dialogView, invalid.getSku_id());
    }

    private void showSpecs(List<ShoppingCarTypeEntityNew.ListBean.SpecListBean> specs, ViewGroup dialogView, String skuId) {
        // When there are no specs, the view's loading is stopped and the dialog is never shown.
        if (specs == null || specs.isEmpty()) {
            mView.stopLoadModify();
            return;
        }
        final TextView type = dialogView.findViewById(R.id.tv_type);
        final TextView price = dialogView.findViewById(R.id.tv_size);
        final LinearLayout tags = dialogView.findViewById(R.id.tag_spec_1);
        type.setText(mContext.getString(R.string.please_select));
        // Clearing the old tags lets the same dialog view be filled again without duplicates.
        tags.removeAllViews();
        for (final ShoppingCarTypeEntityNew.ListBean.SpecListBean spec : specs) {
            final TextView tag = new TextView(mContext);
            tag.setText(spec.getTitle());
            tag.setPadding(24, 12, 24, 12);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(tags, tag, spec, type, price);
                }
            });
            // The tag must be added before the match test because select walks the group's
            // children, so the current tag has to be among them to be marked.
            tags.addView(tag);
            // For example, ids 7, 9 and 12 with sku_id 9 leave tag 9 selected and reported, and
            // tags 7 and 12 grey. With no match the label stays at please_select and nothing is
            // reported. Spec ids must not be null.
            if (spec.getId().equals(skuId)) {
                select(tags, tag, spec, type, price);
            } else {
                showState(tag, false);
            }
        }
        mView.showModifyDialog();
    }

    private void select(LinearLayout tags, TextView chosen, ShoppingCarTypeEntityNew.ListBean.SpecListBean spec,
                        TextView type, TextView price) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            showState((TextView) tags.getChildAt(i), tags.getChildAt(i) == chosen);
        }
        type.setText(spec.getTitle());
        // A price of 25.00 shows as ¥25.00, because the text is used unformatted.
        price.setText("¥" + spec.getPrice());
        mView.setModifySpecData(spec.getTitle(), spec.getId(), spec.getImg(), spec.getPrice(), spec.getStock_num());
    }

    private void showState(TextView tag, boolean selected) {
        tag.setSelected(selected);
        tag.setBackgroundColor(selected ? Color.parseColor("#FF6A00") : Color.parseColor("#EEEEEE"));
        tag.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
    }
}
