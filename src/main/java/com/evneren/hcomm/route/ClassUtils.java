/*
 * Gathers, through DefaultThreadExecutor, the names of classes in this app's own APK files that
 * begin with basePath, and hands them to a Callback. getPaths first reads the app's
 * ApplicationInfo on the calling thread to build a list of APK paths. It then submits one task
 * that opens each APK as a DexFile and filters its entry names. The callback therefore runs on
 * whatever thread the executor uses, not on the caller's thread.
 */
package com.evneren.hcomm.route;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.evneren.hcomm.utils.DefaultThreadExecutor;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

/**
 * 获取指定包名下面的所有类名称
 */
public class ClassUtils {

    /**
     * Only class names starting with this plain string prefix are collected, so a name like
     * "com.evneren.routeutilsX" matches too.
     */
    private String basePath = "com.evneren.routeutils";

    public void getPaths(Context context, Callback callback){
        // One list is shared by every APK in the loop, so names from later APKs are appended after
        // those from earlier ones.
        List<String> paths = new ArrayList<>();
        List<String> apks = new ArrayList<>();
        try {
            ApplicationInfo packageInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);

            // sourceDir is always scanned; on LOLLIPOP or later any split APKs are scanned too.
            apks.add(packageInfo.sourceDir);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && packageInfo.splitSourceDirs != null){
                apks.addAll(Arrays.asList(packageInfo.splitSourceDirs));
            }

            // apks is fully built before the task is submitted and is only read inside it.
            DefaultThreadExecutor.getInstance().execute(() -> {
                for (String apk : apks) {
                    DexFile dexFile = null;
                    try {
                        dexFile = new DexFile(apk);
                    } catch (IOException e){
                        e.printStackTrace();
                        // An APK that DexFile cannot open is logged and skipped, and the scan
                        // continues with the next path.
                        continue;
                    }

                    Enumeration<String> enumeration = dexFile.entries();
                    while (enumeration.hasMoreElements()){
                        String className = enumeration.nextElement();
                        if (className.startsWith(basePath)){
                            paths.add(className);
                        }
                    }
                    try {
                        dexFile.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                    callback.onSuccess(paths);
                }
            });

        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, no APK is scanned and the callback is
            // never invoked.
            e.printStackTrace();
        }

    }

    public interface Callback{
        void onSuccess(List<String> classPaths);
    }
}
