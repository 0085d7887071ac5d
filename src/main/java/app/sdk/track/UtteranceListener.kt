/*
 * Relays engine progress events for each utterance. The per-utterance listener found in the shared
 * map is notified on the main thread, through a Handler on the context's main looper. The
 * manager-level callback is called directly on the thread the engine reports on. When the
 * utterance ends or fails, an UtteranceTask calls onFinished and removes the map entry. If the
 * context has been collected, the per-utterance steps are skipped and the entry stays in the map.
 */
package app.sdk.track

import android.content.Context
import android.os.Handler
import android.speech.tts.UtteranceProgressListener
import app.conversation.db.LogUtils
import app.sdk.track.TtsEngineCallback as TtsCallback
import com.google.firebase.messaging.w_2
import java.lang.ref.WeakReference

class UtteranceListener(
    context: Context,
    val callbacks: MutableMap<String, DeleteDialogListener?>,
    var listener: TtsCallback?,
) :
    UtteranceProgressListener() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Held weakly so this listener does not keep the context alive.
     */
    private val contextRef = WeakReference(context)

    override fun onStart(utteranceId: String) {
        LogUtils.debug(this, "onStart: ")
        val callback = callbacks[utteranceId]
        val context = contextRef.get()
        if (callback != null && context != null) {
            val handler = Handler(context.mainLooper)
            handler.post(w_2(callback, 16))
        }
    }

    /**
     * The map entry is still present here; it is removed only when the posted task runs.
     */
    override fun onDone(utteranceId: String) {
        LogUtils.debug(this, "onDone: ")
        val callback = callbacks[utteranceId]
        val context = contextRef.get()
        if (callback != null && context != null) {
            val handler = Handler(context.mainLooper)
            handler.post(
                UtteranceTask(
                    callback,
                    this,
                    utteranceId,
                    0
                )
            )
        }
        // Called even when no per-utterance listener is registered for this id.
        listener?.onDone(utteranceId)
    }

    override fun onError(utteranceId: String) {
        LogUtils.debug(this, "onError: ")
        val callback = callbacks[utteranceId]
        val context = contextRef.get()
        if (callback != null && context != null) {
            val handler = Handler(context.mainLooper)
            handler.post(
                UtteranceTask(
                    callback,
                    this,
                    utteranceId,
                    1
                )
            )
        }
        listener?.onError(utteranceId)
    }

    /**
     * Only the availability is signalled; the audio bytes are not passed on.
     */
    override fun onAudioAvailable(utteranceId: String?, audio: ByteArray?) {
        super.onAudioAvailable(utteranceId, audio)
        listener?.onAudioAvailable()
    }
}
