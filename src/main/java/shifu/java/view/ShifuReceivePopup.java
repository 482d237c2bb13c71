/*
 * A code-entry popup. The code view reports each edit through afterTextChanged, which keeps the
 * latest text in confirm_code, and the sure button hands that text to the PopShoukuanListener
 * given at construction. Both buttons hide the soft keyboard before dismissing, and only sure
 * calls the listener.
 */
package shifu.java.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.evneren.hcomm.view.CodeEditView;
import com.vondear.rxtool.RxKeyboardTool;

import org.obvaren.nsf.R;

import razerdp.basepopup.BasePopupWindow;

public class ShifuReceivePopup extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;
    private String order_id;
    private String confirm_code;
    PopShoukuanListener popShoukuanListener;
    CodeEditView codeEditView;


    /**
     * The context must be an Activity, because onClick casts it to one when hiding the keyboard.
     */
    public ShifuReceivePopup(Context context,PopShoukuanListener popShoukuanListener) {
        super(context);
        this.mContext = context;
        this.order_id = order_id;
        this.confirm_code = confirm_code;
        this.popShoukuanListener = popShoukuanListener;

        bindEvent();


    }

    /**
     * Looks views up in the content view inflated from pop_shoukuan, so it relies on that view
     * being in place once the base constructor returns. The input callback is left empty; only
     * afterTextChanged feeds the value that is sent.
     */
    private void bindEvent() {
        codeEditView = (CodeEditView) findViewById(R.id.codeEditView);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(com.evneren.hcomm.R.id.tv_sure).setOnClickListener(this);
        codeEditView.setOnInputEndCallBack(new CodeEditView.inputEndListener() {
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
        return createPopupById(R.layout.pop_shoukuan);
    }

    public interface PopShoukuanListener {
        void Val(String code);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                RxKeyboardTool.hideSoftInput((Activity) mContext);
                //隐藏输入法
                dismiss();
                break;
            case com.evneren.hcomm.R.id.tv_sure:
                // Passes whatever afterTextChanged stored last, so the listener gets a partial
                // code if the user confirms before finishing, and the field's earlier value if
                // nothing was typed.
                popShoukuanListener.Val(confirm_code);
                RxKeyboardTool.hideSoftInput((Activity) mContext);
                //隐藏输入法
                dismiss();
                break;
            default:
                break;
        }
    }

}
