// Stand-in for Play services measurement's internal class zzim (obfuscated in the SDK, not served here): only the members the merged code in app/shared/TaggedWrapper.java uses.
package com.google.android.gms.measurement.internal;

/** A consent status and the character it is stored as. */
public enum zzim {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    zzim(char code) {
        this.code = code;
    }
}
