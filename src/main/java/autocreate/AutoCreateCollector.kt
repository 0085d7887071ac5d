package autocreate

import kotlinx.coroutines.flow.FlowCollector
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.ArtSdResult
import mivatia.ai.arch.net.bean.ResponseData
import ve.i0_2

/**
 * Collects the status flow of an auto-create art task: each status is handled by
 * [ArtTaskFinishCoroutine], which reports the finished result through [onResult] and cancels
 * [scope]'s job once the task needs no more queries.
 */
class AutoCreateCollector(
    private val task: ArtTaskEntity,
    private val onResult: (Any?, Any?) -> Unit,
    private val response: ResponseData<*>,
    private val scope: i0_2,
) : FlowCollector<ArtSdResult> {

    override suspend fun emit(value: ArtSdResult) {
        ArtTaskFinishCoroutine(task, value, onResult, response, scope).run()
    }
}
