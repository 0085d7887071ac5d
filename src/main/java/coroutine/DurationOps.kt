package coroutine

/** Suspending waits used by the app's animation sequences. */
object DurationOps {

    /** Suspends the calling coroutine for [millis] ms without blocking its thread. */
    suspend fun delay(millis: Long) {
        kotlinx.coroutines.delay(millis)
    }
}
