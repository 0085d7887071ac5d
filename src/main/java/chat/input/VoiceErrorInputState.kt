/*
 * Builds the voice-error input state. It inflates its layout into the view group and sends clicks
 * on the message text and the icon to the chat input view. On attach it adds the title, message
 * and icon in that order. It reports itself active but not enabled, with voice unavailable.
 */
package chat.input

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import mivatia.ai.databinding.GroupChatVoiceErrorBinding
import mivatia.ai.ui.views.chat.ChatInputView

class VoiceErrorInputState(
  context: Context,
  viewGroup: ConstraintLayout,
  onClickListener: ChatInputView,
) : InputState, InputFlags {

  private val binding = GroupChatVoiceErrorBinding.inflate(
    LayoutInflater.from(context), viewGroup
  )

  override val isEnabled: Boolean
    get() = false
  override val isActive = true

  override val isVoiceAvailable: Boolean
    get() = false

  override val parent: ViewParent?
    get() = binding.icon.parent

  override fun attachViews(parent: ConstraintLayout) {
    parent.addView(binding.titleText)
    parent.addView(binding.messageText)
    parent.addView(binding.icon)
  }

  init {
    com.bumptech.glide.d.N(viewGroup)
    binding.messageText.setOnClickListener(onClickListener)
    binding.icon.setOnClickListener(onClickListener)
  }
}
