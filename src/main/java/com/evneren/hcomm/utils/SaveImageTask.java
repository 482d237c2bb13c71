/*
 * Writes a Bitmap as a PNG into a folder named after the app's package under the shared Pictures
 * directory, then asks the media scanner to index the new file. It runs as a Runnable, so the
 * callback methods fire on whichever thread runs it, with onStart always before onSuccess.
 */
package com.evneren.hcomm.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImageTask implements Runnable {

    private Context mContext;
    private Bitmap mTarget;
    private SaveImageCallback mCallback;
    private String mFileName;

    public SaveImageTask(Context context, Bitmap b, String fileName, SaveImageCallback callback) {
        this.mTarget = b;
        this.mCallback = callback;
        this.mFileName = fileName;
        this.mContext = context;
    }

    @Override
    public void run() {
        mCallback.onStart();
        // onSuccess also receives null when writing failed, so callers must check the file.
        mCallback.onSuccess(saveImage(mTarget, mFileName));
    }

    private File saveImage(Bitmap bitmap, String fileName) {
        try{
            File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    + File.separator + mContext.getPackageName());
            if(!fileDir.exists()){
                // Only the last folder level is created; the file write below fails if it could
                // not be made.
                fileDir.mkdir();
            }
            File fileImage;
            // A null or empty name becomes the current time in milliseconds, so the file is
            // "<millis>.png"; a given name like "a" becomes "a.png" and overwrites any file
            // already there.
            if (fileName == null || fileName.length() == 0) {
                fileImage = new File(fileDir, System.currentTimeMillis() + ".png");
            } else {
                fileImage = new File(fileDir, fileName + ".png");
            }
            FileOutputStream out = new FileOutputStream(fileImage);
            try {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            // The scan broadcast lets gallery apps see the new file without waiting for a full
            // media rescan.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileImage)));

            return fileImage;
        }catch (IOException e){
            e.printStackTrace();
        }
        return null;
    }

    public interface SaveImageCallback {
        void onStart();

        void onSuccess(File file);
    }
}
