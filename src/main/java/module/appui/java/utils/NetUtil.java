/*
 * Reports whether the active network of the app's context is connected; it returns false when
 * there is no connectivity service or no active network.
 */
package module.appui.java.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evneren.hcomm.HCommApplicationUtils;

/**
 * Network state of the app's context.
 */
public class NetUtil {

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) HCommApplicationUtils.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
