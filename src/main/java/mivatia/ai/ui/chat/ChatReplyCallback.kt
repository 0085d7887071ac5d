/*
 * Drives one chat reply as a speech-capable callback: startEngine marks the activity as sending,
 * stores the request id, scrolls and saves the session, then the chunk and data callbacks copy
 * incoming text into the answer model and feed it to speech. The request ends in either
 * finishInput or onRequestFailed, which settle the answer state, counter and list. The activity's
 * sending flag, its requestId and the answer's state, flag and content are the state these methods
 * share. Most UI work is posted to the activity's lifecycleScope on the main dispatcher, so it
 * stops with the activity.
 */
package mivatia.ai.ui.chat

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import analytics.EventTracker
import context.VipNavigator as AppHelper
import app.ads.gate.VipManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.UserPrefs
import app.sdk.SdkManager
import app.chat.message.AnsModel
import app.chat.message.AskModel
import app.tts.ChunkedTtsSpeaker
import util.AppUtils
import app.voice.AppScopes
import mivatia.ai.R
import mivatia.ai.arch.net.chat.error.FrequencyLimitException
import mivatia.ai.arch.net.chat.error.NetworkException
import mivatia.ai.arch.net.chat.error.NoUsageException
import mivatia.ai.arch.net.chat.error.RequestLimitException
import mivatia.ai.arch.net.chat.error.ServerException
import mivatia.ai.arch.net.chat.error.TokenLimitException

/**
 * ChatReplyCallback — streams a reply into [message], speaks it and keeps the
 * chat screen of [activity] in sync with the reply state.
 */
class ChatReplyCallback(
    val streaming: Boolean,
    val activity: ChatDetailActivity,
    val conversationKey: String,
    val recyclerView: RecyclerView,
    val message: AnsModel,
    val conversation: AskModel,
    val replyText: String,
) : ChunkedTtsSpeaker() {

    /**
     * The streaming flag is fixed at construction, so the active state never changes while the
     * reply runs.
     */
    override fun isActive(): Boolean = streaming

    override fun onPlaybackComplete() {
        activity.lifecycleScope.launch(Dispatchers.Main) { VoiceModeRestoreLambda(activity)(this) }
    }

    override fun onSpeechStart() {
        activity.lifecycleScope.launch(Dispatchers.Main) { ResetVoiceModeAction(activity)() }
    }

    /**
     * The numeric error code is sent as a string, the SDK instance is shut down if one exists, and
     * an error toast is shown on the main thread.
     */
    override fun onTtsError(i: Int) {
        EventTracker.trackSingle("dev_tts_failure", "error", i.toString())
        SdkManager.instance?.shutdown()
        activity.lifecycleScope.launch(Dispatchers.Main) { ErrorToastLambda(i, activity)() }
    }

    override fun onError(utteranceId: String) {
        SdkManager.instance?.shutdown()
        activity.lifecycleScope.launch(Dispatchers.Main) { ShowErrorLambda(activity)() }
    }

    /**
     * super runs before sending is cleared. State 0 and state 2 both consume quota and refresh the
     * counter. State 1 only marks the answer with state 1 and consumes nothing. Any other value
     * skips the branch but still reaches the scroll and update below.
     */
    override suspend fun finishInput(state: Int) {
        super.finishInput(state)
        activity.sending.set(false)
        when (state) {
            0 -> {
                message.data.state = 0
                val obj = ChatDetailActivity.getBinding(activity).textView
                activity.updateCounts(obj, ChatDetailActivity.consumeQuota(activity))
            }
            1 -> {
                message.data.state = 1
            }
            // the reply was stopped
            2 -> {
                // The Stopped text appears only when no content arrived; for example, stopping
                // before the first chunk leaves content empty.
                if (message.data.content.isEmpty()) {
                    AppUtils.showString(activity, R.string.Stopped, "getString(R.string.Stopped)", message)
                }
                message.data.state = 0
                val obj2 = ChatDetailActivity.getBinding(activity).textView
                activity.updateCounts(obj2, ChatDetailActivity.consumeQuota(activity))
                // A stopped reply restores voice mode directly, because playback may not complete
                // on its own.
                onPlaybackComplete()
            }
        }
        // The answer has ended: the stop bar gives way to the follow-ups and the share button.
        activity.lifecycleScope.launch(Dispatchers.Main) { ScrollAfterLoadLambda(activity, recyclerView)() }

        val holder = com.facebook.share.internal.d.Z(recyclerView)
        // The conversation update is skipped only when Z returns a non-null, empty value.
        if (holder == null || !holder.isEmpty()) {
            AppScopes.launch { UpdateConvLambda(state, recyclerView, activity, message)(this) }
        }
    }

    /**
     * Errors that are not ServerException log the code "unknown" and write flag 0 to the answer.
     * Only NoUsageException also resets VIP, sets stored usage to 0 and zeroes the on-screen
     * counter.
     */
    override suspend fun onRequestFailed(error: Exception, i: Int) {
        super.onRequestFailed(error, i)
        val serverError = error as? ServerException
        val serverCode = serverError?.serverCode ?: "unknown"
        AppHelper.logMessageReceived(activity.role.roleId, "api_text", "FALSE", serverCode)
        val dbFlag = serverError?.dbFlag ?: 0
        message.data.flag = dbFlag
        when (error) {
            is NoUsageException -> {
                AppUtils.showString(activity, R.string.tip_no_usage, "getString(R.string.tip_no_usage)", message)
                VipManager.resetVip()
                UserPrefs.setUsage(0)
                activity.lifecycleScope.launch(Dispatchers.Main) { CounterResetter(activity).reset() }
            }
            is TokenLimitException -> AppUtils.showString(activity, R.string.tip_token_limit, "getString(R.string.tip_token_limit)", message)
            is FrequencyLimitException -> AppUtils.showString(activity, R.string.tip_frequency_limit, "getString(R.string.tip_frequency_limit)", message)
            is RequestLimitException -> AppUtils.showString(activity, R.string.tip_request_limit, "getString(R.string.tip_request_limit)", message)
            is NetworkException -> AppUtils.showString(activity, R.string.network_error, "getString(R.string.network_error)", message)
            else -> AppUtils.showString(activity, R.string.an_error_occurred_retry, "getString(R.string.an_error_occurred_retry)", message)
        }
        SdkManager.instance?.shutdown()
        // Whatever content the answer holds at this point is passed to speech.
        speakChunk(message.data.content)
    }

    /**
     * The content argument replaces the answer text instead of being appended, so each call sets
     * the full displayed text.
     */
    override suspend fun onDataReceived(text: String, content: String, id: Long, timestamp: Long) {
        takeSpeakable(timestamp, text, false)
        message.content = content
        activity.lifecycleScope.launch(Dispatchers.Main) { ResetTagScrollTopLambda(activity, recyclerView)() }
    }

    /**
     * Setting sending to true here pairs with clearing it in finishInput. The session save runs on
     * IO in AppScopes, so it is not tied to the activity's lifecycle.
     */
    override suspend fun startEngine(id: Long) {
        super.startEngine(id)
        activity.requestId = id
        activity.sending.set(true)
        activity.lifecycleScope.launch(Dispatchers.Main) { ScrollDownAfterSendLambda(activity, conversationKey, recyclerView, message, conversation)() }
        AppScopes.launch(Dispatchers.IO) { SaveSessionLambda(conversation, activity, conversationKey, replyText)() }
    }

    /**
     * Assignment, not appending, so each chunk call replaces the answer text.
     */
    override suspend fun onChunkReceived(content: String) {
        super.onChunkReceived(content)
        message.content = content
    }
}
