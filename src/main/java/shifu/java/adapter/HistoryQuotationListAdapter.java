/*
 * Binds quotation history rows, each pairing this quote with the service order it answers. A row
 * shows budget and quoted prices with a yuan sign, the state name as a label, the customer with
 * contact, category, demand, address and expected service time. typeDo, the IDoduleListener
 * callback, shows its hint as a toast.
 */
package shifu.java.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HToast;

import java.util.List;

import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;

import org.obvaren.nsf.R;

import shifu.java.entity.HistoryQuotationEntity;

public class HistoryQuotationListAdapter extends BaseQuickAdapter<HistoryQuotationEntity.ListBean,BaseViewHolder> implements IDoduleListener {
    public HistoryQuotationListAdapter(int layoutResId, @Nullable List<HistoryQuotationEntity.ListBean> data) {
        super(layoutResId, data);
    }
    private DoModule mDoModule;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new DoModule is made for each view holder, with this adapter as its listener.
        mDoModule = new DoModule(parent.getContext(), this);
        return super.onCreateViewHolder(parent,viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HistoryQuotationEntity.ListBean item) {

        // getService_order() must return non-null, since it is read six times here. Prices appear
        // as returned, so a budget of "200" shows as ￥200 and a state name is followed by a
        // full-width colon.
        helper .setText(R.id.tv_price,"￥"+item.getService_order().getBudget_price())
                .setText(R.id.tv_bao_price,"￥"+item.getPrice())
                .setText(R.id.t11,item.getState_name()+"：")
                .setText(R.id.tv_ser_name,item.getService_order().getCustomer_name()+" "+item.getService_order().getCustomer_contact())
                .setText(R.id.tv_ser_category,item.getService_order().getService_category())
                .setText(R.id.tv_ser_des,item.getService_order().getService_demand())
                .setText(R.id.tv_ser_address,item.getService_order().getAddress())
                .setText(R.id.tv_date,"期望服务时间："+item.getService_order().getExpect_time())
        ;
    }

    @Override
    public void typeDo(int type, String hint, String s) {
        HToast.getInstance().showToast(hint);


    }
}
