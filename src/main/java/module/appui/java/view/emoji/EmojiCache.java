/*
 * Builds emoji drawables by index from a fixed table of Unicode code points. Callers ask
 * getDisplayCount for the size and getDisplayDrawable for each cell. Each drawable renders its
 * character as text with an antialiased Paint, at a size scaled by screen density, so no image
 * files are needed.
 */
package module.appui.java.view.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The emoji offered in the emoji grid, each drawn from its Unicode character.
 */
public class EmojiCache {
    /**
     * Unicode code points. Values above 0xFFFF become two chars (a surrogate pair) in
     * getDisplayDrawable, and the others become one. The order here is the index callers pass in.
     */
    private static final int[] EMOJI = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F60E, 0x1F60F, 0x1F612, 0x1F613, 0x1F614, 0x1F618, 0x1F61C, 0x1F61D, 0x1F620,
            0x1F621, 0x1F622, 0x1F623, 0x1F625, 0x1F628, 0x1F62D, 0x1F631, 0x1F633, 0x1F637, 0x1F44D,
            0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F389, 0x1F339, 0x2764};

    public static int getDisplayCount() {
        return EMOJI.length;
    }

    /**
     * Creates a new drawable on each call. The index must lie in 0..getDisplayCount()-1, or the
     * array access throws.
     */
    public static Drawable getDisplayDrawable(Context context, int index) {
        return new EmojiDrawable(new String(Character.toChars(EMOJI[index])),
                context.getResources().getDisplayMetrics().density);
    }

    private static class EmojiDrawable extends Drawable {
        private final String mText;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;

        EmojiDrawable(String text, float density) {
            mText = text;
            // The side is 28 dp in pixels: density 2.0 gives 56 px, and the text size is 80% of
            // that, 44.8 px, which leaves a margin inside the square.
            mSize = (int) (28 * density);
            mPaint.setTextSize(mSize * 0.8f);
            mPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The CENTER alignment centres the text horizontally. Vertically, the baseline moves
            // down by half of ascent+descent (ascent is negative): with ascent -40 and descent 10
            // it sits 15 px below the centre of the bounds.
            canvas.drawText(mText, b.exactCenterX(), b.exactCenterY() - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, because the text leaves most of the bounds transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
