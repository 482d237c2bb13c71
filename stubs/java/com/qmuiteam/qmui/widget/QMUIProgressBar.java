package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for QMUI 1.x's QMUIProgressBar (not served): a flat bar that fills progress out of 100
 * from the left.
 */
public class QMUIProgressBar extends View {

    private static final int MAX = 100;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public QMUIProgressBar(Context context) {
        this(context, null);
    }

    public QMUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours are fixed and attrs are ignored here, unlike QMUI, whose bar takes its colours
        // from XML attributes.
        mBackgroundPaint.setColor(0xFFE0E0E0);
        mProgressPaint.setColor(0xFF2D8CF0);
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, top, right, bottom, mBackgroundPaint);
        canvas.drawRect(left, top, left + (right - left) * mProgress / (float) MAX, bottom,
                mProgressPaint);
    }
}
