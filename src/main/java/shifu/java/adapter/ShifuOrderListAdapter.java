/*
 * Binds each order entry to a list row, showing its number, status, contact, category, address,
 * price and optional appointment time, and sets up two action buttons and a tappable body
 * according to the order's main status code. A click listener created for each bound row
 * dispatches by view id and by the same status code: it opens fragments with Bundle arguments,
 * shows popups, or calls DoModule, whose listener is this adapter. handleStatus and the click
 * switches must agree on which codes give which buttons. mDoModule is built in onCreateViewHolder,
 * so it exists before any click.
 */
package shifu.java.adapter;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HToast;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import obvalin.java.order.FragmentRefund;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;
import module.appui.java.view.CommonUntil;

import org.obvaren.nsf.R;

import shifu.java.entity.ShifuOrderListEntity;
import shifu.java.order.FragmentApplyFinish;
import shifu.java.order.FragmentAppointment;
import shifu.java.order.FragmentShifuOrderDetail;
import shifu.java.view.ShifuReceivePopup;
import shifu.java.view.SignPopup;

public class ShifuOrderListAdapter extends BaseQuickAdapter<ShifuOrderListEntity.ListBean.OrderListBean, BaseViewHolder> implements IDoduleListener{
    /**
     * Replaced each time a view holder is created; every click handler uses whichever instance was
     * made last, with this adapter as its listener.
     */
    private DoModule mDoModule;

    public ShifuOrderListAdapter(@LayoutRes int layoutResId
            , @Nullable List<ShifuOrderListEntity.ListBean.OrderListBean> data) {
        super(layoutResId, data);

    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built from the parent's context before any row is bound, so it is non-null by the time a
        // button can be tapped.
        mDoModule = new DoModule(parent.getContext(), this);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShifuOrderListEntity.ListBean.OrderListBean item) {
        // Visibility below is only ever switched one way (time shown, buttons hidden), so holders
        // are kept out of recycling to stop a row inheriting another order's hidden buttons or
        // shown time.
        helper.setIsRecyclable(false);
        // The price text is the raw price string with a currency suffix appended, so a price of
        // "80" is shown as "80" followed by that suffix.
        helper.setText(R.id.tv_order_num, item.getId())
                .setText(R.id.tv_status, item.getStatus_name())
                .setText(R.id.tv_ser_name, item.getName()+" "+item.getPhone())
                .setText(R.id.tv_ser_category, item.getCategory())
                .setText(R.id.tv_ser_address, item.getAddress())
                .setText(R.id.tv_ser_price, item.getPrice()+"元");
        TextView t5=helper.getView(R.id.t5);
        TextView tv_ser_time=helper.getView(R.id.tv_ser_time);
        // The appointment label and value keep the visibility the layout declares unless a
        // non-empty time is present; a null or empty time leaves them untouched.
        if (!TextUtils.isEmpty(item.getAppointment_time())){
            t5.setVisibility(View.VISIBLE);
            tv_ser_time.setVisibility(View.VISIBLE);
            tv_ser_time.setText(item.getAppointment_time());
        }
        Button btn1=helper.getView(R.id.btn1);
        Button btn2=helper.getView(R.id.btn2);
        LinearLayout llm=helper.getView(R.id.llm);
        handleStatus(helper, item);
        // A new listener captures this row's item and is shared by all three views; onClick tells
        // them apart by id.
        OperationClickListener clickListener = new OperationClickListener(item);
        btn1.setOnClickListener(clickListener);
        btn2.setOnClickListener(clickListener);
        llm.setOnClickListener(clickListener);
    }

    /**
     * Labels or hides the two buttons by main status: codes 5, 7, 8 and 9 hide both, 3 and 6 keep
     * only btn1, and codes outside 2 to 9 leave both as the layout defines. main_status must not
     * be null, as a String switch on null throws NullPointerException.
     */
    private void handleStatus(BaseViewHolder helper, ShifuOrderListEntity.ListBean.OrderListBean item) {
        Button btn1=helper.getView(R.id.btn1);
        Button btn2=helper.getView(R.id.btn2);
        switch (item.getMain_status()){
            case "2":
                btn1.setText("预约时间");
                btn2.setText("取消订单");
                break;
            case "3":
                btn1.setText("上门签到");
                btn2.setVisibility(View.GONE);
                break;
            case "4":
                btn1.setText("申请完工");
                btn2.setText("申请仲裁");
                break;
            case "5":
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
            case "6":
                btn1.setText("确认收款");
                btn2.setVisibility(View.GONE);
                break;
            case "7":
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
            case "8":
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
            case "9":
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void typeDo(int type, String msg, String extraInfo) {
        // Only the message is shown; type and extraInfo are ignored.
        HToast.getInstance().showToast(msg);
    }


    /**
     * Holds the row's item so a later tap acts on the order that was bound to this row.
     */
    @NBSInstrumented
    private class OperationClickListener implements View.OnClickListener {
        private ShifuOrderListEntity.ListBean.OrderListBean item;
        public OperationClickListener(ShifuOrderListEntity.ListBean.OrderListBean item) {
            this.item = item;
        }
        @Override
        public void onClick(View v) {
            // Every path out of onClick must call onClickEventExit to pair with this enter; the
            // early returns below do so before returning.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // mContext must be a SupportActivity, otherwise this cast throws; start() pushes the
            // chosen fragment on it.
            SupportActivity bActivity= (SupportActivity) mContext;
            // One Bundle per click; only the branch matching the tapped view's id fills it.
            Bundle bundle=new Bundle();
            /**
             * btn1
             */
            if (v.getId()==R.id.btn1){
                // Mirrors handleStatus: a code only does something where that method left btn1
                // visible, e.g. code 2 opens the appointment screen with the order id and phone.
                switch (item.getMain_status()){
                    case "2":
                        FragmentAppointment fragmentAppointment=new FragmentAppointment();
                        bundle.putString("id",item.getId());
                        bundle.putString("tell",item.getPhone());
                        fragmentAppointment.setArguments(bundle);
                        bActivity.start(fragmentAppointment);
                        break;

                    case "3":
                        // checkPermission returns true while the location permission is still missing
                        if (CommonUntil.checkPermission(mContext)){
                            HToast.getInstance().showLongToast("请打开定位权限后尝试");
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        }
                        // Checked after the permission, so a user missing both is only told about
                        // the permission on this tap.
                        if (!CommonUntil.isLocServiceEnable(mContext)){
                            HToast.getInstance().showLongToast("请打开定位服务后尝试");
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        }
                        // Reached only when the permission is granted and the location service is
                        // enabled.
                        SignPopup signPopup=new SignPopup(mContext,item.getId());
                        signPopup.showPopupWindow();
                        break;
                    case "4":
                        FragmentApplyFinish fragmentApplyFinish=new FragmentApplyFinish();
                        bundle.putString("id",item.getId());
                        fragmentApplyFinish.setArguments(bundle);
                        bActivity.start(fragmentApplyFinish);
                        break;
                    case "5":
                        break;
                    case "6":
                        // The value entered in the popup is passed, with the order id and the
                        // fixed argument 12, to orderReceive.
                        ShifuReceivePopup receivePopup = new ShifuReceivePopup(mContext, new ShifuReceivePopup.PopShoukuanListener() {
                            @Override
                            public void Val(String res) {
                                mDoModule.orderReceive(item.getId(), res,12);
                            }
                        });
                        receivePopup.showPopupWindow();
                        break;
                    case "7":
                        break;
                    case "8":
                        break;
                    case "9":
                        break;

                }
            }

            /**
             * btn2
             */
            if(v.getId()==R.id.btn2){
                switch (item.getMain_status()){
                    case "2":
                        // Hands the cancellation dialog to DoModule with the same fixed 12 used
                        // when confirming receipt.
                        mDoModule.cancelShifuOrderDialog(item.getId(),12);
                        break;
                    case "3":
                        break;
                    case "4":
                            // Reuses the refund screen for this request, passing type "1" and a
                            // title under name.
                            FragmentRefund fragmentRefund= new FragmentRefund();
                            bundle.putString("id", item.getId());
                            bundle.putString("type", "1");
                            bundle.putString("name", "申请仲裁");
                            fragmentRefund.setArguments(bundle);
                            bActivity.start(fragmentRefund);
                        break;
                    case "5":
                        break;
                    case "6":
                        break;
                    case "7":
                        break;
                    case "8":
                        break;
                    case "9":
                        break;

                }
            }

            /**
             * llm
             */
            if(v.getId()==R.id.llm){
                // Tapping the row body opens the detail screen whatever the status, passing id and
                // is_offer.
                FragmentShifuOrderDetail bFragment=new FragmentShifuOrderDetail();
                bundle.putString("id",item.getId());
                bundle.putString("is_offer",item.getIs_offer());
                bFragment.setArguments(bundle);
                bActivity.start(bFragment);
            }
            // Normal exit for the btn1, btn2 and llm branches, and for any tap that matched no
            // status case.
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
