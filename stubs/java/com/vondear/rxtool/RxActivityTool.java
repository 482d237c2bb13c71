package com.vondear.rxtool;

import android.app.Activity;

import java.util.Stack;

/**
 * Stand-in for RxTool's activity stack (RxTool is not served): the screens add themselves when
 * created, and finishing takes them off the stack and finishes them.
 */
public class RxActivityTool {

    private static final Stack<Activity> sActivityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        sActivityStack.add(activity);
    }

    public static Stack<Activity> getActivityStack() {
        return sActivityStack;
    }

    public static void finishActivity(Activity activity) {
        sActivityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void finishAllActivity() {
        while (!sActivityStack.isEmpty()) {
            finishActivity(sActivityStack.peek());
        }
    }
}
