/*
 * Adapts OkHttp's Callback to the app's HttpRequest interface. It reads the response on OkHttp's
 * callback thread and logs it with the time elapsed since startTime. It then posts the outcome
 * through HHttp.sHandler, so HttpRequest receives onSuccess with the stored type, or onFail.
 */
package com.evneren.hcomm.http;

import com.evneren.hcomm.utils.HLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 网络请求结果回调
 *
 */
final class RequestCallback implements Callback {
    final HttpRequest httpRequest;
    final long startTime;
    final int type;

    RequestCallback(HttpRequest httpRequest, long startTime, int type) {
        this.httpRequest = httpRequest;
        this.startTime = startTime;
        this.type = type;
    }

    /**
     * 请求失败调用-切换到主线程
     */
    @Override
    public void onFailure(Call call, IOException e) {
        HLog.e("请求失败-----" + e.getMessage());
        // The errorNo passed here is the call's hash code, not an HTTP status.
        HHttp.sHandler.post(() -> httpRequest.onFail(call.hashCode(), e.getMessage()));
    }


    /**
     * 请求成功调用-切换到主线程
     */
    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // The body is read before posting, so this blocking read happens on the callback thread.
        // Non-2xx responses still reach onFail, with -1 as the error number.
        final String data = response.body().string();
        HHttp.sHandler.post(() -> {
            HLog.e(data + "\n---------------------Request Log End:" + duration + "毫秒---------------------");
            if (data == null || !response.isSuccessful()) {
                httpRequest.onFail(-1, "unknown " + response.message());
            } else {
                httpRequest.onSuccess(data, type);
            }
        });
    }
}
