/*
 * Saves the locals of collectStatus across suspension and re-enters it on resume. The fields keep
 * the step's values while label records where collectStatus stops.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.art.sd

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import sync.LockImpl
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.ArtSdResult

class ArtTaskContinuation(val owner: ArtDataSource, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var dataSource: ArtDataSource? = null
    var entity: ArtTaskEntity? = null
    var request: LockImpl? = null
    var sdResult: ArtSdResult? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while leaving the step number in the low bits, then re-enters
        // collectStatus with nulls and this object so the saved fields supply the state.
        this.label = this.label or Integer.MIN_VALUE
        return this.owner.collectStatus(null, null, this)
    }
}
