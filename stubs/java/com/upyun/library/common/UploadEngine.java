package com.upyun.library.common;

import android.app.ActivityThread;
import android.util.Base64;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the UpYun SDK's form upload (not served); there is no UpYun storage here, so the
 * app's files directory (folder "upyun") is the bucket. An upload needs the operator and
 * signature the app got from its backend and a policy that is Base64 of a JSON object; a policy
 * whose "expiration" (epoch seconds) has passed is refused. The file is copied to the policy's
 * "save-key" (by default "/" + time + "_" + file name), reporting progress, and the reply JSON
 * gives that key as "url", relative to the resource domain the backend named. Failures answer
 * false with a JSON "code" and "message".
 */
public class UploadEngine {

    private static final String BUCKET_DIR = "upyun";
    private static final UploadEngine sInstance = new UploadEngine();

    public static UploadEngine getInstance() {
        return sInstance;
    }

    public void formUpload(File file, String policy, String operator, String signature,
                           UpCompleteListener completeListener, UpProgressListener progressListener) {
        if (isEmpty(policy) || isEmpty(operator) || isEmpty(signature)) {
            completeListener.onComplete(false, reply(401, "need policy, operator and signature", null));
            return;
        }
        JSONObject params;
        try {
            params = new JSONObject(new String(Base64.decode(policy, Base64.DEFAULT), "UTF-8"));
        } catch (IllegalArgumentException | IOException | JSONException e) {
            completeListener.onComplete(false, reply(400, "invalid policy", null));
            return;
        }
        long expiration = params.optLong("expiration", Long.MAX_VALUE);
        if (expiration < System.currentTimeMillis() / 1000) {
            completeListener.onComplete(false, reply(403, "policy expired", null));
            return;
        }
        String saveKey = params.optString("save-key", "/" + System.currentTimeMillis() + "_" + file.getName());
        File bucket = new File(ActivityThread.currentApplication().getFilesDir(), BUCKET_DIR);
        try {
            copy(file, new File(bucket, saveKey), progressListener);
        } catch (IOException e) {
            completeListener.onComplete(false, reply(500, String.valueOf(e.getMessage()), null));
            return;
        }
        completeListener.onComplete(true, reply(200, "ok", saveKey));
    }

    private static void copy(File src, File dest, UpProgressListener progressListener) throws IOException {
        dest.getParentFile().mkdirs();
        long total = src.length();
        long written = 0;
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    written += n;
                    progressListener.onRequestProgress(written, total);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    private static String reply(int code, String message, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("message", message);
            if (url != null) {
                json.put("url", url);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
