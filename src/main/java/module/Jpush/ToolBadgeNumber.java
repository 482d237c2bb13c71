package module.Jpush;

import android.content.Context;
import android.content.Intent;

import com.evneren.hcomm.HCommApplicationUtils;

/**
 * 桌面图标角标。Android has no common badge call; the launchers that draw a count on the icon
 * listen for the BADGE_COUNT_UPDATE broadcast naming the package and its launcher activity.
 */
public class ToolBadgeNumber {

    public static void setBadgeCount(int count) {
        Context context = HCommApplicationUtils.getContext();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
