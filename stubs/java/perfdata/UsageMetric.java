// Stand-in for Firebase Performance Monitoring's internal class UsageMetric (its metric protobuf, obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package perfdata;

/** A gauge (CPU/memory usage) metric (the branches only pass it on). */
public class UsageMetric {
}
