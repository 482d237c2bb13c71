/*
 * Binds complaint rows with complaint content, date, order id, customer with contact, status, and
 * the handling result when there is one. Tapping a row starts the complaint detail fragment on the
 * hosting SupportActivity, passing the complaint id under "id". typeDo shows hints as toasts.
 */
package shifu.java.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HToast;

import obvalin.java.entitys.ComplaintListEntity;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;

import org.obvaren.nsf.R;

import shifu.java.mine.FragmentShifuComplaintDetail;

public class ShifuComplaintListAdapter  extends BaseQuickAdapter<ComplaintListEntity.ListBean.ComplaintListBean,BaseViewHolder> implements IDoduleListener {
    public ShifuComplaintListAdapter(int layoutResId, @Nullable List<ComplaintListEntity.ListBean.ComplaintListBean> data) {
        super(layoutResId, data);
    }
    private DoModule mDoModule;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new DoModule is made for each view holder, with this adapter as its listener.
        mDoModule = new DoModule(parent.getContext(),this);
        return super.onCreateViewHolder(parent,viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ComplaintListEntity.ListBean.ComplaintListBean item) {
        helper.setText(R.id.tv_ser_liyou,item.getContent());
        helper.setText(R.id.tv_date,item.getCreated_at());
        helper.setText(R.id.tv_order_num,item.getOrder_id());
        helper.setText(R.id.tv_ser_name,item.getCustomer_name()+" "+item.getCustomer_contact());
        // The result and its t4 label are shown or hidden together, so a complaint with a null or
        // empty result shows no empty result line.
        if(!TextUtils.isEmpty(item.getResult())){
            helper.setText(R.id.tv_ser_jieguo,item.getResult());
            helper.getView(R.id.tv_ser_jieguo).setVisibility(View.VISIBLE);
            helper.getView(R.id.t4).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_ser_jieguo).setVisibility(View.GONE);
            helper.getView(R.id.t4).setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns a status of any type into text, so a null
        // status shows as "null".
        helper.setText(R.id.tv_status,""+item.getStatus());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext must be a SupportActivity; otherwise this cast throws
                // ClassCastException.
                SupportActivity activity = (SupportActivity) mContext;
                Bundle bundle = new Bundle();
                FragmentShifuComplaintDetail bFragment = new FragmentShifuComplaintDetail();
                bundle.putString("id",item.getId());
                bFragment.setArguments(bundle);
                activity.start(bFragment);
            }
        });

    }

    @Override
    public void typeDo(int type, String hint, String s) {
        // Only the hint is used; type and s are not read.
        HToast.getInstance().showToast(hint);
    }
}
