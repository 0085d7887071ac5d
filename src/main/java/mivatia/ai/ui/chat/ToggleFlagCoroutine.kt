/*
 * Reports the new input-mode flag to EventTracker and, when the flag is enabled while the soft
 * keyboard is open, hides the keyboard.
 */
package mivatia.ai.ui.chat

import analytics.EventTracker
import app.ime.hideKeyboard
import app.ime.isImeVisible
import kotlinx.coroutines.CoroutineScope

class ToggleFlagCoroutine(private val enabled: Boolean, private val activity: ChatDetailActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventTracker.setInputMode(enabled)
        if (enabled && isImeVisible(activity)) {
            hideKeyboard(activity)
        }
    }
}
