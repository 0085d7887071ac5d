// Stand-in for Play services measurement's internal class zzs (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.android.gms.internal.measurement;

/** Log level of a measurement log call. */
public enum zzs {
    DEBUG, ERROR, WARN, VERBOSE
}
