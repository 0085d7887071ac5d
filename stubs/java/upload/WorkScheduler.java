// Stand-in for Google datatransport's internal interface WorkScheduler (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package upload;

import runtime.DeliveryContext;

/** Schedules the upload of one context's events. */
public interface WorkScheduler {
    void schedule(DeliveryContext context, int attemptNumber, boolean force);
}
