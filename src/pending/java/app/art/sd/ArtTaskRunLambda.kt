/*
 * Runs emitResult for one task as a two-step coroutine body. label 0 starts the call and may
 * suspend; label 1 resumes after it, and a resumed failure is rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.art.sd

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.ArtSdResult

class ArtTaskRunLambda(
    val manager: ArtDataSource,
    val entity: ArtTaskEntity,
    val flow: MutableStateFlow<ArtSdResult>,
    val sdResult: ArtSdResult,
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    var label: Int = 0

    /**
     * Each start gets a fresh copy with label 0, so one object is never resumed twice.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ArtTaskRunLambda(manager, entity, flow, sdResult, completion as Continuation<Any?>?)

    /**
     * p2 must be the continuation; p1 is passed to create but unused.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ArtTaskRunLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows a failure handed in at start before any work is done.
                result.getOrThrow()
                label = 1
                // label is set first so that a later resume lands in step 1.
                if (manager.emitResult(entity, flow, sdResult, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

}
