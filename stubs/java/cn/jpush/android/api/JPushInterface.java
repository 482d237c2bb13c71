package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush client SDK (push service, not served here). There is no push server:
 * init and setAlias only record their arguments; no notification ever arrives.
 */
public class JPushInterface {

    private static boolean sInited;
    private static boolean sDebug;
    private static String sAlias;

    public static void init(Context context) {
        sInited = true;
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void requestPermission(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }
}
