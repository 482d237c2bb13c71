package com.networkbench.agent.impl.instrumentation;

import org.json.JSONArray;

/**
 * Stand-in for the NBS (Tingyun) APM agent's JSONArray hook: passes through to toString().
 */
public class NBSJSONArrayInstrumentation {

    public static String toString(JSONArray jsonArray) {
        return jsonArray.toString();
    }
}
