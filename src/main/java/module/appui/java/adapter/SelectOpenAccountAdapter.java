/*
 * Shows each bank entry of an account as a row with its title. Tapping a row posts a BankEvent on
 * the default EventBus with a fixed source tag, the bank title and the bank id. It then pops the
 * current fragment off the hosting SupportActivity's stack, so a subscriber receives the choice as
 * this screen closes.
 */
package module.appui.java.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.entitys.AccountEntity;
import module.appui.java.entitys.BankEvent;

import org.greenrobot.eventbus.EventBus;
import org.obvaren.nsf.R;

public class SelectOpenAccountAdapter extends BaseQuickAdapter<AccountEntity.ListBean.DetailBean.BankListBean, BaseViewHolder> {

    private Activity mActivity = null;

    public SelectOpenAccountAdapter(Context context, List<AccountEntity.ListBean.DetailBean.BankListBean> data) {
        super(R.layout.recyclerview_my_select_open_account_item, data);
        // The context must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AccountEntity.ListBean.DetailBean.BankListBean item) {
        // The holder is never reused, so each row keeps the click listener bound to its own item.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_back_name, item.getTitle());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before pop(), so subscribers get the bank while the list is
                // still on the stack.
                EventBus.getDefault().post(new BankEvent("SelectOpenAccountAdapter", item.getTitle(),item.getId()));
                ((SupportActivity) mContext).pop();
            }
        });
    }
}
