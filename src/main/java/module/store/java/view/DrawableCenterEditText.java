package module.store.java.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * A search box whose hint and left drawable sit in the middle until it is being typed into; then
 * they move to the left.
 */
public class DrawableCenterEditText extends EditText {

    public DrawableCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * @param left true moves the content to the left (while focused), false centres it again
     */
    public void translationLeft(boolean left) {
        setGravity(left ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);
    }
}
