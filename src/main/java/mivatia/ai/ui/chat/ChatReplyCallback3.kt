/*
 * Receives the streamed reply for one AnsModel and mirrors it into the chat screen and, when voice
 * is enabled, into speech. startEngine blanks the message and sets state 2, and each chunk or data
 * event overwrites message.content. finishInput then sets the final state from the result code,
 * clears the activity's sending flag and saves the conversation on IO. Failures turn the exception
 * type into a tip string and a flag on the message, then shut the SDK down. UI work is posted to
 * the activity's lifecycleScope on Main, so it is dropped once that lifecycle is destroyed.
 */
package mivatia.ai.ui.chat

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.tts.ChunkedTtsSpeaker
import app.sdk.SdkManager
import app.voice.AppScopes
import analytics.EventTracker
import app.chat.message.AnsModel
import context.VipNavigator as ConvAnalytics
import util.AppUtils
import com.facebook.share.internal.d
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mivatia.ai.R
import mivatia.ai.arch.net.chat.error.FrequencyLimitException
import mivatia.ai.arch.net.chat.error.NetworkException
import mivatia.ai.arch.net.chat.error.NoUsageException
import mivatia.ai.arch.net.chat.error.RequestLimitException
import mivatia.ai.arch.net.chat.error.ServerException
import mivatia.ai.arch.net.chat.error.TokenLimitException
import app.ads.gate.VipManager
import app.prefs.UserPrefs

class ChatReplyCallback3(
    val list: RecyclerView,
    val chatId: String,
    val activity: ChatDetailActivity,
    val message: AnsModel,
    val voiceEnabled: Boolean
) : ChunkedTtsSpeaker() {

    /**
     * Reports the constructor's voiceEnabled as the active state, which stays fixed for the life
     * of this callback.
     */
    override fun isActive(): Boolean = voiceEnabled

    /**
     * Stops the activity's voice mode on Main, and onPlaybackComplete turns it back on.
     * finishInput also calls this directly for result 2.
     */
    override fun onSpeechStart() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.stopVoiceModeLambda()
        }
    }

    override fun onPlaybackComplete() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.resumeVoiceModeLambda()
        }
    }

    /**
     * Logs the TTS error code and shuts the SDK instance down if one exists. It then hands the
     * code to VoiceModeCoroutine on Main, passing the launched coroutine's scope.
     */
    override fun onTtsError(errorCode: Int) {
        EventTracker.trackSingle("dev_tts_failure", "error", errorCode.toString())
        SdkManager.instance?.shutdown()
        activity.lifecycleScope.launch(Dispatchers.Main) {
            VoiceModeCoroutine(errorCode, activity)(this)
        }
    }

    /**
     * Unlike onTtsError, nothing is logged here; the input view is only set back to its voice-done
     * state.
     */
    override fun onError(utteranceId: String) {
        SdkManager.instance?.shutdown()
        activity.lifecycleScope.launch(Dispatchers.Main) {
            ChatDetailActivity.getBinding(activity).chatInputView.showVoiceDone(true)
        }
    }

    /**
     * Runs as the request starts. The base runs first, then sending is set again and lastTime
     * records startTime.
     */
    override suspend fun startEngine(startTime: Long) {
        super.startEngine(startTime)
        activity.sending.set(true)
        activity.lastTime = startTime
        // Content is blanked and state set to 2 before the list is refreshed on Main. State stays
        // 2 until finishInput sets it to 0 or 1.
        message.content = ""
        message.data.state = 2
        activity.lifecycleScope.launch(Dispatchers.Main) {
            AfterSendUpdateLambda(activity, chatId, list)()
        }
    }

    override suspend fun onChunkReceived(text: String) {
        super.onChunkReceived(text)
        // Each chunk replaces content rather than appending to it.
        message.content = text
    }

    override suspend fun onDataReceived(contentText: String, text: String, requestDurationMs: Long, modelId: Long) {
        // contentText goes to takeSpeakable with modelId, while text becomes the shown content.
        // The tag and scroll reset then runs on Main.
        takeSpeakable(modelId, contentText, jump = false)
        message.content = text
        activity.lifecycleScope.launch(Dispatchers.Main) {
            ResetTagScrollTopLambda(activity, list)()
        }
    }

    override suspend fun onRequestFailed(exception: Exception, result: Int) {
        super.onRequestFailed(exception, result)

        // Only a ServerException carries a server code, so every other failure is logged as
        // "unknown". The flag below follows the same split: dbFlag, otherwise 0.
        val serverCode = (exception as? ServerException)?.serverCode ?: "unknown"
        ConvAnalytics.logMessageReceived(activity.roleInfo.roleId, "api_text", "FALSE", serverCode)

        message.data.flag = when (exception) {
            is ServerException -> exception.dbFlag
            else -> 0
        }

        // Types are checked top to bottom, and each branch passes one tip resource and the message
        // to AppUtils.showStringRes. Any unlisted exception gets the generic retry tip.
        when (exception) {
            is NoUsageException -> {
                AppUtils.showStringRes(activity, R.string.tip_no_usage, "getString(R.string.tip_no_usage)", message)
                // Running out of usage also resets VIP status and stores usage 0 before the
                // counter is refreshed on Main.
                VipManager.resetVip()
                UserPrefs.setUsage(0)
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.updateCounts(
                        ChatDetailActivity.getBinding(activity).textView,
                        ChatDetailActivity.consumeQuota(activity)
                    )
                }
            }
            is TokenLimitException -> {
                AppUtils.showStringRes(activity, R.string.tip_token_limit, "getString(R.string.tip_token_limit)", message)
            }
            is FrequencyLimitException -> {
                AppUtils.showStringRes(activity, R.string.tip_frequency_limit, "getString(R.string.tip_frequency_limit)", message)
            }
            is RequestLimitException -> {
                AppUtils.showStringRes(activity, R.string.tip_request_limit, "getString(R.string.tip_request_limit)", message)
            }
            is NetworkException -> {
                AppUtils.showStringRes(activity, R.string.network_error, "getString(R.string.network_error)", message)
            }
            else -> {
                AppUtils.showStringRes(activity, R.string.an_error_occurred_retry, "getString(R.string.an_error_occurred_retry)", message)
            }
        }

        // After the tip, the SDK is shut down and speakChunk is given message.data.content.
        SdkManager.instance?.shutdown()
        speakChunk(message.data.content)
    }

    /**
     * Results 0 and 2 both refresh the quota count and set state 0, result 1 sets state 1 without
     * touching the count, and any other result changes neither. For example, a finish with result
     * 2 and empty content also shows the Stopped tip.
     */
    override suspend fun finishInput(result: Int) {
        super.finishInput(result)
        activity.sending.set(false)
        when (result) {
            0 -> {
                activity.updateCounts(
                    ChatDetailActivity.getBinding(activity).textView,
                    ChatDetailActivity.consumeQuota(activity)
                )
                message.data.state = 0
            }
            1 -> {
                message.data.state = 1
            }
            2 -> {
                message.data.state = 0
                activity.updateCounts(
                    ChatDetailActivity.getBinding(activity).textView,
                    ChatDetailActivity.consumeQuota(activity)
                )
                if (message.data.content.isEmpty()) {
                    AppUtils.showStringRes(activity, R.string.Stopped, "getString(R.string.Stopped)", message)
                }
                // Calling the speech-start hook here stops voice mode even when no speech was
                // played.
                onSpeechStart()
            }
        }

        // The answer has ended: the stop bar gives way to the follow-ups and the share button.
        activity.lifecycleScope.launch(Dispatchers.Main) { ScrollToBottomAction(activity, list)() }

        // Nothing is saved when the list holds no items
        val models = d.Z(list)
        // A null value from d.Z still launches the update; only an empty, non-null result skips
        // it. The save runs in AppScopes on IO, not in the activity's lifecycleScope.
        if (models == null || models.isNotEmpty()) {
            AppScopes.launch(Dispatchers.IO) {
                UpdateConvLambda(result, list, activity, message)(this)
            }
        }
    }
}
