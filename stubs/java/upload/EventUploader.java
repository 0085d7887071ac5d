// Stand-in for Google datatransport's internal class Uploader (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package upload;

import eventstore.MetricsStorage;

/** Uploads stored events; [metricsStore] holds the client-health metrics it sends and resets. */
public class EventUploader {
    public final MetricsStorage metricsStore;

    public EventUploader(MetricsStorage metricsStore) {
        this.metricsStore = metricsStore;
    }
}
