// Stand-in for Firebase Performance Monitoring's internal class Timer (not served here): only the
// members the merged code in app/parcel2/TypedParcelCreator.kt, app/util/MultiRoleHandler.kt and util/AppUtils.kt uses:
// a point in time as wall-clock microseconds and high-resolution (elapsed realtime) microseconds.
package com.google.firebase.perf.util;

public class Timer {

    private final long wallClockMicros;
    private final long highResTime;

    public Timer(long wallClockMicros, long highResTime) {
        this.wallClockMicros = wallClockMicros;
        this.highResTime = highResTime;
    }

    public long getWallClockMicros() {
        return wallClockMicros;
    }

    public long getHighResTime() {
        return highResTime;
    }

    /**
     * Obfuscated name called by util/AppUtils.kt (stopTrace): the current timestamp in wall-clock
     * microseconds, i.e. this timer's wall-clock time plus the high-resolution (elapsed realtime)
     * microseconds that have passed since it.
     */
    public long c() {
        long nowHighRes = java.util.concurrent.TimeUnit.NANOSECONDS.toMicros(
                android.os.SystemClock.elapsedRealtimeNanos());
        return wallClockMicros + (nowHighRes - highResTime);
    }
}
