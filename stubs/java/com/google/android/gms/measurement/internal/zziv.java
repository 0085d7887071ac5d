// Stand-in for Play services measurement's internal class zziv (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt, app/network3/AdViewBinderHolder.kt app/tasks/DispatchTask.kt and com/android/billingclient/api/i0_2.kt and app/shared/TaggedWrapper.java uses.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/** Event logger: keeps the events it is given (origin, name, params, flags, time). */
public class zziv {
    public final java.util.Map<String, Object[]> userProperties = new java.util.HashMap<>();

    /** Sets a user property (origin, name, value, time). */
    public void M(String origin, String name, Object value, long timestampMillis) {
        synchronized (userProperties) {
            userProperties.put(name, new Object[]{origin, value, timestampMillis});
        }
    }

    /** Logs an event (origin, name, params, time). */
    public void K(String origin, String name, Bundle params, long timestampMillis) {
        L(origin, name, params, true, true, timestampMillis);
    }

    public final List<Object[]> events = new ArrayList<>();

    /** The SDK's thread check before logging; nothing to check here. */
    public void zzb() {
    }

    public void L(String origin, String name, Bundle params, boolean first, boolean second, long timestampMillis) {
        synchronized (events) {
            events.add(new Object[]{origin, name, params, first, second, timestampMillis});
        }
    }

    /** True while a trigger registration is running. */
    public boolean i;
    /** Retry delay of trigger registration in seconds. */
    public int j = 1;
    /** The delayed retry of trigger registration (null until first needed). */
    public Scheduled k;
    /** The measurement instance this logger belongs to. */
    public Object a_4;
    private final zzbf.Config config = new zzbf.Config();
    private final zzfw log = new zzfw();
    private final java.util.Queue<zzmu> pendingTriggers = new java.util.LinkedList<>();
    private final Identity identity = new Identity();

    /** The SDK's thread checks before registration work; nothing to check here. */
    public void q() {
    }

    public void U() {
    }

    public zzbf.Config m() {
        return config;
    }

    public zzfw zzj() {
        return log;
    }

    /** Triggers waiting to be registered again. */
    public java.util.Queue<zzmu> P() {
        return pendingTriggers;
    }

    public Identity r() {
        return identity;
    }

    /** The app identity of the instance: A() is the app id set on it. */
    public static class Identity {
        public String appId;

        public String A() {
            return appId;
        }
    }

    /** A task that runs once after a delay on the main thread; schedule again to re-run it. */
    public abstract static class Scheduled implements Runnable {
        private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

        public void schedule(long delayMillis) {
            handler.removeCallbacks(this);
            handler.postDelayed(this, delayMillis);
        }
    }

    /**
     * Registers the triggers queued in P() again (the delayed retry of app/tasks/DelayedRunnable.kt
     * runs it); without the measurement service here they stay queued.
     */
    public void registerPendingTriggers() {
    }

    private final TriggerStore triggerStore = new TriggerStore();

    /** The stored registered triggers (app/tasks/DispatchTask.kt kind 4). */
    public TriggerStore o() {
        return triggerStore;
    }

    /** Registered triggers by source: C() is a copy of what is stored, u(map) stores a map. */
    public static class TriggerStore {
        private final java.util.Map<Integer, Long> stored = new java.util.HashMap<>();

        public synchronized java.util.Map<Integer, Long> C() {
            return new java.util.HashMap<>(stored);
        }

        public synchronized void u(java.util.Map<Integer, Long> map) {
            stored.clear();
            stored.putAll(map);
        }
    }

    // Members used by com/android/billingclient/api/i0_2.kt kind 18 (the install referrer check).
    /** The referrer check of this logger's instance. */
    public ReferrerCheck p = new ReferrerCheck();

    /** Logs an event of origin and name with params now (kept like L()). */
    public void Y(String origin, String name, Bundle params) {
        L(origin, name, params, false, true, System.currentTimeMillis());
    }

    /**
     * The install referrer check: a the instance, b() whether a referrer check is due, c() whether the
     * stored referrer is to be dropped (both as set).
     */
    public static class ReferrerCheck {
        /** The measurement instance (set by its owner). */
        public zzhj a;
        public boolean checkDue;
        public boolean dropReferrer;

        public boolean b() {
            return checkDue;
        }

        public boolean c() {
            return dropReferrer;
        }
    }
}
