// Stand-in for Play services measurement's internal class zzfy (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.android.gms.measurement.internal;

import android.util.Log;

/** One logger of a fixed priority; each call writes one line to the Android log. */
public class zzfy {
    public final int priority;

    public zzfy(int priority) {
        this.priority = priority;
    }

    private void log(String message, Object... args) {
        StringBuilder line = new StringBuilder(String.valueOf(message));
        for (Object arg : args) {
            line.append(", ").append(arg);
        }
        Log.println(priority, "FA", line.toString());
    }

    public void a(Object first, String message, Object second, Object third) {
        log(message, first, second, third);
    }

    public void b(String message) {
        log(message);
    }

    public void c(String message, Object arg) {
        log(message, arg);
    }

    public void d(String message, Object first, Object second) {
        log(message, first, second);
    }
}
