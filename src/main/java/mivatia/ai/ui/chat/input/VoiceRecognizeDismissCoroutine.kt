/*
 * Dismisses the dialog at once; callers supply the main thread.
 */
package mivatia.ai.ui.chat.input

internal class VoiceRecognizeDismissCoroutine(private val dialog: VoiceRecognizeDialog) {
    suspend fun run() {
        dialog.dismiss()
    }
}
