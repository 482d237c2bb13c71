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
     * @param progress      当前进度
     * @param totalProgress 文件总大小
     *
     */
    void onDownLoad(long progress, long totalProgress);
}
