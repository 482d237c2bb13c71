/*
 * Renders complaint rows showing the reason, date, order number, worker name, status and, when
 * present, the handling result. Tapping a row opens FragmentComplaintDetail with the complaint id
 * as its argument. A DoModule is built with this adapter as its listener, and typeDo shows any
 * message it receives as a toast.
 */
package obvalin.java.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HToast;

import obvalin.java.entitys.ComplaintListEntity;
import obvalin.java.mine.FragmentComplaintDetail;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;

import org.obvaren.nsf.R;

public class ComplaintListAdapter extends BaseQuickAdapter<ComplaintListEntity.ListBean.ComplaintListBean, BaseViewHolder> implements IDoduleListener {
    private DoModule mDoModule;

    public ComplaintListAdapter(int layoutResId, @Nullable List<ComplaintListEntity.ListBean.ComplaintListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rebuilt for each new view holder, replacing the earlier instance.
        mDoModule = new DoModule(parent.getContext(), this);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ComplaintListEntity.ListBean.ComplaintListBean item) {

        helper.setText(R.id.tv_ser_liyou, item.getContent());
        helper.setText(R.id.tv_date, item.getCreated_at());
        helper.setText(R.id.tv_order_num, item.getOrder_id());
        helper.setText(R.id.tv_ser_name, item.getWorker_name());

        // The result text and its label t4 are shown or hidden together. An empty result hides
        // both, so no bare label remains.
        if (!TextUtils.isEmpty(item.getResult())) {
            helper.setText(R.id.tv_ser_jieguo, item.getResult());
            helper.getView(R.id.tv_ser_jieguo).setVisibility(View.VISIBLE);
            helper.getView(R.id.t4).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_ser_jieguo).setVisibility(View.GONE);
            helper.getView(R.id.t4).setVisibility(View.GONE);

        }

        // Concatenating with an empty string yields a String whatever type getStatus returns, so
        // the CharSequence setText is used. A null status shows as "null".
        helper.setText(R.id.tv_status, "" + item.getStatus());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requires the adapter's context to be a SupportActivity; otherwise the cast
                // throws.
                SupportActivity fromActivity = (SupportActivity) mContext;
                Bundle bundle = new Bundle();
                FragmentComplaintDetail bFragment = new FragmentComplaintDetail();
                bundle.putString("id", item.getId());
                bFragment.setArguments(bundle);
                fromActivity.start(bFragment);

            }
        });
    }

    @Override
    public void typeDo(int finalType, String msg, String msg2) {
        HToast.getInstance().showToast(msg);
    }
}
