/*
 * Hides the voice input on the chat screen's editGroup input view when that view is in voice mode.
 * invoke builds a fresh copy through create and runs the body straight away; the body finishes
 * without suspending and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package mivatia.ai.ui.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import mivatia.ai.ui.views.chat.ChatInputView

class VoiceModeHideCoroutine(@JvmField val activity: ChatDetailActivity, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        VoiceModeHideCoroutine(activity, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as VoiceModeHideCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val chatInputView: ChatInputView = ChatDetailActivity.bindingOf(activity).editGroup
        // When voice mode is already off, nothing happens, so a second run does nothing.
        if (chatInputView.voiceMode) {
            chatInputView.hideVoice()
        }
        return Unit
    }

}
