// Stand-in for Play services ads' internal class zzcca (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SDK's executors; zze runs tasks one after another off the calling thread. */
public final class zzcca {
    public static final Executor zze = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "zzcca.zze");
        t.setDaemon(true);
        return t;
    });

    private zzcca() {
    }
}
