package com.renrafen.lib.thread;

import android.os.Looper;

/** Thread checks of the shared library's dispatchers. */
public final class ThreadDispatcher {
    private ThreadDispatcher() {
    }

    /** True on the main (UI) thread. */
    public static boolean isUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
