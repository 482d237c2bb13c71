/*
 * Restricts an EditText to digits and at most six characters, and turns its text changes into two
 * callbacks on one listener. A TextWatcher added in the constructor does the reporting;
 * performClick adds focus and the keyboard to the normal click.
 */
package com.evneren.hcomm.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * A six-digit code field. Every change is reported through afterTextChanged, and input is called
 * once all six digits are in. A click focuses it and opens the keyboard.
 */
public class CodeEditView extends EditText {

    private static final int CODE_LENGTH = 6;

    private inputEndListener mListener;

    public CodeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // This replaces any filters set from XML; the length filter cuts input past six
        // characters, so the full-code check below fires at exactly six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made while no listener is set are not reported, and nothing is replayed
                // when one is set later.
                if (mListener != null) {
                    mListener.afterTextChanged(s.toString());
                    // input follows afterTextChanged for the same text, and any change that again
                    // leaves six digits, such as a paste, calls it again.
                    if (s.length() == CODE_LENGTH) {
                        mListener.input(s.toString());
                    }
                }
            }
        });
    }

    public void setOnInputEndCallBack(inputEndListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        // Focus comes first because showSoftInput works on the focused view.
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        return super.performClick();
    }

    public interface inputEndListener {
        void input(String password);

        void afterTextChanged(String code);
    }
}
