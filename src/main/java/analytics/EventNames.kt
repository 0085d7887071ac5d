package analytics

/**
 * Names of the periodic "messages sent" events that [context.VipNavigator.trackSentMessages]
 * reports: [names] index 0 on every 5th sent message, index 1 on every 3rd one.
 */
object EventNames {
    // value not in the tree: the real event names are not held anywhere; these are named after
    // the count rule that fires them.
    @JvmField
    val names: List<String> = listOf("message_sent_5x", "message_sent_3x")
}
