/*
 * Lists service offers with price, name, category, demand, address and time, and opens an offer
 * detail screen when a row is tapped. Taps on btn_ok are registered as child clicks, so whatever
 * OnItemChildClickListener the owner sets on the adapter handles them. Row taps are handled here.
 */
package shifu.java.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.view.CommonUntil;

import org.obvaren.nsf.R;

import shifu.java.entity.OfferIndexEntity;
import shifu.java.home.FragmentOfferDetail;

public class OfferIndexAdapter extends BaseQuickAdapter<OfferIndexEntity.ListBean.ServiceListBean,BaseViewHolder> {
    public OfferIndexAdapter(int layoutResId, @Nullable List<OfferIndexEntity.ListBean.ServiceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OfferIndexEntity.ListBean.ServiceListBean item) {

        helper.setText(R.id.tv_yu,item.getPrice())
              .setText(R.id.tv_obvalin,item.getName())
              .setText(R.id.tv_leimu,item.getCategory())
              .setText(R.id.tv_gzlms,item.getDemand())
              .setText(R.id.tv_address,item.getAddress())
              .setText(R.id.tv_time,item.getService_time())
              .addOnClickListener(R.id.btn_ok);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore repeated fast clicks
                if(!CommonUntil.onClick()) {
                    // The offer id is passed under "id", and mContext must be a SupportActivity
                    // for the cast and start call below.
                    Bundle bundle = new Bundle();
                    FragmentOfferDetail bFragment = new FragmentOfferDetail();
                    bundle.putString("id", item.getId());
                    bFragment.setArguments(bundle);
                    SupportActivity activity = (SupportActivity) mContext;
                    activity.start(bFragment);
                }
            }
        });
    }
}
