// Stand-in for Play services ads' internal class zzbdc (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.android.gms.internal.ads;

/** The flags the merged code reads. zzkD: whether the overlay's result value is NOT kept (off: kept). */
public final class zzbdc {
    public static final zzbcu zzkD = new zzbcu("zzkD", Boolean.FALSE);

    private zzbdc() {
    }
}
