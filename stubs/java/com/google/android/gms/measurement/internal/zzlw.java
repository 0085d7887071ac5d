// Stand-in for Play services measurement's internal class zzlw (obfuscated in the SDK, not served here): only the members the merged code in app/tasks/DispatchTask.kt uses.
package com.google.android.gms.measurement.internal;

/** The service connection callback of one connection holder c. */
public class zzlw {
    public final zzkx c;

    public zzlw(zzkx c) {
        this.c = c;
    }
}
