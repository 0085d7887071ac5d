@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.upload

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for a suspending process call on the owner. Resuming re-enters owner.process
 * with this object so it can restore its saved label.
 */
class SuspendContinuation(
    val owner: ContextFileProcessor,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the resume flag so the processor continues from the saved label.
        this.label = label or Int.MIN_VALUE
        return owner.process(null, this)
    }
}
