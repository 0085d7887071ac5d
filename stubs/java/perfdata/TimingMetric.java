// Stand-in for Firebase Performance Monitoring's internal class TimingMetric (its metric protobuf, obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package perfdata;

/** A trace's timings (the branches only pass it on). */
public class TimingMetric {
}
