package analytics

import kotlinx.coroutines.CoroutineScope

/**
 * The start-up coroutine block that starts observing the discount countdown
 * (see [observeCountdown]); launched on the main dispatcher, as observeForever requires.
 */
class LiveDataObserver : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observeCountdown()
    }
}
