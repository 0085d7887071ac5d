package com.facebook.appevents

import android.util.Log
import com.android.billingclient.api.i0_2
import java.util.concurrent.Executors

/**
 * The app event queue's flush: d(reason) hands the flush to the queue's single thread, where
 * i0_2 kind 4 runs e(reason).
 */
object g_2 {
    private val executor = Executors.newSingleThreadExecutor()

    /** The reason of the last flush that ran (null before the first). */
    @JvmStatic
    @Volatile
    var lastFlushReason: FlushReason? = null
        private set

    @JvmStatic
    fun d(reason: FlushReason) {
        executor.execute(i0_2(reason, 4))
    }

    /** Flushes on the calling thread. */
    @JvmStatic
    fun e(reason: FlushReason) {
        lastFlushReason = reason
        Log.d("AppEventQueue", "flush: $reason")
    }
}
