/*
 * Resume frame for requestText on a chat session repository, with repository and text fields that
 * this class never writes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mivatia.ai.ui.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ChatRequestContinuation(@JvmField val owner: ChatSessionRepository, f: Continuation<Any?>?) :
    ContinuationImpl(f) {
    @JvmField var repository: ChatSessionRepository? = null
    @JvmField var text: String? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // flag the resume for the owner's state machine
        label = label or Int.MIN_VALUE
        // Re-enters requestText with nulls, zeros and this frame, and returns its result or the
        // suspension marker.
        return owner.requestText(null, null, 0L, 0L, this)
    }

}
