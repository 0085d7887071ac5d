// Stand-in for Play services ads' internal class zzbdc (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt and app/shared/TaggedWrapper.java uses.
package com.google.android.gms.internal.ads;

/** The flags the merged code reads. zzkD: whether the overlay's result value is NOT kept (off: kept). */
public final class zzbdc {
    public static final zzbcu zzkD = new zzbcu("zzkD", Boolean.FALSE);

    /** Whether signal collection's webview init is tracked and retried (value not in the tree). */
    public static final zzbcu zzjs = new zzbcu("zzjs", Boolean.TRUE);
    /** Most retries of that init; the merged code's own comment names a cap of 3. */
    public static final zzbcu zzjt = new zzbcu("zzjt", Integer.valueOf(3));

    private zzbdc() {
    }
}
