/*
 * Passes each string the flow emits to a RoleInfoCollector built from this activity and the given
 * scope, suspending while collection runs.
 */
package mivatia.ai.ui.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun ChatDetailNewActivity.roleFlowCollectLambda(flow: Flow<String>, scope: CoroutineScope) {
    flow.collect(
        RoleInfoCollector(
            activity = this@roleFlowCollectLambda,
            scope = scope
        )
    )
}
