// Stand-in for Google datatransport's class SchedulerConfig (transport-runtime, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt and com/google/common/reflect/l0_2.kt uses.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Upload scheduling config; Flag is a condition an upload job waits for. */
public abstract class SchedulerConfig {
    public enum Flag {
        DEVICE_IDLE
    }

    /** Retry config of one priority: first delay, longest delay (ms) and the conditions to wait for. */
    public static class ConfigValue {
        public final long delta;
        public final long maxAllowedDelay;
        public final java.util.Set<Flag> flags;

        public ConfigValue(long delta, long maxAllowedDelay, java.util.Set<Flag> flags) {
            this.delta = delta;
            this.maxAllowedDelay = maxAllowedDelay;
            this.flags = flags;
        }
    }
}
