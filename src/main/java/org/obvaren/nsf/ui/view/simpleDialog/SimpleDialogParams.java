/*
 * Holds the settings that CommonSimpleDialog.Builder writes and the dialog reads once at
 * construction. A color left at 0 counts as unset.
 */
package org.obvaren.nsf.ui.view.simpleDialog;

import android.app.Dialog;
import android.support.annotation.ColorInt;

public class SimpleDialogParams {

    String mTitle, mContent, mLeftText, mRightText, mContent2;

    OnClickListener listener;

    @ColorInt
    int mLeftTextColor;

    @ColorInt
    int mRightTextColor;

    @ColorInt
    int mTitleTextColor;

    float mLeftTextSize, mRightTextSize, mTitleTextSize;


    /**
     * Both methods receive the dialog itself, so the implementation decides whether to dismiss it.
     */
    public interface OnClickListener {
        void onLeftClick(Dialog dialog);
        void onRightClick(Dialog dialog);
    }

}
