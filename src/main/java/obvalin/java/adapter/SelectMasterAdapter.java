/*
 * Binds one row per master offer, showing the avatar, nickname, address, service count, score,
 * remark, price and star rating. The row's button sends a choose-master request through DoModule,
 * and typeDo receives the reply. On success, typeDo posts a PayEvent on EventBus carrying the
 * returned order trade number. The button stores the offer price in the shared money field before
 * the request, so the event carries the price of the most recently clicked offer. Tapping the row
 * itself opens FragmentShifuDetail for that master inside the hosting SupportActivity.
 */
package obvalin.java.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.Loger;
import com.evneren.hcomm.view.CustomRatingBar;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import obvalin.java.entitys.SelectMasterEntity;
import obvalin.java.shifu.FragmentShifuDetail;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.pay.PayEvent;
import module.appui.java.pay.PayUtils;
import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;

@NBSInstrumented
public class SelectMasterAdapter extends BaseQuickAdapter<SelectMasterEntity.ListBean.MasterIndexBean, BaseViewHolder> implements IDoduleListener {

    PayUtils mPayUtils;

    /**
     * The adapter passes itself as the IDoduleListener, so DoModule delivers its results to typeDo
     * below.
     */
    private DoModule mDoModule = new DoModule(mContext, this);

    public SelectMasterAdapter(int layoutResId, @Nullable List<SelectMasterEntity.ListBean.MasterIndexBean> data) {
        super(layoutResId, data);
    }


    /**
     * Only delegates to the superclass; row creation is left unchanged.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SelectMasterEntity.ListBean.MasterIndexBean item) {
        HImageLoad.getImage(mContext, (ImageView) helper.getView(R.id.logo), item.getHeadimgurl());
        helper.setText(com.evneren.hcomm.R.id.tv_title, item.getNickname());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.setText(R.id.tv_cs, item.getService_num() + "次");
        helper.setText(R.id.tv_fs, item.getMark() + "分");
        // Concatenating with "" turns a null remark into the text "null". TextUtils.isEmpty below
        // treats both null and "" as empty and hides the lls block, so that text never shows.
        helper.setText(R.id.tv_desc, "" + item.getRemark());
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        if (TextUtils.isEmpty(item.getRemark())) {
            helper.getView(R.id.lls).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.lls).setVisibility(View.VISIBLE);
        }

        CustomRatingBar customRatingBar = helper.getView(R.id.ratingbar1);
        LinearLayout llv = helper.getView(R.id.llv);
        // The star value is a String. Exactly "0" hides llv with INVISIBLE, which keeps its space
        // in the layout. Any other value is parsed as a float, so "4.5" shows 4.5 stars.
        if (item.getStar().equals("0")) {
            llv.setVisibility(View.INVISIBLE);
        } else {
            llv.setVisibility(View.VISIBLE);
            customRatingBar.setStars(Float.valueOf(item.getStar()));
        }

        Button btn = helper.getView(R.id.btn1);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When HComm.onClick() returns true, the click is dropped and no request is sent.
                if (HComm.onClick()) {
                    return;
                }
                // the payment event uses the price of the chosen master
                money = item.getPrice();
                // Flag 1 is the only flag typeDo acts on, which ties this request to the payment
                // step.
                mDoModule.choice_master(1, item.getId());
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HComm.onClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                FragmentShifuDetail commonWebFragment = new FragmentShifuDetail();
                // The detail page gets the master's id plus this offer's id and price, with target
                // "guyong".
                bundle.putString("id", item.getMaster_id());
                bundle.putString("target", "guyong");
                bundle.putString("offer_id", item.getId());
                bundle.putString("offer_price", item.getPrice());
                commonWebFragment.setArguments(bundle);
                // The cast requires the adapter's context to be a SupportActivity.
                SupportActivity activity = (SupportActivity) mContext;
                activity.start(commonWebFragment);

            }
        });
    }

    /**
     * Holds the price written by the last button click and read by typeDo when the reply arrives.
     */
    String money = "";

    @Override
    public void typeDo(int flag, String type, String data) {
        // Replies with any other flag are ignored.
        if (flag == 1) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Only a success code leads to a PayEvent. Other codes post nothing, and malformed
                // JSON only prints the stack trace.
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    Loger.e("aaa SelectMasterAdapter typeDo line:110  " + data);
                    String order_trade = jsonObject.optJSONObject("list").optString("order_trade");
                    EventBus.getDefault().post(new PayEvent("pay", order_trade, money));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
