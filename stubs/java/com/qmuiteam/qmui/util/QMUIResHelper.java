package com.qmuiteam.qmui.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for QMUI 1.x's QMUIResHelper (not served): a dimension attribute of the context's theme,
 * in pixels (0 when the theme does not set it).
 */
public class QMUIResHelper {

    public static int getAttrDimen(Context context, int attrRes) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrRes, value, true)) {
            return 0;
        }
        return TypedValue.complexToDimensionPixelSize(value.data,
                context.getResources().getDisplayMetrics());
    }
}
