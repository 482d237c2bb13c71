/*
 * Settings live in one static instance that install() replaces.
 */
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

/**
 * Stand-in for Fragmentation's global settings (Fragmentation is not served): the stack view
 * mode, debug flag and exception handler that install() makes current.
 */
public class Fragmentation {

    private static volatile Fragmentation sInstance;

    private final int mMode;
    private final boolean mDebug;
    private final ExceptionHandler mHandler;

    Fragmentation(FragmentationBuilder builder) {
        mMode = builder.mMode;
        mDebug = builder.mDebug;
        mHandler = builder.mHandler;
    }

    public static Fragmentation getDefault() {
        // The library locks and checks again here; this stub does not.
        if (sInstance == null) {
            sInstance = new Fragmentation(new FragmentationBuilder());
        }
        return sInstance;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public boolean isDebug() {
        return mDebug;
    }

    public ExceptionHandler getHandler() {
        return mHandler;
    }

    public static class FragmentationBuilder {
        private int mMode;
        private boolean mDebug;
        private ExceptionHandler mHandler;

        public FragmentationBuilder stackViewMode(int mode) {
            mMode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            mDebug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            mHandler = handler;
            return this;
        }

        public Fragmentation install() {
            sInstance = new Fragmentation(this);
            return sInstance;
        }
    }
}
