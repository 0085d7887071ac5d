// Stand-in for Google datatransport's class ClientMetrics (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package metrics;

import java.util.Collections;
import java.util.Map;

/** The client-health metrics: dropped-event counts per log source and reason. */
public class ClientMetrics {
    /** log source -> (reason -> events dropped). */
    public final Map<String, Map<Integer, Long>> droppedEvents;

    public ClientMetrics(Map<String, Map<Integer, Long>> droppedEvents) {
        this.droppedEvents = Collections.unmodifiableMap(droppedEvents);
    }
}
