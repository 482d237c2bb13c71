package com.evneren.hcomm.utils;

import android.util.Log;

/**
 * The base library's log; every message goes to the error level under one tag.
 */
public class HLog {

    private static final String TAG = "HComm";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
