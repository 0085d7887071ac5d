package callbacks

/**
 * Shared callbacks handed to countdown helpers.
 */
object ResourceIds {

    /**
     * Called when a promo countdown reaches zero. The last tick has already shown 0, so there is
     * nothing left to update.
     */
    @JvmField
    val COUNTDOWN_FINISH: () -> Unit = {}
}
