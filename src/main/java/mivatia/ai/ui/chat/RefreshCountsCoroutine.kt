/*
 * Redraws the count text from the stored count, with no dispatcher switch of its own.
 */
package mivatia.ai.ui.chat

import app.prefs.UserPrefs

class RefreshCountsCoroutine(private val activity: ChatDetailActivity) {
    suspend fun run() {
        val counts = ChatDetailActivity.getBinding(activity).textView
        activity.updateCounts(counts, UserPrefs.getCounts())
    }
}
