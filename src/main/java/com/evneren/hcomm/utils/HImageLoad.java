/*
 * Loads a remote image into an ImageView with Glide, each static method adding a different mix of
 * options. Each method first returns early, logging through Loger, when the context is an Activity
 * that has been destroyed, then clears the view's tag, builds a RequestOptions with the shared
 * error image and starts the load. Methods differ only by size override and by circle or
 * rounded-corner transforms.
 */
package com.evneren.hcomm.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evneren.hcomm.R;

/**
 * The option calls' return values are discarded, which the CheckResult lint would flag; the calls
 * change the options object itself.
 */
@SuppressLint("CheckResult")
public class HImageLoad {

    /**
     * Activity.isDestroyed exists only from API 17, which this annotation requires of callers.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void getImage(Context context, ImageView iv, String url) {
        // A destroyed Activity gets no load at all; the view keeps whatever it showed before.
        if (context instanceof Activity && ((Activity) context).isDestroyed()){
            Loger.e("load a image from a destroyed activity ");
            return;
        }
        // Removes any tag other code had set on this view before Glide binds the request to it.
        iv.setTag(null);
        RequestOptions options = new RequestOptions();
        // Only an error image is set, so the view shows no placeholder while loading.
        options.error(R.mipmap.ic_image_error);
        Glide.with(context).load(url).apply(options).into(iv);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void getImage(Context context, ImageView iv, String url, int w, int h) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()){
            Loger.e("load a image from a destroyed activity ");
            return;
        }
        iv.setTag(null);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ic_image_error);
        // Glide decodes the image at w by h pixels instead of the view's measured size.
        options.override(w, h);
        Glide.with(context).load(url).apply(options).into(iv);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void getImageNoBase(Context context, ImageView iv, String url) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()){
            Loger.e("load a image from a destroyed activity ");
            return;
        }
        iv.setTag(null);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ic_image_error);
        Glide.with(context).load(url).apply(options).into(iv);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void getCircleImage(Context context, ImageView iv, String url) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()){
            Loger.e("load a image from a destroyed activity ");
            return;
        }
        iv.setTag(null);
        RequestOptions options = new RequestOptions();
        // CircleCrop crops the image to a circle inside its bounds.
        options.error(R.mipmap.ic_image_error).transform(new CircleCrop());
        Glide.with(context).load(url).apply(options).into(iv);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void getRoundImage(Context context, ImageView iv, String url, int w, int h, int radius) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()){
            Loger.e("load a image from a destroyed activity ");
            return;
        }
        iv.setTag(null);
        RequestOptions options = new RequestOptions();
        // Corners are rounded by radius pixels after the image is decoded at w by h.
        options.error(R.mipmap.ic_image_error).transform(new RoundedCorners(radius));
        options.override(w, h);
        Glide.with(context).load(url).apply(options).into(iv);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void getRoundImage(Context context, ImageView iv, String url, int radius) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()){
            Loger.e("load a image from a destroyed activity ");
            return;
        }
        iv.setTag(null);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ic_image_error).transform(new RoundedCorners(radius));
        Glide.with(context).load(url).apply(options).into(iv);
    }
}
