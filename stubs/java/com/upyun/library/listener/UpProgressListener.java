package com.upyun.library.listener;

/**
 * Stand-in for the UpYun SDK's progress callback (not served): bytes sent so far of the total.
 */
public interface UpProgressListener {
    void onRequestProgress(long bytesWrite, long contentLength);
}
