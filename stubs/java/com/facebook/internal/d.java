// Stand-in for the Facebook SDK's internal class d (the attribution identifiers, obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.facebook.internal;

/** Attribution identifiers of the device; f is the last fetched set (null before the first fetch). */
public class d {
    public static d f;

    /** The attribution id (null until one was fetched; read by com/android/billingclient/api/i0_2.kt). */
    public String attributionId;

    public String a() {
        return attributionId;
    }
}
