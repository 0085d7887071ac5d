// Stand-in for Google datatransport's internal class WorkInitializer (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package upload;

import eventstore.EventStorage;

/** At startup, schedules an upload for every context that still has stored events. */
public class StartupRescheduler {
    public final EventStorage eventStore;
    public final WorkScheduler scheduler;

    public StartupRescheduler(EventStorage eventStore, WorkScheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
