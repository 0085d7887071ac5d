package mivatia.ai.ui.home

import android.animation.ValueAnimator
import app.sdk.track.TtsEngineCallback as TtsCallback
import app.sdk.track.TtsManager
import app.sdk.track.UtteranceCallback
import com.airbnb.lottie.LottieAnimationView
import java.lang.ref.WeakReference

object PreviewPlayer : TtsCallback, UtteranceCallback {
    @JvmField
    var ttsManager: TtsManager? = null

    @JvmField
    var animationRef: WeakReference<LottieAnimationView?> = WeakReference(null)

    /**
     * Cancels and parks the tracked animation on its last frame; does nothing once the view has
     * been collected.
     */
    @JvmStatic
    fun resetAnimation() {
        animationRef.get()?.apply {
            cancelAnimation()
            progress = 1f
        }
    }

    /**
     * Shuts the speech engine down and parks the animation, so nothing keeps playing or holds the
     * engine once the chat page is left; the next speak builds a fresh manager.
     */
    @JvmStatic
    fun release() {
        ttsManager?.shutdown()
        ttsManager = null
        resetAnimation()
        animationRef = WeakReference(null)
    }

    override fun onReady() {}

    override fun onAudioAvailable(): Boolean {
        return true
    }

    override fun onDone(utteranceId: String): Boolean {
        return true
    }

    override fun onFailure(code: Int) {}

    fun speak(
        lottie: LottieAnimationView,
        content: String,
    ) {
        val context = lottie.context
        // The manager is built on the first preview and reused afterwards, with this object as
        // both callback and progress listener.
        val manager = ttsManager ?: TtsManager().apply {
            streamType = 0
            callback = this@PreviewPlayer
            progressListener?.listener = this@PreviewPlayer
            initialize(context)
            ttsManager = this
        }
        // Stops the running utterance first so two previews never play over each other.
        if (manager.tts?.isSpeaking == true) {
            manager.stop()
        }
        // The old view is reset before the reference is replaced; the weak reference keeps the
        // player from holding the view alive.
        resetAnimation()
        animationRef = WeakReference(lottie)
        animationRef.get()?.apply {
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
        manager.speak(content, this)
    }

    override fun onError(utteranceId: String) {
    }

    /** The previewed utterance finished or failed (main thread): park the animation. */
    override fun onFinished() = resetAnimation()
}
