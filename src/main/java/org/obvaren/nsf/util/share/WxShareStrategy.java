/*
 * Shares a link through WechatShareTools, either to the Friend place or to the Zone place. share()
 * asks Glide for the logo as a bitmap and continues in its callbacks. On success, the logo URL's
 * suffix picks JPEG or PNG, compress shrinks the image, and the bytes become the WechatShareModel
 * thumbnail. If loading fails, the bundled ic_share_logo is used instead. The isFirst flag limits
 * that fallback to one share per share() call.
 */
package org.obvaren.nsf.util.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evneren.hcomm.utils.HLog;
import com.evneren.hcomm.utils.HToast;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.vondear.rxfeature.module.wechat.share.WechatShareModel;
import com.vondear.rxfeature.module.wechat.share.WechatShareTools;
import com.vondear.rxtool.RxImageTool;

import org.obvaren.nsf.R;

import java.io.ByteArrayOutputStream;

@NBSInstrumented
public class WxShareStrategy implements IShareStrategy {

    /**
     * The constructor guarantees this is friend or friendZone, so exactly one shareURL branch runs
     * in each callback.
     */
    ShareUtils.Platform mPlat;
    CommonShareEntity mEntity;
    Context mContext;
    /**
     * Set by share() and cleared after a fallback share, so repeated failure callbacks from one
     * run send only once.
     */
    private boolean isFirst = false;

    public WxShareStrategy(Context context, CommonShareEntity entity, ShareUtils.Platform platform) {
        mEntity = entity;
        mContext = context;
        // Any other platform, such as copyLink or QrCode, aborts construction with an exception.
        if (platform != ShareUtils.Platform.friendZone && platform != ShareUtils.Platform.friend) {
            throw new IllegalArgumentException("必须是微信或者朋友圈");
        }
        mPlat = platform;
    }

    @Override
    public void share() {
        HLog.e("share 被执行了");
        // This arms the failure fallback for this run.
        isFirst = true;
        final CommonShareEntity.DataBean shareData = mEntity.getData();
        final String url = shareData.getUrl();
        final String description = shareData.getShare_desc();
        final String title = shareData.getShare_title();
        final String logo = shareData.getShare_logo();
        HLog.e("开始图片加载");
        // Glide delivers the bitmap later, so share() returns before anything is sent. The
        // captured final values are what the callbacks use.
        Glide.with(mContext).asBitmap().load(logo).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                byte[] bitmapByte = null;
                // 获取后缀, 进行压缩
                if (logo.endsWith("jpg")) {
                    Bitmap bitmap = compress(resource, Bitmap.CompressFormat.JPEG);
                    if (bitmap != null) {
                        // The shrunk bitmap is re-encoded in the same format its suffix selected.
                        bitmapByte = RxImageTool.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG);
                    }
                } else if (logo.endsWith("png")) {
                    Bitmap bitmap = compress(resource, Bitmap.CompressFormat.PNG);
                    if (bitmap != null) {
                        bitmapByte = RxImageTool.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG);
                    }
                } else {
                    // The suffix test looks at the whole logo string, so a "jpeg" suffix or a
                    // trailing query string lands here. The method then shows a toast and shares
                    // nothing.
                    HToast.getInstance().showToast("图片格式错误");
                    return;
                }
                WechatShareModel mWechatShareModel = new WechatShareModel(url, title, description, bitmapByte);
                if (mPlat == ShareUtils.Platform.friendZone) {
                    WechatShareTools.shareURL(mWechatShareModel, WechatShareTools.SharePlace.Zone);
                } else if (mPlat == ShareUtils.Platform.friend) {
                    WechatShareTools.shareURL(mWechatShareModel, WechatShareTools.SharePlace.Friend);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                HLog.e("isFirst----->  " + isFirst);
                if (isFirst) {
                    HLog.e("加载图片失败");
                    // The bundled image is encoded as PNG and does not go through compress.
                    Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(mContext.getResources(), R.mipmap.ic_share_logo);
                    byte[] bitmapByte = RxImageTool.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG);
                    WechatShareModel mWechatShareModel = new WechatShareModel(url, title, description, bitmapByte);
                    if (mPlat == ShareUtils.Platform.friendZone) {
                        WechatShareTools.shareURL(mWechatShareModel, WechatShareTools.SharePlace.Zone);
                        HLog.e("分享朋友圈");
                    } else if (mPlat == ShareUtils.Platform.friend) {
                        WechatShareTools.shareURL(mWechatShareModel, WechatShareTools.SharePlace.Friend);
                        HLog.e("分享好友");
                    }
                    // A later share() call sets the flag again, so each run can fall back once.
                    isFirst = false;
                }
            }
        });
    }

    /**
     * 进行压缩
     */
    private Bitmap compress(Bitmap bitmap, Bitmap.CompressFormat format) {
        // Byte limit for the encoded thumbnail. Below it, the original bitmap is returned
        // untouched.
        int maxSize = 32768;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is used only to measure the encoded size; PNG ignores the quality value.
        bitmap.compress(format, 100, baos);
        byte[] res = baos.toByteArray();

        if (res.length >= maxSize) {
            // Target edge length of 50dp, converted to pixels for this screen.
            int desire = RxImageTool.dip2px(50.0F);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            NBSBitmapFactoryInstrumentation.decodeByteArray(res, 0, res.length, options);
            // For example, a 600x300 image with desire 150 gives max(4, 2) = 4. If both sides are
            // smaller than desire, the result is 0, which the decoder treats as 1.
            int sample = Math.max(options.outWidth / desire, options.outHeight / desire);
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(res, 0, res.length, options);
            baos.reset();
            bitmap.compress(format, 100, baos);
            while (baos.size() >= maxSize && (bitmap.getWidth() > 1 || bitmap.getHeight() > 1)) {
                // The sample doubles on each pass, with Math.max turning 0 into 1 first. The loop
                // stops once the encoded bytes are under maxSize or the bitmap is down to one
                // pixel.
                options.inSampleSize = Math.max(options.inSampleSize, 1) * 2;
                bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(res, 0, res.length, options);
                baos.reset();
                bitmap.compress(format, 100, baos);
            }
        }
        // Returns either the original bitmap or the last downsampled decode.
        return bitmap;
    }


}
