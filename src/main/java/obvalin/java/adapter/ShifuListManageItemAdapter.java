/*
 * Binds rows for the user's collected masters, showing a circular avatar, address, service count,
 * score, nickname and star rating. Tapping a row pushes FragmentShifuDetail onto the hosting
 * SupportActivity with the master id and target "collect". The btn_qy button from the shared row
 * layout is hidden for every row.
 */
package obvalin.java.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.view.CustomRatingBar;

import obvalin.java.entitys.ShifuManageEntity;
import obvalin.java.shifu.FragmentShifuDetail;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.view.CommonUntil;

import org.obvaren.nsf.R;

public class ShifuListManageItemAdapter extends BaseQuickAdapter<ShifuManageEntity.ListBean.CollectListBean, BaseViewHolder> {


    public ShifuListManageItemAdapter(int layoutResId, @Nullable List<ShifuManageEntity.ListBean.CollectListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShifuManageEntity.ListBean.CollectListBean item) {
        HImageLoad.getCircleImage(mContext, (ImageView) helper.getView(R.id.logo), item.getHeadimgurl());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.setText(R.id.tv_service_num, item.getService_num() + "次");
        helper.setText(R.id.tv_service_score, item.getMark() + "分");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This click check uses CommonUntil.onClick() instead of HComm, and a true result
                // drops the tap.
                if (CommonUntil.onClick()) {
                    return;
                }
                FragmentShifuDetail commonWebFragment = new FragmentShifuDetail();
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                bundle.putString("target", "collect");
                commonWebFragment.setArguments(bundle);
                // The cast requires the adapter's context to be a SupportActivity.
                SupportActivity activity = (SupportActivity) mContext;
                activity.start(commonWebFragment);
            }
        });

        TextView nametv = helper.getView(com.evneren.hcomm.R.id.tv_title);
        CustomRatingBar customRatingBar = helper.getView(R.id.ratingbar1);
        // The star value is numeric and set directly, with no visibility toggling on any rating
        // view.
        customRatingBar.setStars(item.getStar());
        String titleStr = item.getNickname();
        nametv.setText(titleStr);

        // Hidden on each bind, so no row in this list shows the button.
        helper.getView(R.id.btn_qy).setVisibility(View.GONE);
    }

}
