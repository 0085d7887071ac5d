/*
 * Waits two seconds, then dismisses the dialog on the main thread through
 * VoiceRecognizeDismissCoroutine.
 */
package mivatia.ai.ui.chat.input

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class VoiceRecognizeAutoDismissCoroutine(private val dialog: VoiceRecognizeDialog) {
    suspend fun run() {
        delay(2000)
        withContext(Dispatchers.Main) {
            VoiceRecognizeDismissCoroutine(dialog).run()
        }
    }
}
