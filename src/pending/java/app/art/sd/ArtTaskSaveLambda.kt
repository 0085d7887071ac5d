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
 * Coroutine body that moves the finishing work for entity onto the IO dispatcher.
 */
class ArtTaskSaveLambda(
    val manager: ArtDataSource,
    val entity: ArtTaskEntity,
    val flow: MutableStateFlow<ArtSdResult>,
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ArtTaskSaveLambda(manager, entity, flow, completion as Continuation<Any?>?)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ArtTaskSaveLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // The id is captured now so the finish step can stop the query for this task after
                // polling.
                val taskId = entity.getId()
                val work = ArtTaskFinishLambda(manager, entity, flow, taskId, null)
                // This suspends until the finish work on IO completes. Returning Unit directly
                // means it completed without suspending.
                if (CoroutineLauncher.runIn(work, Dispatchers.IO, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // This rethrows any failure raised by the IO work when resuming.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
