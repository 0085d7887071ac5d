package mivatia.ai.ui.chat

/**
 * Resets the message counter shown on the activity back to zero.
 */
class CounterResetter(val activity: ChatDetailActivity) {
    /**
     * Sets the counter view of the activity's binding to 0.
     */
    suspend fun reset() {
        val c = ChatDetailActivity.getBinding(activity).textView
        activity.updateCounts(c, 0)
    }
}
