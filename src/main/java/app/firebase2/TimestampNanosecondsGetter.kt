/*
 * Returns the nanoseconds part of a Firebase Timestamp.
 */
package app.firebase2

import com.google.firebase.Timestamp

object TimestampNanosecondsGetter {
    fun get(timestamp: Timestamp): Int {
        return timestamp.nanoseconds
    }
}
