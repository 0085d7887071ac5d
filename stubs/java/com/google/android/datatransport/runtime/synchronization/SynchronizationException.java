// Stand-in for Google datatransport's class SynchronizationException (not served here): only the members the merged code in app/sync/SyncTask.kt uses.
package com.google.android.datatransport.runtime.synchronization;

/** The event store's critical section could not be entered (its database stayed locked). */
public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
