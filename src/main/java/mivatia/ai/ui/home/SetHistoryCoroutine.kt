/*
 * When run as a coroutine block, hands the given session entity to the fragment's setHistory and
 * ignores the scope argument.
 */
package mivatia.ai.ui.home

import kotlinx.coroutines.CoroutineScope
import mivatia.ai.arch.db.entity.ConvSessionEntity

class SetHistoryCoroutine(
    private val fragment: MateChatFragment,
    private val entity: ConvSessionEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setHistory(entity)
    }
}
