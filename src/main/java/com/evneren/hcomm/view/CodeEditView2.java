package com.evneren.hcomm.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * The six-digit code field with the digits hidden, for the wallet password.
 */
public class CodeEditView2 extends CodeEditView {

    public CodeEditView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public void clearPassword() {
        setText("");
    }

    public interface inputEndListener extends CodeEditView.inputEndListener {
    }
}
