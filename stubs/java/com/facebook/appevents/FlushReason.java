// Stand-in for the Facebook SDK's enum FlushReason (facebook-core, not served here): only the members the merged code in com/android/billingclient/api/i0_2.kt and com/android/billingclient/api/h0_2.kt uses.
package com.facebook.appevents;

/** Why queued app events are flushed. */
public enum FlushReason {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}
