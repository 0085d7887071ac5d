// Stand-in for Google datatransport's internal interface ClientHealthMetricsStore (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package eventstore;

/** Where the client-health metrics (dropped events) are counted. */
public interface MetricsStorage {
}
