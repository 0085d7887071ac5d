/*
 * Coroutine body that refreshes the counts text on the chat screen: invoke builds a fresh instance
 * through create and runs invokeSuspend at once with a Unit result. The body never suspends and
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package mivatia.ai.ui.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class CountsRefreshCoroutine(@JvmField val activity: ChatDetailActivity, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CountsRefreshCoroutine(activity, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as CountsRefreshCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here before updateCounts is called with the binding's
        // textView and 0.
        result.getOrThrow()
        val appCompatTextView = ChatDetailActivity.getBinding(activity).textView
        activity.updateCounts(appCompatTextView, 0)
        return Unit
    }

}
