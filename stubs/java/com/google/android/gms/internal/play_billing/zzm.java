// Stand-in for Play Billing's internal class zzm (its precondition checks) (obfuscated in the SDK, not served here): only the members the merged code in com/android/billingclient/api/r0_2.java uses.
package com.google.android.gms.internal.play_billing;

/** Precondition checks. */
public final class zzm {
    private zzm() {
    }

    /** Returns value; a null value throws NullPointerException with message. */
    public static <T> T zzc(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
