package hintlayout

import android.view.View
import app.ui.ViewUtils
import mivatia.ai.databinding.MergeChatInputBinding
import mivatia.ai.ui.home.ChatInputController

/**
 * One-shot layout listener for the chat input field: once the field has been laid out, it applies
 * the controller's role hint, ellipsized to the field's width (ChatInputController.updateRoleHint
 * registers it when the field has no layout yet). [kind] 1 is the only kind the callers use.
 */
class HintLayoutListener(
    val kind: Int,
    private val binding: MergeChatInputBinding,
    private val controller: ChatInputController
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        binding.inputField.hint = ViewUtils.formatHint(binding.inputField, controller.hintText)
    }
}
