/*
 * Runs its body once per invoke: create copies the coroutine onto the given completion, and
 * invokeSuspend executes straight through without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package mivatia.ai.ui.chat

import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.chat.message.AnsModel
import app.chat.message.AskModel

/**
 * Coroutine that adds the answer then the ask to the list, and scrolls to the top.
 */
class ScrollToTopCoroutine(
    @JvmField val recyclerView: RecyclerView,
    @JvmField val item1: AnsModel,
    @JvmField val item2: AskModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScrollToTopCoroutine(recyclerView, item1, item2, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ScrollToTopCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure result is rethrown, so neither model is added.
        result.getOrThrow()
        val recyclerView = this.recyclerView
        // the list's adapter
        com.facebook.share.internal.d.S(recyclerView).addModels(listOf(item1, item2), false)
        // The scroll is animated, unlike a plain scrollToPosition jump.
        recyclerView.smoothScrollToPosition(0)
        return Unit
    }

}
