@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package mivatia.ai.ui.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import mivatia.ai.ui.views.chat.ChatInputView

/**
 * Coroutine that leaves voice mode, calling showVoiceDone(true) only when the input view is in
 * voice mode now.
 */
class VoiceModeExitCoroutine(@JvmField val activity: ChatDetailActivity, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        VoiceModeExitCoroutine(activity, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as VoiceModeExitCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val chatInputView: ChatInputView = ChatDetailActivity.getBinding(activity).chatInputView
        // The guard keeps showVoiceDone(true) from running when voice mode is already off, so a
        // repeated call does nothing.
        if (chatInputView.voiceMode) {
            chatInputView.showVoiceDone(true)
        }
        return Unit
    }

}
