// Stand-in for Firebase Performance Monitoring's internal class Timer (not served here): only the
// members the merged code in app/parcel2/TypedParcelCreator.kt and app/util/MultiRoleHandler.kt uses:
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
}
