/*
 * Suspend lambda of arity two that updates the counts shown in the activity's textView; create
 * copies it onto a new completion, and invoke runs that copy straight away.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package mivatia.ai.ui.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class CountsUpdateCoroutine(@JvmField val activity: ChatDetailActivity, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CountsUpdateCoroutine(activity, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as CountsUpdateCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed in on resume; otherwise updateCounts runs with 0, and Unit is
        // returned without any suspension point.
        result.getOrThrow()
        val appCompatTextView = ChatDetailActivity.getBinding(activity).textView
        activity.updateCounts(appCompatTextView, 0)
        return Unit
    }

}
