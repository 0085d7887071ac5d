/*
 * Builds the voice-recognizing input state. It adds the same four views as the listening state,
 * restarts the looping animation on attach and sends clicks on the animation and the secondary
 * icon to the chat input view. It is active, not enabled, and reports voice available.
 */
package chat.input

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.textfield.w_2
import mivatia.ai.databinding.GroupChatVoiceRecognizingBinding
import mivatia.ai.ui.views.chat.ChatInputView

class VoiceRecognizingInputState(
  context: Context,
  viewGroup: ConstraintLayout,
  onClickListener: ChatInputView,
) : InputState, InputFlags {

  val binding = GroupChatVoiceRecognizingBinding.inflate(
    LayoutInflater.from(context), viewGroup
  )

  override val isEnabled: Boolean
    get() = false
  override val isActive = true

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
    binding.animationView.setOnClickListener(onClickListener)
    binding.secondaryIcon.setOnClickListener(onClickListener)

    // With a ScrollingMovementMethod the label can scroll inside its bounds when it holds more
    // lines than fit.
    binding.labelText.movementMethod = ScrollingMovementMethod()

    binding.labelText.addTextChangedListener(w_2(binding, 7))
  }
}
