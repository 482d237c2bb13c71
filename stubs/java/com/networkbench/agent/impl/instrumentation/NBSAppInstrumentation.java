package com.networkbench.agent.impl.instrumentation;

import android.content.Context;

/**
 * Stand-in for the NBS (Tingyun) APM agent's application timing hooks. No APM service exists
 * here, so the hooks measure nothing and pass through.
 */
public class NBSAppInstrumentation {

    public static void applicationCreateBeginIns() {
    }

    public static void applicationCreateEndIns() {
    }

    public static void attachBaseContextBeginIns(Context context) {
    }

    public static void attachBaseContextEndIns() {
    }
}
