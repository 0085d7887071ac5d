// Stand-in for Play services measurement's internal class zzir (obfuscated in the SDK, not served here): only the members the merged code in app/network3/AdViewBinderHolder.kt uses.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/** Intercepts a measurement event before it is logged. */
public interface zzir {
    void b(String origin, String name, Bundle params, long timestamp);
}
