/*
 * Returns the whole seconds of a Firebase Timestamp.
 */
package app.firebase2

import com.google.firebase.Timestamp

object TimestampSecondsGetter {
    fun get(timestamp: Timestamp): Long {
        return timestamp.seconds
    }
}
