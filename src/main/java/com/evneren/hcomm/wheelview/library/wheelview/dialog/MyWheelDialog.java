package com.evneren.hcomm.wheelview.library.wheelview.dialog;

import android.app.Dialog;
import android.content.Context;

import com.evneren.hcomm.wheelview.library.wheelview.dialog.callback.OnWheelClickListener;

/**
 * Front for the wheel pickers: picks the dialog for the style and shows or dismisses it.
 */
public class MyWheelDialog {

    private Dialog mDialog;

    public MyWheelDialog(Context context, DialogStyle dialogStyle, LoadStyle loadStyle, OnWheelClickListener listener) {
        switch (dialogStyle) {
            case NORMAL:
            default:
                mDialog = new AddressDialog(context, loadStyle, listener);
                break;
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
