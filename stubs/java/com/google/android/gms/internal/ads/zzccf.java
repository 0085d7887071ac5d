// Stand-in for Play services ads' internal class zzccf (obfuscated in the SDK, not served here): only the members the merged code in app/shared/TaggedWrapper.java uses.
package com.google.android.gms.internal.ads;

/** A pending ads future that a failed network request completes with its error. */
public class zzccf {
    public volatile zzanj error;

    public void zzd(zzanj causeRecord) {
        this.error = causeRecord;
    }
}
