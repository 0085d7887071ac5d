// Stand-in for Google datatransport's internal class SchedulerSettings (the built scheduler config, obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package schedule;

import clock.TimeSource;
import java.util.Map;

/** Scheduler config: the clock and one retry config per priority. */
public class SchedulerSettings {
    public final TimeSource clock;
    public final Map<?, ?> configs;

    public SchedulerSettings(TimeSource clock, Map<?, ?> configs) {
        this.clock = clock;
        this.configs = configs;
    }
}
