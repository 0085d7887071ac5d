// Stand-in for the Facebook SDK's class InstrumentData (facebook-core, not served here): only the members the merged code in app/belvera/CrashShieldTracker.kt uses.
package com.facebook.internal.instrument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One instrument report (a crash of a given type); save() keeps it with the reports saved before. */
public class InstrumentData {
    public enum Type {
        Unknown,
        Analysis,
        AnrReport,
        CrashReport,
        CrashShield,
        ThreadCheck
    }

    private static final List<InstrumentData> SAVED = Collections.synchronizedList(new ArrayList<>());

    public final Throwable error;
    public final Type type;
    public final long timestamp;

    public InstrumentData(Throwable error, Type type) {
        this.error = error;
        this.type = type;
        this.timestamp = System.currentTimeMillis() / 1000L;
    }

    public void save() {
        SAVED.add(this);
    }

    /** The reports saved so far (a copy). */
    public static List<InstrumentData> saved() {
        synchronized (SAVED) {
            return new ArrayList<>(SAVED);
        }
    }
}
