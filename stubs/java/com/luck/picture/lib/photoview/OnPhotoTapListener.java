package com.luck.picture.lib.photoview;

import android.widget.ImageView;

/**
 * Stand-in for PictureSelector's photo tap callback (not served): x and y are the tap's place in
 * the view as fractions of its width and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
