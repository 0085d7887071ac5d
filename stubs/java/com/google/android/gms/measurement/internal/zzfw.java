// Stand-in for Play services measurement's internal class zzfw (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt and app/network3/AdViewBinderHolder.kt and app/shared/TaggedWrapper.java uses.
package com.google.android.gms.measurement.internal;

import android.util.Log;

/** The loggers of one measurement instance, by level as app/wrapper/MultiAdapter.kt picks them. */
public class zzfw {
    /** Whether lines of this priority are written to the log. */
    public boolean y(int priority) {
        return Log.isLoggable("FA", priority);
    }

    /** error loggers */
    public final zzfy f = new zzfy(Log.ERROR);
    public final zzfy g = new zzfy(Log.ERROR);
    public final zzfy h = new zzfy(Log.ERROR);
    /** warning loggers */
    public final zzfy i = new zzfy(Log.WARN);
    public final zzfy j = new zzfy(Log.WARN);
    public final zzfy k = new zzfy(Log.WARN);
    /** info, debug and verbose loggers */
    public final zzfy l = new zzfy(Log.INFO);
    public final zzfy m = new zzfy(Log.DEBUG);
    public final zzfy n = new zzfy(Log.VERBOSE);

    /** An app id as a log argument (as given). */
    public static Object w(String appId) {
        return appId;
    }
}
