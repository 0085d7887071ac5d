// Stand-in for Play services ads' internal class zzbv (obfuscated in the SDK, not served here): only the members the merged code in com/google/common/reflect/z_2.kt uses (none: it is only implemented there).
package com.google.android.gms.ads.internal.util;

public interface zzbv {
}
