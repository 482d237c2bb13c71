package com.evneren.hcomm.http;

/**
 * 网络请求结果回调
 *
 */
public interface HttpRequest {

    /**
     * 请求成功处理
     *
     * @param result 结果
     * @param type   请求类型
     */
    void onSuccess(String result, int type);

    /**
     * 请求失败处理
     *
     * @param errorNo 错误码
     * @param msg     错误信息
     */
    void onFail(int errorNo, String msg);
}
