package analytics

/**
 * Reports the sent-message milestones of the first two days after install
 * ([context.VipNavigator.trackSentMessages]): index 0 = 100 messages, 1 = 50, 2 = 30.
 */
object MilestoneTracker {
    // value not in the tree: the real event names are not held anywhere; named after the count.
    private val milestoneEvents = arrayOf("message_sent_100", "message_sent_50", "message_sent_30")

    /** Sends the milestone event for [index]; an index outside the list reports nothing. */
    @JvmStatic
    fun track(index: Int) {
        val name = milestoneEvents.getOrNull(index) ?: return
        EventTracker.trackEventChecked(name, null)
    }
}
