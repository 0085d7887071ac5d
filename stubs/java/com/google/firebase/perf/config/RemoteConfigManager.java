// Stand-in for Firebase Performance Monitoring's class RemoteConfigManager (not served here): only the members the merged code in app/firebase/ForwardingSuccessListener.kt uses.
package com.google.firebase.perf.config;

/** Performance Monitoring's view of Remote Config; a() takes the result of its fetch-and-activate. */
public class RemoteConfigManager {
    /** Whether the last successful fetch-and-activate activated new values; null until one finished. */
    public volatile Boolean lastActivated;

    /** The success listener of the fetch-and-activate: keeps whether new values were activated. */
    public static void a(RemoteConfigManager manager, Boolean activated) {
        manager.lastActivated = activated;
    }
}
