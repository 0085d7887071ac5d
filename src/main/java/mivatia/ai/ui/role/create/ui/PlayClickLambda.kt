/*
 * Toggles prologue playback on the preview, using the animation view's isAnimating as the playing
 * flag.
 */
package mivatia.ai.ui.role.create.ui

import android.view.View
import mivatia.ai.databinding.FragmentCharPreviewBinding
import mivatia.ai.ui.home.PreviewPlayer as AdSessionHolder

class PlayClickLambda(
    private val binding: FragmentCharPreviewBinding,
    private val fragment: CreateAvatarPreviewFragment,
) : Function1<View?, Unit> {

    override fun invoke(p1: View?) {
        val view = binding.animation
        if (view.isAnimating) {
            // 正在播放 → 停止
            AdSessionHolder.ttsManager?.stop()
            AdSessionHolder.resetAnimation()
        } else {
            // 未播放 → 播放开场白
            fragment.data.prologue?.also { text ->
                AdSessionHolder.speak(view, text)
            }
        }
    }
}
