/*
 * A RelativeLayout that adds a footer image just below its own bottom edge, which the user can
 * drag into view. onMeasure caches the footer height. onLayout places the footer outside the
 * visible area. dispatchTouchEvent turns each vertical move into a delta and either scrolls this
 * layout or hands the move to children, depending on the current scroll offset and the
 * CanScrollVerticalListener. processTouchEvent keeps the scroll offset between 0 and the footer
 * height.
 */
package com.evneren.hcomm.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evneren.hcomm.R;
import com.vondear.rxtool.RxImageTool;

public class ScrollRoot extends RelativeLayout {
    CanScrollVerticalListener mListener;
    private ImageView mBottomImage;
    private float mLastY;
    private int imageHeight;

    public ScrollRoot(Context context) {
        super(context);
        mBottomImage = new ImageView(context);
        mBottomImage.setImageResource(R.mipmap.footer);
        addView(mBottomImage);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cached height is the upper bound that processTouchEvent clamps the scroll offset to.
        imageHeight = mBottomImage.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        RelativeLayout.LayoutParams imagelp = (RelativeLayout.LayoutParams) mBottomImage.getLayoutParams();
        int dp_12 = RxImageTool.dip2px(12);
        imagelp.setMargins(dp_12,dp_12,dp_12,dp_12);
        // The footer's top sits at this layout's measured height, so the footer can only be seen
        // once getScrollY() is above 0.
        mBottomImage.layout(l, getMeasuredHeight(), r, getMeasuredHeight() + mBottomImage.getMeasuredHeight());
    }

    public void setCanScrollVerticalListener(CanScrollVerticalListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used so that this layout's own scrolling does not change the
                // measured finger movement.
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getRawY();
                // A positive dy means the finger moved down.
                float dy = y - mLastY;
                mLastY = y;
                //手指向下移动且布局已向上滚动时，由自身处理滚动
                if (dy > 0 && getScrollY() > 0) {
                    processTouchEvent((int) dy);
                    return true;
                } else if (mListener != null && mListener.canScrollVertical((int) -dy)) {
                    //子view还能滚动时，继续向下分发
                    return super.dispatchTouchEvent(ev);
                }
                //子view不能滚动时，由自身处理滚动
                processTouchEvent((int) dy);
        }
        // For DOWN, UP and a MOVE this layout handled itself, the event still reaches the
        // children. Returning true keeps the rest of the gesture coming to this view even when no
        // child consumes ACTION_DOWN.
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * 处理触摸事件
     */
    private void processTouchEvent(int dy) {

        // Finger moving up: the content scrolls up by -dy, up to imageHeight. For example, with
        // imageHeight 100, scrollY 80 and dy -30, 80+30 gives 110, which is over 100, so the view
        // scrolls straight to 100.
        if (dy < 0) {
            int currentY = getScrollY();
            if (currentY - dy > imageHeight) {
                //超出底部图片高度,直接滚到底部
                scrollTo(0, imageHeight);
            } else {
                //向上滚动,露出底部图片
                scrollBy(0, -dy);
            }

        }

        // Finger moving down: the content scrolls back toward 0. For example, with scrollY 20 and
        // dy 30, 20-30 gives -10, so the view snaps to 0 instead of going negative.
        if (dy > 0) {
            int currentY = getScrollY();
            if (currentY - dy < 0) {
                //回到顶部
                scrollTo(0, 0);
            } else {
                //向下滚动,收起底部图片
                scrollBy(0, -dy);
            }
        }
        invalidate();
    }

    /**
     * 滑动监听
     */
    public interface CanScrollVerticalListener {
        /**
         * @param y 取反后的dy
         */
        boolean canScrollVertical(int y);
    }
}
