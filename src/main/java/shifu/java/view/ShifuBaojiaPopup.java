/*
 * Bottom popup for entering a price and a description. Pressing OK hides the keyboard and passes
 * both texts to PopBJListener on every press, but closes the popup only when neither field is
 * empty, so the user can still correct an incomplete entry.
 */
package shifu.java.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.vondear.rxtool.RxKeyboardTool;

import module.appui.java.view.CommonUntil;

import org.obvaren.nsf.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 报价弹窗
 *
 */
@NBSInstrumented
public class ShifuBaojiaPopup extends BasePopupWindow implements View.OnClickListener{
    PopBJListener mPoptimeListener;
    private EditText et_price,et_sm;
    private String service_id;
    private Context mContext;


    /**
     * The context is cast to Activity for keyboard handling on click, so it must be an Activity.
     */
    public ShifuBaojiaPopup(Context context,  PopBJListener popclickListener) {
        super(context);

        mPoptimeListener = popclickListener;
        mContext = context;
        // Runs after the listener and context are stored.
        bindEvent();
    }
    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_baojia);
    }


    private void bindEvent() {
        findViewById(R.id.btn_ok).setOnClickListener(this);
        et_price = (EditText) findViewById(R.id.et_price);
        et_sm = (EditText) findViewById(R.id.et_content);
    }


    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {

            case R.id.btn_ok:
                RxKeyboardTool.hideSoftInput((Activity) mContext);
                // Called before the emptiness check, so the listener also receives empty strings
                // and has to check them itself.
                mPoptimeListener.Val(et_price.getText().toString(),et_sm.getText().toString());
                // If either field is empty the popup stays open.
                if (!CommonUntil.isEmpty(et_price.getText().toString()) && !CommonUntil.isEmpty(et_sm.getText().toString())) {
                    RxKeyboardTool.hideSoftInput((Activity) mContext, et_price);
                    RxKeyboardTool.hideSoftInput((Activity) mContext, et_sm);
                    dismiss();
                }
                break;
            // Only btn_ok is registered in bindEvent, so this branch covers clicks from any other
            // view routed to this listener.
            default:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    public interface PopBJListener {
        void Val(String num,String sub);
    }
}
