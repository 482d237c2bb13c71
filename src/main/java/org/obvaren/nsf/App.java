/*
 * The application class. It initializes the app's libraries once per process and exposes itself
 * through a static getter. onCreate is wrapped in NBS instrumentation begin and end calls and
 * returns early inside LeakCanary's analysis process. Otherwise it initializes, in order, RxTool,
 * HCommApplicationUtils, Fragmentation, WeChat sharing, JPush and the X5 web engine, then logs the
 * elapsed time.
 */
package org.obvaren.nsf;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.evneren.hcomm.HCommApplicationUtils;
import com.evneren.hcomm.utils.HLog;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.smtt.sdk.QbSdk;
import com.vondear.rxfeature.module.wechat.share.WechatShareTools;
import com.vondear.rxtool.RxTool;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

@NBSInstrumented
public class App extends MultiDexApplication {

    private static App instance;

    @Override
    public void onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns();
        super.onCreate();
        // instance is set before the LeakCanary check, so getInstance is non-null even in the
        // analysis process.
        instance = this;
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            NBSAppInstrumentation.applicationCreateEndIns();
            return;
        }
        HLog.e("application start");
        // The start time is used in the final log line, which reports the initialization time in
        // milliseconds.
        long start = System.currentTimeMillis();
        RxTool.init(this);
        HCommApplicationUtils.init(this);
        initFragment();
        /*  微信的AppId  */
        WechatShareTools.init(this, "WECHAT_APP_ID");

        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);
        initX5();
        HLog.e("application end " + (System.currentTimeMillis() - start) + " ms");
        NBSAppInstrumentation.applicationCreateEndIns();
    }

    private void initFragment() {
        // Builds Fragmentation's settings once in onCreate; install() makes them the library's
        // global configuration.
        Fragmentation.builder()
                // 设置 栈视图 模式
                .stackViewMode(2)
                .debug(false)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                    }
                })
                .install();
    }

    /**
     * @description 初始化X5
     */
    private void initX5() {
        // The callback only logs whether the X5 view engine finished initializing; it does nothing
        // when core initialization completes.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成回调接口
                HLog.e(" onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext is bracketed by NBS markers, the same way onCreate is.
        NBSAppInstrumentation.attachBaseContextBeginIns(base);
        super.attachBaseContext(base);
        NBSAppInstrumentation.attachBaseContextEndIns();
    }
}
