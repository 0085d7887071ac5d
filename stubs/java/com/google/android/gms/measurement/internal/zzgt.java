// Stand-in for Play services measurement's internal class zzgt (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt and app/tasks/DispatchTask.kt and app/shared/TaggedWrapper.java uses.
package com.google.android.gms.measurement.internal;

/** A measurement instance as far as its loggers go. */
public class zzgt {
    private final java.util.concurrent.ExecutorService worker =
            java.util.concurrent.Executors.newSingleThreadExecutor();

    /** Runs the task on the instance's worker thread (app/shared/TaggedWrapper.java). */
    public void z(Runnable task) {
        worker.execute(task);
    }

    private final zzfw log = new zzfw();

    public zzfw zzj() {
        return log;
    }

    /** The SDK's thread check; nothing to check here. */
    public void q() {
    }
}
