/*
 * Passes an error message unchanged to HLog.e.
 */
package com.evneren.hcomm.utils;

public class Loger {
    public static void e(String msg){
        HLog.e(msg);
    }
}
