// Stand-in for Play services ads' internal class zzu (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.android.gms.ads.internal.overlay;

import java.util.Map;

/** Task that sends one overlay event with its params to the overlay. */
public class zzu implements Runnable {
    private final zzw overlay;
    private final String event;
    private final Map<String, String> params;

    public zzu(zzw overlay, String event, Map<String, String> params) {
        this.overlay = overlay;
        this.event = event;
        this.params = params;
    }

    @Override
    public void run() {
        overlay.send(event, params);
    }
}
