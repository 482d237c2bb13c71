package module.appui.java.view.emoji;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * A grid page of the emoji pager: it never scrolls itself, so horizontal swipes reach the pager.
 */
public class NoMoveGridView extends GridView {

    public NoMoveGridView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
