/*
 * Resets the list: it sets the tag of the first item view to false, refreshes the whole adapter
 * and jumps to the top. invoke creates a copy with the given completion and runs the body once
 * without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package mivatia.ai.ui.chat

import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ResetListTagCoroutine(
    @JvmField val activity: ChatDetailActivity,
    @JvmField val recyclerView: RecyclerView,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ResetListTagCoroutine(activity, recyclerView, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ResetListTagCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // When position 0 has no laid-out holder, the lookup gives null and the tag is skipped;
        // the tag goes on recyclerView2, while the refresh and scroll use the recyclerView field.
        ChatDetailActivity.getBinding(activity).recyclerView2.findViewHolderForAdapterPosition(0)?.itemView?.setTag(false)
        val recyclerView = this.recyclerView
        // the list's adapter
        com.facebook.share.internal.d.S(recyclerView).notifyDataSetChanged()
        recyclerView.scrollToPosition(0)
        return Unit
    }

}
