/*
 * Turns each preferences value into an n_2 session record by reading the x_2.a key, then forwards
 * that record to the upstream collector.
 */
package com.google.firebase.sessions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class z_2(private val upstream: FlowCollector<n_2>, private val holder: SessionDatastoreImpl) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The cast throws ClassCastException for any value that is not Preferences.
        val preferences = value as Preferences
        // Extract session ID from preferences
        val sessionId = preferences[x_2.a]
        // sessionId is null when the key is absent.
        val storedSession = n_2(sessionId)
        upstream.emit(value = storedSession)
    }
}
