/*
 * Suspending step for a ChatDetailActivity that first awaits UsageRepository.fetchUsageCount, then
 * hands RefreshCountsCoroutine to CoroutineLauncher together with Dispatchers.Main.
 */
package mivatia.ai.ui.chat

import launcher.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.usage.UsageRepository

class DelayedRoleLoader(private val activity: ChatDetailActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UsageRepository.fetchUsageCount()
        CoroutineLauncher.runWithDispatcher(
            { RefreshCountsCoroutine(activity).run() },
            Dispatchers.Main,
        )
    }
}
