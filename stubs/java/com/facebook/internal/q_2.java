// Stand-in for the Facebook SDK's internal interface q_2 (a feature-check callback, obfuscated in the SDK, not served here): only the members the merged code in com/android/billingclient/api/b.java uses.
package com.facebook.internal;

/** Told whether the feature that was checked is enabled. */
public interface q_2 {
    void a(boolean enabled);
}
