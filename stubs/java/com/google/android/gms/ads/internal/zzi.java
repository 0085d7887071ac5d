// Stand-in for Play services ads' internal class zzi (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.android.gms.ads.internal;

import java.util.ArrayList;
import java.util.List;

/** Holds n, the recorder of elapsed times (event id, duration, optional detail). */
public class zzi {
    public final Timings n = new Timings();

    /** Nested recorder type (its SDK name is not known here): keeps what it is given. */
    public static class Timings {
        public final List<Object[]> entries = new ArrayList<>();

        public synchronized void zzd(int event, long elapsedMillis) {
            entries.add(new Object[]{event, elapsedMillis, null});
        }

        public synchronized void zze(int event, long elapsedMillis, String detail) {
            entries.add(new Object[]{event, elapsedMillis, detail});
        }
    }
}
