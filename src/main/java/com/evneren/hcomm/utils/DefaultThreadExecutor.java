/*
 * Provides one lazily created thread pool for the whole process, reached only through getInstance.
 */
package com.evneren.hcomm.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The base library's shared background pool (ClassUtils scans the dex files on it).
 */
public class DefaultThreadExecutor extends ThreadPoolExecutor {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built pool to other
     * threads.
     */
    private static volatile DefaultThreadExecutor sInstance;

    private DefaultThreadExecutor() {
        // Core and maximum size are both processors + 1; example: 4 processors give 5 threads.
        // With the unbounded queue, extra tasks wait instead of adding threads.
        super(CPU_COUNT + 1, CPU_COUNT + 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Even core threads end after 30 idle seconds.
        allowCoreThreadTimeOut(true);
    }

    public static DefaultThreadExecutor getInstance() {
        if (sInstance == null) {
            synchronized (DefaultThreadExecutor.class) {
                if (sInstance == null) {
                    sInstance = new DefaultThreadExecutor();
                }
            }
        }
        return sInstance;
    }
}
