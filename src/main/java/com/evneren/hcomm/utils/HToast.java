/*
 * Shows short or long toast messages through one shared Toast built from a custom layout.
 * getInstance returns the single HToast object; both show methods skip null or empty text and go
 * through makeText, which creates the Toast on first use with the application context and
 * afterwards only swaps its text and duration. Reusing one Toast lets a new message replace the
 * one on screen rather than queue behind it.
 */
package com.evneren.hcomm.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evneren.hcomm.HCommApplicationUtils;
import com.evneren.hcomm.R;

/**
 * Custom toast to prevent multiple toasts appear continuously
 */
public class HToast {

    private static HToast sInstance;

    public static HToast getInstance(){
        if (sInstance == null){
            synchronized (HToast.class){
                if (sInstance == null){
                    sInstance = new HToast();
                }
            }
        }
        return sInstance;
    }
    /**
     * Static and created lazily, so every HToast call shares this same Toast for the life of the
     * process.
     */
    private static Toast sToast;

    public void showToast(CharSequence message) {
        // TextUtils.isEmpty treats null and "" alike, so neither shows a toast.
        if(!TextUtils.isEmpty(message)){
            makeText(message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLongToast(CharSequence message) {
        if(!TextUtils.isEmpty(message)){
            makeText(message, Toast.LENGTH_LONG).show();
        }
    }

    private Toast makeText(CharSequence message, int duration){
        // Gravity is set only when the toast is first created; the duration passed is applied
        // on every call.
        if(sToast == null) {
            // A Toast must be built on a thread with a Looper, normally the main thread, so the
            // first call needs to come from there.
            sToast = new Toast(HCommApplicationUtils.getContext());
            LayoutInflater inflate = (LayoutInflater)
                    HCommApplicationUtils.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflate.inflate(R.layout.toast_ui, null);
            TextView tv = v.findViewById(R.id.toast);
            sToast.setView(v);
            sToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            sToast.setDuration(duration);
            tv.setText(message);
        }else{
            // The text view is found again in the stored view, since only sToast is kept between
            // calls.
            TextView tv = sToast.getView().findViewById(R.id.toast);
            tv.setText(message);
            sToast.setDuration(duration);
        }
        return sToast;
    }

}
