// Stand-in for the Facebook SDK's class PersistedEvents (facebook-core, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/** App events read back from disk, by key. */
public class PersistedEvents {
    private final HashMap<AccessTokenAppIdPair, List<AppEvent>> events = new HashMap<>();

    public Set<AccessTokenAppIdPair> keySet() {
        return events.keySet();
    }

    public List<AppEvent> get(AccessTokenAppIdPair key) {
        return events.get(key);
    }
}
