package com.evneren.hcomm.http;

/**
 * 下载进度回调
 */
public interface DownloadProgress {

    /**
     * Progress values are longs, so sizes past Integer.MAX_VALUE still fit.
     */
    void onFail(Throwable throwable);

    void onFinish();

    /**
     * 下载进度
     *
     * @param totalLength    文件总大小
     * @param downloadLength 当前进度
     *
     */
    void onDownLoad(long totalLength, long downloadLength);
}
