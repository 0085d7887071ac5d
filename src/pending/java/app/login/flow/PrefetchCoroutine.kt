package app.login.flow

import kotlinx.coroutines.CoroutineScope
import app.usage.UsageRepository

/**
 * Suspends until the usage fetch returns, on the caller's dispatcher.
 */
suspend fun CoroutineScope.prefetchUsage() {
    UsageRepository.fetchUsage()
}
