/*
 * Stores login state and user identifiers in shared preferences through RxSPTool, under the keys
 * login, token, rtoken, ruid and user_gid. Each getter and setter works on one key; OutLogin and
 * cleaAllInfo clear them together.
 */
package com.evneren.hcomm.utils;

import android.content.Context;

import com.vondear.rxtool.RxSPTool;

public class HUserTool {

    public static void Login(Context context) {
        // Writes only when the stored flag is not already true, so repeated calls leave the value
        // unchanged.
        if (!getLogin(context)) {
            RxSPTool.putBoolean(context, "login", true);
        }
    }

    public static boolean getLogin(Context context) {
        return (boolean) RxSPTool.getBoolean(context, "login");
    }

    public static void OutLogin(Context context) {
        RxSPTool.putBoolean(context, "login", false);
        // cleaAllInfo then removes the login key as well, so after logout the flag is absent
        // rather than false, and getLogin reads RxSPTool's value for a missing key.
        cleaAllInfo(context);
    }

    public static void setToken(Context context, String token) {
        RxSPTool.putString(context, "token", token);
    }

    public static String getToken(Context context) {
        // The cast returns whatever RxSPTool reports for the key, including its value when nothing
        // was stored.
        return (String) RxSPTool.getString(context, "token");
    }

    public static String getRToken(Context context) {
        return (String) RxSPTool.getString(context, "rtoken");
    }

    public static void setRToken(Context context, String code) {
        RxSPTool.putString(context, "rtoken", code);
    }

    public static String getRid(Context context) {
        return (String) RxSPTool.getString(context, "ruid");
    }

    public static void setRid(Context context, String code) {
        RxSPTool.putString(context, "ruid", code);
    }

    /**
     * Removes exactly the five keys this class writes; other preferences are left alone.
     */
    public static void cleaAllInfo(Context context) {
        RxSPTool.remove(context, "token");
        RxSPTool.remove(context, "rtoken");
        RxSPTool.remove(context, "ruid");
        RxSPTool.remove(context, "user_gid");
        RxSPTool.remove(context, "login");
    }

    public static void setGid(Context context, String gid) {
        RxSPTool.putString(context, "user_gid", gid);
    }

    public static String getGid(Context context) {
        return (String) RxSPTool.getString(context, "user_gid");
    }

}
