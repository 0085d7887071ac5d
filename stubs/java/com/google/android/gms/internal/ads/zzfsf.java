// Stand-in for Play services ads' internal class zzfsf (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.android.gms.internal.ads;

/** Result of an overlay step: a numeric code and an optional value. */
public class zzfsf {
    private final int code;
    private final String value;

    public zzfsf(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int zza() {
        return code;
    }

    public String zzb() {
        return value;
    }
}
