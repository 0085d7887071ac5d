/*
 * Owns one TextToSpeech engine and its state. initialize builds the engine with TtsInitListener as
 * its init callback. speak stores a listener under a fresh UUID and either runs the speak task at
 * once or queues it until TtsInitListener drains the queue. The callbacks map is shared with
 * UtteranceListener, which removes entries as utterances end. stop and shutdown clear the queue.
 */
package app.sdk.track

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import androidx.work.impl.e_2
import app.conversation.db.LogUtils
import app.sdk.track.TtsEngineCallback as TtsCallback
import java.util.Locale
import java.util.UUID

class TtsManager {

    var tts: TextToSpeech? = null
    @JvmField
    var initListener: TextToSpeech.OnInitListener? = null
    var progressListener: UtteranceListener? = null
    var callback: TtsCallback? = null
    val locale: Locale = Locale.getDefault()
    var voice: Voice? = null
    var mode = 1
    var streamType = AudioManager.STREAM_MUSIC

    val callbacks = HashMap<String, DeleteDialogListener?>()
    // Initializing flag
    var initialized = false
    val utteranceAdapter = TtsInitListener(this)

    // tts tasks
    val pendingQueue: ArrayDeque<Runnable> = ArrayDeque()

    fun initialize(context: Context) {
        // If an engine already exists and init has finished, only onReady is sent and nothing is
        // rebuilt.
        if (tts != null && initialized) {
            callback?.onReady()
        } else {
            // The progress listener captures the current callback value, so a callback assigned
            // after this call does not reach it.
            progressListener = UtteranceListener(
                context,
                callbacks,
                callback
            )
            // The engine gets the application context, while the progress listener keeps the given
            // context only weakly.
            tts = TextToSpeech(context.applicationContext, utteranceAdapter)
        }
    }

    fun speak(message: String, listener: DeleteDialogListener?): String {
        val id = UUID.randomUUID().toString()
        // The listener is stored even when no engine exists, and the id is still returned.
        callbacks[id] = listener
        val params = Bundle()
        // The audio stream is passed to the engine with each utterance's params.
        params.putInt(
            TextToSpeech.Engine.KEY_PARAM_STREAM,
            streamType)

        tts?.let { tts ->
            val task = e_2(tts, message, this, params, id, 3)
            // Before init completes, tasks wait in pendingQueue and run first in, first out from
            // TtsInitListener.
            if (initialized) {
                task.run()
            } else {
                // Add task to tts queue
                // First in, first out
                pendingQueue.addLast(task)
            }
        }
        return id
    }

    fun shutdown() {
        // Cleared first, so progress events for utterances still in flight find no listener.
        callbacks.clear()
        callback = null
        initListener = null
        tts?.let { tts ->
            try {
                tts.stop()
                tts.shutdown()
                // The engine is released and state reset only if stop and shutdown did not throw;
                // on an exception only a warning is logged.
                this@TtsManager.tts = null
                initialized = false
                pendingQueue.clear()
            } catch (exception: Exception) {
                LogUtils.warn(this@TtsManager, "Warning while de-initing text to speech")
            }
        }
    }

    fun stop() {
        // Dropping queued tasks keeps them from speaking once init finishes.
        pendingQueue.clear()
        tts?.stop()
    }
}
