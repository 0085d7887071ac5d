/*
 * Provides the text-entry input state. Construction inflates the text-edit group into the given
 * layout and sends clicks on its three image views to the supplied listener. attachViews then adds
 * the card, the primary edit field and the images to a parent. setContent and getContent share one
 * InputContent object, and getContent returns that same object on every call. The state reports
 * itself enabled, not active and without voice.
 */
package chat.input

import android.content.Context
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.message.InputContent
import com.google.android.material.textfield.w_2
import app.ime.showKeyboard
import mivatia.ai.databinding.ChatTextEditGroupBinding

class TextEditInputState(
  context: Context, viewGroup: ConstraintLayout,
  onClickListener: View.OnClickListener,
) : InputState, InputFlags {

  override val isVoiceAvailable: Boolean
    get() = false

  val binding = ChatTextEditGroupBinding.inflate(
    LayoutInflater.from(context), viewGroup
  )

  override val isEnabled = true

  override val isActive: Boolean
    get() = false

  override fun attachViews(parent: ConstraintLayout) {
    parent.addView(binding.card)
    parent.addView(binding.primaryEdit)

    // The microphone is added, and its posted update queued, only when the device reports a speech
    // recognition service; its click listener is set in init either way.
    if (SpeechRecognizer.isRecognitionAvailable(parent.context)) {
      val microphone = binding.imageTwo
      parent.addView(microphone)
      // Posts an update of the microphone to its parent view, sized from 10 units
      val size = com.bumptech.glide.e_2.s(10)
      val microphoneParent = microphone.parent as? View
      microphoneParent?.post(androidx.profileinstaller.a(microphone, size, microphoneParent, 9))
    }

    parent.addView(binding.imageOne)
    parent.addView(binding.imageThree)
  }

  override val parent: ViewParent?
    get() = binding.secondaryEdit.parent

  private val inputContent = InputContent()

  init {
    com.bumptech.glide.d.N(viewGroup)

    binding.secondaryEdit.addTextChangedListener(w_2(binding, 6))

    binding.imageTwo.setOnClickListener(onClickListener)
    binding.imageThree.setOnClickListener(onClickListener)
    binding.imageOne.setOnClickListener(onClickListener)
  }

  /** The typed text, with the prompt id and built-in text stored by [setContent]. */
  fun getContent(): InputContent {
    // The field is read on every call, so text typed after setContent replaces the stored content
    // while the prompt id and built-in text stay; a null Editable gives an empty string.
    inputContent.content = binding.secondaryEdit.text?.toString() ?: ""
    return inputContent
  }

  fun setContent(promptId: Int, content: String, builtinContent: String) {
    inputContent.content = content
    inputContent.builtInContent = builtinContent
    inputContent.builtinId = promptId

    binding.secondaryEdit.apply {
      setText(content)
      // This puts the cursor after the last character before the keyboard is shown; for example,
      // content "abc" puts it at index 3.
      setSelection(content.length)
      showKeyboard(this)
    }
  }
}
