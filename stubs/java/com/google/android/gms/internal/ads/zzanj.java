// Stand-in for Google Mobile Ads' internal class zzanj (obfuscated in the SDK, not served here): only the members the merged code in app/shared/TaggedWrapper.java uses.
package com.google.android.gms.internal.ads;

/** The error a failed network request reports (the SDK's bundled Volley error). */
public class zzanj extends Exception {
    public zzanj() {
    }

    public zzanj(String message) {
        super(message);
    }
}
