/*
 * Resume frame for requestAnswer on a chat detail repository; besides the result and label, it
 * carries repository and error fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mivatia.ai.ui.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ChatSuspendContinuation(@JvmField val owner: ChatDetailRepository, f: Continuation<Any?>?) :
    ContinuationImpl(f) {
    @JvmField var repository: ChatDetailRepository? = null
    @JvmField var error: Exception? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // flag the resume for the owner's state machine
        label = label or Int.MIN_VALUE
        // Passes null, 0 and itself to requestAnswer and returns whatever that call returns.
        return owner.requestAnswer(null, 0, this)
    }

}
