/*
 * Defers subclass setup until the fragment is shown. When the visibility hint turns true, a
 * message is posted to a main-looper Handler, and that Handler calls the onLazyInit hook.
 */
package com.evneren.hcomm.base;

import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 懒加载fragment
 */
public abstract class BaseLazyFragment<DB extends ViewDataBinding> extends BaseFragment<DB> {
    private boolean isGetData;
    private static final int MSG = Integer.MIN_VALUE;

    private Handler baseHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG) {
                onLazyInit();
                return true;
            }
            return false;
        }
    });

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This runs on every true hint, not just the first, so onLazyInit can fire more than
            // once. Posting delays the call until the main thread handles the message.
            baseHandler.sendEmptyMessage(MSG);
        }
    }

    protected void onLazyInit() {
    }
}
