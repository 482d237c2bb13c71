package com.vondear.rxtool;

import android.content.Context;

/**
 * Stand-in for RxTool's entry point (RxTool is not served): keeps the application context that
 * its tools use.
 */
public class RxTool {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
