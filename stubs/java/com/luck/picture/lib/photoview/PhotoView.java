package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for PictureSelector's PhotoView (not served): an ImageView that reports a single tap
 * to its OnPhotoTapListener, with the tap's place as fractions of the view's size (a click
 * without a touch counts as a tap in the middle).
 */
public class PhotoView extends ImageView {

    private OnPhotoTapListener mPhotoTapListener;
    private float mTapX = 0.5f;
    private float mTapY = 0.5f;
    private final GestureDetector mDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                mTapX = e.getX() / Math.max(getWidth(), 1);
                mTapY = e.getY() / Math.max(getHeight(), 1);
                performClick();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (mPhotoTapListener != null) {
            mPhotoTapListener.onPhotoTap(this, mTapX, mTapY);
            mTapX = 0.5f;
            mTapY = 0.5f;
            return true;
        }
        return handled;
    }
}
