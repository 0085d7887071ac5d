// Stand-in for Play services ads' internal class zzf (obfuscated in the SDK, not served here): only the members the merged code in app/shared/TaggedWrapper.java uses.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Log;
import android.util.Pair;

/** Sends a signal-generation ping: its action and key/value parameters. */
public final class zzf {
    private zzf() {
    }

    @SafeVarargs
    public static void zzc(Object reporter, Object context, String action, Pair<String, String>... params) {
        StringBuilder line = new StringBuilder(action);
        for (Pair<String, String> param : params) {
            line.append(' ').append(param.first).append('=').append(param.second);
        }
        Log.d("Ads", line.toString());
    }
}
