package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.ArtSdResult
import mivatia.ai.ui.role.create.ui.ArtResultUpdater
import mivatia.ai.ui.role.create.ui.CreateAvatarGenerateFragment

/**
 * Collects an art task's query results for the avatar generating screen: each result goes to
 * [ArtResultUpdater], which ends [scope]'s job once the task needs no more queries.
 */
class f0_2(
    private val task: ArtTaskEntity,
    private val fragment: CreateAvatarGenerateFragment,
    private val scope: CoroutineScope,
) : FlowCollector<ArtSdResult> {
    override suspend fun emit(value: ArtSdResult) {
        ArtResultUpdater(value, task, fragment, scope).run()
    }
}
