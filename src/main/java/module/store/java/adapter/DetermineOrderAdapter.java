/*
 * Renders the order-confirmation list as one card per shop, with logo, name, freight, total to pay
 * and discount, plus a nested list of that shop's goods drawn by DetermineOrderItemAdapter. Each
 * card has a buyer-message box whose edits are written straight back into the bound OrderListBean,
 * so the caller can read the messages from its data list when submitting. The contact button and
 * the shop header start customer service and the shop page through CommonUntil.
 */
package module.store.java.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;

import java.util.List;

import module.appui.java.view.CommonUntil;
import module.store.java.entity.DetermineOrderEntity;

import org.obvaren.nsf.R;

public class DetermineOrderAdapter extends BaseQuickAdapter<DetermineOrderEntity.ListBean.OrderListBean, BaseViewHolder> {


    private Context mContext;
    /**
     * Holds only the goods adapter made by the most recent bind. Each card gets its own instance.
     */
    private DetermineOrderItemAdapter mItemAdapter= null;
    private double money;

    public DetermineOrderAdapter(Context context, @Nullable List<DetermineOrderEntity.ListBean.OrderListBean> data) {
        super(R.layout.rv_determine_order_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetermineOrderEntity.ListBean.OrderListBean item) {
        //商家名字 运费 实付款 优惠 商家logo
        helper.setText(R.id.group_name, item.getCompany_name()).setText(R.id.tv_kd_price, "¥" + item.getFreight_price_sum())
                .setText(R.id.tv_heji_price, "¥" + item.getPay_amount()).setText(R.id.tv_discount_price, "¥" + item.getDiscount_price());
        HImageLoad.getImage(mContext, (ImageView) helper.getView(R.id.group_img), item.getCompany_logo());

        LinearLayout ll_discount = helper.getView(R.id.ll_discount);
        // The check is an exact string compare, so "0.00" hides the discount row while "0" or
        // "0.0" would still show it. getDiscount_price() must not be null here.
        if (!item.getDiscount_price().equals("0.00")) {
            ll_discount.setVisibility(View.VISIBLE);
        } else {
            ll_discount.setVisibility(View.GONE);
        }

        //联系商家
        Button btn_relation = helper.getView(R.id.btn_relation);
        btn_relation.setOnClickListener(v -> {
            CommonUntil.toCustomerService(item.getUser_service_url(),mContext);
        });


        //进店铺
        LinearLayout ll_company = helper.getView(R.id.ll_company);
        ll_company.setOnClickListener(v -> {
            // The shop page opens only when HComm.onClick() returns false.
            if (!HComm.onClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getCompany_id());
                CommonUntil.gotoCompany(mContext, bundle);
            }
        });

        EditText mEditText = helper.getView(R.id.edit_liu);
        // The watcher added by the previous bind is kept in the view's tag. It has to be removed
        // before setText, or setText would fire it and copy this item's message into the bean of
        // whatever item the recycled view showed before.
        Object oldWatcher = mEditText.getTag(R.id.edit_liu);
        if (oldWatcher instanceof TextWatcher) {
            mEditText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The box is filled from the bean, so text typed earlier survives scrolling away and back.
        mEditText.setText(item.getBuyer_message());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is saved at once into the bound item. No other path stores the
                // message.
                item.setBuyer_message(s.toString());
            }
        };
        mEditText.addTextChangedListener(watcher);
        mEditText.setTag(R.id.edit_liu, watcher);


        RecyclerView recyclerView = helper.getView(R.id.rv_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is built on every bind. The goods list is shared with the bean, not
        // copied.
        mItemAdapter = new DetermineOrderItemAdapter(mContext, item.getGoods_list());
        recyclerView.setAdapter(mItemAdapter);

    }
}
