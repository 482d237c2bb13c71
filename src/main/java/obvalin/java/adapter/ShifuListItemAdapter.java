/*
 * Binds master list rows with a circular avatar, address, service count, score, nickname and star
 * rating. The row and its btn_qy button both open ActivityShiFuMode through HComm.startActivity,
 * each with a different bundle. A row tap sends flag "shifu_detail" with the master id, category
 * id and target "detail". The button sends flag "shifu_guyong" with the master id as offer_uid,
 * plus the category id and category name. HComm.onClick() gates both handlers, and neither opens
 * the activity while it returns true.
 */
package obvalin.java.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.view.CustomRatingBar;

import obvalin.java.entitys.MasterEntity;

import java.util.List;

import org.obvaren.nsf.R;

import shifu.java.activity.ActivityShiFuMode;

public class ShifuListItemAdapter extends BaseQuickAdapter<MasterEntity.ListBean.MasterListBean, BaseViewHolder> {


    public ShifuListItemAdapter(int layoutResId, @Nullable List<MasterEntity.ListBean.MasterListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MasterEntity.ListBean.MasterListBean item) {
        HImageLoad.getCircleImage(mContext, (ImageView) helper.getView(R.id.logo), item.getHeadimgurl());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.setText(R.id.tv_service_num, item.getService_num() + "次");
        helper.setText(R.id.tv_service_score, item.getMark() + "分");
        // The Bundle is built inside the click, so it reads the item this row was bound to.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HComm.onClick()) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("flag", "shifu_detail");
                bundle.putString("id", item.getId());
                bundle.putString("cid", item.getCategory_id());
                bundle.putString("target", "detail");
                HComm.startActivity(mContext, ActivityShiFuMode.class, bundle);
            }
        });

        // The title view comes from the shared library's R class, not the app's.
        TextView nametv = helper.getView(com.evneren.hcomm.R.id.tv_title);
        TextView stv = helper.getView(R.id.v1);
        CustomRatingBar customRatingBar = helper.getView(R.id.ratingbar1);
        // v1 is made visible for a star value above zero and hidden otherwise. The
        // rating bar is set in every case.
        if (item.getStar() > 0) {
            stv.setVisibility(View.VISIBLE);
        } else {
            stv.setVisibility(View.GONE);
        }
        customRatingBar.setStars(item.getStar());
        String titleStr = item.getNickname();
        nametv.setText(titleStr);

        // Hiring reuses the master id under the key offer_uid and also passes the category name
        // for the target screen.
        helper.getView(R.id.btn_qy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HComm.onClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("flag", "shifu_guyong");
                bundle.putString("offer_uid", item.getId());
                bundle.putString("cid", item.getCategory_id());
                bundle.putString("cname", item.getCategory_name());
                HComm.startActivity(mContext, ActivityShiFuMode.class, bundle);

            }
        });
    }

}
