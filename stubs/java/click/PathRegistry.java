// Stand-in for the Facebook SDK's internal class PathRegistry (the history of predicted click paths, obfuscated in the SDK, not served here): only the members the merged code in app/imageload/ImageLoader.kt uses.
package click;

import java.util.HashMap;
import java.util.Map;

/** Predicted event name per click path; empty until code records a path. */
public final class PathRegistry {

    private PathRegistry() {
    }

    public static final Map<String, String> pathMap = new HashMap<>();
}
