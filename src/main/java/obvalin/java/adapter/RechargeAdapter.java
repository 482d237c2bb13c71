/*
 * Shows each recharge option as a button whose look follows the option's check flag. pp clears
 * every flag and redraws the list. The button click is reported through the adapter's child click
 * mechanism to whatever listener the caller registers.
 */
package obvalin.java.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import obvalin.java.entitys.RechargeEntity;

import java.util.List;

import org.obvaren.nsf.R;

public class RechargeAdapter extends BaseQuickAdapter<RechargeEntity.ListBean.RechargeBean, BaseViewHolder> {


    public RechargeAdapter(@Nullable List<RechargeEntity.ListBean.RechargeBean> data) {
        super(R.layout.btn_item2,data);
    }

    /**
     * Unchecks every item and requests a full redraw for each; with an empty list the loop never
     * runs and no redraw is requested.
     */
    public void pp (){
        for (int i = 0; i <getData().size() ; i++) {
            RechargeEntity.ListBean.RechargeBean rechargeBean= getItem(i);
            rechargeBean.setCheck(false);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RechargeEntity.ListBean.RechargeBean item) {
        Button button=baseViewHolder.getView(R.id.btn_ok);
        //添加点击事件
        baseViewHolder.addOnClickListener(R.id.btn_ok);
        //设置标题
        button.setText(item.getTitle());
        //动态设置
        if(item.isCheck()==true){
            // Checked options get white text on the theme background and the rest dark text on
            // white; both branches set both properties, so a reused button never keeps the other
            // state.
            button.setTextColor(ContextCompat.getColor(mContext,com.evneren.hcomm.R.color.white));
            button.setBackgroundResource(R.drawable.bg_comm_btn_theme);
        }else {
            button.setTextColor(ContextCompat.getColor(mContext,com.evneren.hcomm.R.color.app_text_dark));
            button.setBackgroundResource(R.drawable.bg_comm_btn_white);
        }
    }
}
