/*
 * Buffers speech results for ChatDetailNewActivity and sends them only once
 * VoiceInputDialogFragment reports that recording has finished. Until then, each message or error
 * stops the recognizer and starts listening again, so text builds up across recognizer pauses.
 * Once recording has finished, the buffered text is sent as SPEECH input and the recognize dialog
 * is dismissed; empty text instead becomes a classified, tracked failure. Both outcomes end with
 * InputCleaner.reset().
 */
package mivatia.ai.ui.chat

import analytics.EventTracker
import com.renrafen.lib.net.NetUtil
import app.voice.SpeechInputManager
import transfer.SpeechCallback
import mivatia.ai.ui.chat.input.VoiceInputState as InputCleaner
import mivatia.ai.ui.chat.input.VoiceInputDialogFragment
import mivatia.ai.ui.chat.input.VoiceRecognizeDialog
import mivatia.ai.ui.home.ChatHelper

class VoiceInputSpeechListener(private val activity: ChatDetailNewActivity) : SpeechCallback {
    /**
     * Kept across restarts while recording continues, and cleared whenever text is taken out for
     * sending or for error handling.
     */
    val resultRcvCache = StringBuilder()

    override fun onMessage(result: String) {
        resultRcvCache.append(result)
        if (VoiceInputDialogFragment.isRecordFinished.get()) {
            // For example, 620 buffered characters send only the first 500, and the clear below
            // drops the rest.
            val text = resultRcvCache.toString().take(500)
            resultRcvCache.clear()
            if (!text.isBlank()) {
                val dialog = activity.voiceRecognizeDialog
                if (dialog != null) {
                    dialog.recognizeJob?.cancel()
                    dialog.dismiss()
                }
                activity.currentChatFragment()?.sendText(text, activity.pageFrom, ChatHelper.InputType.SPEECH)
                InputCleaner.reset()
            } else {
                // Blank text is routed to onError with code 7. The buffer is already empty, so
                // onError reports a failure instead of calling back into this method.
                onError(7)
            }
        } else {
            // Recording still running: keep listening
            SpeechInputManager.speechRecognizer?.stop()
            activity.startListen()
        }
    }

    override fun onError(error: Int) {
        if (!VoiceInputDialogFragment.isRecordFinished.get()) {
            SpeechInputManager.speechRecognizer?.stop()
            activity.startListen()
        } else {
            // Text left in the buffer from earlier messages is still sent once recording has
            // ended.
            val text = resultRcvCache.toString()
            resultRcvCache.clear()
            if (text.length > 0) {
                onMessage(text)
            } else {
                // Codes 1 and 2, or no network, give reason 3. Otherwise 6 maps to 2, 7 to 1 and
                // any other code to 4, so error 7 with the network up is tracked as reason 1.
                val reason = if (error != 1 && error != 2 && NetUtil.hasNetWork(activity)) {
                    when (error) {
                        6 -> 2
                        7 -> 1
                        else -> 4
                    }
                } else {
                    3
                }
                EventTracker.trackSingle("chat_record_recognition_result", "error", reason.toString())
                activity.showVoiceRecognize(VoiceRecognizeDialog.InitState.Failed)
                InputCleaner.reset()
            }
        }
    }

    override fun onProgress(f: Float) {
    }

    override fun onFinish() {
    }

    override fun onResults(results: List<*>) {
    }
}
