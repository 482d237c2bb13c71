package com.evneren.hcomm;

import android.content.Context;

/**
 * Holds the application context for the base library; App.onCreate calls init before anything
 * reads getContext.
 */
public class HCommApplicationUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
