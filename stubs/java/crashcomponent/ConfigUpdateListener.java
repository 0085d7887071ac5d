// Stand-in for Firebase Crashlytics' internal class CrashlyticsRemoteConfigListener (a Remote Config rollouts subscriber, obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package crashcomponent;

/** Told the active rollouts state each time Remote Config publishes one. */
public interface ConfigUpdateListener {
    void onRolloutsStateChanged(Object rolloutsState);
}
