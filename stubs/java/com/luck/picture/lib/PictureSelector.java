package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x's entry point (not served). The gallery is the system's own
 * content picker, started for a result from the activity or fragment given to create(); the
 * request carries the already selected media. obtainMultipleResult turns the result back into
 * LocalMedia: the selection the request carried, then every file picked (file paths as given;
 * content items resolved through the media store).
 */
public final class PictureSelector {

    static final String EXTRA_SELECT_LIST = "com.luck.picture.lib.SELECT_LIST";

    private static Context sAppContext;

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        // Kept statically so obtainMultipleResult can resolve content URIs; the library's
        // obtainMultipleResult only reads the returned selection list and needs no context.
        sAppContext = activity.getApplicationContext();
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        sAppContext = fragment.getContext().getApplicationContext();
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }

    void startForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        // Read as a Serializable list in this stub; the library passes its selection as a
        // Parcelable list extra.
        List<LocalMedia> selected = (List<LocalMedia>) data.getSerializableExtra(EXTRA_SELECT_LIST);
        if (selected != null) {
            result.addAll(selected);
        }
        List<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        for (Uri uri : picked) {
            result.add(toMedia(uri));
        }
        for (int i = 0; i < result.size(); i++) {
            result.get(i).setNum(i + 1);
        }
        return result;
    }

    private static LocalMedia toMedia(Uri uri) {
        LocalMedia media = new LocalMedia();
        media.setPath("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        if ("content".equals(uri.getScheme()) && sAppContext != null) {
            Cursor cursor = sAppContext.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    int duration = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
                    if (data >= 0 && cursor.getString(data) != null) {
                        media.setPath(cursor.getString(data));
                    }
                    if (duration >= 0) {
                        media.setDuration(cursor.getLong(duration));
                    }
                }
                cursor.close();
            }
        }
        return media;
    }
}
