// Stand-in for the Facebook SDK's class AppEvent (facebook-core, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt and events/deprecated/DeprecatedEventFilter.kt uses.
package com.facebook.appevents;

/** One logged app event; name is its event name. */
public class AppEvent {
    private final String name;

    public AppEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
