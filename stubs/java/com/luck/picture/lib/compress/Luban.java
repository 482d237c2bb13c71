package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector's Luban image compressor (not served). launch() works through the
 * media in order: an image no larger than ignoreBy KB keeps its own file as its compressed path;
 * a larger one is decoded at a reduced size (longer edge at most MAX_EDGE px) and written as a
 * JPEG into the target directory. The listener gets the same list with the compressed paths set,
 * or the first failure.
 */
public class Luban {

    private static final int MAX_EDGE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context mContext;
        private List<LocalMedia> mMedia = new ArrayList<>();
        private int mIgnoreKb = 100;
        private String mTargetDir;
        private OnCompressListener mListener;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder loadLocalMedia(List<LocalMedia> media) {
            mMedia = media;
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            mIgnoreKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Everything runs on the caller's thread and the listener is called before launch()
         * returns, unlike Luban, which compresses on a background thread and posts its callbacks
         * to the main thread.
         */
        public void launch() {
            mListener.onStart();
            File dir = mTargetDir != null ? new File(mTargetDir) : mContext.getCacheDir();
            try {
                for (int i = 0; i < mMedia.size(); i++) {
                    LocalMedia media = mMedia.get(i);
                    File src = new File(media.getPath());
                    if (!src.isFile()) {
                        throw new IOException("no such file: " + media.getPath());
                    }
                    if (src.length() <= mIgnoreKb * 1024L) {
                        media.setCompressPath(src.getAbsolutePath());
                    } else {
                        File out = new File(dir, "luban_" + System.currentTimeMillis() + "_" + i + ".jpg");
                        compress(src, out);
                        media.setCompressPath(out.getAbsolutePath());
                    }
                }
            } catch (IOException e) {
                mListener.onError(e);
                return;
            }
            mListener.onSuccess(mMedia);
        }

        /**
         * The sample size doubles until the longer edge is at most MAX_EDGE px, rather than
         * following Luban's own size rule.
         */
        private void compress(File src, File out) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src.getAbsolutePath(), options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_EDGE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("not an image: " + src);
            }
            out.getParentFile().mkdirs();
            OutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                stream.close();
            }
            bitmap.recycle();
        }
    }
}
