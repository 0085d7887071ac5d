package com.lanbelor.ads.utils;

import android.os.SystemClock;

/** The timer of one ad request, started when its request manager is created. */
public final class RequestTimer {

    /** Elapsed realtime at the manager's creation. */
    public final long startTime = SystemClock.elapsedRealtime();

    public RequestTimer() {
    }
}
