// Stand-in for Google's datatransport runtime class LogEventDropped (not served here): only the members the merged code in androidx/privacysandbox/ads/adservices/java/internal/a.java uses.
package com.google.android.datatransport.runtime.firebase.transport;

/** A count of dropped log events and why they were dropped. */
public final class LogEventDropped {
    private LogEventDropped() {
    }

    /** Why events were dropped; number is the value stored in the database. */
    public enum Reason {
        REASON_UNKNOWN(0),
        MESSAGE_TOO_OLD(1),
        CACHE_FULL(2),
        PAYLOAD_TOO_BIG(3),
        MAX_RETRIES_REACHED(4),
        INVALID_PAYLOD(5),
        SERVER_ERROR(6);

        private final int number;

        Reason(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }
}
