// Stand-in for Google Mobile Ads' internal class zzane (obfuscated in the SDK, not served here): only the members the merged code in app/shared/TaggedWrapper.java uses.
package com.google.android.gms.internal.ads;

/** Error listener of a network request: receives the error the request failed with. */
public interface zzane {
    void zza(zzanj causeRecord);
}
