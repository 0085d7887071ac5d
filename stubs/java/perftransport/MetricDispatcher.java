// Stand-in for Firebase Performance Monitoring's internal class MetricDispatcher (its transport manager, obfuscated in the SDK, not served here): only the members the merged code in app/async/ActionRunnable.kt and androidx/room/e_2.kt uses.
package perftransport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import java.util.ArrayList;
import java.util.List;

/** Takes metrics to send with the app's process state; nothing is sent here, they are kept in order. */
public class MetricDispatcher {
    public final List<Object[]> dispatched = new ArrayList<>();

    public synchronized void dispatch(Object metric, ApplicationProcessState processState) {
        dispatched.add(new Object[]{metric, processState});
    }

    /** Takes a finished trace to send with the process state it covers. */
    public synchronized void c(Object trace, ApplicationProcessState processState) {
        dispatched.add(new Object[]{trace, processState});
    }
}
