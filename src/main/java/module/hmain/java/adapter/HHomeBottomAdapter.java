/*
 * Binds each footer tab entry to a row showing its title and two icon images, and uses the entry's
 * icon_true flag to decide which image view gets the selected icon and which text colour is used.
 */
package module.hmain.java.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HImageLoad;

import java.util.List;

import module.hmain.java.entity.HStartEntity;

import org.obvaren.nsf.R;

public class HHomeBottomAdapter extends BaseQuickAdapter<HStartEntity.ListBean.FooterListBean, BaseViewHolder> {
    private Context mContext;
    public HHomeBottomAdapter(Context mContext, @Nullable List<HStartEntity.ListBean.FooterListBean> data) {
        super(R.layout.rv_home_bottom, data);
        this.mContext = mContext;
    }

    private TextView textView;

    @Override
    protected void convert(BaseViewHolder helper, HStartEntity.ListBean.FooterListBean item) {
        // Holders are never recycled because the badge view is hidden for the "mine" entry and
        // nothing makes it visible again; a reused holder would keep it hidden for other entries.
        helper.setIsRecyclable(false);
       textView = helper.getView(R.id.TvNum);
        if (item.getHref().equals("mine")) {
            textView.setVisibility(View.GONE);
        }
        TextView textViews = helper.getView(R.id.tv_name);
        textViews.setText(item.getTitle().toString());
        // An icon_true of 0 puts the selected icon in iv_image and the normal one in iv_images
        // with color_home text; any other value swaps the two image views and uses blue text.
        if (item.getIcon_true() == 0) {
            HImageLoad.getImage(mContext, helper.getView(R.id.iv_image), item.getIcon_selected());
            HImageLoad.getImage(mContext, helper.getView(R.id.iv_images), item.getIcon_normal());
            textViews.setTextColor(ContextCompat.getColor(mContext, R.color.color_home));
        } else {
            HImageLoad.getImage(mContext, helper.getView(R.id.iv_images), item.getIcon_selected());
            HImageLoad.getImage(mContext, helper.getView(R.id.iv_image), item.getIcon_normal());
            textViews.setTextColor(ContextCompat.getColor(mContext, com.evneren.hcomm.R.color.blue));
        }


    }
}
