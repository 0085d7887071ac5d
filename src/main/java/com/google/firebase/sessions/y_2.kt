/*
 * Logs an upstream error and emits a fallback value chosen by kind: 0 emits empty preferences, 1
 * emits an empty list, and any other value emits a list holding one default event.
 */
package com.google.firebase.sessions

import android.util.Log
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import app.conversation.db.LogUtils
import ui.ChattedEmptyItem as DefaultEvent

// kind picks the fallback value emitted after an upstream error
class y_2(private val kind: Int) {
    /**
     * Emits exactly one fallback value per call to the given collector, and the error is logged
     * but not rethrown.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        when (kind) {
            0 -> {
                Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error)
                collector.emit(emptyPreferences())
            }
            1 -> {
                LogUtils.logError(
                    collector,
                    "Error fetching data: ${error.message}"
                )
                collector.emit(ArrayList<Any>())
            }
            else -> {
                LogUtils.logError(collector, "Error fetching data: ${error.message}")
                collector.emit(
                    arrayListOf<Any>(
                        DefaultEvent()
                    )
                )
            }
        }
    }
}
