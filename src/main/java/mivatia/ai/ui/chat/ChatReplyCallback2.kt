/*
 * Listens to a streamed chat reply and speaks it in chunks while keeping the chat screen in step.
 * startEngine raises the activity's sending flag and stores the request id. onDataReceived and
 * onChunkReceived write text into the reply model. finishInput clears the flag, records how the
 * reply ended and saves the conversation, while onRequestFailed picks an error message and speaks
 * the reply. Screen work is posted to the activity's lifecycle scope on the main dispatcher, while
 * saving runs on AppScopes with the IO dispatcher.
 */
package mivatia.ai.ui.chat

import analytics.EventTracker
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import context.VipNavigator as AppHelper
import app.ads.gate.VipManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.chat.message.AnsModel
import app.chat.message.AskModel
import app.prefs.UserPrefs
import app.voice.AppScopes
import app.tts.ChunkedTtsSpeaker
import util.AppUtils
import app.sdk.SdkManager as EngineManager
import mivatia.ai.R
import mivatia.ai.arch.net.chat.error.FrequencyLimitException
import mivatia.ai.arch.net.chat.error.NetworkException
import mivatia.ai.arch.net.chat.error.NoUsageException
import mivatia.ai.arch.net.chat.error.RequestLimitException
import mivatia.ai.arch.net.chat.error.ServerException
import mivatia.ai.arch.net.chat.error.TokenLimitException

class ChatReplyCallback2(
    private val voiceMode: Boolean,
    private val activity: ChatDetailActivity,
    private val sessionId: String,
    private val userMessage: AskModel,
    private val prompt: String,
    private val extraQuery: String,
    private val replyHolder: AnsModel,
    private val listView: RecyclerView
) : ChunkedTtsSpeaker() {

    /**
     * The speaker counts as active exactly when this callback was built with voiceMode true.
     */
    override fun isActive(): Boolean {
        return voiceMode
    }

    override fun onPlaybackComplete() {
        activity.lifecycleScope.launch(Dispatchers.Main, block = VoiceModeRestoreLambda(activity))
    }

    override fun onSpeechStart() {
        activity.lifecycleScope.launch(Dispatchers.Main, block = { ResetVoiceModeAction(activity)() })
    }

    override fun onTtsError(errorCode: Int) {
        EventTracker.trackSingle("dev_tts_failure", "error", errorCode.toString())

        // The engine is shut down at once on the calling thread; only the toast is deferred to the
        // main thread.
        EngineManager.instance?.shutdown()

        activity.lifecycleScope.launch(Dispatchers.Main, block = { ErrorToastLambda(errorCode, activity)() })
    }

    override fun onError(utteranceId: String) {
        EngineManager.instance?.shutdown()

        activity.lifecycleScope.launch(Dispatchers.Main, block = { ShowErrorLambda(activity)() })
    }

    override suspend fun finishInput(state: Int) {
        super.finishInput(state)

        // Clears the flag that startEngine raised, whatever the outcome state is.
        activity.sending.set(false)

        val reply = this.replyHolder
        val chat = this.activity
        val entity = reply.data

        // State 0 marks the entity 0 and spends a quota unit, and state 1 marks it 1 without
        // touching the quota. State 2 also marks it 0 and spends quota, showing the Stopped text
        // if no content arrived. Any other value leaves the entity state as it was and spends
        // nothing.
        if (state == 0) {
            entity.state = 0
            val countsView = chat.binding.textView
            chat.updateCounts(countsView, ChatDetailActivity.consumeQuota(chat))
        } else if (state != 1) {
            if (state == 2) {
                entity.state = 0
                if (entity.content.isEmpty()) {
                    AppUtils.showStringRes(chat, R.string.Stopped, reply)
                }
                val finishCountsView = chat.binding.textView
                chat.updateCounts(finishCountsView, ChatDetailActivity.consumeQuota(chat))
                // Posts the same voice-mode restore that finished playback would.
                onPlaybackComplete()
            }
        } else {
            entity.state = 1
        }

        // The answer has ended: the stop bar gives way to the follow-ups and the share button.
        activity.lifecycleScope.launch(Dispatchers.Main) { ScrollAndShowAction(activity, listView)() }

        // When Z reports an empty list, the save below is skipped; a null result still lets it
        // run.
        val items = com.facebook.share.internal.d.Z(this.listView)
        if (items != null && items.isEmpty()) {
            return
        }
        // Saving runs on the IO dispatcher with the outcome state, the list view, the activity and
        // the reply model.
        AppScopes.launch(
            Dispatchers.IO,
            block = UpdateConvLambda(state, this.listView, chat, this.replyHolder)
        )
    }

    override suspend fun onRequestFailed(error: Exception, code: Int) {
        super.onRequestFailed(error, code)

        // Only a ServerException supplies a server code and database flag; every other error logs
        // "unknown" and stores flag 0 on the reply.
        var serverCode = "unknown"
        var dbFlag = 0
        if (error is ServerException) {
            serverCode = error.serverCode ?: "unknown"
            dbFlag = error.dbFlag
        }

        AppHelper.logMessageReceived(
            activity.roleInfo.roleId,
            "api_text",
            "FALSE",
            serverCode
        )

        replyHolder.data.flag = dbFlag

        // Running out of usage also drops VIP status, zeroes the stored usage and resets the
        // on-screen counter on the main thread.
        if (error is NoUsageException) {
            AppUtils.showStringRes(this.activity, R.string.tip_no_usage, this.replyHolder)
            VipManager.resetVip()
            UserPrefs.setUsage(0)
            val chat = this.activity
            chat.lifecycleScope.launch(Dispatchers.Main, block = { CounterResetter(chat).reset() })
        } else if (error is TokenLimitException) {
            AppUtils.showStringRes(this.activity, R.string.tip_token_limit, this.replyHolder)
        } else if (error is FrequencyLimitException) {
            AppUtils.showStringRes(this.activity, R.string.tip_frequency_limit, this.replyHolder)
        } else if (error is RequestLimitException) {
            AppUtils.showStringRes(this.activity, R.string.tip_request_limit, this.replyHolder)
        } else if (error is NetworkException) {
            AppUtils.showStringRes(this.activity, R.string.network_error, this.replyHolder)
        } else {
            AppUtils.showStringRes(this.activity, R.string.an_error_occurred_retry, this.replyHolder)
        }

        // After the message is chosen, the engine is shut down and whatever content the reply then
        // holds is passed to speakChunk.
        EngineManager.instance?.shutdown()
        speakChunk(this.replyHolder.data.content)
    }

    override suspend fun onDataReceived(delta: String, full: String, start: Long, end: Long) {
        // delta feeds the speaker, while full, the whole text so far, replaces the reply content
        // rather than being appended to it.
        takeSpeakable(end, delta, false)
        this.replyHolder.content = full

        val activity = this.activity
        activity.lifecycleScope.launch(
            Dispatchers.Main,
            block = { ResetTagScrollTopLambda(activity, this@ChatReplyCallback2.listView)() }
        )
    }

    override suspend fun startEngine(timeMillis: Long) {
        super.startEngine(timeMillis)

        // Marks the exchange as in flight and keys it by timeMillis, then updates the screen on
        // main and saves the session description on IO without waiting for either.
        activity.sending.set(true)
        activity.requestId = timeMillis

        activity.lifecycleScope.launch(
            Dispatchers.Main,
            block = { AfterSendUpdateLambda(this@ChatReplyCallback2.activity, this@ChatReplyCallback2.sessionId, this@ChatReplyCallback2.listView)() }
        )
        AppScopes.launch(
            Dispatchers.IO,
            block = { SaveSessionDescriptionCoroutine(this@ChatReplyCallback2.userMessage, this@ChatReplyCallback2.activity, this@ChatReplyCallback2.sessionId, this@ChatReplyCallback2.prompt, this@ChatReplyCallback2.extraQuery).run() }
        )
    }

    override suspend fun onChunkReceived(text: String) {
        super.onChunkReceived(text)

        val ans = this.replyHolder
        // Each chunk replaces the reply content as a whole.
        ans.content = text
    }
}
