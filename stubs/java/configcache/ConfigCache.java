// Stand-in for Firebase Remote Config's internal class ConfigCacheClient (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package configcache;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Caches one config container; fetch() returns a task with the cached container (null when none). */
public class ConfigCache {
    private Object container;

    public synchronized void put(Object container) {
        this.container = container;
    }

    public synchronized Task<Object> fetch() {
        return Tasks.forResult(container);
    }
}
