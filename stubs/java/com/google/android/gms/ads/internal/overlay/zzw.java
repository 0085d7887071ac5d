// Stand-in for Play services ads' internal class zzw (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.android.gms.ads.internal.overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Overlay state: a (value kept from the last result), b, e (open); events sent for it are kept. */
public class zzw {
    public String a;
    public Object b;
    public boolean e;
    public final List<Object[]> sentEvents = new ArrayList<>();

    public synchronized void send(String event, Map<String, String> params) {
        sentEvents.add(new Object[]{event, params});
    }
}
