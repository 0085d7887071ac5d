/*
 * Receives speech recognition callbacks for ChatDetailActivity and acts on at most one final
 * result, guarded by finalResultSent. A non-empty message is sent through sendSystemPromptLambda,
 * and an empty one restores the voice input. A partial result updates the drawn item until it
 * reaches 150 characters; at that point the tracker is stopped and the partial is treated as the
 * message. Errors are tracked and passed to VoiceNetworkCheckLambda.
 */
package mivatia.ai.ui.chat

import analytics.EventTracker
import androidx.lifecycle.lifecycleScope
import app.voice.AppScopes as AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.conversation.db.LogUtils
import transfer.SpeechCallback
import app.sdk.SdkManager

class ChatSpeechListener(private val activity: ChatDetailActivity) : SpeechCallback {
    /**
     * Set on the first onMessage, after which later messages and partials are ignored;
     * startListening builds a fresh listener each time, so every listener starts at false.
     */
    var finalResultSent = false

    override fun onMessage(result: String) {
        LogUtils.log(activity, "result : $result, $finalResultSent", 4)
        if (!finalResultSent) {
            finalResultSent = true
            if (result.length > 0) {
                // This launches on AppScope, while the other branches use the activity's
                // lifecycleScope.
                AppScope.launch(Dispatchers.Main) { activity.sendSystemPromptLambda(result) }
            } else {
                activity.lifecycleScope.launch(Dispatchers.Main) { EnableVoiceInputAction(activity)() }
            }
        }
    }

    override fun onProgress(f: Float) {
    }

    override fun onFinish() {
    }

    override fun onResults(results: List<*>) {
        LogUtils.log(activity, "partial : ${results.size}, ${results.joinToString("\n")}", 4)
        if (!finalResultSent) {
            // Only the first entry is used; the whole list is only logged.
            val text = results.first().toString()
            LogUtils.log(activity, "onSpeechPartialResults: ${text.length}", 4)
            if (text.length > 0) {
                // Long partial results are taken as final
                if (text.length >= 150) {
                    // For example, a 150-character partial stops the tracker and goes through
                    // onMessage, which sets finalResultSent; a 149-character partial only updates
                    // the drawn item.
                    SdkManager.instance?.tracker?.stop()
                    onMessage(text)
                } else {
                    activity.lifecycleScope.launch(Dispatchers.Main) { UpdateDrawItemLambda(activity, text)() }
                }
            }
        }
    }

    override fun onError(error: Int) {
        EventTracker.trackSingle("dev_stt_failure", "error", error.toString())
        activity.lifecycleScope.launch(Dispatchers.Main) { VoiceNetworkCheckLambda(error, activity)(this) }
    }
}
