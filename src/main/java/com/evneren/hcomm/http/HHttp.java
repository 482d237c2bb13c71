package com.evneren.hcomm.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evneren.hcomm.HCommApplicationUtils;
import com.evneren.hcomm.utils.HLog;
import com.evneren.hcomm.utils.HUserTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's HTTP client. Paths without a scheme go to ApiUrl.APP_BASE_URL, full URLs are used as
 * given; results reach HttpRequest on the main thread through RequestCallback.
 */
public class HHttp {

    /**
     * Main-thread handler that RequestCallback and the download post their results to.
     */
    static final Handler sHandler = new Handler(Looper.getMainLooper());

    private static final OkHttpClient sClient = new OkHttpClient();

    /**
     * The running download, kept so cancelDownload can stop it.
     */
    private static Call sDownloadCall;

    public static void HGet(String url, int type, HttpRequest request) {
        String fullUrl = getUrl(url);
        HLog.e("---------------------Request Log Start---------------------\nGET " + fullUrl);
        Request req = new Request.Builder().url(fullUrl).get().build();
        sClient.newCall(req).enqueue(new RequestCallback(request, System.currentTimeMillis(), type));
    }

    /**
     * Posts the map as form fields. Null values are left out, and the stored login token is added
     * as "token" unless the map carries one.
     */
    public static void HPost(String url, Map<String, String> params, int type, HttpRequest request) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        if (!params.containsKey("token")) {
            String token = HUserTool.getToken(HCommApplicationUtils.getContext());
            if (!TextUtils.isEmpty(token)) {
                body.add("token", token);
            }
        }
        HPost(url, body, type, request);
    }

    public static void HPost(String url, FormBody.Builder body, int type, HttpRequest request) {
        String fullUrl = getUrl(url);
        FormBody form = body.build();
        StringBuilder log = new StringBuilder("POST ").append(fullUrl);
        for (int i = 0; i < form.size(); i++) {
            log.append("\n").append(form.name(i)).append("=").append(form.value(i));
        }
        HLog.e("---------------------Request Log Start---------------------\n" + log);
        Request req = new Request.Builder().url(fullUrl).post(form).build();
        sClient.newCall(req).enqueue(new RequestCallback(request, System.currentTimeMillis(), type));
    }

    /**
     * Downloads url to filePath. Progress is reported on the network thread as
     * onDownLoad(total length, downloaded length); onFail and onFinish run on the main thread. A
     * download stopped by cancelDownload reports nothing more.
     */
    public static void downLoad(String url, String filePath, DownloadProgress progress) {
        Request req = new Request.Builder().url(getUrl(url)).build();
        final Call call = sClient.newCall(req);
        sDownloadCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, progress, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream();
                         OutputStream out = new FileOutputStream(new File(filePath))) {
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            progress.onDownLoad(total, done);
                        }
                    }
                    if (!call.isCanceled()) {
                        sHandler.post(progress::onFinish);
                    }
                } catch (IOException e) {
                    fail(call, progress, e);
                }
            }
        });
    }

    public static void cancelDownload() {
        if (sDownloadCall != null) {
            sDownloadCall.cancel();
            sDownloadCall = null;
        }
    }

    private static void fail(Call call, DownloadProgress progress, IOException e) {
        HLog.e("下载失败-----" + e.getMessage());
        if (!call.isCanceled()) {
            sHandler.post(() -> progress.onFail(e));
        }
    }

    private static String getUrl(String url) {
        if (url.startsWith("http")) {
            return url;
        }
        return ApiUrl.APP_BASE_URL + url;
    }
}
