// Stand-in for Firebase Remote Config's internal class RolloutsStateSubscriptionsHandler (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package configregistry;

import configcache.ConfigCache;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/** The rollouts subscribers of one Remote Config instance: b the active config cache, d the executor the subscribers are told on, e the subscribers. */
public class RolloutsHandler {
    public final ConfigCache b;
    public final Executor d;
    public final Set<Object> e = Collections.synchronizedSet(new LinkedHashSet<>());

    public RolloutsHandler(ConfigCache b, Executor d) {
        this.b = b;
        this.d = d;
    }
}
