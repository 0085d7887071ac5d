// Stand-in for the Facebook SDK's internal class s (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.facebook.appevents;

import com.facebook.internal.d;
import java.util.ArrayList;
import java.util.List;

/** Events of one key waiting to be sent, with the identifiers and device id they go out with. */
public class s {
    private final d identifiers;
    private final String anonymousAppDeviceGUID;
    private final List<AppEvent> accumulatedEvents = new ArrayList<>();

    public s(d identifiers, String anonymousAppDeviceGUID) {
        this.identifiers = identifiers;
        this.anonymousAppDeviceGUID = anonymousAppDeviceGUID;
    }

    /** Adds one event. */
    public synchronized void a(AppEvent event) {
        accumulatedEvents.add(event);
    }

    /** Number of events waiting. */
    public synchronized int c() {
        return accumulatedEvents.size();
    }
}
