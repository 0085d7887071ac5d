// Stand-in for Play services ads' internal class zzbcu (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.android.gms.internal.ads;

/** One feature flag and the value it has while no server config changed it. */
public class zzbcu {
    public final String name;
    public final Object defaultValue;

    public zzbcu(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
