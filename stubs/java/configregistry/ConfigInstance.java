// Stand-in for Firebase Remote Config's class FirebaseRemoteConfig (not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package configregistry;

/** One Remote Config instance (per namespace) with its rollouts subscriptions. */
public class ConfigInstance {
    public final RolloutsHandler rolloutsHandler;

    public ConfigInstance(RolloutsHandler rolloutsHandler) {
        this.rolloutsHandler = rolloutsHandler;
    }
}
