// Stand-in for Play services measurement's internal class zzkp (obfuscated in the SDK, not served here): only the members the merged code in app/tasks/DispatchTask.kt uses.
package com.google.android.gms.measurement.internal;

/** The current screen: a its class, b its name, c when it was entered (millis). */
public class zzkp {
    public final String a;
    public final String b;
    public final long c;

    public zzkp(String a, String b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
