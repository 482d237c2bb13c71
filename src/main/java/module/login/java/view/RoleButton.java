package module.login.java.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A role button of the login screen (employer or master). While the screen moves the picked
 * button to the top and shrinks it, {@link #start()} shrinks its word with it; {@link #reverse()}
 * brings the word back to its first size.
 */
public class RoleButton extends TextView {

    private static final long DURATION = 600;
    private static final float SMALL = 0.8f;

    private ValueAnimator mAnimator;
    private float mTextSize;

    public RoleButton(Context context) {
        super(context);
    }

    public RoleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        animateText(1f, SMALL);
    }

    public void reverse() {
        animateText(SMALL, 1f);
    }

    private void animateText(float from, float to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mTextSize == 0) {
            mTextSize = getTextSize();
        }
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(animation ->
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize * (float) animation.getAnimatedValue()));
        mAnimator.start();
    }
}
