@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.art.sd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import launcher.CoroutineLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.ArtSdResult

/**
 * Three states: label 0 collects status, 1 resumes after that, and 2 resumes after polling.
 */
class ArtTaskFinishLambda(
    val manager: ArtDataSource,
    val entity: ArtTaskEntity,
    val flow: MutableStateFlow<ArtSdResult>,
    val taskId: Long,
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ArtTaskFinishLambda(manager, entity, flow, taskId, completion as Continuation<Any?>?)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ArtTaskFinishLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // The flow's current value at start is what gets passed to collectStatus.
                val sdResult = flow.value
                label = 1
                if (manager.collectStatus(entity, sdResult, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            // Polling has finished, so the query for taskId is stopped before completing.
            2 -> {
                result.getOrThrow()
                manager.stopQuery(taskId)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Polling runs only after collectStatus has returned or resumed. Either way, stopQuery
        // follows it.
        label = 2
        val work = ArtTaskPollLambda(manager, entity, flow, null)
        if (CoroutineLauncher.runIn(work, Dispatchers.IO, this) == COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        manager.stopQuery(taskId)
        return Unit
    }



}
