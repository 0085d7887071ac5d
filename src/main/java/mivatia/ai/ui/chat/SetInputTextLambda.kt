/*
 * Suspend block that writes the given text into the activity's chat input view, ignoring the scope
 * it receives.
 */
package mivatia.ai.ui.chat

import kotlinx.coroutines.CoroutineScope

class SetInputTextLambda(
    private val activity: ChatDetailActivity,
    private val text: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.activity.binding.chatInputView.setInputText(this.text)
    }
}
