/*
 * One Gson instance is created once, on class load, and shared by every caller.
 */
package com.evneren.hcomm.utils;

import com.google.gson.Gson;

public class GsonUtil {

    private static Gson gson = new Gson();

    public static Gson gson(){
        return gson;
    }
}
