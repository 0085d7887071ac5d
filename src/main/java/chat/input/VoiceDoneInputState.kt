/*
 * Builds the voice-done input state. It inflates its layout into the given view group and sends
 * clicks on both icons to the chat input view. On attach it adds the right icon before the left
 * one. It reports itself enabled and active, with voice unavailable.
 */
package chat.input

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import mivatia.ai.databinding.GroupChatVoiceDoneBinding
import mivatia.ai.ui.views.chat.ChatInputView

class VoiceDoneInputState(
  context: Context, viewGroup: ConstraintLayout, onClickListener: ChatInputView
) : InputState, InputFlags {

  private val binding = GroupChatVoiceDoneBinding.inflate(
    LayoutInflater.from(context), viewGroup
  )

  override val isEnabled = true
  override val isActive = true

  override val isVoiceAvailable: Boolean
    get() = false

  override val parent: ViewParent?
    get() = binding.rightIcon.parent

  override fun attachViews(parent: ConstraintLayout) {
    parent.addView(binding.rightIcon)
    parent.addView(binding.leftIcon)
  }

  init {
    com.bumptech.glide.d.N(viewGroup)
    binding.leftIcon.setOnClickListener(onClickListener)
    binding.rightIcon.setOnClickListener(onClickListener)
  }
}
