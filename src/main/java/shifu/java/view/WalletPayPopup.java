/*
 * Payment-password popup that shows an amount in its title and tracks the typed code through the
 * code view's afterTextChanged callback. It reports the user's choice to a listener set with
 * setOnPopListener. Sure passes the code on and hides the keyboard but leaves the popup open, so
 * the caller decides whether to dismiss it or call clearPasswored for another try. Cancel calls
 * Val_cancel and dismisses.
 */
package shifu.java.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.evneren.hcomm.view.CodeEditView2;
import com.vondear.rxtool.RxKeyboardTool;

import module.appui.java.view.CommonUntil;

import org.obvaren.nsf.R;

import razerdp.basepopup.BasePopupWindow;

public class WalletPayPopup extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;
    private String order_id;
    private String confirm_code;
    PopShoukuanListener popShoukuanListener;
    CodeEditView2 codeEditView;
    TextView title;
    String money = "";

    /**
     * money goes straight into the title text, so it should already be formatted for display. The
     * context must be an Activity for the keyboard calls in onClick.
     */
    public WalletPayPopup(Context context, String money) {
        super(context);
        this.mContext = context;
        this.money = money;
        this.confirm_code = confirm_code;
        bindEvent();


    }

    /**
     * Must be called before the user can tap either button, because onClick calls the listener
     * without a null check.
     */
    public void setOnPopListener(PopShoukuanListener popShoukuanListener) {
        this.popShoukuanListener = popShoukuanListener;
    }
public void clearPasswored(){
        codeEditView.clearPassword();
}
    private void bindEvent() {
        codeEditView = (CodeEditView2) findViewById(R.id.codeEditView);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(com.evneren.hcomm.R.id.tv_sure).setOnClickListener(this);
        title = (TextView) findViewById(com.evneren.hcomm.R.id.title);
        title.setText(money);
        codeEditView.setOnInputEndCallBack(new CodeEditView2.inputEndListener() {
            @Override
            public void input(String password) {
            }


            @Override
            public void afterTextChanged(String code) {
                confirm_code = code;
            }
        });
        codeEditView.performClick();
    }


    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_wallet_pay);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // When CommonUntil.onClick() returns true, the tap is dropped before the listener,
                // keyboard or dismiss code runs.
                if (CommonUntil.onClick()) return;
                popShoukuanListener.Val_cancel();
                RxKeyboardTool.hideSoftInput((Activity) mContext);
                dismiss();
                break;
            case com.evneren.hcomm.R.id.tv_sure:
                if (CommonUntil.onClick()) return;
                // Unlike cancel, this branch does not dismiss. The code sent is the last value
                // afterTextChanged stored.
                popShoukuanListener.Val(confirm_code);
                RxKeyboardTool.hideSoftInput((Activity) mContext);
                break;
            default:
                break;
        }
    }

    public interface PopShoukuanListener {
        void Val(String code);
        void Val_cancel();
    }

}
