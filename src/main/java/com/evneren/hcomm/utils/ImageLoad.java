/*
 * Loads images with Glide for one context stored at construction. loadImage fetches a drawable
 * without a view and reports it, with a Bitmap taken from it, to an ImageLoadListener. The
 * displayImage overloads and the static glideLoader overloads put the image straight into an
 * ImageView, using the shared placeholder and error image unless the caller supplies options. Each
 * display method returns early, logging through Logger, when the context is a destroyed Activity.
 */
package com.evneren.hcomm.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evneren.hcomm.R;
import com.orhanobut.logger.Logger;

/**
 * The option calls' return values are discarded, which the CheckResult lint would flag; the calls
 * change the options object itself.
 */
@SuppressLint("CheckResult")
public class ImageLoad {

    /**
     * Used by every instance method both for the destroyed-Activity check and for Glide.with.
     */
    private Context context;

    public ImageLoad(Context context) {
        this.context = context;
    }

    /**
     * The listener may be null, in which case the image is loaded and the results are dropped.
     */
    public void loadImage(String url, ImageLoadListener loadListener) {
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                Bitmap bitmap = null;
                // A BitmapDrawable yields its own bitmap; a GifDrawable yields its first frame;
                // any other drawable type leaves bitmap null while the drawable itself is still
                // passed on.
                if (resource instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                    bitmap = bitmapDrawable.getBitmap();
                }
                if (resource instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    bitmap = gifDrawable.getFirstFrame();
                }
                if (loadListener != null) {
                    loadListener.onLoadSuccess(bitmap, resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The super call lets SimpleTarget do its own failure handling before the listener
                // is told.
                super.onLoadFailed(errorDrawable);
                if (loadListener != null) {
                    loadListener.onLoadFailed(errorDrawable);
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void displayImage(ImageView imageView, String url){
        if(context instanceof Activity && ((Activity) context).isDestroyed()){
            Logger.e("load a image from a destroyed activity ");
            return;
        }
        RequestOptions options = new RequestOptions();
        // The same image serves as placeholder during the load and as the error image after a
        // failure.
        options.placeholder(R.mipmap.ic_image_error).error(R.mipmap.ic_image_error);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void displayImage(ImageView imageView, String url, RequestListener<Drawable> listener){
        if(context instanceof Activity && ((Activity) context).isDestroyed()){
            Logger.e("load a image from a destroyed activity ");
            return;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_image_error).error(R.mipmap.ic_image_error);
        // The listener sees Glide's request events for this load alongside the view target.
        Glide.with(context).load(url).apply(options).listener(listener).into(imageView);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void displayImage(ImageView iv, String url, int w, int h){
        if(context instanceof Activity && ((Activity) context).isDestroyed()){
            Logger.e("load a image from a destroyed activity ");
            return;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_image_error).error(R.mipmap.ic_image_error);
        // Glide decodes the image at w by h pixels instead of the view's measured size.
        options.override(w, h);
        Glide.with(context).load(url).apply(options).into(iv);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void displayImage(ImageView imageView, String url, RequestOptions options){
        if(context instanceof Activity && ((Activity) context).isDestroyed()){
            Logger.e("load a image from a destroyed activity ");
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Static version of the two-argument displayImage, taking the context per call instead of from
     * an instance.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void glideLoader(Context context, ImageView iv, String url) {
        if(context instanceof Activity && ((Activity) context).isDestroyed()){
            Logger.e("load a image from a destroyed activity ");
            return;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_image_error).error(R.mipmap.ic_image_error);
        Glide.with(context).load(url).apply(options).into(iv);
    }

    /**
     * tag >= 180 loads a circle image, otherwise tag is the corner radius
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void glideLoader(Context context, ImageView iv, String url, int tag) {
        if(context instanceof Activity && ((Activity) context).isDestroyed()){
            Logger.e("load a image from a destroyed activity ");
            return;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_image_error).error(R.mipmap.ic_image_error);
        // For example, tag 20 rounds corners by 20 pixels, while tag 180 or 200 gives a circle.
        if (tag >= 180) {
            options.transform(new CircleCrop());
        } else {
            options.transform(new RoundedCorners(tag));
        }
        Glide.with(context).load(url).apply(options).into(iv);
    }

    /**
     * onLoadSuccess may receive a null bitmap when the drawable is neither a BitmapDrawable nor a
     * GifDrawable.
     */
    public interface ImageLoadListener {
        void onLoadSuccess(Bitmap bitmap, Drawable drawable);

        void onLoadFailed(Drawable errorDrawable);
    }
}
