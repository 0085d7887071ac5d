// Stand-in for Play services measurement's internal class zzhj (obfuscated in the SDK, not served here): only the members the merged code in app/network3/AdViewBinderHolder.kt and com/android/billingclient/api/i0_2.kt and app/shared/TaggedWrapper.java uses.
package com.google.android.gms.measurement.internal;

/** One measurement instance: i is its logger. */
public class zzhj {
    /** The app id of the instance; empty until known. */
    public String b;
    /** Whether measurement is enabled for the app. */
    public boolean enabled = true;

    public boolean e() {
        return enabled;
    }

    public zzfw i = new zzfw();

    /** Checks that a component of the instance was created before it is used. */
    public static void d(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    // Members used by com/android/billingclient/api/i0_2.kt kind 18 (the install referrer check).
    /** The thread checker of the instance. */
    public zzgt j = new zzgt();
    /** The stored install referrer. */
    public ReferrerStore h = new ReferrerStore();
    /** The event logger of the instance. */
    public zziv p = new zziv();

    /** Same check as d(), for the instance's stores. */
    public static void c(Object component) {
        d(component);
    }

    /** Same check as d(), for the instance's loggers. */
    public static void b(Object component) {
        d(component);
    }

    /** The stored install referrer: its value and when it was stored (millis). */
    public static class ReferrerStore {
        public final StoredString referrerValue = new StoredString();
        public final StoredLong referrerTimestamp = new StoredLong();
    }

    /** A stored string: a() reads it, b(value) stores it. */
    public static class StoredString {
        private String value;

        public synchronized String a() {
            return value;
        }

        public synchronized void b(String value) {
            this.value = value;
        }
    }

    /** A stored long: a() reads it, b(value) stores it. */
    public static class StoredLong {
        private long value;

        public synchronized long a() {
            return value;
        }

        public synchronized void b(long value) {
            this.value = value;
        }
    }
}
