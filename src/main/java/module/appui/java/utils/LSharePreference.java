/*
 * Process-wide singleton around one private preferences file named LSharePreference. getInstance
 * is synchronized, so concurrent first calls create a single instance.
 */
package module.appui.java.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps what a started payment needs once its result comes back, in the app's preferences.
 */
public class LSharePreference {
    private static LSharePreference sInstance;
    private final SharedPreferences mPreferences;

    private LSharePreference(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to an Activity.
        mPreferences = context.getApplicationContext().getSharedPreferences("LSharePreference", Context.MODE_PRIVATE);
    }

    public static synchronized LSharePreference getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LSharePreference(context);
        }
        return sInstance;
    }

    public void setString(String key, String value) {
        // apply returns at once and writes to disk in the background. Reads through the same
        // SharedPreferences in this process see the value immediately.
        mPreferences.edit().putString(key, value).apply();
    }
}
