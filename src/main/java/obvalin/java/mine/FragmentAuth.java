/*
 * Drives a real-name verification screen: it fetches the user's verification status, then shows
 * either the submission form or a review-progress view that a worker thread animates through
 * ProgressHandler. ID photos come back from startImg through onGetImageSuccess as relative paths.
 * A picked video is size-checked, a signature is fetched, and the video is uploaded with
 * UploadEngine. Submitting posts the collected values and, on success, reloads the status. All
 * three HTTP calls return through onSuccess, which branches on the integer type passed to HHttp: 0
 * is status, 1 is submit and 2 is the upload signature.
 */
package obvalin.java.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.ImageSelect.GetImageSuccessCallback;
import com.evneren.hcomm.ImageSelect.ImageSelectModel;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import obvalin.java.entitys.MineAuthEntity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentFragmentAuthBinding;

@NBSInstrumented
public class FragmentAuth extends BaseFragment<FragmentFragmentAuthBinding> implements HttpRequest, GetImageSuccessCallback {

    /**
     * status is the value initBar last read from the server; serverUrl is the resDomain from the
     * signature response and is prefixed to the uploaded path to build video_url.
     */
    private String status, serverUrl;

    /**
     * Captured in init before any status styling, so a status "1" pass through initBar can undo
     * the red text and fail icon that a status "3" pass set on the same views.
     */
    private ColorStateList defaultShColor;

    private Drawable defaultShIcon;

    /**
     * Relative path returned by the image upload. It stays "" until a photo is chosen and is
     * posted as it is, so a missing photo is sent as an empty string; the same holds for back_img,
     * hold_img and prove_img.
     */
    private String positive_img = "";

    private String back_img = "";

    private String hold_img = "";

    /**
     * Full URL built in realUpload as serverUrl plus the returned url; only sent when gid is "2".
     */
    private String video_url = "";

    private String prove_img = "";

    /**
     * Extension passed to the signature request; it stays "mp4" until onActivityResult replaces it
     * with the picked file's extension.
     */
    private String suffix = "mp4";

    /**
     * Message.what codes that pb's worker thread sends to ProgressHandler.
     */
    protected static final int STOP = 0x10000;
    protected static final int NEXT = 0x10001;
    protected static final int RED = 0x10002;

    /**
     * Written by pb's worker thread as i * 50 and carried to the handler in arg1 of NEXT messages.
     */
    int count;
    /**
     * Handler() binds to the Looper of the thread that creates the fragment, so handleMessage runs
     * there and may touch views while pb posts from its own thread.
     */
    private ProgressHandler myHandler = new ProgressHandler();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fragment_auth;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTopBar(mBinding.top.toolbar, "实名认证");
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        defaultShColor = mBinding.tvSh.getTextColors();
        defaultShIcon = mBinding.ivsh.getBackground();


        // gid "2" controls both this section's visibility and, in the submit click, whether video
        // and prove_img are added to the request.
        if (HUserTool.getGid(mContext).equals("2")) {
            mBinding.llProve.setVisibility(View.VISIBLE);
        } else {
            mBinding.llProve.setVisibility(View.GONE);
        }

        initData();

        initclick();

    }

    private void initData() {
        // Request type 0; a successful reply is parsed into mEntity and drives initBar.
        HHttp.HGet("webpc/user/status?token=" + HUserTool.getToken(mContext), 0, this);
    }

    /**
     * Placeholder only: initBar runs only after onSuccess has replaced it with the parsed reply.
     */
    MineAuthEntity mEntity = new MineAuthEntity();

    /**
     * Maps the server status to a layout and an animation length num: "1" gives 2 steps, "2" and
     * "3" give 3, and any other value, "-1" included, leaves num at 0 so no animation runs.
     */
    private void initBar() {
        status = mEntity.getList().getInfo().getStatus();

        int num = 0;
        count = 0;
        // "-1" shows the submission form; every other status shows the review view.
        if (status.equals("-1")) {
            mBinding.llshenghe.setVisibility(View.GONE);
            mBinding.llauth.setVisibility(View.VISIBLE);
        } else {
            mBinding.llshenghe.setVisibility(View.VISIBLE);
            mBinding.llauth.setVisibility(View.GONE);

        }

        // Restores the captured color and icon and hides the red bar, since an earlier status "3"
        // pass may have changed them.
        if (status.equals("1")) {
            num = 2;
            mBinding.btnSh.setVisibility(View.GONE);
            mBinding.rectProgressBarRed.setVisibility(View.GONE);
            mBinding.tvReason.setText("");
            mBinding.tvSh.setTextColor(defaultShColor);
            mBinding.ivsh.setBackground(defaultShIcon);
            if (!TextUtils.isEmpty(mEntity.getList().getInfo().getNotice())) {
                mBinding.tvSh.setText(mEntity.getList().getInfo().getNotice());
            }
        }


        // The fallback text appears only when the server sends no notice.
        if (status.equals("2")) {
            num = 3;
            if (!TextUtils.isEmpty(mEntity.getList().getInfo().getNotice())) {
                mBinding.tvSh.setText(mEntity.getList().getInfo().getNotice());
            } else {
                mBinding.tvSh.setText("审核中，请耐心等待！");
            }

            mBinding.tv33.setText("认证成功");
            mBinding.ivsh.setBackgroundResource(R.mipmap.ic_shenghe_success);

        }

        // Rejection: shows the reason, the retry button btnSh and the red bar that the RED
        // messages fill.
        if (status.equals("3")) {
            num = 3;
            if (!TextUtils.isEmpty(mEntity.getList().getInfo().getNotice())) {
                mBinding.tvSh.setText(mEntity.getList().getInfo().getNotice());
            }
            if (!TextUtils.isEmpty(mEntity.getList().getInfo().getReason())) {
                mBinding.tvReason.setText("拒绝原因：" + mEntity.getList().getInfo().getReason());
            }

            mBinding.tv33.setText("认证失败");
            mBinding.btnSh.setVisibility(View.VISIBLE);
            mBinding.ivsh.setBackgroundResource(R.mipmap.ic_shenghe_fail);
            mBinding.tvSh.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.red));
            mBinding.rectProgressBarRed.setVisibility(View.VISIBLE);

        }


        // Views are handed to the handler before pb starts, because handleMessage reads them on
        // the first message.
        if (num > 0) {
            myHandler.setProgressBar(mBinding.rectProgressBar, mBinding.rectProgressBarRed, mBinding.iv1, mBinding.iv2, mBinding.iv3);
            pb(num, status);
        }

    }


    private void initclick() {
        // Each picker passes its own code from 1 to 4, the values onGetImageSuccess uses to choose
        // which field and view to fill.
        mBinding.icFace.setOnClickListener(v -> {
            startImg(1, 1, null, this);
        });
        mBinding.icBack.setOnClickListener(v -> {
            startImg(1, 2, null, this);
        });

        mBinding.icHold.setOnClickListener(v -> {
            startImg(1, 3, null, this);
        });

        mBinding.icProve.setOnClickListener(v -> {
            startImg(1, 4, null, this);
        });


        // forResult(200) is matched by the requestCode check in onActivityResult.
        mBinding.icVideo.setOnClickListener(v -> {
            PictureSelector.create(this).openGallery(PictureMimeType.ofVideo()).maxSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(2)
                    .previewVideo(true)// 是否可预览视频
                    .isCamera(true)
                    .imageFormat(".png") // 照片保存格式
                    .sizeMultiplier(0.5f)// glide 加载图片大小
                    .isGif(false)// 是否显示gif图片
                    .synOrAsy(true) //同步true或异步false 压缩
                    .videoMaxSecond(60)
                    .videoMinSecond(2)
                    .forResult(200);
        });


        // Builds the submit form (request type 1) from whatever paths are stored, with no check
        // that they are filled.
        mBinding.btnOk.setOnClickListener(v -> {
            showDialog();
            Map<String, String> map = new HashMap<>();
            map.put("positive_img", positive_img);
            map.put("back_img", back_img);
            map.put("hold_img", hold_img);

            if (HUserTool.getGid(mContext).equals("2")) {
                map.put("video", video_url);
                map.put("prove_img", prove_img);
            }

            map.put("name", mBinding.etUserName.getText().toString().trim());
            // The identification value is read from the etUserPhone field.
            map.put("identification", mBinding.etUserPhone.getText().toString().trim());

            HHttp.HPost("webpc/user/authentication", map, 1, this);
        });

        // Retry after rejection: returns to the form and resets both bars and the last two step
        // icons; iv1 keeps its current background.
        mBinding.btnSh.setOnClickListener(v -> {
            mBinding.llshenghe.setVisibility(View.GONE);
            mBinding.llauth.setVisibility(View.VISIBLE);

            mBinding.rectProgressBar.setProgress(0);
            mBinding.rectProgressBarRed.setProgress(0);
            mBinding.tv33.setText("认证结果");
            mBinding.iv2.setBackgroundResource(R.mipmap.ic_gray_lc);
            mBinding.iv3.setBackgroundResource(R.mipmap.ic_gray_lc);


        });
    }

    /**
     * Steps i from 0 to num on a new thread. Status "2" (num 3) sends NEXT with arg1 0, 50, 100
     * and then STOP. Status "1" (num 2) sends NEXT 0, 50 and then STOP. Status "3" sends RED three
     * times with arg1 50, and arg2 0, 0, 100, then STOP.
     */
    private void pb(int num, String status) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i <= num; i++) {
                    try {
                        count = i * 50;
                        if (i == num) {
                            Message msg = new Message();
                            msg.what = STOP;
                            FragmentAuth.this.myHandler.sendMessage(msg);
                        } else if (status.equals("3")) {
                            Message msg = new Message();
                            msg.what = RED;
                            msg.arg1 = 50;
                            // Only the third RED step sets arg2, so the red bar jumps to 100 and
                            // iv3 gets the fail icon on that step.
                            if (i == 2) {
                                msg.arg2 = 100;
                            }
                            FragmentAuth.this.myHandler.sendMessage(msg);
                            // Only the RED branch pauses, 300 ms per step; NEXT messages are sent
                            // back to back.
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Message msg = new Message();
                            msg.what = NEXT;
                            msg.arg1 = count;
                            FragmentAuth.this.myHandler.sendMessage(msg);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }).start();
    }

    @Override
    public void onSuccess(String data, int type) {
        // Runs for every request type, which is why the type 2 branch opens the dialog again
        // before uploading.
        hideDialog();

        if (type == 0) {
            try {
                JSONObject json = new JSONObject(data);
                if (json.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    Gson gson = GsonUtil.gson();
                    // The whole reply is mapped onto MineAuthEntity only when code matches the
                    // success constant; otherwise the view is left unchanged.
                    mEntity = gson.fromJson(data, MineAuthEntity.class);
                    initBar();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        if (type == 1) {
            try {
                JSONObject json = new JSONObject(data);
                if (json.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(json.optString("hint"));
                    // Refetches the status so the view switches from the form to the review
                    // progress.
                    initData();
                } else {
                    HToast(json.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (type == 2) {
            try {
                JSONObject json = new JSONObject(data);

                // The signature reply is checked against the literal "40000" rather than
                // Constant.THE_REQUEST_IS_SUCCESSFUL.
                if (json.optString("code").equals("40000")) {
                    JSONObject obj = json.optJSONObject("list");
                    String policy = obj.optString("policy");
                    String signature = obj.optString("signature");
                    String operator = obj.optString("operatorName");

                    serverUrl = obj.optString("resDomain");
                    Loger.e("aaa FragmentAuth onSuccess line:405  " + serverUrl);

                    showDialog();
                    // Uploads the file at local_video_path, which onActivityResult set before
                    // requesting the signature.
                    realUpload(new File(local_video_path), policy, operator, signature);

                } else {
                    Toast.makeText(mContext, json.optString("hint"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
    }


    private void realUpload(File file, String policy, String operatorName, String signature) {

        // The dialog opened in onSuccess stays up until onComplete, which closes it on success and
        // on failure.
        UploadEngine.getInstance().formUpload(file, policy, operatorName, signature, new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                hideDialog();
                Loger.e("aaa  ImageSelectModel onComplete line141  " + isSuccess + "---" + result);
                if (!isSuccess) {
                    HToast("视频上传失败");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    String url = object.optString("url");
                    Loger.e("aaa  ImageSelectModel onComplete line145 获取成功--  " + url);
                    // The upload reply gives a path relative to resDomain, so the stored value
                    // joins the two.
                    video_url = serverUrl + url;
                    Loger.e("aaa FragmentAuth onComplete line:435  " + video_url);
                    // Uses the local file, not the remote URL, as the thumbnail shown on the video
                    // tile.
                    Glide.with(mContext).load(Uri.fromFile(new File(local_video_path))).into(mBinding.icVideo);
                    mBinding.qq5.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                // Runs on every progress callback; the dialog stays open until onComplete.
            }
        });
    }


    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> info, String requestUrl, List<String> ids) {
        hideDialog();

        List<String> networkImgUrlList = new ArrayList<String>();
        // Overwrites the static ApiUrl.APP_IMG_URL, so any other code that reads it afterwards
        // sees this upload's base URL.
        ApiUrl.APP_IMG_URL = requestUrl;

        // Only element 0 is used below; an empty info list would make get(0) throw
        // IndexOutOfBoundsException.
        for (int i = 0; i < info.size(); i++) {
            networkImgUrlList.add(info.get(i).getUrl());
        }

        hideDialog();

        // The stored value is the relative path that submit sends; only the image load adds the
        // base URL.
        if (requestCode == 1) {
            positive_img = networkImgUrlList.get(0);
            HImageLoad.getImage(mContext, mBinding.icFace, ApiUrl.APP_IMG_URL + positive_img);
            mBinding.qq1.setVisibility(View.GONE);
            Loger.e("aaa FragmentAuth event line:338  " + ApiUrl.APP_IMG_URL + positive_img);
        }
        if (requestCode == 2) {
            back_img = networkImgUrlList.get(0);
            HImageLoad.getImage(mContext, mBinding.icBack, ApiUrl.APP_IMG_URL + back_img);
            mBinding.qq2.setVisibility(View.GONE);
            Loger.e("aaa FragmentAuth event line:344  " + ApiUrl.APP_IMG_URL + back_img);
        }
        if (requestCode == 3) {
            hold_img = networkImgUrlList.get(0);
            HImageLoad.getImage(mContext, mBinding.icHold, ApiUrl.APP_IMG_URL + hold_img);
            mBinding.qq3.setVisibility(View.GONE);
            Loger.e("aaa FragmentAuth event line:350  " + ApiUrl.APP_IMG_URL + hold_img);
        }
        if (requestCode == 4) {
            prove_img = networkImgUrlList.get(0);
            HImageLoad.getImage(mContext, mBinding.icProve, ApiUrl.APP_IMG_URL + prove_img);
            mBinding.qq4.setVisibility(View.GONE);
            Loger.e("aaa FragmentAuth event line:370  " + ApiUrl.APP_IMG_URL + prove_img);
        }

    }

    /**
     * Set when a video is picked and read again by realUpload for the upload and the thumbnail.
     */
    String local_video_path = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first selected item is used, since the picker was set to maxSelectNum(1).
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                LocalMedia l = selectList.get(0);
                local_video_path = l.getPath();

                Loger.e("aaa FragmentAuth onActivityResult line:443  " + l.getPath());
                Loger.e("aaa FragmentAuth onActivityResult line:444  " + l.getDuration());
                Loger.e("aaa FragmentAuth onActivityResult line:445  " + l.getNum());

                Loger.e("aaa FragmentAuth onActivityResult line:446  " + new File(local_video_path).length());

                File file = new File(local_video_path);
                String fileName = file.getName();
                // The text after the last dot; with no dot lastIndexOf gives -1, so the whole file
                // name becomes the suffix.
                suffix = fileName.substring(fileName.lastIndexOf(".") + 1);

                // Whole megabytes by integer division: 104857599 bytes gives 102399 KB and then
                // 99, so it is accepted; exactly 104857600 bytes gives 100 and is rejected.
                long num = file.length() / 1024 / 1024;
                if (num < 100) {
                    initUploadInfo();
                } else {
                    HToast("限制文件大小100M以内");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传准备
     */
    private void initUploadInfo() {
        // Request type 2; its reply carries the policy and signature that onSuccess hands to
        // realUpload.
        HHttp.HGet("api/upyun/signature?suffix=" + suffix, 2, this);
    }


    /**
     * Static, so it holds no reference to the fragment; the progress bars are held weakly and
     * null-checked, while the image views are held directly.
     */
    private static class ProgressHandler extends Handler {
        private WeakReference<QMUIProgressBar> weakRectProgressBar;
        private WeakReference<QMUIProgressBar> weakRectProgressBarRed;
        private ImageView iv1, iv2, iv3;

        /**
         * Must be called before pb starts, since handleMessage reads these fields on every
         * message.
         */
        void setProgressBar(QMUIProgressBar rectProgressBar, QMUIProgressBar rectProgressBarRed, ImageView iv1, ImageView iv2, ImageView iv3) {
            weakRectProgressBar = new WeakReference<>(rectProgressBar);
            weakRectProgressBarRed = new WeakReference<>(rectProgressBarRed);
            this.iv1 = iv1;
            this.iv2 = iv2;
            this.iv3 = iv3;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // STOP matches neither case, so the final message of each run changes no view.
            switch (msg.what) {
                case NEXT:
                    // Tests the interrupt flag of the thread running handleMessage, not of pb's
                    // worker.
                    if (!Thread.currentThread().isInterrupted()) {
                        if (weakRectProgressBar.get() != null) {
                            weakRectProgressBar.get().setProgress(msg.arg1);

                            // Step icons follow arg1: above 0 marks the first step, 50 the second
                            // and 100 the third.
                            if (msg.arg1 > 0) {
                                iv1.setBackgroundResource(R.mipmap.ic_renzheng);
                            }
                            if (msg.arg1 == 50) {
                                iv2.setBackgroundResource(R.mipmap.ic_renzheng);
                            }
                            if (msg.arg1 == 100) {
                                iv3.setBackgroundResource(R.mipmap.ic_renzheng);
                            }
                        }
                    }
                    // falls through
                case RED:

                    // NEXT messages also reach this block; their arg2 is the default 0, so the red
                    // bar is set to 0 and iv3 never gets the fail icon from them.
                    if (!Thread.currentThread().isInterrupted()) {
                        if (weakRectProgressBar.get() != null) {
                            weakRectProgressBar.get().setProgress(msg.arg1);
                            if (msg.arg1 > 0) {
                                iv1.setBackgroundResource(R.mipmap.ic_renzheng);
                            }
                            if (msg.arg1 == 50) {
                                iv2.setBackgroundResource(R.mipmap.ic_renzheng);
                            }
                        }
                        // The red bar's progress comes only from arg2, which pb sets to 100 on the
                        // last RED step alone.
                        if (weakRectProgressBarRed.get() != null) {
                            weakRectProgressBarRed.get().setProgress(msg.arg2);
                            if (msg.arg2 == 100) {
                                iv3.setBackgroundResource(R.mipmap.ic_shibai);
                            }
                        }
                    }

                    break;
            }
        }
    }

}
