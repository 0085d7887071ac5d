/*
 * Builds the voice-waiting input state. It inflates an animation and an icon into the view group.
 * On attach it adds both and restarts the animation as an endless loop. The state is active but
 * not enabled, with voice unavailable.
 */
package chat.input

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import mivatia.ai.databinding.GroupChatVoiceWaitingBinding
import mivatia.ai.ui.views.chat.ChatInputView

class VoiceWaitingInputState(
  context: Context, viewGroup: ConstraintLayout,
  onClickListener: ChatInputView,
) : InputState, InputFlags {

  private val binding = GroupChatVoiceWaitingBinding.inflate(
    LayoutInflater.from(context), viewGroup
  )

  override val isEnabled: Boolean
    get() = false
  override val isActive = true

  override val isVoiceAvailable: Boolean
    get() = false

  override val parent: ViewParent?
    get() = binding.animationView.parent

  override fun attachViews(parent: ConstraintLayout) {
    parent.addView(binding.animationView)
    parent.addView(binding.icon)

    binding.animationView.apply {
      cancelAnimation()
      repeatCount = LottieDrawable.INFINITE
      playAnimation()
    }
  }

  init {
    com.bumptech.glide.d.N(viewGroup)
    // Only the icon gets the listener, so taps on the animation do not reach the chat input view.
    binding.icon.setOnClickListener(onClickListener)
  }
}
