/*
 * Builds the voice-listening input state. On attach it adds two icons, a label and an animation,
 * then restarts the animation as an endless loop. Only the secondary icon and the animation send
 * clicks to the chat input view. The state is active but not enabled.
 */
package chat.input

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import mivatia.ai.databinding.GroupChatVoiceListeningBinding
import mivatia.ai.ui.views.chat.ChatInputView

class VoiceListeningInputState(
  context: Context,
  viewGroup: ConstraintLayout,
  onClickListener: ChatInputView,
) : InputState, InputFlags {

  private val binding = GroupChatVoiceListeningBinding.inflate(
    LayoutInflater.from(context), viewGroup
  )

  override val isEnabled: Boolean
    get() = false
  override val isActive = true

  /**
   * Voice is reported as available here, unlike the done, error, generating and waiting states.
   */
  override val isVoiceAvailable = true

  override val parent: ViewParent?
    get() = binding.labelText.parent

  override fun attachViews(parent: ConstraintLayout) {
    parent.addView(binding.primaryIcon)
    parent.addView(binding.labelText)
    parent.addView(binding.animationView)
    parent.addView(binding.secondaryIcon)

    binding.animationView.apply {
      cancelAnimation()
      repeatCount = LottieDrawable.INFINITE
      playAnimation()
    }
  }

  init {
    com.bumptech.glide.d.N(viewGroup)
    binding.secondaryIcon.setOnClickListener(onClickListener)
    binding.animationView.setOnClickListener(onClickListener)
  }
}
