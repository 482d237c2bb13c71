/*
 * Binds one product comment per row: nickname, time, text, SKU line, avatar and star rating, using
 * the same item layout as EvaluateListAdapter. The inner ImageAdapter turns each image URL into a
 * tile, and tapping a tile opens PreviewImageActivity with the whole URL list and the tapped
 * position.
 */
package module.store.java.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.view.CustomRatingBar;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.activity.PreviewImageActivity;
import module.appui.java.view.CommonUntil;
import module.store.java.entity.ProductDetailNewEntity;

import org.obvaren.nsf.R;

public class CommentqListAdapter extends BaseQuickAdapter<ProductDetailNewEntity.ListBean.CommentBean, BaseViewHolder>{
    private Context mContext;
    public CommentqListAdapter(Context context, List<ProductDetailNewEntity.ListBean.CommentBean> data) {
        super(R.layout.rv_good_detail_evaluate_list_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailNewEntity.ListBean.CommentBean item) {
        // tv_content is looked up in the hcomm library's R class while the other ids come from the
        // app's R, so the inflated layout must carry both.
        helper.setText(R.id.tv_nickname,item.getNickname()).setText(R.id.tv_time,item.getComment_time())
                .setText(com.evneren.hcomm.R.id.tv_content,item.getContent()).setText(R.id.tv_sku_info,item.getSku_info());
        HImageLoad.getImage(mContext, (ImageView) helper.getView(R.id.iv_headimgurl), item.getHeadimgurl());
        CustomRatingBar ratingBar2 = (CustomRatingBar) helper.getView(R.id.ratingbar1);
        // The star value goes through Float.valueOf before it reaches the rating bar, which takes
        // a float.
        ratingBar2.setStars(Float.valueOf(item.getStar()));
        RecyclerView imageList = helper.getView(R.id.image_list);
        // A fresh four-column GridLayoutManager is made on every bind, replacing the one left by
        // the earlier row that used this recycled view.
        imageList.setLayoutManager(new GridLayoutManager(mContext, 4));

    }
    /**
     * Inner, not static, so convert can reach the outer mContext for image loading and starting
     * the preview.
     */
    class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImageAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The cast needs the item layout's root view to be an ImageView.
            ImageView image = (ImageView) helper.itemView;
            HImageLoad.getImage(mContext, image, item);
            image.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The cast needs the adapter's backing list to be an ArrayList. The position sent
                // is the layout position, so the preview opens on the tapped image.
                bundle.putStringArrayList("list", (ArrayList<String>) getData());
                bundle.putInt("position", helper.getLayoutPosition());
                bundle.putString("flag","flagfour");
                CommonUntil.StartActivity(mContext, PreviewImageActivity.class,bundle);
            });
        }

    }


}
