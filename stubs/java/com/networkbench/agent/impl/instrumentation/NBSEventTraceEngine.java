package com.networkbench.agent.impl.instrumentation;

import android.view.View;

/**
 * Stand-in for the NBS (Tingyun) APM agent's click tracing hooks, which the agent wrapped around
 * onClick bodies. No APM service exists here, so they trace nothing.
 */
public class NBSEventTraceEngine {

    public static void onClickEventEnter(View view, Object listener) {
    }

    public static void onClickEventExit() {
    }
}
