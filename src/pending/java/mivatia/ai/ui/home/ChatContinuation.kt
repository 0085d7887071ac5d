/*
 * A continuation for AnswerHandler. Each resume stores its result, sets the top bit of label, and
 * calls AnswerHandler.handleEndState again with this continuation.
 */
package mivatia.ai.ui.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChatContinuation(val owner: AnswerHandler, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var helper: AnswerHandler? = null
    var flags = 0
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing with Integer.MIN_VALUE sets only the highest bit and keeps the lower bits of
        // label.
        label = label or Integer.MIN_VALUE
        return AnswerHandler.handleEndState(owner, 0, this)
    }
}
