// Stand-in for Firebase Performance Monitoring's internal class PendingMetric (a metric waiting for the transport, obfuscated in the SDK, not served here): only the members the merged code in app/async/ActionRunnable.kt uses.
package perftransport;

import com.google.firebase.perf.v1.ApplicationProcessState;

/** A metric and the process state it is sent with, held until the transport is ready. */
public class PendingMetric {
    public final Object metric;
    public final ApplicationProcessState processState;

    public PendingMetric(Object metric, ApplicationProcessState processState) {
        this.metric = metric;
        this.processState = processState;
    }
}
