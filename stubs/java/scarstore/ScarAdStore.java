// Stand-in for the Unity Ads SCAR adapter's internal class ScarAdStore (obfuscated in the SDK, not served
// here): only the member the merged code in app/core/MultiRoleHolder.kt uses: the loaded ads by ad id.
package scarstore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ScarAdStore {

    public final Map<String, Object> loadedAds = new ConcurrentHashMap<>();

    public ScarAdStore() {
    }
}
