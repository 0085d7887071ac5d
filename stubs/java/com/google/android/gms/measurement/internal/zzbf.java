// Stand-in for Play services measurement's internal class zzbf (obfuscated in the SDK, not served here): only the members the merged code in app/network3/AdViewBinderHolder.kt and app/tasks/DispatchTask.kt and com/android/billingclient/api/r0_2.java uses.
package com.google.android.gms.measurement.internal;

import java.util.HashMap;
import java.util.Map;

/** The measurement feature flags (F0: the trigger-registration flag the callers check). */
public class zzbf {
    /** Flag: trigger URIs are kept for the app (com/android/billingclient/api/r0_2.java). */
    public static final Object z0 = new Object();

    public static final Object F0 = new Object();

    /** The flag values of one measurement instance: a flag reads as what was set for it, false before. */
    public static class Config {
        private final Map<Object, Boolean> values = new HashMap<>();

        public void set(Object flag, boolean value) {
            synchronized (values) {
                values.put(flag, value);
            }
        }

        public boolean C(String appId, Object flag) {
            synchronized (values) {
                Boolean value = values.get(flag);
                return value != null && value;
            }
        }
    }

    /** The stale trigger-uri window in ms; 0 (not configured here) turns the cleanup off. */
    public static final Flag g0 = new Flag(0L);

    /** A flag with a fixed value: a(appId) reads it. */
    public static class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object a(String appId) {
            return value;
        }
    }
}
