// Stand-in for Play services ads' internal class zzb (obfuscated in the SDK, not served here): only the members the merged code in com/android/billingclient/api/i0_2.kt uses.
package com.google.android.gms.ads.internal.util;

/** A background task: zza() is its work; zzc records the thread it runs on. */
public abstract class zzb {
    private volatile Thread thread;

    public static void zzc(zzb task, Thread thread) {
        task.thread = thread;
    }

    /** The thread the task runs on (null before it started). */
    public Thread getThread() {
        return thread;
    }

    public abstract void zza();
}
