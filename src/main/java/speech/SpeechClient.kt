package speech

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import transfer.SpeechCallback

/**
 * Runs speech recognition with the platform [SpeechRecognizer] on behalf of [packageName] and
 * reports its events to a [SpeechCallback]: partial results while listening, the best final result
 * at the end, errors with the recognizer's error code. Must be used on the main thread.
 */
class SpeechClient {

    @JvmField
    var packageName: String? = null

    /** The recognizer of the current session, or null when no session is running. */
    @JvmField
    var recognizer: SpeechRecognizer? = null

    /** The context and callback of the last start(), or null before the first start. */
    @JvmField
    var context: Context? = null

    @JvmField
    var callback: SpeechCallback? = null

    /** Cancels the current session without a result. */
    fun cancel() {
        recognizer?.cancel()
        recognizer?.destroy()
        recognizer = null
    }

    /** Stops listening; the recognizer still delivers the result of what was heard. */
    fun stop() {
        recognizer?.stopListening()
    }

    /** Starts a new session; a session still running is cancelled first. */
    fun start(context: Context, callback: SpeechCallback) {
        recognizer?.destroy()
        this.context = context
        this.callback = callback
        val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        recognizer = speechRecognizer
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {}

            override fun onBeginningOfSpeech() {
                callback.onSpeechStart()
            }

            override fun onRmsChanged(rmsdB: Float) {
                callback.onProgress(rmsdB)
            }

            override fun onBufferReceived(buffer: ByteArray?) {}

            override fun onEndOfSpeech() {}

            override fun onError(error: Int) {
                callback.onError(error)
                if (recognizer === speechRecognizer) recognizer = null
                speechRecognizer.destroy()
            }

            override fun onResults(results: Bundle?) {
                val texts = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                callback.onMessage(texts?.firstOrNull() ?: "")
                if (recognizer === speechRecognizer) recognizer = null
                speechRecognizer.destroy()
            }

            override fun onPartialResults(partialResults: Bundle?) {
                val texts = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                callback.onResults(texts ?: emptyList<String>())
            }

            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        packageName?.let { intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, it) }
        speechRecognizer.startListening(intent)
    }
}
