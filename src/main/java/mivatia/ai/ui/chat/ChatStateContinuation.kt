/*
 * Resume frame for fetchUsageCount on a usage repository: it records the value it was resumed with
 * and re-enters fetchUsageCount, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mivatia.ai.ui.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.usage.UsageRepository

internal class ChatStateContinuation(@JvmField val repository: UsageRepository, f: Continuation<Any?>?) : ContinuationImpl(f) {
    @JvmField var result: Any? = null
    @JvmField var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // flag the resume for the repository's state machine
        label = label or Int.MIN_VALUE
        // Returns what fetchUsageCount returns, either the suspension marker or its finished
        // result.
        return repository::fetchUsageCount.startCoroutineUninterceptedOrReturn(this)
    }

}
