/*
 * Handles the engine's init result for a TtsManager. On success it reports ready, attaches the
 * manager's progress listener, resets pitch and rate, applies the locale and picks a voice. It
 * then records whether init succeeded, forwards the status to the manager's own init listener, and
 * runs the queued speak tasks in the order they were added, whether or not init succeeded.
 */
package app.sdk.track

import android.speech.tts.TextToSpeech
import app.sdk.track.TtsEngineCallback as TtsCallback

class TtsInitListener(val manager: TtsManager) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        val success = status == TextToSpeech.SUCCESS
        // Failure codes: 0 = engine failed to start, 1 = no usable voice
        if (!success) {
            manager.callback?.onFailure(0)
        } else {
            manager.callback?.onReady()
            manager.tts?.let { tts ->
                tts.setOnUtteranceProgressListener(manager.progressListener)
                tts.setPitch(1.0f)
                tts.setSpeechRate(1.0f)
                try {
                    tts.setLanguage(manager.locale)
                    // The voice is the manager's chosen voice if set, else the engine's current
                    // voice, else its default, else the first voice the engine lists.
                    val voice = manager.voice ?: tts.voice ?: tts.defaultVoice ?: tts.voices?.firstOrNull()
                    // Only an unset choice is filled in, so a voice picked earlier survives a
                    // later init.
                    if (manager.voice == null) {
                        manager.voice = voice
                    }
                    if (voice != null) {
                        tts.setVoice(voice)
                    } else {
                        manager.callback?.onFailure(1)
                    }
                } catch (exception: Exception) {
                    manager.callback?.onFailure(1)
                }
            }
        }
        // Set before the queue is drained, after all ready and failure callbacks have run.
        manager.initialized = success
        manager.initListener?.onInit(status)
        // Process tasks 
        while (manager.pendingQueue.isNotEmpty()) {
            val task = manager.pendingQueue.removeFirst()
            task.run()
        }
    }
}
