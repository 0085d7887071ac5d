package app.login.flow

import kotlinx.coroutines.CoroutineScope
import app.usage.UsageRepository

/**
 * Suspends until the usage fetch returns, on the caller's dispatcher.
 */
suspend fun CoroutineScope.prefetchUsage() {
    UsageRepository.fetchUsage()
}

/**
 * The usage prefetch as a launchable block (hot start launches it on the global scope);
 * [completion] is the continuation slot of the call shape and is not used.
 */
class PrefetchCoroutine(private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.prefetchUsage()
    }
}
