// Stand-in for Play services ads' internal class zzaa (obfuscated in the SDK, not served here): only the members the merged code in app/shared/TaggedWrapper.java uses.
package com.google.android.gms.ads.nonagon.signalgeneration;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Signal generator: s and e are what its pings are reported through, Q counts init attempts,
 * P is set once the webview init succeeded, M() starts the init again.
 */
public class zzaa {
    public Object s;
    public Object e;
    public final AtomicInteger Q = new AtomicInteger(0);
    public final AtomicBoolean P = new AtomicBoolean(false);
    public Runnable initializer;

    /** Starts the webview initialization again (the initializer set on it, if any). */
    public void M() {
        Runnable task = initializer;
        if (task != null) {
            task.run();
        }
    }
}
