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

  /** A factory for the named creators below, which do not read [paddingEnd]. */
  constructor(context: Context, binding: ChatInputView) : this(context, binding, -1)

  fun voiceDone(): VoiceDoneInputState = VoiceDoneInputState(context, binding.rootLayout, binding)

  fun voiceError(): VoiceErrorInputState = VoiceErrorInputState(context, binding.rootLayout, binding)

  fun voiceGenerating(): VoiceGeneratingInputState = VoiceGeneratingInputState(context, binding.rootLayout, binding)

  fun voiceListening(): VoiceListeningInputState = VoiceListeningInputState(context, binding.rootLayout, binding)

  fun voiceRecognizing(): VoiceRecognizingInputState = VoiceRecognizingInputState(context, binding.rootLayout, binding)

  fun voiceWaiting(): VoiceWaitingInputState = VoiceWaitingInputState(context, binding.rootLayout, binding)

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
        VoiceDoneInputState(context, binding.rootLayout, binding)
      }

      1 -> {
        VoiceErrorInputState(context, binding.rootLayout, binding)
      }

      2 -> {
        VoiceGeneratingInputState(context, binding.rootLayout, binding)
      }

      3 -> {
        VoiceListeningInputState(context, binding.rootLayout, binding)
      }

      4 -> {
        VoiceRecognizingInputState(context, binding.rootLayout, binding)
      }

      else -> {
        // Any other value, including negatives, falls back to the waiting state.
        VoiceWaitingInputState(context, binding.rootLayout, binding)
      }
    }
  }
}
