// Stand-in for Play services measurement's internal class zzmh (obfuscated in the SDK, not served here): only the members the merged code in app/shared/TaggedWrapper.java uses.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import app.tasks.SessionState;

/** The session tracker of a measurement instance. */
public class zzmh {
    /** The measurement instance (a zzhj). */
    public Object a_4 = new zzhj();
    private final SessionState state = new SessionState();
    private final zzfw log = new zzfw();
    private final zziv logger = new zziv();
    private final SessionEnds sessionEnds = new SessionEnds();

    /** The SDK's thread checks; nothing to check here. */
    public void q() {
    }

    public void A() {
    }

    public SessionState o() {
        return state;
    }

    public Clock zzb() {
        return DefaultClock.getInstance();
    }

    public zzfw zzj() {
        return log;
    }

    /** The event logger that session events and the session id go to. */
    public zziv t() {
        return logger;
    }

    public SessionEnds r() {
        return sessionEnds;
    }

    /** Counts the sessions that ended by timing out. */
    public static class SessionEnds {
        public int count;

        public synchronized void C() {
            count++;
        }
    }
}
