/*
 * Waits until the fragment's lifecycle is at least resumed, then asks the navigation helper to
 * preload its default ad inside that resumed block.
 */
package mivatia.ai.ui.home

import androidx.lifecycle.withResumed
import app.context.NavigationEventHelper
import kotlinx.coroutines.CoroutineScope

class AwaitResumedCoroutine(private val fragment: MateChatFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycle = fragment.lifecycle
        lifecycle.withResumed {
            NavigationEventHelper.getInstance().preloadDefaultAd()
        }
    }
}
