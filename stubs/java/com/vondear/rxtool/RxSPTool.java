package com.vondear.rxtool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for RxTool's preference store (RxTool is not served): one SharedPreferences file for
 * the app. A missing string reads as "" and a missing flag as false.
 */
public class RxSPTool {

    private static final String FILE_NAME = "rx_tool_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
