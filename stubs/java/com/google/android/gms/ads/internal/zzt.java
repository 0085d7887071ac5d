// Stand-in for Play services ads' internal class zzt (obfuscated in the SDK, not served here): only the members the merged code in app/shared/TaggedWrapper.java uses.
package com.google.android.gms.ads.internal;

import android.util.Log;

/** The ads runtime's singletons: zzo() is its exception reporter. */
public final class zzt {
    private static final Reporter REPORTER = new Reporter();

    private zzt() {
    }

    public static Reporter zzo() {
        return REPORTER;
    }

    /** Reports a caught exception together with where it happened. */
    public static final class Reporter {
        public void zzw(Throwable t, String where) {
            Log.w("Ads", where, t);
        }
    }
}
