// Stand-in for Play services measurement's internal class zznc (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt and app/network3/AdViewBinderHolder.kt and app/tasks/DispatchTask.kt and app/shared/TaggedWrapper.java uses.
package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;

/** Handles the response of a measurement upload: keeps the last one it got. */
public class zznc {
    /** The measurement instance the service belongs to; null until attached. */
    public zzhj l;

    public String lastName;
    public int lastStatus;
    public Throwable lastError;
    public byte[] lastBody;
    public Map<String, List<String>> lastHeaders;

    public void o(String name, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        lastName = name;
        lastStatus = status;
        lastError = error;
        lastBody = body;
        lastHeaders = headers;
    }

    public boolean lastSuccess;

    /** Upload finished (without a name or headers): kept like o(). */
    public void u(boolean success, int status, Throwable error, byte[] body) {
        lastSuccess = success;
        lastStatus = status;
        lastError = error;
        lastBody = body;
    }

    // Upload-service startup state (app/tasks/DispatchTask.kt kinds 2 and 3).
    /** Tasks queued until the service is ready (created on first use). */
    public java.util.List<Runnable> p;
    public zzgq k;
    public MeasurementStore c;
    public zzmc i;
    public PrimaryUploadComponent f;
    public SecondaryUploadComponent h;
    public zzmw e;
    public UploadHelper d;
    /** r: components initialised (v()), s: components created. */
    public int r;
    public int s;
    /** True once startup has set up all components. */
    public boolean m;
    /** True once y() finished startup. */
    public boolean started;
    /** Nesting depth of U()/W() brackets around queue changes. */
    public int queueDepth;
    public zzgt a_4;
    private final zzag configHolder = new zzag();
    private final zzgt scheduler = new zzgt();

    private final zzfw log = new zzfw();

    public zzfw zzj() {
        return log;
    }

    public void U() {
        queueDepth++;
    }

    public void W() {
        queueDepth--;
    }

    public zzgt zzl() {
        return scheduler;
    }

    public zzag K() {
        return configHolder;
    }

    /** Checks that a component was created before it is used. */
    public static void t(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    /** Ends startup: runs the tasks queued meanwhile. */
    public void y() {
        started = true;
        java.util.List<Runnable> queued = p;
        p = null;
        if (queued != null) {
            for (Runnable task : queued) {
                task.run();
            }
        }
    }
}
