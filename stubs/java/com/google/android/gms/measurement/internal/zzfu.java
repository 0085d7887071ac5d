// Stand-in for Google Analytics for Firebase (measurement)'s internal class zzfu (obfuscated in the SDK, not served here): only the members the merged code in app/shared/TaggedWrapper.java uses.
package com.google.android.gms.measurement.internal;

/** A yes/no check the measurement service asks for. */
public interface zzfu {
    boolean zza();
}
