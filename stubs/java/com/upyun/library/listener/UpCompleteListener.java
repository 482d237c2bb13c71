package com.upyun.library.listener;

/**
 * Stand-in for the UpYun SDK's completion callback (not served): whether the upload succeeded,
 * and the reply JSON (with "url" on success).
 */
public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
