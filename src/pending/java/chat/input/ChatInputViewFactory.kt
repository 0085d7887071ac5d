package chat.input

import android.content.Context
import mivatia.ai.ui.views.chat.ChatInputView

/**
 * A factory for creating the voice input states of a ChatInputView.
 *
 * @param context The context to use for creating the input states.
 * @param binding The ChatInputView that hosts the input states and receives their clicks.
 * @param paddingEnd Selects which input state is created.
 */
class ChatInputViewFactory(
  private val context: Context,
  private val binding: ChatInputView,
  private val paddingEnd: Int
) : () -> InputState {

  /**
   * Creates the input state selected by [paddingEnd].
   *
   * @return The selected input state.
   */
  override fun invoke(): InputState {
    // Despite its name, paddingEnd selects the state: 0 done, 1 error, 2 generating, 3 listening,
    // 4 recognizing.
    return when (paddingEnd) {

      0 -> {
        VoiceDoneInputState(context, binding.container, binding)
      }

      1 -> {
        VoiceErrorInputState(context, binding.container, binding)
      }

      2 -> {
        VoiceGeneratingInputState(context, binding.container, binding)
      }

      3 -> {
        VoiceListeningInputState(context, binding.container, binding)
      }

      4 -> {
        VoiceRecognizingInputState(context, binding.container, binding)
      }

      else -> {
        // Any other value, including negatives, falls back to the waiting state.
        VoiceWaitingInputState(context, binding.container, binding)
      }
    }
  }
}
