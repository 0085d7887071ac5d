package app.art.sd

/**
 * Receives the result of an art task submission or poll: [success], or the [error] text of the
 * failure.
 */
interface ArtEventCallback : ArtTaskEventTracker {
    fun reportStatus(error: String, success: Boolean)
}
