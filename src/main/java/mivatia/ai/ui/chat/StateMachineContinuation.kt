@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mivatia.ai.ui.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Keeps the state of RoleInfoCollector.refreshRoleInfo between suspensions
internal class StateMachineContinuation(
    @JvmField val target: RoleInfoCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var savedCollector: RoleInfoCollector? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Stores the result and sets the high bit of label, then re-enters refreshRoleInfo with this
     * continuation to resume it.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return target::refreshRoleInfo.startCoroutineUninterceptedOrReturn(this)
    }
}
