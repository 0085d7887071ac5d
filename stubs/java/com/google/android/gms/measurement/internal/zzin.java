// Stand-in for Play services measurement's internal class zzin (obfuscated in the SDK, not served here): only the members the merged code in app/shared/TaggedWrapper.java uses.
package com.google.android.gms.measurement.internal;

/** Reads consent statuses back from their stored characters. */
public final class zzin {
    private zzin() {
    }

    /** The status stored as {@code c}; an unknown character is UNINITIALIZED. */
    public static zzim b(char c) {
        for (zzim status : zzim.values()) {
            if (status.code == c) {
                return status;
            }
        }
        return zzim.UNINITIALIZED;
    }
}
