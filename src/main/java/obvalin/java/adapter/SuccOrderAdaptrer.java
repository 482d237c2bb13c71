/*
 * Shows completed-order cases: a star rating, the service region, the finish time and an index
 * name. Each row also holds a nested three-column grid of completion images. Tapping an image
 * opens PreviewImageActivity with the row's whole image list and the tapped position, so the
 * preview can page through all of them.
 */
package obvalin.java.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.view.CustomRatingBar;

import obvalin.java.entitys.ShifuDetailEntity;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.activity.PreviewImageActivity;
import module.appui.java.view.CommonUntil;

import org.obvaren.nsf.R;

public class SuccOrderAdaptrer extends BaseQuickAdapter<ShifuDetailEntity.ListBean.DetailBean.OrderSuccessBean, BaseViewHolder> {


    public SuccOrderAdaptrer(@Nullable List<ShifuDetailEntity.ListBean.DetailBean.OrderSuccessBean> data) {
        super(R.layout.rv_anli_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShifuDetailEntity.ListBean.DetailBean.OrderSuccessBean item) {
        CustomRatingBar ratingcb = helper.getView(R.id.ratingbar1);
        // The comment value is a String parsed to a float, so "4" gives 4 stars.
        ratingcb.setStars(Float.valueOf(item.getComment()));
        // The address view receives the service region value.
        helper.setText(R.id.tv_address, item.getService_regions_id()).
                setText(R.id.tv_time, "完成时间：" + item.getFinish_time()).
                setText(R.id.tv, item.getIndex_name());
        RecyclerView rvpicture = helper.getView(R.id.rv);
        // A new inner adapter is built on every bind, holding only this order's image list.
        BaseQuickAdapter quickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_picture, item.getComplete_images()) {
            @Override
            protected void convert(final BaseViewHolder helper, String item) {
                HImageLoad.getImage(mContext, (ImageView) helper.getView(R.id.iv), item);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUntil.onClick()) {
                            return;
                        }
                        Intent intent = new Intent(mContext, PreviewImageActivity.class);
                        Bundle bundle = new Bundle();
                        // The cast requires getData() to be an ArrayList, because the bundle only
                        // accepts that type.
                        bundle.putStringArrayList("list", (ArrayList<String>) getData());
                        // The position is read at click time, so it matches the image's current
                        // place in the grid.
                        bundle.putInt("position", helper.getAdapterPosition());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            }
        };
        rvpicture.setAdapter(quickAdapter);
        // The grid shows three images per line.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvpicture.setLayoutManager(layoutManager);
    }
}
