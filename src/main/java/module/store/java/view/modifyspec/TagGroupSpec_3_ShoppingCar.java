package module.store.java.view.modifyspec;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The group of choices for one specification row of the cart's change-spec dialog.
 */
public class TagGroupSpec_3_ShoppingCar extends LinearLayout {

    public TagGroupSpec_3_ShoppingCar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
