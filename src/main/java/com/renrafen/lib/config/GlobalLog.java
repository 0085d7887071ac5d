package com.renrafen.lib.config;

import android.util.Log;

/**
 * Log of the maker's libraries; every line goes to logcat under one tag.
 */
public final class GlobalLog {

    private static final GlobalLog LIB_LOG = new GlobalLog("RenrafenLib");

    private final String mTag;

    private GlobalLog(String tag) {
        mTag = tag;
    }

    /** The shared log of the libraries. */
    public static GlobalLog libLog() {
        return LIB_LOG;
    }

    public void d(String msg) {
        Log.d(mTag, String.valueOf(msg));
    }

    public void w(String msg) {
        Log.w(mTag, String.valueOf(msg));
    }

    public void e(String msg, Throwable throwable) {
        Log.e(mTag, String.valueOf(msg), throwable);
    }
}
