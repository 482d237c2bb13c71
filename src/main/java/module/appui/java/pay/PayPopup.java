/*
 * Bottom popup that adds one text row per payment method in the given list. On a tap, it closes
 * and reports the chosen method's id together with the mode it was opened with. The constructor's
 * findViewById relies on the content from onCreateContentView being in place once super returns,
 * so pop_pay must contain ll_pay.
 */
package module.appui.java.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.obvaren.nsf.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Lets the user pick one of the payment methods; the pick goes to the listener with the mode the
 * popup was opened for ("pay", "Recharge", "bond", "initDetermineOrder").
 */
public class PayPopup extends BasePopupWindow {

    public PayPopup(Context context, String mode, List<PayEntity.ListBean.PaymentListBean> paymentList, PayClickListener listener) {
        super(context);
        LinearLayout llPay = (LinearLayout) findViewById(R.id.ll_pay);
        // An empty list leaves the popup with no rows. Each row's lambda captures its own payment
        // and the constructor's mode.
        for (PayEntity.ListBean.PaymentListBean payment : paymentList) {
            // Passing attachToRoot false lets the row take llPay's layout params, while addView
            // below attaches it exactly once.
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.pop_pay_item, llPay, false);
            row.setText(payment.getPayment_title());
            row.setOnClickListener(v -> {
                // The popup is dismissed before the listener runs, so the listener sees it already
                // closing.
                dismiss();
                listener.payIndex(mode, payment.getPayment_id());
            });
            llPay.addView(row);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_pay);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Values are fractions of the popup's own height, from 1 (one height below its resting
        // place) to 0, over 300 ms. The dismiss animation runs the same path in reverse.
        return getTranslateVerticalAnimation(1, 0, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 300);
    }

    public interface PayClickListener {
        void payIndex(String mode, String payId);
    }
}
