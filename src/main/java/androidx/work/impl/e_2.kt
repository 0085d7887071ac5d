package androidx.work.impl

import android.os.Bundle
import android.speech.tts.TextToSpeech
import app.sdk.track.TtsManager

/**
 * Deferred text-to-speech step that [TtsManager.speak] runs at once or queues until the engine is
 * initialized; [kind] 3 speaks [text] with the manager's queue mode, stream params and utterance id.
 */
class e_2(
    @JvmField val tts: TextToSpeech,
    @JvmField val text: String,
    @JvmField val manager: TtsManager,
    @JvmField val params: Bundle,
    @JvmField val utteranceId: String,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> tts.speak(text, manager.mode, params, utteranceId)
            else -> throw IllegalStateException("Unknown text-to-speech step $kind")
        }
    }
}
