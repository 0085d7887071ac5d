package com.renrafen.lib.ticker;

import android.os.Handler;
import android.os.Looper;

/**
 * Timed work of the libraries, run on the main thread.
 */
public final class TimeTickerManager {

    private TimeTickerManager() {
    }

    /** A task of the ticker; all of them are posted on the shared main-thread handler. */
    public abstract static class AbsTimeTickerRunnable implements Runnable {
        /** The main-thread handler that runs the ticker tasks. */
        public static final Handler mHandler = new Handler(Looper.getMainLooper());
    }
}
