/*
 * Stops the shared recognizer held by SpeechInputManager. If there is no recognizer, it reports -1
 * to the callback only when recognition is unavailable on the device. Exceptions from
 * stopListening are logged as a warning and swallowed.
 */
package mivatia.ai.ui.home

import android.speech.SpeechRecognizer
import app.conversation.db.LogUtils
import app.voice.SpeechInputManager

class StopSpeechRecognizerTask {
    suspend fun execute() {
        val context = SpeechInputManager.speechRecognizer
        if (context == null) return
        val recognizer = context.recognizer
        if (recognizer == null) {
            val appContext = context.context
            if (appContext != null && !SpeechRecognizer.isRecognitionAvailable(appContext)) {
                context.callback?.onError(-1)
            }
            return
        }
        try {
            recognizer.stopListening()
            return
        } catch (e: Exception) {
            LogUtils.warn(context, "Warning while de-initing speech recognizer")
            return
        }
    }
}
