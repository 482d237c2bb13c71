/*
 * Reads the screen height in pixels from the context's display metrics.
 */
package com.evneren.hcomm.wheelview.library.wheelview;

import android.content.Context;

public class CommonUtil {

    /**
     * Screen height in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
