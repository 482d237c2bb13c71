package module.store.java.view.modifyspec;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The group of choices for one specification row of the cart's change-spec dialog.
 */
public class TagGroupSpec_1_Shoppingcar extends LinearLayout {

    public TagGroupSpec_1_Shoppingcar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
