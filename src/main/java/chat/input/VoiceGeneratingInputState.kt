/*
 * Builds the voice-generating input state. It inflates an animation and an icon into the view
 * group and sends clicks on both to the chat input view. On attach it adds them and starts the
 * animation looping. It reports itself active but not enabled, with voice unavailable.
 */
package chat.input

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import mivatia.ai.databinding.GroupChatVoiceGeneratingBinding
import mivatia.ai.ui.views.chat.ChatInputView

class VoiceGeneratingInputState(
  context: Context,
  viewGroup: ConstraintLayout,
  onClickListener: ChatInputView,
) : InputState, InputFlags {

  private val binding = GroupChatVoiceGeneratingBinding.inflate(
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

    // Cancelling before playing restarts the animation on each attach, and the infinite repeat
    // count means nothing here ever stops it.
    binding.animationView.apply {
      cancelAnimation()
      repeatCount = LottieDrawable.INFINITE
      playAnimation()
    }
  }

  init {
    com.bumptech.glide.d.N(viewGroup)
    binding.animationView.setOnClickListener(onClickListener)
    binding.icon.setOnClickListener(onClickListener)
  }
}
