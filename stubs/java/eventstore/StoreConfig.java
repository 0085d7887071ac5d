// Stand-in for Google datatransport's internal class EventStoreConfig (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package eventstore;

/** Limits of the event store: events older than [maxAgeMillis] are cleaned up. */
public class StoreConfig {
    public final long maxAgeMillis;

    public StoreConfig(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }
}
