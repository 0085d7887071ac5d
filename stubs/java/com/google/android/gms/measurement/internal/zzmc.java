// Stand-in for Play services measurement's internal class zzmc (obfuscated in the SDK, not served here): only the members the merged code in app/tasks/DispatchTask.kt uses.
package com.google.android.gms.measurement.internal;

/** Upload-service preferences: g is the stored first-open time (0 until set). */
public class zzmc extends zzmx {
    public final LongValue g = new LongValue();

    public zzmc(zznc owner) {
        super(owner);
    }

    /** One stored long: a() reads it, b(v) stores it. */
    public static class LongValue {
        private long value;

        public synchronized long a() {
            return value;
        }

        public synchronized void b(long v) {
            value = v;
        }
    }
}
