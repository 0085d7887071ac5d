/*
 * Returns a value chosen by mode. Mode 0 returns the role_id extra, or -1 when it is absent. Mode
 * 1 asks the current chat fragment, if there is one, to show its full content and returns Unit.
 * Other modes return a new VoiceInputSpeechListener.
 */
package mivatia.ai.ui.chat

import mivatia.ai.ui.chat.VoiceInputSpeechListener as ChatDetailNewDelegate

class ChatDetailProviderLambda(private val activity: ChatDetailNewActivity, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> activity.intent.getIntExtra("role_id", -1)
            1 -> {
                val fragment = activity.currentChatFragment()
                fragment?.showFullContent()
                Unit
            }

            else -> ChatDetailNewDelegate(activity)
        }
    }
}
