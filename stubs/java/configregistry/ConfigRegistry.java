// Stand-in for Firebase Remote Config's internal class RemoteConfigComponent (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package configregistry;

import configcache.ConfigCache;
import configinterop.ConfigComponent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Keeps one Remote Config instance per namespace, created on first use. */
public class ConfigRegistry implements ConfigComponent {
    private final Map<String, ConfigInstance> instances = new HashMap<>();
    private final Executor executor;

    public ConfigRegistry() {
        this(Executors.newSingleThreadExecutor());
    }

    public ConfigRegistry(Executor executor) {
        this.executor = executor;
    }

    public synchronized ConfigInstance get(String namespace) {
        ConfigInstance instance = instances.get(namespace);
        if (instance == null) {
            instance = new ConfigInstance(new RolloutsHandler(new ConfigCache(), executor));
            instances.put(namespace, instance);
        }
        return instance;
    }
}
