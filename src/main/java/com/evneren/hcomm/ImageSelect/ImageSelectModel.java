/*
 * Opens a multi-select image gallery with optional cropping, then compresses the picked images
 * with Luban and uploads each one through the upyun UploadEngine, using a signature fetched from
 * the server. start() only launches the picker with request code 188; the host gets the picked
 * LocalMedia list back and passes it to upload(). upload() resets the batch state, compress()
 * writes compressed copies, and realUpload() runs once per compressed file. Each successful upload
 * adds a PictureInfo, and each failed one lowers the expected count through skipFile(). Whichever
 * event makes the two counts equal calls the Callback with the results and the resource domain.
 */
package com.evneren.hcomm.ImageSelect;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.HLog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *图片选择器
 */
public class ImageSelectModel {
    /**
     * Each constructor fills only one of these two references, so start() can tell which host to
     * create the picker from.
     */
    private WeakReference<Activity> mActivity;
    private WeakReference<Fragment> mFragment;
    private Callback mCallback;

    /**
     * Holds the successful uploads of the current batch in the order their uploads complete, not
     * the order of the input. upload() clears it.
     */
    private List<PictureInfo> mResults = new ArrayList<>();

    /**
     * Set to resDomain by every successful signature response and handed to the Callback as host.
     * It stays at its previous value, or null, if no signature request succeeded in this batch.
     */
    private String serverUrl;
    /**
     * Number of files still expected in the batch. It starts at the input size and drops by one
     * per failure. The batch is finished when it equals mResults.size().
     */
    private int size;
    /**
     * Used for the error Toast, for Luban and for the compression target directory. The Fragment
     * constructor takes it from getContext() at construction time.
     */
    private Context mContext;

    /**
     * Pairs the uploaded url with the absolute path of the compressed file that was actually
     * uploaded, not the path of the original image.
     */
    public static class PictureInfo {
        private String url;
        private String path;

        public PictureInfo(String url, String path) {
            this.url = url;
            this.path = path;
        }

        public String getUrl() {
            return url;
        }

        public String getPath() {
            return path;
        }
    }

    public ImageSelectModel(Activity activity) {
        this.mActivity = new WeakReference<>(activity);
        this.mContext = activity;
    }

    public ImageSelectModel(Fragment fragment) {
        this.mFragment = new WeakReference<>(fragment);
        this.mContext = fragment.getContext();
    }

    /**
     * Wraps each previously selected path in a LocalMedia so the gallery opens with those images
     * already selected. A null or empty list starts with nothing selected.
     */
    public void start(int maxNum, ArrayList<String> mSelectPath, ClipConfig clipConfig) {
        List<LocalMedia> selectedPath = new ArrayList<>();
        if (mSelectPath != null && mSelectPath.size() != 0) {
            for (String path : mSelectPath) {
                LocalMedia mLocalMedia = new LocalMedia();
                mLocalMedia.setPath(path);
                selectedPath.add(mLocalMedia);
            }
        }

        // Cropping is enabled only when a ClipConfig is given, and then its aspectX:aspectY sets
        // the crop ratio. Without one the ratio stays at 1:1 and the crop toolbar is not hidden.
        boolean needClip = clipConfig != null;


        PictureSelector ps = null;

        if (mActivity != null) {
            ps = PictureSelector.create(mActivity.get());
        }
        if (mFragment != null) {
            ps = PictureSelector.create(mFragment.get());
        }
        if (ps == null) {
            throw new IllegalArgumentException("you must pass a activity or fragment");
        }
        // The request code 188 passed to forResult is what BaseActivity and BaseFragment check in
        // onActivityResult. The caller's own requestCode is never passed to the picker.
        ps.openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(needClip)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(needClip ? clipConfig.aspectX : 1, needClip ? clipConfig.aspectY : 1)// 比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(needClip)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)
                .selectionMedia(selectedPath)// 是否传入已选图片
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Resets size, mCallback and mResults, which are shared by every upload in flight. For
     * example, with 3 files where one signature request fails, size goes from 3 to 2. After two
     * successful uploads mResults.size() is 2, so the callback fires.
     */
    public void upload(List<LocalMedia> src, Callback callback) {
        size = src.size();
        mCallback = callback;
        mResults.clear();

        compress(src);
    }

    /**
     * Fetches a fresh signature (request flag 1) for every file before uploading it. A failure at
     * any stage, whether the request, the JSON, the code or the upload itself, ends in skipFile()
     * so the batch can still finish.
     */
    private void realUpload(final File file) {
        HHttp.HGet("api/upyun/signature", 1, new HttpRequest() {
            @Override
            public void onSuccess(String result, int flag) {
                try {
                    JSONObject mJSONObject = new JSONObject(result);
                    // Only code 40000 counts as success. Any other code shows the server's hint
                    // and drops this file from the expected count.
                    if (mJSONObject.optString("code").equals("40000")) {
                        JSONObject list = mJSONObject.optJSONObject("list");
                        String policy = list.optString("policy");
                        String signature = list.optString("signature");
                        String operatorName = list.optString("operatorName");
                        serverUrl = list.optString("resDomain");
                        HLog.e("开始上传 " + file.getAbsolutePath());
                        // The policy, operatorName and signature from the server authorize this
                        // form upload. The progress listener is left empty.
                        UploadEngine.getInstance().formUpload(file,
                                policy, operatorName, signature,
                                new UpCompleteListener() {
                                    @Override
                                    public void onComplete(boolean isSuccess, String asuer) {
                                        HLog.e(isSuccess + "---" + asuer);
                                        if (!isSuccess) {
                                            skipFile();
                                            return;
                                        }
                                        try {
                                            // A failed upload is dropped from the batch, and a
                                            // missing url becomes an empty string.
                                            String url = new JSONObject(asuer)
                                                    .optString("url");
                                            mResults.add(new PictureInfo(url, file.getAbsolutePath()));
                                            HLog.e("上传成功--" + url);
                                            // Only the upload that brings the success count up to
                                            // the expected size reports the batch. Earlier
                                            // successes just accumulate.
                                            if (size == mResults.size()) {
                                                mCallback.onSuccess(mResults, serverUrl);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            skipFile();
                                        }
                                    }

                                }, new UpProgressListener() {
                                    @Override
                                    public void onRequestProgress(long bytesWrite,
                                                                  long contentLength) {

                                    }
                                });
                    } else {
                        // The toast uses mContext, so it needs the context captured in the
                        // constructor.
                        Toast.makeText(mContext, mJSONObject.optString("hint"), Toast.LENGTH_SHORT).show();
                        skipFile();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    skipFile();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                skipFile();
            }
        });
    }

    /**
     * Lowers the expected count first, then checks for completion. For example, with size 2 and
     * one success recorded, a failure makes size 1, which equals 1, so the batch reports. If every
     * file fails, size reaches 0 with no results and the Callback receives an empty list.
     */
    private void skipFile() {
        size--;
        if (size == mResults.size()) {
            mCallback.onSuccess(mResults, serverUrl);
        }
    }

    /**
     * Luban skips files under 100 KB (ignoreBy) and writes output into the app's files directory.
     * Its onSuccess starts one independent upload per compressed file.
     */
    private void compress(List<LocalMedia> path) {
        Luban.with(mContext)
                .loadLocalMedia(path)
                .ignoreBy(100)
                .setTargetDir(mContext.getFilesDir().toString())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(List<LocalMedia> files) {
                        // TODO 压缩成功后调用，返回压缩后的图片文件
                        HLog.e("onSuccess");
                        for (LocalMedia file : files) {
                            // Uploads the compressed path, not the original one. PictureInfo later
                            // records this same path.
                            realUpload(new File(file.getCompressPath()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // TODO 当压缩过去出现问题时调用
                        e.printStackTrace();
                        // A compression error uploads nothing, so the batch callback gets an
                        // empty list.
                        HLog.e("onError " + e.getMessage());
                        mCallback.onSuccess(mResults, serverUrl);
                    }
                }).launch();
    }

    //裁剪配置
    public static class ClipConfig {
        public int width;
        public int height;
        /**
         * aspectX and aspectY feed withAspectRatio in start(). Their defaults give a 1:1 crop.
         */
        public int aspectX = 1;
        public int aspectY = 1;
    }

    /**
     * info contains only successful uploads and may be empty. host is serverUrl as it stood when
     * the batch finished.
     */
    public interface Callback {
        void onSuccess(List<PictureInfo> info, String host);
    }

}
